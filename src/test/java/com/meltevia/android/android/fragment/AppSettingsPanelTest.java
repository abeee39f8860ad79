/*
 * Opens the settings panel through the main fragment's top buttons in setUp. Each test then moves
 * the panel's view pager to a tab, finds that page's RecyclerView, clicks a row and checks the
 * effect on the app. Every step is followed by settle, which runs a second of main-looper time so
 * posted work and animations end before views are looked up. choose opens the popup selector that
 * a row shows and clicks one of its entries.
 */
package com.meltevia.android.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meltevia.android.android.fragment.algebra.AlgebraFragment;
import com.meltevia.android.android.settings.TabSettingsPanel;
import com.meltevia.android.graphing.activity.GraphingCalculatorActivity_;
import com.meltevia.android.main.AppA;
import com.meltevia.android.main.AppProvider;
import com.meltevia.android.res.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The top buttons' settings button opens the app settings: tabs of rows that change the settings
 * they name.
 */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsPanelTest {

    private GraphingCalculatorActivity_ activity;
    private AppA app;
    private TabSettingsPanel panel;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(GraphingCalculatorActivity_.class).setup().get();
        app = AppProvider.getApp(activity);
        MainFragment main = app.getMainFragment();
        // The panel is kept from before the click, so the tests read its opened flag and pager
        // directly.
        panel = main.tabController;
        main.getTopButtons().getSettingsButton().performClick();
        settle();
    }

    private void settle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private View row(RecyclerView rows, int position) {
        // Scrolling first makes the list bind the row; a position that was never laid out has no
        // view holder, and the lookup would return null.
        rows.scrollToPosition(position);
        settle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private RecyclerView rowsOfTab(int tab) {
        // Passing false skips the page animation.
        panel.tabPager.viewPager.setCurrentItem(tab, false);
        settle();
        RecyclerView rows = null;
        ViewGroup pager = panel.tabPager.viewPager;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The pager also keeps neighbouring pages as children; the page on screen is the one
            // whose left edge equals the pager's scroll offset. If none matches, rows stays null.
            if (page instanceof RecyclerView && page.getLeft() == pager.getScrollX()) {
                rows = (RecyclerView) page;
            }
        }
        return rows;
    }

    @Test
    public void theSettingsButtonOpensTheDrawingPadTab() {
        assertTrue(panel.opened);
        // Index 1 is the page titled with the localized "DrawingPad" string, so the button opens
        // that tab rather than the first one.
        assertEquals(1, panel.tabPager.viewPager.getCurrentItem());
        assertEquals(app.localize("DrawingPad"), panel.tabPager.viewPager.getAdapter().getPageTitle(1).toString());
    }

    @Test
    public void theGeneralTabsRoundingSelectorChangesTheKernelsRounding() {
        // Row 1 of the first tab opens a selector in which option 3 is expected to set app.T's
        // print decimals to 3.
        choose(row(rowsOfTab(0), 1), 3);
        assertEquals(3, app.T.getPrintDecimals());
    }

    @Test
    public void anAxisPageOpensFromTheDrawingPadTabAndBackReturnsToTheTabs() {
        RecyclerView rows = rowsOfTab(1);
        // The grid flag is read first, so the check holds whichever way the switch starts.
        boolean grid = app.n().getSettings().getShowGrid();
        ((SwitchCompat) row(rows, 2)).performClick();
        assertEquals(!grid, app.n().getSettings().getShowGrid());

        row(rows, 4).performClick();
        settle();
        assertNotNull(app.t);
        TextView caption = activity.findViewById(R.id.sub_menu_caption);
        assertEquals(app.t.b(), caption.getText().toString());

        // Back is pressed twice: the first press leaves the sub page, clearing app.t while the
        // panel stays open, and the second closes the panel.
        activity.onBackPressed();
        settle();
        assertEquals(null, app.t);
        assertTrue(panel.opened);

        activity.onBackPressed();
        settle();
        assertFalse(panel.opened);
    }

    @Test
    public void theAlgebraTabsSortByOrdersTheRowsThatAreThere() {
        // The objects are added in the order A, a, B; option 2 of the selector in row 1 is
        // expected to move a up to index 1.
        app.T.getAlgebraProcessor().processAlgebraCommand("A = (1, 2)", true);
        app.T.getAlgebraProcessor().processAlgebraCommand("a = 1", true);
        app.T.getAlgebraProcessor().processAlgebraCommand("B = (3, 4)", true);
        choose(row(rowsOfTab(2), 1), 2);
        settle();
        assertEquals("a = 1", app.getMainFragment().algebraFragment.getViewHolder(1).input.getSerializedFormula());
    }

    @Test
    public void theGeneralTabsFontSizeSizesEveryAlgebraRow() {
        app.T.getAlgebraProcessor().processAlgebraCommand("a = 1", true);
        app.T.getAlgebraProcessor().processAlgebraCommand("b = 2", true);
        settle();
        AlgebraFragment list = app.getMainFragment().algebraFragment;
        // Three rows exist here (a, b and the input row), and each starts at the size app.bh()
        // returns.
        for (int i = 0; i < 3; i++) {
            assertEquals(app.bh(), list.getViewHolder(i).input.getTextSize(), 0);
        }
        // Option 7 of the selector in row 0 is expected to give every row, the input row included,
        // a text size of 32.
        choose(row(rowsOfTab(0), 0), 7);
        settle();
        for (int i = 0; i < 3; i++) {
            assertEquals(32f, list.getViewHolder(i).input.getTextSize(), 0);
        }
    }

    /** Picks the option at the index from the selector that the row opens. */
    private void choose(View row, int option) {
        row.performClick();
        settle();
        // The selector is found as the latest PopupWindow recorded by the application's shadow;
        // the option is a child index, so it matches an entry's position only while the list is at
        // its top.
        PopupWindow popup = Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow();
        findList(popup.getContentView()).getChildAt(option).performClick();
    }

    /**
     * A depth-first search that returns the first RecyclerView at or below view, or null if there
     * is none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
