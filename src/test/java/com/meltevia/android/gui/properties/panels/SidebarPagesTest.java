/*
 * Robolectric tests that put one settings page, made by SettingsPanelBase.createFragment from a
 * numeric id, into a bare activity. Each test clicks the page's rows or buttons, then checks the
 * change on the app's settings or on the selected GeoElement. setUp builds a new activity and app
 * before each test and hands that app to StylingBarHolder. Tests whose page acts on a selection
 * call select before show.
 */
package com.meltevia.android.gui.properties.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.meltevia.android.android.settings.SettingsPanelBase;
import com.meltevia.android.gui.properties.SingleSelectionList;
import com.meltevia.android.main.AppA;
import com.meltevia.android.main.AppProvider;
import com.meltevia.android.res.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obnenex.common.kernel.geos.GeoElement;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The settings sidebar's pages, as the sidebar makes them by id, change the selected objects and
 * the kernel's settings.
 */
@RunWith(RobolectricTestRunner.class)
public class SidebarPagesTest {

    private AppCompatActivity activity;
    private AppA app;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        app = AppProvider.getApp(activity);
        // The style bar's model is one per process; a new test brings a new app.
        StylingBarHolder.getInstance(activity).app = app;
    }

    /**
     * Runs the input through the algebra processor, takes the first element it returns, selects it
     * and refreshes StylingBarHolder so the style bar model sees the new selection.
     */
    private GeoElement select(String input) {
        GeoElement geo = app.T.getAlgebraProcessor().processAlgebraCommand(input, false)[0];
        app.getSelectionManager().setSelectedGeo(geo);
        StylingBarHolder.getInstance(activity).refresh();
        return geo;
    }

    /**
     * Each call sets a fresh FrameLayout as the content view, which replaces any earlier page.
     * commitNow adds the fragment synchronously, and idling the main looper runs work it posted,
     * so getView returns the built page.
     */
    private View show(int pageId) {
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        android.support.v4.app.Fragment page = SettingsPanelBase.createFragment(pageId);
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), page).commitNow();
        ShadowLooper.idleMainLooper();
        return page.getView();
    }

    @Test
    public void theRoundingPageSetsDecimalPlacesOrSignificantFigures() {
        // Page 3 lists rounding choices, and row 5 is expected to set 5 decimal places.
        SingleSelectionList list = show(3).findViewById(R.id.single_selection_list);

        list.getChildAt(5).performClick();
        assertEquals(5, app.T.getPrintDecimals());

        // The "---" separator between decimal places and significant figures has no row, so the
        // rows after it stand for the entry one further on.
        int separator = java.util.Arrays.asList(app.localization.n()).indexOf("---");
        // For example, if "---" sat at index 8, row 9 is clicked and compared with entry 10. That
        // entry must read as the figure count followed by " significant figures".
        list.getChildAt(separator + 1).performClick();
        assertEquals(app.localization.n()[separator + 2], app.T.getPrintFigures() + " significant figures");
    }

    @Test
    public void theCaptionPageHidesOrShowsTheLabel() {
        GeoElement point = select("C=(3,3)");
        SingleSelectionList list = show(7).findViewById(R.id.single_selection_list);

        // Row 0 hides the label. Row 3 shows it again and must leave M equal to
        // GeoElement.LABEL_VALUE.
        list.getChildAt(0).performClick();
        assertFalse(point.isLabelVisible());

        list.getChildAt(3).performClick();
        assertTrue(point.isLabelVisible());
        assertEquals(GeoElement.LABEL_VALUE, point.M);
    }

    @Test
    public void theTextStyleButtonsMakeTheLabelBoldAndItalic() {
        GeoElement point = select("D=(1,1)");
        View page = show(9);

        // Bold and italic toggle independently. With both on, the style is BOLD_ITALIC, and
        // clicking bold again clears only bold, which leaves ITALIC.
        page.findViewById(R.id.text_bold).performClick();
        page.findViewById(R.id.text_italic).performClick();
        assertEquals(android.graphics.Typeface.BOLD_ITALIC, point.getFontStyle());

        page.findViewById(R.id.text_bold).performClick();
        assertEquals(android.graphics.Typeface.ITALIC, point.getFontStyle());
    }
}
