/*
 * Robolectric tests that run the full graphing activity and select a newly created object. They
 * then press buttons on the style bar popup and check three things: that the settings sidebar
 * opens the matching page, that the page's controls change the object or the graphics settings,
 * and that back pops pages before it closes the sidebar. setUp hands the new app to
 * StylingBarHolder and keeps the MainFragment's sidebar, whose opened flag the tests read. Helpers
 * find the latest popup's buttons and the top page in the settings container, and they let the
 * main looper run for a second of simulated time.
 */
package com.meltevia.android.gui.properties.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.meltevia.android.android.fragment.MainFragment;
import com.meltevia.android.android.settings.SettingsPanelBase;
import com.meltevia.android.graphing.activity.GraphingCalculatorActivity_;
import com.meltevia.android.main.AppA;
import com.meltevia.android.main.AppProvider;
import com.meltevia.android.res.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obnenex.common.kernel.geos.GeoElement;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The style bar over a selected object opens the settings sidebar's pages; back closes a page,
 * and the sidebar from its first page.
 */
@RunWith(RobolectricTestRunner.class)
public class StyleBarSidebarTest {

    private GraphingCalculatorActivity_ activity;
    private AppA app;
    private SettingsPanelBase sidebar;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(GraphingCalculatorActivity_.class).setup().get();
        app = AppProvider.getApp(activity);
        // The style bar's model is one per process; a new test brings a new app.
        StylingBarHolder.getInstance(activity).app = app;
        MainFragment main = app.getMainFragment();
        sidebar = main.getSidebar();
    }

    private GeoElement select(String input) {
        GeoElement geo = app.T.getAlgebraProcessor().processAlgebraCommand(input, false)[0];
        // the new object's row settles first (with native graphics it takes the focus)
        ShadowLooper.idleMainLooper();
        // The selection is set after the row settles, and the looper is idled again so the style
        // bar popup shows before styleBarButtons looks for it.
        app.getSelectionManager().setSelectedGeo(geo);
        ShadowLooper.idleMainLooper();
        return geo;
    }

    /** The style bar's buttons: colour first, "more" last. */
    private ViewGroup styleBarButtons() {
        // Reads the popup the application showed most recently and walks down the first child at
        // two levels of its content view to reach the button row. If the popup's layout nesting
        // changes, this path breaks.
        PopupWindow popup = Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return (ViewGroup) ((ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0)).getChildAt(0);
    }

    private void settle() {
        // Runs the tasks that fall due within one second of simulated time, so delayed work from
        // opening or closing a page is done before the asserts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private View page() {
        // Pages stack as children of this container, so the last child is the page on top.
        FrameLayout container = activity.findViewById(R.id.settings_fragment_container);
        return container.getChildAt(container.getChildCount() - 1);
    }

    @Test
    public void theColourButtonOpensTheColourPageAndBackClosesTheSidebar() {
        GeoElement point = select("A=(1,2)");
        // Button 0 is the colour button.
        styleBarButtons().getChildAt(0).performClick();
        settle();
        assertTrue(sidebar.opened);

        GridView grid = page().findViewById(R.id.gridview);
        View swatch = grid.getChildAt(3);
        // Clicks swatch 3 through the GridView's item-click path. The B field of the swatch's tag
        // must then match the point's colour.
        grid.performItemClick(swatch, 3, 0);
        assertEquals(((org.obnenex.common.a.g) swatch.getTag()).B, point.getObjectColor().B);

        activity.onBackPressed();
        settle();
        assertFalse(sidebar.opened);
    }

    @Test
    public void thePointStyleButtonOpensItsPageWhoseSliderSetsTheSize() {
        GeoElement point = select("P=(1,1)");
        styleBarButtons().getChildAt(1).performClick();
        settle();

        // The cross icon must set point style 3.
        page().findViewById(R.id.stylingbar_point_cross).performClick();
        assertEquals(3, point.getPointStyle());

        // The slider shows the size less the smallest size; its last position is size 9.
        SeekBar slider = page().findViewById(R.id.size).findViewById(R.id.slider);
        assertEquals(point.getPointSize() - 1, slider.getProgress());
        // Calls the listener directly with the slider's maximum as a user change. Since the
        // progress is the size less 1, size 9 here means the maximum is 8.
        Shadows.shadowOf(slider).getOnSeekBarChangeListener().onProgressChanged(slider, slider.getMax(), true);
        assertEquals(9, point.getPointSize());
    }

    @Test
    public void theLineStyleButtonOpensItsPageWhoseSliderSetsTheThickness() {
        GeoElement function = select("f(x)=x^2");
        // For a function, the same second button opens the line style page instead of the point
        // page.
        styleBarButtons().getChildAt(1).performClick();
        settle();

        page().findViewById(R.id.line_dotted).performClick();
        // The dotted icon must set line type 20.
        assertEquals(20, function.getLineType());

        SeekBar slider = page().findViewById(R.id.size).findViewById(R.id.slider);
        // Progress 2 must give thickness 3.
        Shadows.shadowOf(slider).getOnSeekBarChangeListener().onProgressChanged(slider, 2, true);
        assertEquals(3, function.getLineThickness());
    }

    /**
     * NATIVE graphics mode makes draw produce real pixels, which the pixel scan below needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theLongDashesIconMakesTheGraphDrawInLongDashes() {
        GeoElement function = select("f(x)=0");
        styleBarButtons().getChildAt(1).performClick();
        settle();
        page().findViewById(R.id.line_dashed_long).performClick();

        // Draws the first child of the graphics container into an ARGB bitmap of the same size as
        // that view.
        View graphics = ((ViewGroup) activity.findViewById(R.id.euclideanFragmentContainer)).getChildAt(0);
        Bitmap bitmap = Bitmap.createBitmap(graphics.getWidth(), graphics.getHeight(), Bitmap.Config.ARGB_8888);
        graphics.draw(new Canvas(bitmap));
        int longest = 0;
        // Scans the pixel row at getYZero, where f(x)=0 lies, and counts consecutive pixels of the
        // function's colour. Any other colour resets run to 0, and longest keeps the largest run
        // seen.
        for (int x = 0, run = 0; x < bitmap.getWidth(); x++) {
            run = bitmap.getPixel(x, (int) app.n().getYZero()) == function.getObjectColor().B ? run + 1 : 0;
            longest = Math.max(longest, run);
        }
        // short dashes are 8 pixels long
        assertTrue(longest > 12);
    }

    @Test
    public void backFromAPageOfTheMorePageReturnsToIt() {
        select("B=(0,1)");
        ViewGroup buttons = styleBarButtons();
        // The last button opens the more page.
        buttons.getChildAt(buttons.getChildCount() - 1).performClick();
        settle();
        // The colour page, opened here, is not the first page as when the style bar opens it.
        page().findViewById(R.id.color_row).performClick();
        settle();
        assertNotNull(page().findViewById(R.id.gridview));

        activity.onBackPressed();
        settle();
        assertTrue(sidebar.opened);
        // Back from the colour page returns to the more page with the sidebar still open, and a
        // second back closes the sidebar.
        assertNotNull(page().findViewById(R.id.color_row));

        activity.onBackPressed();
        settle();
        assertFalse(sidebar.opened);
    }

    @Test
    public void theGraphicsPageTogglesTheAxesAndOpensTheLabelsPage() {
        select("C=(2,2)");
        ViewGroup buttons = styleBarButtons();
        buttons.getChildAt(buttons.getChildCount() - 1).performClick();
        settle();
        page().findViewById(R.id.graphics_row).performClick();
        settle();

        // The toggle must flip the axes setting, whatever its starting value.
        boolean shown = app.n().getSettings().getShowAxes();
        page().findViewById(R.id.toggle_axes).performClick();
        assertEquals(!shown, app.n().getSettings().getShowAxes());

        page().findViewById(R.id.label_advanced).performClick();
        settle();
        page().findViewById(R.id.show_label).performClick();
        // After the show_label click on the labels page, the label of axis 0 must be the empty
        // string.
        assertEquals("", app.n().getSettings().getAxisLabel(0));
    }

    @Test
    public void theDeleteButtonDeletesTheSelectedObject() {
        select("D=(3,1)");
        ViewGroup buttons = styleBarButtons();
        // The button second from the end deletes the selection, after which lookupLabel finds
        // nothing for D.
        buttons.getChildAt(buttons.getChildCount() - 2).performClick();
        assertNull(app.T.getConstruction().lookupLabel("D"));
    }
}
