/*
 * Checks that a ToolbarView built with a rightOptionText attribute shows its right option and
 * passes taps on both options to its listener in order. Setting that text to null then hides the
 * option.
 */
package com.tordeno.android.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.tordeno.android.golfer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolbarViewTest {

    @Test
    public void rightOptionShowsOnlyWithATextAndTapsReachTheListener() {
        // Any set-up Activity can give the view its context; the attribute set holds just the
        // right option's text.
        ToolbarView toolbar = new ToolbarView(Robolectric.buildActivity(ProgressDialogActivity.class).setup().get(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.rightOptionText, "Filter").build());
        StringBuilder taps = new StringBuilder();
        toolbar.setToolbarViewListener(new ToolbarView.ToolbarViewListener() {
            @Override
            public void leftOptionClicked() {
                taps.append("left ");
            }

            @Override
            public void rightOptionClicked() {
                taps.append("right");
            }
        });
        View rightOption = toolbar.findViewById(R.id.toolbar_view_right_option);

        assertEquals(View.VISIBLE, rightOption.getVisibility());
        toolbar.findViewById(R.id.toolbar_view_left_option).performClick();
        rightOption.performClick();
        // The left option is tapped first, so its word leads, and a tap that missed the listener
        // would drop its word.
        assertEquals("left right", taps.toString());

        toolbar.setRightOptionText(null);
        assertEquals(View.GONE, rightOption.getVisibility());
    }
}
