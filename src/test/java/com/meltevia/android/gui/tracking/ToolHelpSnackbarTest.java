/*
 * Robolectric test that opens the tools panel and picks the fixed segment tool by its visible
 * text. It checks the app mode, the snackbar title, the help page the snackbar action starts, and
 * the last tracked event. The recursive find helper walks the tools container to reach the tool's
 * TextView.
 */
package com.meltevia.android.gui.tracking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltevia.android.android.ObneNexApp;
import com.meltevia.android.graphing.activity.GraphingCalculatorActivity_;
import com.meltevia.android.main.AppA;
import com.meltevia.android.main.AppProvider;
import com.meltevia.android.resources.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.obnenex.common.euclidian.EuclidianController;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ToolHelpSnackbarTest {

    @Test
    public void aChosenToolsHelpOpensItsPageAndTheChoiceIsTracked() throws Exception {
        GraphingCalculatorActivity_ activity = Robolectric.buildActivity(GraphingCalculatorActivity_.class).setup().get();
        AppA app = AppProvider.getApp(activity);
        activity.getFragment().openToolsPanel();
        // Idles one second of simulated time so the panel opened by openToolsPanel has added its
        // views before the search.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        // The tool is found by its label text, not by an id.
        find((ViewGroup) activity.findViewById(R.id.tools_fragment_container), "Segment fixed tool").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EuclidianController.MODE_SEGMENT_FIXED, app.getMode());
        assertEquals("Segment fixed tool", ((TextView) activity.findViewById(R.id.snackbar_title)).getText().toString());

        // a browser, which the help link needs
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        // Registers an activity with an https VIEW filter in the shadow package manager so that
        // the help intent resolves to it.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("https");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, links);
        activity.findViewById(android.support.design.R.id.snackbar_action).performClick();
        // getNextStartedActivity returns the intent that the snackbar action started, whose data
        // string is the tool's help address.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://help.obnenex.org/tools/SegmentFixedTool", page.getDataString());

        List<Map<String, String>> hits = ObneNexApp.getInstance().getTracker().getHits();
        // The tool choice must be the last hit, with category ToolsButton and label segmentfixed.
        Map<String, String> hit = hits.get(hits.size() - 1);
        assertEquals("ToolsButton", hit.get("category"));
        assertEquals("segmentfixed", hit.get("label"));
    }

    /**
     * Depth-first search for the first TextView whose text exactly equals text. ViewGroups that
     * are not TextViews are searched through their children. A null result means no match was
     * found anywhere, and the caller's performClick would then throw a NullPointerException.
     */
    private static View find(ViewGroup group, String text) {
        for (int k = 0; k < group.getChildCount(); k++) {
            View child = group.getChildAt(k);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = find((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
