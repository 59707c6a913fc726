/*
 * Starts the app the way the system does. It asks the package manager for the launch intent, loads
 * the activity class that intent names and runs it through a full setup with that intent. After
 * the main looper is drained, it prints the title, which of the empty and content views is visible
 * and the pager's page count. It then draws the window's decor view into a bitmap and saves it as
 * a PNG. Nothing is asserted, so the test fails only if a step throws.
 */
package com.privoto.artportfolio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.privoto.artportfolio.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start on its host (Robolectric): launches the manifest's launcher activity the way
 * Android does, prints what the home screen shows and writes a screenshot to target/start/main.png.
 * Run with: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // getLaunchIntentForPackage returns the manifest's launcher entry; a manifest without one
        // leaves launch null, and the next line then throws.
        Intent launch = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The named class is loaded by reflection; asSubclass throws ClassCastException if it is
        // not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs work posted to the main thread, such as results handed back from loads, before the
        // views are read.
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = home.findViewById(R.id.view_pager);
        System.out.println("launcher:   " + launcher.getName());
        System.out.println("title:      " + ((TextView) home.findViewById(R.id.toolbar_title)).getText());
        System.out.println("empty view: " + (home.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE ? "visible" : "hidden"));
        // A pager that has no adapter yet is reported as 0 pages.
        System.out.println("pager:      " + (home.findViewById(R.id.content_view).getVisibility() == View.VISIBLE ? "visible" : "hidden")
                + ", pages: " + (pager.getAdapter() == null ? 0 : pager.getAdapter().getCount()));

        View decor = home.getWindow().getDecorView();
        // The qualifiers give a 720 by 1280 pixel screen (360 by 640 dp at xhdpi's factor of 2),
        // which bounds the decor view and so the bitmap; ARGB_8888 keeps full colour with alpha.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing yields real pixels only because the class runs in native graphics mode.
        decor.draw(new Canvas(shot));
        File out = new File("target/start/main.png");
        // mkdirs creates target/start under the working directory if it is missing.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }
}
