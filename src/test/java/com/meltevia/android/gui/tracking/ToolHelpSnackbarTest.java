package com.meltevia.android.gui.tracking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meltevia.android.android.ObneNexApp;
import com.meltevia.android.android.fragment.footer.FooterController;
import com.meltevia.android.main.AppA;
import com.meltevia.android.main.AppProvider;
import com.meltevia.android.resources.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obnenex.common.euclidian.EuclidianController;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ToolHelpSnackbarTest {

    @Test
    public void choosingAToolShowsItsHelpOpensItsPageAndIsTracked() throws Exception {
        final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        root.setId(R.id.root_layout);
        View footer = new View(activity);
        footer.setVisibility(View.GONE);
        root.addView(footer);
        activity.setContentView(root);

        // created while the screen's view notifier is current, as the screen's beans are
        OnViewChangedNotifier notifier = new OnViewChangedNotifier();
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(notifier);
        ContextualHelpSnackbar help = ContextualHelpSnackbar.create(activity);
        OnViewChangedNotifier.replaceNotifier(previous);
        notifier.notifyViewChanged(new HasViews() {
            @Override
            public <T extends View> T internalFindViewById(int id) {
                return activity.findViewById(id);
            }
        });
        help.footerController = new FooterController(footer);

        help.showHelp(EuclidianController.MODE_SEGMENT_FIXED);
        shadowOf(Looper.getMainLooper()).idle();

        AppA app = AppProvider.getApp(activity);
        assertEquals(EuclidianController.MODE_SEGMENT_FIXED, app.getMode());
        assertEquals(View.VISIBLE, footer.getVisibility());
        assertEquals("Segment fixed tool", ((TextView) activity.findViewById(R.id.snackbar_title)).getText().toString());

        // a browser, which the help link needs
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("https");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, links);
        activity.findViewById(android.support.design.R.id.snackbar_action).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://help.obnenex.org/tools/SegmentFixedTool", page.getDataString());

        new ToolsTracker(app).trackToolClick(app.getMode());
        Map<String, String> hit = last(ObneNexApp.getInstance().getTracker().getHits());
        assertEquals("ToolsButton", hit.get("category"));
        assertEquals("segmentfixed", hit.get("label"));
    }

    private static Map<String, String> last(java.util.List<Map<String, String>> hits) {
        return hits.get(hits.size() - 1);
    }
}
