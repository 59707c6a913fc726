/*
 * Each test starts from openWithStoredPortfolio. It points external storage at one temp folder per
 * process, empties the Documents and Pictures folders, stores a portfolio with two picture rows
 * and a 60-line description, and builds the screen with a summary of it. chooseExport clicks the
 * download button and one option in its dialog, and awaitResultDialog polls the main looper until
 * the background export shows its alert. The file tests check the one written file's leading bytes
 * and open it from the result dialog; the other tests cover a refused permission and the author
 * and layout menus.
 */
package com.privoto.artportfolio.ui.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.privoto.artportfolio.app.AppDataBase;
import com.privoto.artportfolio.app.animation.PreferenceStore;
import com.privoto.artportfolio.pro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import app.model.Image;
import app.model.Portfolio;
import app.model.summary.PortfolioSummary;
import app.portfolio.db.PortfolioImageDao;

/** The export screen writes the page as a PDF or a PNG after the storage permission. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DownloadPortfolioActivityTest {
    /**
     * One external storage for the run, the public directories inside it as on a device: the
     * FileProvider keeps the roots it reads first.
     */
    private static final Path STORAGE = Paths.get(System.getProperty("java.io.tmpdir"),
            "export-storage-" + ProcessHandle.current().pid());
    /**
     * The two public folders the export writes to: Documents for the PDF and Pictures for the PNG,
     * as the file tests show.
     */
    private final String[] dirs = {Environment.DIRECTORY_DOCUMENTS, Environment.DIRECTORY_PICTURES};
    private Application app;
    private DownloadPortfolioActivity activity;

    @Before
    public void openWithStoredPortfolio() {
        app = RuntimeEnvironment.getApplication();
        // Storage is marked mounted first; the external and public roots both point at STORAGE, so
        // the public folders are subfolders of it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(STORAGE);
        ShadowEnvironment.setExternalStoragePublicDirectory(STORAGE);
        for (String dir : dirs) {
            // Files left by an earlier test would break onlyFile's count of one; listFiles returns
            // null while a folder does not exist yet.
            File[] old = Environment.getExternalStoragePublicDirectory(dir).listFiles();
            for (int i = 0; old != null && i < old.length; i++) old[i].delete();
        }
        AppDataBase.clearInstance();
        PreferenceStore.init(app);
        // Starts at 3, so the menu test can see it change to 4.
        PreferenceStore.putInt("rows", 3);
        PortfolioImageDao dao = AppDataBase.getInstance(app).portfolioDao();
        // A description long enough to make the page taller than the screen
        String description = new String(new char[60]).replace("\0", "line\n");
        int id = dao.insertPortfolio(Portfolio.builder().withName("Sea").withYear(2020).withDescription(description).build()).intValue();
        // Two pictures at positions 0 and 1, titled t0 and t1.
        for (int i = 0; i < 2; i++) dao.insertImage(new Image("/none/p" + i + ".jpg", id, "t" + i, "", i));
        List<Image> images = dao.getImagesByPortfolioId(id);
        PortfolioSummary summary = new PortfolioSummary(dao.getPortfoliosById(id).get(0), images, images.get(0));
        Intent intent = new Intent(app, DownloadPortfolioActivity.class).putExtra("portfolio_to_pass", summary);
        activity = Robolectric.buildActivity(DownloadPortfolioActivity.class, intent).setup().get();
        // Runs work the screen posted during startup before a test clicks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The download button, then one choice of its dialog. */
    private void chooseExport(int optionId) {
        activity.findViewById(R.id.floatingActionButton).performClick();
        // The latest dialog is the one the download button just opened.
        ShadowDialog.getLatestDialog().findViewById(optionId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the export's background task to hand its result dialog to the main thread. */
    private AlertDialog awaitResultDialog() throws InterruptedException {
        // Waits up to 20 seconds, idling before each 50 ms sleep; the first alert dialog seen is
        // taken as the result.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (ShadowAlertDialog.getLatestAlertDialog() != null) return ShadowAlertDialog.getLatestAlertDialog();
        }
        // The latest toast goes into the failure text, since an export that fails may report
        // through a toast instead of the dialog.
        throw new AssertionError("no result dialog; toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static File onlyFile(String directory) {
        File[] files = Environment.getExternalStoragePublicDirectory(directory).listFiles();
        // Exactly one file is expected because the setup emptied the folders; the assertion fails
        // before files[0] is read if there is none.
        assertEquals(1, files == null ? 0 : files.length);
        return files[0];
    }

    private static byte[] head(File file, int n) throws Exception {
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[n];
            // A single read must fill all n bytes, or the assertion fails.
            assertEquals(n, in.read(bytes));
            return bytes;
        }
    }

    /** Opening from the result dialog sends a VIEW intent of the type through the FileProvider. */
    private void assertOpensAs(AlertDialog dialog, String type) {
        // The positive button is the one that opens the written file.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(type, view.getType());
        // Only the scheme is checked: the uri must be a content uri.
        assertEquals("content", view.getData().getScheme());
    }

    @Test
    public void pdfChoiceWritesPdfAndOffersIt() throws Exception {
        // Granted beforehand, so the export runs without asking for permission.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chooseExport(R.id.downloadAsPDF);
        AlertDialog dialog = awaitResultDialog();
        File pdf = onlyFile(Environment.DIRECTORY_DOCUMENTS);
        assertTrue(pdf.getName().endsWith(".pdf"));
        // Every PDF file starts with these four ASCII bytes.
        assertArrayEquals("%PDF".getBytes("US-ASCII"), head(pdf, 4));
        assertOpensAs(dialog, "application/pdf");
    }

    @Test
    public void imageChoiceWritesPngAndOffersIt() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chooseExport(R.id.downloadAsImage);
        AlertDialog dialog = awaitResultDialog();
        File png = onlyFile(Environment.DIRECTORY_PICTURES);
        // The first four bytes of the PNG signature.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, head(png, 4));
        // The page's background reaches the bottom of a page taller than the screen.
        byte[] bytes = Files.readAllBytes(png.toPath());
        Bitmap page = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // The 60-line description makes the page taller than the window.
        assertTrue(page.getHeight() > activity.getWindow().getDecorView().getHeight());
        assertEquals(page.getPixel(0, 0), page.getPixel(0, page.getHeight() - 1));
        assertOpensAs(dialog, "image/png");
    }

    @Test
    public void refusedPermissionWritesNothingAndSaysSo() {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chooseExport(R.id.downloadAsPDF);
        // The request must name only the storage permission.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(asked.requestedPermissions));
        // The shadow does not answer permission requests, so the test hands the denial to the
        // activity with the same request code.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.permissions_not_allowed), ShadowToast.getTextOfLatestToast());
        // No result dialog was shown, and no file was written to either folder.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        for (String dir : dirs) {
            String[] files = Environment.getExternalStoragePublicDirectory(dir).list();
            assertEquals(0, files == null ? 0 : files.length);
        }
    }

    @Test
    public void menuChoicesApplyAndCloseTheirMenu() {
        activity.findViewById(R.id.includeAuthorBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click opens the author-name menu and keeps it showing.
        assertTrue(DownloadPortfolioActivity.peekAuthorNameMenu(activity).isShowing());
        // None, third in the menu
        DownloadPortfolioActivity.peekAuthorNameMenu(activity).getMenuListView().performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(DownloadPortfolioActivity.peekAuthorNameMenu(activity).isShowing());
        // The "None" choice hides the artist line.
        assertEquals(View.GONE, activity.findViewById(R.id.textViewArtist).getVisibility());

        activity.findViewById(R.id.numberOfColumnsBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The staggered choice, second in the menu
        DownloadPortfolioActivity.peekImageRowsMenu(activity).getMenuListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The staggered choice stores 4 under "rows", replacing the 3 set before the test.
        assertEquals(4, PreferenceStore.getInt("rows", 0));
        RecyclerView grid = activity.findViewById(R.id.recyclerViewImages);
        assertTrue(grid.getLayoutManager() instanceof StaggeredGridLayoutManager);
        // Still two items: the layout changes, the pictures do not.
        assertEquals(2, grid.getAdapter().getItemCount());
    }
}
