/*
 * Robolectric tests of the slideshow, seeded through SliderImageActivityTest.storePortfolio with
 * the given page titles. The activity's timer runs in real time, so runFor sleeps in 20 ms steps
 * and drains the main looper between them. It records in pages and turnTimes each page it sees
 * come up and the clock millisecond when it first appears. start stores the interval in
 * milliseconds under "trans_time"; stopTimer cancels the timer after each test so it cannot post
 * into the next one.
 */
package com.privoto.artportfolio.ui.activities;

import static com.privoto.artportfolio.ui.activities.SliderImageActivityTest.storePortfolio;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.privoto.artportfolio.app.animation.PreferenceStore;
import com.privoto.artportfolio.pro.R;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SlideShowActivityTest {
    private ActivityController<SlideShowActivity> controller;
    private SlideShowActivity show;
    /**
     * Parallel lists: turnTimes at index i is when the page at index i of pages was first seen.
     */
    private final List<Integer> pages = new ArrayList<>();
    private final List<Long> turnTimes = new ArrayList<>();

    private void start(Integer seconds, String... titles) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlideShowActivity.class)
                .putExtra("id_portfolio_slides", storePortfolio(titles));
        // With null, "trans_time" is left unset, and the picker shows the 4-second default.
        if (seconds != null) PreferenceStore.putInt("trans_time", seconds * 1000);
        controller = Robolectric.buildActivity(SlideShowActivity.class, intent).setup();
        show = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The slideshow's timer is a real one: runs what it posts for a while, noting each page turn. */
    private void runFor(long millis) throws InterruptedException {
        // Millisecond readings from nanoTime, a monotonic clock; the loop ends early once the
        // activity is finishing.
        long end = System.nanoTime() / 1_000_000 + millis;
        while (System.nanoTime() / 1_000_000 < end && !show.isFinishing()) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            int page = show.viewPager.getCurrentItem();
            // The Integer from the list is unboxed when compared with the int page, so values are
            // compared, not references.
            if (pages.isEmpty() || pages.get(pages.size() - 1) != page) {
                pages.add(page);
                turnTimes.add(System.nanoTime() / 1_000_000);
            }
        }
    }

    @After
    public void stopTimer() {
        if (show != null && show.timer != null) show.timer.cancel();
    }

    @Test
    public void showsFourSecondsByDefault() throws Exception {
        start(null, "One", "Two");
        assertEquals(4, ((NumberPicker) show.findViewById(R.id.time_picker)).getValue());
    }

    @Test
    public void turnsThePageOnItsTimerAndWrapsWhenRepeating() throws Exception {
        // One second per page with two pages over 4.5 s: expects at least two turns, page 1
        // reached, and page 0 seen again after it, which is the wrap back to the start.
        start(1, "One", "Two");
        runFor(4500);
        assertFalse(show.isFinishing());
        int last = pages.size() - 1;
        // The first entry is the page shown at the start; each later one is a turn.
        assertTrue("pages " + pages, last >= 2 && pages.indexOf(1) >= 0 && pages.lastIndexOf(0) > pages.indexOf(1));
        long gap = turnTimes.get(last) - turnTimes.get(last - 1);
        // The last gap must be near the 1000 ms interval; the 700 to 2000 ms range leaves room for
        // 20 ms sleeps and scheduling delays.
        assertTrue("turned after " + gap + " ms", gap > 700 && gap < 2000);
        TextView title = show.findViewById(R.id.textViewTitle);
        assertEquals(pages.get(last) == 0 ? "One" : "Two", title.getText().toString());
    }

    @Test
    public void finishesAtTheEndOnceRepeatIsSwitchedOff() throws Exception {
        start(1, "One", "Two");
        View sideBar = show.findViewById(R.id.side_bar);
        assertEquals(View.GONE, sideBar.getVisibility());
        // Tapping the image on the first page brings the side bar, which holds the repeat switch,
        // into view.
        show.viewPager.getChildAt(0).findViewById(R.id.imageView).performClick();
        assertEquals(View.VISIBLE, sideBar.getVisibility());

        show.findViewById(R.id.switchRepeat).performClick();
        assertFalse(PreferenceStore.getBoolean("repeat", true));
        // With repeat off, two pages at 1 s apiece, 3.5 s is enough to reach the last page, index
        // 1, and finish there.
        runFor(3500);
        assertTrue(show.isFinishing());
        assertEquals(1, show.viewPager.getCurrentItem());
    }

    @Test
    public void stopsTurningPagesOnceClosed() throws Exception {
        start(1, "One", "Two", "Three");
        // After destroy, the page must stay the same for 2.5 s, more than two intervals, so any
        // turn still running would show up.
        controller.pause().stop().destroy();
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        int page = show.viewPager.getCurrentItem();
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page, show.viewPager.getCurrentItem());
    }
}
