/*
 * Robolectric test of Selector. It sets a title, three options and selection 0, then opens the
 * popup by clicking the selector. It checks that picking an option calls the listener, shows that
 * option's text and closes the popup.
 */
package com.meltevia.android.uilibrary.dropdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meltevia.android.uilibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SelectorTest {

    @Test
    public void tappingAnOptionInThePopupSelectsIt() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Selector selector = new Selector(activity);
        activity.setContentView(selector);
        selector.setTitle("Rounding");
        selector.setOptions(new CharSequence[] {"1 decimal place", "2 decimal places", "3 decimal places"});
        selector.setSelected(0);
        // A one-element array lets the lambda record the picked position; -1 means the listener
        // was never called.
        final int[] picked = {-1};
        selector.setSelectorListener((v, position) -> picked[0] = position);

        selector.performClick();
        ShadowLooper.idleMainLooper();
        // The popup is the latest one the shadow application recorded.
        PopupWindow popup = Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());

        RecyclerView list = findList(popup.getContentView());
        // Measures at exactly 480 wide and at most 800 high, then lays out, so that the
        // RecyclerView creates its rows; without this pass the list would have no child rows to
        // count or click.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 800);
        assertEquals(3, list.getChildCount());
        // The preselected option 0 must be shown as activated.
        assertTrue(list.getChildAt(0).isActivated());
        list.getChildAt(2).performClick();

        assertEquals(2, picked[0]);
        assertEquals("3 decimal places",
                ((TextView) selector.findViewById(R.id.selector_selected_option)).getText().toString());
        assertFalse(popup.isShowing());
    }

    /**
     * Depth-first search that returns the first RecyclerView at or under view, or null if there is
     * none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
