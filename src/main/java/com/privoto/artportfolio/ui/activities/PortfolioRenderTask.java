/*
 * Captures the whole portfolio scroll view into a bitmap on a background thread and saves it
 * either as a PNG in the public Pictures folder or as a one-page PDF in the public Documents
 * folder, depending on saveAsPdf. Anko invokes it with an AnkoAsyncContext, and each outcome is
 * posted back with uiThread: DownloadCompleteCallback after a PNG, DownloadSuccessHandler after a
 * PDF, and DownloadFailedHandler for any exception.
 */
package com.privoto.artportfolio.ui.activities;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.os.Environment;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.privoto.artportfolio.pro.R;

import java.io.File;
import java.io.FileOutputStream;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

/** Renders the portfolio view into a PNG or PDF file in external storage. */
final class PortfolioRenderTask extends Lambda implements Function1 {
  final DownloadPortfolioActivity activity;
  final boolean saveAsPdf;

  PortfolioRenderTask(final DownloadPortfolioActivity activity, final boolean saveAsPdf) {
    super(1);
    this.activity = activity;
    this.saveAsPdf = saveAsPdf;
  }

  @Override
  public Object invoke(Object p1) {
    renderPortfolio((AnkoAsyncContext) p1);
    return Unit.INSTANCE;
  }

  public final void renderPortfolio(AnkoAsyncContext<DownloadPortfolioActivity> receiver) {
    Intrinsics.checkNotNullParameter(receiver, "receiver$0");
    try {
      // The view we want capture
      final NestedScrollView viewToDownload =
          activity.findViewById(R.id.scrollViewPortfolio);
      Intrinsics.checkNotNullExpressionValue(viewToDownload, "viewToDownload");

      // The width is fixed at the view's current width while the height is UNSPECIFIED, so
      // getMeasuredHeight gives the full content height rather than only the visible part.
      viewToDownload.measure(
          View.MeasureSpec.makeMeasureSpec(viewToDownload.getWidth(), View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

      // Create the bitmap we use to store the view and provide a canvas to have the view render
      // into it
      final Bitmap bitmap =
          Bitmap.createBitmap(
              viewToDownload.getWidth(),
              viewToDownload.getMeasuredHeight(),
              Bitmap.Config.ARGB_8888);

      // The ARGB_8888 bitmap holds 4 bytes per pixel, so 1080 by 4000 pixels takes 17,280,000
      // bytes; draw paints the entire view into it.
      final Canvas canvas = new Canvas(bitmap);
      viewToDownload.draw(canvas);

      if (!saveAsPdf) {
        // Generate a file name based on system time
        final String fileName = "ArtPortfolio" + System.currentTimeMillis() + ".png";

        // The file location of our picture
        File savedFile = null;

        // Get the media directory
        String storageState = Environment.getExternalStorageState();
        // Files are written only when external storage is mounted; otherwise the method returns
        // without posting any callback.
        if (Intrinsics.areEqual(storageState, Environment.MEDIA_MOUNTED)) {
          File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
          savedFile = new File(dir, fileName);

          dir.mkdirs();

          try (FileOutputStream fileOutputStream = new FileOutputStream(savedFile)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
          }
          AsyncKt.uiThread(receiver, new DownloadCompleteCallback(this, savedFile));
        } else return;

      } else {
        // Renders the captured bitmap into a PDF
        PdfDocument document = new PdfDocument();

        // create a page description
        Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
        // The page is sized to the bitmap in pixels and numbered 1, so the PDF holds the capture
        // unscaled on a single page.
        PdfDocument.PageInfo pageInfo =
            new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create();

        // start a page
        PdfDocument.Page page = document.startPage(pageInfo);

        // drawing page
        Intrinsics.checkNotNullExpressionValue(page, "page");
        page.getCanvas().drawBitmap(bitmap, 0F, 0F, null);

        // finish the page
        document.finishPage(page);

        // Get the media directory
        String storageState = Environment.getExternalStorageState();
        if (Intrinsics.areEqual(storageState, Environment.MEDIA_MOUNTED)) {
          String fileName = "ArtPortfolio" + System.currentTimeMillis() + ".pdf";

          File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);

          File savedFile = new File(dir, fileName);
          dir.mkdirs();

          // The finally block closes the document even if writing fails, and the exception still
          // reaches the catch below.
          try (FileOutputStream fileOutputStream = new FileOutputStream(savedFile)) {
            document.writeTo(fileOutputStream);
            fileOutputStream.flush();
          } finally {
            document.close();
          }

          AsyncKt.uiThread(receiver, new DownloadSuccessHandler(this, savedFile));
        } else {
          // The document is closed here as well, because this branch returns without writing it.
          document.close();
          return;
        }
      }

    } catch (Exception e) {
      // Any exception during capture or writing, such as an IOException from FileOutputStream,
      // ends here and posts the failure handler.
      AsyncKt.uiThread(receiver, new DownloadFailedHandler(this));
    }
  }
}
