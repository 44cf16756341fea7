/*
 * Declares one no-argument callback method for implementers to run.
 */
package multi.tiff.image.file.viewer.pdf.converter.utils

interface OnSplashCallBack {
    fun afterOpenAddCallBack()
}
