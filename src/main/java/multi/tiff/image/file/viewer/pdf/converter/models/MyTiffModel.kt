/*
 * Holds one file's uri, title, size and date as mutable text fields.
 */
package multi.tiff.image.file.viewer.pdf.converter.models

class MyTiffModel(
        var uri: String,
        var title: String,
        var size: String,
        var date: String
) {
}
