/*
 * Stand-in for android.graphics.pdf.PdfDocument, which Robolectric does not implement (its
 * startPage fails with "document is closed!"). Pages hand out a Canvas that keeps the white fill
 * and the bitmaps drawn on it, and writeTo writes a real PDF of them with Apache PDFBox.
 * Registered for the start and every test in src/test/resources/robolectric.properties.
 * See README.md, "Stand-ins".
 */
package androidhost;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    private final List<PageCanvas> pages = new ArrayList<>();

    /** What one page holds: a fill colour, then bitmaps at their positions, in drawing order. */
    static class PageCanvas extends Canvas {
        final int width;
        final int height;
        final List<Object[]> drawn = new ArrayList<>();

        PageCanvas(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public void drawPaint(Paint paint) {
            drawn.add(new Object[] {paint.getColor()});
        }

        @Override
        public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
            // the pixels are copied now: the caller recycles its bitmaps after finishPage
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            drawn.add(new Object[] {pixels, w, h, left, top});
        }
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
        PageCanvas canvas = new PageCanvas(pageInfo.getPageWidth(), pageInfo.getPageHeight());
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, canvas),
                ClassParameter.from(PdfDocument.PageInfo.class, pageInfo));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        pages.add((PageCanvas) page.getCanvas());
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        try (PDDocument document = new PDDocument()) {
            for (PageCanvas canvas : pages) {
                PDPage page = new PDPage(new PDRectangle(canvas.width, canvas.height));
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    for (Object[] item : canvas.drawn) {
                        if (item.length == 1) {
                            content.setNonStrokingColor(new Color((Integer) item[0], true));
                            content.addRect(0, 0, canvas.width, canvas.height);
                            content.fill();
                            continue;
                        }
                        int w = (Integer) item[1];
                        int h = (Integer) item[2];
                        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
                        image.setRGB(0, 0, w, h, (int[]) item[0], 0, w);
                        // PDF pages count y from the bottom, the canvas from the top
                        content.drawImage(LosslessFactory.createFromImage(document, image),
                                (Float) item[3], canvas.height - (Float) item[4] - h, w, h);
                    }
                }
            }
            document.save(out);
        }
    }

    @Implementation
    protected void close() {
        pages.clear();
    }
}
