// Stand-in for the host's native PdfDocument (android.graphics.pdf), which Robolectric's Android
// lacks: a Robolectric shadow written here from the app's calls (startPage, finishPage, writeTo,
// close). Each page is drawn into a bitmap of the page's size; writeTo writes the pages as a real
// PDF through PDFBox.
package com.privoto.artportfolio.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.color.PDDeviceRGB;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    private final List<Bitmap> pages = new ArrayList<>();
    private PdfDocument.Page currentPage;
    private Bitmap currentBitmap;
    private boolean closed;

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
        if (closed) throw new IllegalStateException("document is closed!");
        if (currentPage != null) throw new IllegalStateException("Previous page not finished!");
        if (pageInfo == null) throw new IllegalArgumentException("page cannot be null");
        currentBitmap = Bitmap.createBitmap(pageInfo.getPageWidth(), pageInfo.getPageHeight(),
                Bitmap.Config.ARGB_8888);
        // A page starts as blank white paper.
        currentBitmap.eraseColor(Color.WHITE);
        currentPage = ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, new Canvas(currentBitmap)),
                ClassParameter.from(PdfDocument.PageInfo.class, pageInfo));
        return currentPage;
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        if (closed) throw new IllegalStateException("document is closed!");
        if (page == null) throw new IllegalArgumentException("page cannot be null");
        if (page != currentPage) throw new IllegalStateException("invalid page");
        // The page's canvas is let go, as the real finishPage does.
        ReflectionHelpers.setField(page, "mCanvas", null);
        pages.add(currentBitmap);
        currentPage = null;
        currentBitmap = null;
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        if (closed) throw new IllegalStateException("document is closed!");
        if (currentPage != null) throw new IllegalStateException("Current page not finished!");
        if (out == null) throw new IllegalArgumentException("out cannot be null!");
        try (PDDocument document = new PDDocument()) {
            for (Bitmap bitmap : pages) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                PDPage page = new PDPage(new PDRectangle(width, height));
                document.addPage(page);
                // Each page becomes one RGB raster image filling the page, one pixel per point, so
                // anything drawn on the canvas, text included, is flattened to pixels; the
                // platform writes the drawing as vector PDF content.
                PDImageXObject image = new PDImageXObject(document,
                        new ByteArrayInputStream(deflatedRgb(bitmap)), COSName.FLATE_DECODE,
                        width, height, 8, PDDeviceRGB.INSTANCE);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.drawImage(image, 0, 0);
                }
            }
            document.save(out);
        }
    }

    @Implementation
    protected void close() {
        // An unfinished page is simply dropped here, whereas the platform's close throws
        // IllegalStateException while a page is still open.
        closed = true;
        pages.clear();
        currentPage = null;
        currentBitmap = null;
    }

    /** The bitmap's pixels as 8-bit RGB rows, top first, compressed for FlateDecode. */
    private static byte[] deflatedRgb(Bitmap bitmap) throws IOException {
        int width = bitmap.getWidth();
        int[] row = new int[width];
        byte[] rgb = new byte[width * 3];
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(bytes)) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                bitmap.getPixels(row, 0, width, 0, y, width, 1);
                for (int x = 0; x < width; x++) {
                    rgb[x * 3] = (byte) (row[x] >> 16);
                    rgb[x * 3 + 1] = (byte) (row[x] >> 8);
                    rgb[x * 3 + 2] = (byte) row[x];
                }
                deflater.write(rgb);
            }
        }
        return bytes.toByteArray();
    }
}
