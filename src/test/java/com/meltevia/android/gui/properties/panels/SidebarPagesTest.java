package com.meltevia.android.gui.properties.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.SeekBar;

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
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The pages of the settings sidebar change the selected objects and the kernel's settings.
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

    private GeoElement select(String input) {
        GeoElement geo = app.T.getAlgebraProcessor().processAlgebraCommand(input, false)[0];
        app.getSelectionManager().setSelectedGeo(geo);
        StylingBarHolder.getInstance(activity).refresh();
        return geo;
    }

    private View show(Fragment page) {
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), page).commitNow();
        ShadowLooper.idleMainLooper();
        return page.getView();
    }

    @Test
    public void aColourSwatchColoursTheSelectedObject() {
        GeoElement point = select("A=(1,2)");
        View page = show(ColorSubPanelFragment.newBuilder().setFromQuickStyle().build());
        GridView grid = page.findViewById(R.id.gridview);
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 480, 800);

        View swatch = grid.getChildAt(4);
        grid.performItemClick(swatch, 4, 0);

        assertEquals(((org.obnenex.common.a.g) swatch.getTag()).B, point.getObjectColor().B);
        assertEquals(View.GONE, page.findViewById(R.id.back_button).getVisibility());
    }

    @Test
    public void thePointStyleAndSizeReachTheSelectedPoint() {
        GeoElement point = select("B=(0,1)");
        View page = show(PointStyleFragment.builder().withQuickStyle().build());

        page.findViewById(R.id.stylingbar_point_cross).performClick();
        assertEquals(3, point.getPointStyle());

        // The slider shows the size less the smallest size; the largest position is size 9.
        SeekBar slider = page.findViewById(R.id.size).findViewById(R.id.slider);
        assertEquals(point.getPointSize() - 1, slider.getProgress());
        Shadows.shadowOf(slider).getOnSeekBarChangeListener().onProgressChanged(slider, slider.getMax(), true);
        assertEquals(9, point.getPointSize());
    }

    @Test
    public void theLineStyleAndThicknessReachTheSelectedFunction() {
        GeoElement function = select("f(x)=x^2");
        View page = show(LineStyleFragment.builder().withQuickStyle().build());

        page.findViewById(R.id.line_dotted).performClick();
        assertEquals(20, function.getLineType());
        assertTrue(page.findViewById(R.id.line_dotted).isSelected());

        SeekBar slider = page.findViewById(R.id.size).findViewById(R.id.slider);
        Shadows.shadowOf(slider).getOnSeekBarChangeListener().onProgressChanged(slider, 2, true);
        assertEquals(3, function.getLineThickness());
    }

    @Test
    public void theCaptionPageHidesOrShowsTheLabel() {
        GeoElement point = select("C=(3,3)");
        View page = show(CaptionPanelFragment.newBuilder().build());
        SingleSelectionList list = page.findViewById(R.id.single_selection_list);

        list.getChildAt(0).performClick();
        assertFalse(point.isLabelVisible());

        list.getChildAt(3).performClick();
        assertTrue(point.isLabelVisible());
        assertEquals(GeoElement.LABEL_VALUE, point.M);
    }

    @Test
    public void theRoundingPageSetsDecimalPlacesOrSignificantFigures() {
        View page = show(com.meltevia.android.gui.properties.rounding.RoundingFragment.newInstance().build());
        SingleSelectionList list = page.findViewById(R.id.single_selection_list);

        list.getChildAt(5).performClick();
        assertEquals(5, app.T.getPrintDecimals());

        // The "---" separator between decimal places and significant figures has no row, so the
        // rows after it stand for the entry one further on.
        int separator = java.util.Arrays.asList(app.localization.n()).indexOf("---");
        list.getChildAt(separator + 1).performClick();
        assertEquals(app.localization.n()[separator + 2], app.T.getPrintFigures() + " significant figures");
    }

    @Test
    public void theTextStyleButtonsMakeTheLabelBoldAndItalic() {
        GeoElement point = select("D=(1,1)");
        View page = show(TextStyleFragment.builder().build());

        page.findViewById(R.id.text_bold).performClick();
        page.findViewById(R.id.text_italic).performClick();
        assertEquals(android.graphics.Typeface.BOLD_ITALIC, point.getFontStyle());

        page.findViewById(R.id.text_bold).performClick();
        assertEquals(android.graphics.Typeface.ITALIC, point.getFontStyle());
    }
}
