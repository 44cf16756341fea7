/*
 * Stand-in for TiffBitmapFactory (a JNI library that is not served): it decodes TIFF for real with
 * the JDK's javax.imageio TIFF reader. See README.md, "Stand-ins".
 */
package org.beyka.tiffbitmapfactory.exceptions;

public class NoSuchFileException extends RuntimeException {
    public NoSuchFileException(String path) {
        super("No such file: " + path);
    }
}
