/*
 * Robolectric test of the vertical slider screen, reusing storePortfolio and idle from
 * SliderImageActivityTest. With three stored images, it checks the page indicator dots (one
 * TextView per page, coloured to mark the current page) and that only the first page shows its
 * arrow.
 */
package com.privoto.artportfolio.ui.activities;

import static com.privoto.artportfolio.ui.activities.SliderImageActivityTest.idle;
import static com.privoto.artportfolio.ui.activities.SliderImageActivityTest.storePortfolio;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.privoto.artportfolio.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VerticalSliderActivityTest {

    /**
     * Exactly three dots are expected; dot lit must have the whiteTinyTransparent colour and every
     * other dot whiteTooTransparent, compared as resolved colour values.
     */
    private static void assertLitDot(VerticalSliderActivity activity, int lit) {
        LinearLayout dots = activity.findViewById(R.id.layoutDots);
        assertEquals(3, dots.getChildCount());
        for (int i = 0; i < dots.getChildCount(); i++) {
            int colour = ContextCompat.getColor(activity, i == lit ? R.color.whiteTinyTransparent : R.color.whiteTooTransparent);
            assertEquals("dot " + i, colour, ((TextView) dots.getChildAt(i)).getCurrentTextColor());
        }
    }

    @Test
    public void lightsTheDotOfThePageShownAndPointsOnFromTheFirstPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerticalSliderActivity.class)
                .putExtra("portfolio_to_slider_v", storePortfolio("One", "Two", "Three"));
        VerticalSliderActivity activity = Robolectric.buildActivity(VerticalSliderActivity.class, intent).setup().get();
        idle();
        assertLitDot(activity, 0);

        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Only the pages the pager has created as children are checked. The first page is
        // recognised by its name "One" rather than by child index, since child order need not
        // follow page order.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            boolean first = "One".contentEquals(((TextView) page.findViewById(R.id.textViewName)).getText());
            assertEquals(first ? View.VISIBLE : View.GONE, page.findViewById(R.id.arrow).getVisibility());
        }

        // Moving to the last page must move the light to dot 2.
        pager.setCurrentItem(2);
        idle();
        assertLitDot(activity, 2);
    }
}
