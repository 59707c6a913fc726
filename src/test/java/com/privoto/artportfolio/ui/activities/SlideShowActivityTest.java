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

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SlideShowActivityTest {
    private SlideShowActivity show;

    /** The slideshow's timer runs in real time: waits, then runs what it posted. */
    private static void waitMillis(long millis) throws InterruptedException {
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SlideShowActivity start(Integer seconds, String... titles) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlideShowActivity.class)
                .putExtra("id_portfolio_slides", storePortfolio(titles));
        if (seconds != null) PreferenceStore.putInt("trans_time", seconds * 1000);
        show = Robolectric.buildActivity(SlideShowActivity.class, intent).setup().get();
        waitMillis(300);
        return show;
    }

    @After
    public void stopTimer() {
        if (show != null && show.timer != null) show.timer.cancel();
    }

    @Test
    public void waitsFourSecondsByDefault() throws Exception {
        start(null, "One", "Two");
        assertEquals(4, ((NumberPicker) show.findViewById(R.id.time_picker)).getValue());
        waitMillis(1500);
        assertEquals(0, show.viewPager.getCurrentItem());
    }

    @Test
    public void turnsThePageOnItsTimerAndWrapsWhenRepeating() throws Exception {
        start(1, "One", "Two");
        TextView title = show.findViewById(R.id.textViewTitle);
        assertEquals(0, show.viewPager.getCurrentItem());
        assertEquals("One", title.getText().toString());
        waitMillis(1200);
        assertEquals(1, show.viewPager.getCurrentItem());
        assertEquals("Two", title.getText().toString());
        waitMillis(1000);
        assertEquals(0, show.viewPager.getCurrentItem());
        assertFalse(show.isFinishing());
    }

    @Test
    public void finishesAtTheEndOnceRepeatIsSwitchedOff() throws Exception {
        start(1, "One", "Two");
        View sideBar = show.findViewById(R.id.side_bar);
        assertEquals(View.GONE, sideBar.getVisibility());
        show.viewPager.getChildAt(0).findViewById(R.id.imageView).performClick();
        assertEquals(View.VISIBLE, sideBar.getVisibility());

        show.findViewById(R.id.switchRepeat).performClick();
        assertFalse(PreferenceStore.getBoolean("repeat", true));
        waitMillis(1200);
        assertFalse(show.isFinishing());
        waitMillis(1000);
        assertTrue(show.isFinishing());
    }
}
