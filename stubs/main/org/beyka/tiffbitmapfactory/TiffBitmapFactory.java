/*
 * Stand-in for TiffBitmapFactory (a JNI library that is not served): it decodes TIFF for real with
 * the JDK's javax.imageio TIFF reader. See README.md, "Stand-ins".
 */
package org.beyka.tiffbitmapfactory;

import android.graphics.Bitmap;

import org.beyka.tiffbitmapfactory.exceptions.NoSuchFileException;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public class TiffBitmapFactory {
    private TiffBitmapFactory() {}

    public static class Options {
        /** Only fill the out fields: page count and the selected page's size. */
        public boolean inJustDecodeBounds;
        /** The page (TIFF directory) to read, from 0. */
        public int inDirectoryNumber;
        /** Keep every inSampleSize-th pixel in each direction. */
        public int inSampleSize = 1;
        public int outDirectoryCount;
        public int outCurDirectoryNumber;
        public int outWidth;
        public int outHeight;
    }

    /**
     * Fills options' out fields for the selected page and, unless inJustDecodeBounds is set,
     * returns that page as an ARGB_8888 Bitmap. Returns null for a file that is not a readable
     * TIFF or a page that is not there.
     */
    public static Bitmap decodeFile(File file, Options options) {
        if (!file.exists()) {
            throw new NoSuchFileException(file.getPath());
        }
        try (ImageInputStream input = ImageIO.createImageInputStream(file)) {
            Iterator<ImageReader> readers = ImageIO.getImageReadersByFormatName("tiff");
            if (input == null || !readers.hasNext()) {
                return null;
            }
            ImageReader reader = readers.next();
            try {
                reader.setInput(input);
                int page = options.inDirectoryNumber;
                options.outDirectoryCount = reader.getNumImages(true);
                if (page < 0 || page >= options.outDirectoryCount) {
                    return null;
                }
                options.outCurDirectoryNumber = page;
                options.outWidth = reader.getWidth(page);
                options.outHeight = reader.getHeight(page);
                if (options.inJustDecodeBounds) {
                    return null;
                }
                ImageReadParam param = reader.getDefaultReadParam();
                int sample = Math.max(1, options.inSampleSize);
                param.setSourceSubsampling(sample, sample, 0, 0);
                BufferedImage image = reader.read(page, param);
                int width = image.getWidth();
                int height = image.getHeight();
                int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
                return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
            } finally {
                reader.dispose();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
