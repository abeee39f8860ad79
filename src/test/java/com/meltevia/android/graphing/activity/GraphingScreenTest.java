/*
 * Runs the graphing screen in Robolectric with native graphics on a 360 by 640 dp screen and
 * drives it through clicks, touches and the algebra processor. Taps go through the decor view at
 * window coordinates, so they reach whatever view lies on top at that point. tapAt converts
 * drawing coordinates to pixels through the EuclidianView that app.n() returns. idle runs only the
 * main-looper work that is due now. settle advances the clock by a second for animations, and
 * longer waits let a tool's help go away.
 */
package com.meltevia.android.graphing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltevia.android.R;
import com.meltevia.android.android.fragment.MainFragment;
import com.meltevia.android.main.AppA;
import com.meltevia.android.main.AppProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obnenex.common.euclidian.EuclidianView;
import org.obnenex.common.kernel.geos.GeoElement;
import org.obnenex.common.kernel.geos.GeoPoint;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * The graphing screen as the launcher starts it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class GraphingScreenTest {

    private GraphingCalculatorActivity_ activity;
    private MainFragment fragment;
    private AppA app;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(GraphingCalculatorActivity_.class).setup().get();
        // The work that setup posts is run before the fragment and app are read.
        idle();
        fragment = activity.getFragment();
        app = AppProvider.getApp(activity);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the animations end. */
    private static void settle() {
        // idleFor also moves the clock forward, so delayed posts due within the second run; idle
        // alone would leave them waiting.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    private View graphics() {
        return ((ViewGroup) activity.findViewById(R.id.euclideanFragmentContainer)).getChildAt(0);
    }

    private LinearLayout tabs() {
        return (LinearLayout) fragment.getMidToolbar().findViewById(R.id.layout_tab_buttons);
    }

    /** A tap through the activity's window at the point (x, y) of the view. */
    private void tap(View view, double x, double y) {
        int[] at = new int[2];
        // getLocationInWindow gives the view's top left in window pixels, so adding x and y gives
        // the point for the decor view; a view at (0, 120) tapped at (40, 30) gets the event at
        // (40, 150).
        view.getLocationInWindow(at);
        float wx = at[0] + (float) x;
        float wy = at[1] + (float) y;
        View window = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wx, wy, 0));
        // The up event is stamped 50 ms after the down; whichever view lies under the point
        // receives the pair, not necessarily view.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, wx, wy, 0));
        idle();
    }

    private void tap(View view) {
        tap(view, view.getWidth() / 2.0, view.getHeight() / 2.0);
    }

    /** A tap on the graphics at the point (x, y) of the drawing. */
    private void tapAt(double x, double y) {
        // toScreenX and toScreenY give pixels inside the graphics view, which tap then offsets
        // into the window.
        tap(graphics(), app.n().toScreenX(x), app.n().toScreenY(y));
    }

    private void showTab(int index) {
        tap(tabs().getChildAt(index));
        settle();
    }

    /** A tap on the tool's button in the tools tab. */
    private void chooseTool(int mode) {
        ViewGroup tools = (ViewGroup) activity.findViewById(R.id.tools_fragment_container);
        // Tool buttons are found by the text that getToolHelpText(mode, true) returns, so the
        // tools tab must be showing; a tool that is not found gives tap a null view.
        tap(findText(tools, app.getToolHelpText(mode, true)));
    }

    @Test
    public void undoRemovesTheLastObjectAndTheButtonsFollowTheUndoState() {
        View undo = activity.findViewById(R.id.undo_button);
        View redo = activity.findViewById(R.id.redo_button);
        // Nothing can be undone at the start, so the undo button is hidden rather than dimmed.
        assertEquals(View.INVISIBLE, undo.getVisibility());
        double xZero = app.n().getXZero();
        double yZero = app.n().getYZero();

        app.T.getAlgebraProcessor().processAlgebraCommand("A=(1,2)", true);
        idle();
        assertEquals(View.VISIBLE, undo.getVisibility());
        assertEquals(View.INVISIBLE, redo.getVisibility());

        undo.performClick();
        idle();
        assertNull(app.T.getConstruction().lookupLabel("A"));
        // Back at the start, the drawing stays where the screen put it.
        assertEquals(xZero, app.n().getXZero(), 0.5);
        assertEquals(yZero, app.n().getYZero(), 0.5);
        assertEquals(View.VISIBLE, redo.getVisibility());
        // Nothing is left to undo: the button stays in place but is dimmed and not clickable.
        assertEquals(View.VISIBLE, undo.getVisibility());
        assertFalse(undo.isClickable());

        redo.performClick();
        idle();
        assertNotNull(app.T.getConstruction().lookupLabel("A"));
        assertTrue(undo.isClickable());
    }

    @Test
    public void theTabsSlideThePanelsAndTheCloseButtonClosesThem() {
        tabs().getChildAt(1).performClick();
        settle();
        assertEquals(1, fragment.secondFragmentType);
        assertTrue(tabs().getChildAt(1).isSelected());
        // A translation of 0 means the tools panel has slid fully into place.
        assertEquals(0f, activity.findViewById(R.id.tools_fragment_container).getTranslationX(), 0.5f);

        fragment.getMidToolbar().findViewById(R.id.close_button).performClick();
        settle();
        assertFalse(fragment.getPanelState().opened);
        assertEquals(View.VISIBLE, fragment.getMidToolbar().findViewById(R.id.open_button).getVisibility());

        fragment.getMidToolbar().findViewById(R.id.open_button).performClick();
        settle();
        assertTrue(fragment.getPanelState().opened);
    }

    @Test
    public void theGraphicsDrawTheConstructionAndADragMovesIt() {
        EuclidianView view = app.n();
        // B is placed at the real coordinates of the view's centre pixel, so its drawing covers
        // that pixel.
        int x = graphics().getWidth() / 2;
        int y = graphics().getHeight() / 2;
        app.T.getAlgebraProcessor().processAlgebraCommand(
                "B=(" + view.toRealX(x) + "," + view.toRealY(y) + ")", true);
        idle();
        Bitmap bitmap = Bitmap.createBitmap(graphics().getWidth(), graphics().getHeight(), Bitmap.Config.ARGB_8888);
        graphics().draw(new Canvas(bitmap));
        // OR-ing 0xFF000000 forces the alpha byte on both sides, so only the colour bits are
        // compared.
        assertEquals(app.T.getConstruction().lookupLabel("B").getObjectColor().B | 0xFF000000,
                bitmap.getPixel(x, y) | 0xFF000000);

        double xZero = view.getXZero();
        // The drag goes straight to the graphics view: two moves of 30 pixels each take it from x
        // = 50 to 110, which is expected to move the origin to the right.
        long t = 0;
        graphics().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        graphics().dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 80, 50, 0));
        graphics().dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 110, 50, 0));
        graphics().dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 110, 50, 0));
        assertTrue(view.getXZero() > xZero);
    }

    @Test
    public void exportImageSharesTheGraphicsAsAPngThroughTheFileProvider() {
        fragment.exportImage();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.meltevia.android.fileprovider", uri.getAuthority());
        // The URI's last segment names a file in the cache directory, and that file must hold the
        // image bytes.
        File file = new File(activity.getCacheDir(), uri.getLastPathSegment());
        assertTrue(file.length() > 0);
    }

    @Test
    public void choosingAToolSetsTheModeShowsItsHelpAndTheMoveButton() {
        fragment.openToolsPanel();
        settle();
        ViewGroup tools = (ViewGroup) activity.findViewById(R.id.tools_fragment_container);
        View pointTool = findText(tools, app.getToolHelpText(1, true));
        pointTool.performClick();
        idle();
        assertEquals(1, app.getMode());
        // The short help, getToolHelpText(1, false), is searched across the whole window.
        assertNotNull(findText((ViewGroup) activity.getWindow().getDecorView(), app.getToolHelpText(1, false)));

        View move = activity.findViewById(R.id.move_fab);
        assertEquals(View.VISIBLE, move.getVisibility());
        // Once the tool's help has gone, the move button takes a tap at its place, where its top
        // half lies over the tools list.
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        // The tap lands a quarter of the way down, in the button's top half over the tools list,
        // so the button and not the list must take it and reset the mode to 0.
        tap(move, move.getWidth() / 2.0, move.getHeight() / 4.0);
        assertEquals(0, app.getMode());
    }

    @Test
    public void theTableShowsTheValuesOfAFunction() {
        app.T.getAlgebraProcessor().processAlgebraCommand("f(x)=x^2", true);
        idle();
        ViewGroup table = (ViewGroup) activity.findViewById(R.id.table_fragment_container);
        assertNotNull(findText(table, "f(x)"));
        // 4 is x² at x = 2, one of the values the table is expected to list.
        assertNotNull(findText(table, "4"));
    }

    @Test
    public void thePointJoinAndParallelToolsMakeTheirObjectsWhereTapped() {
        showTab(1);
        chooseTool(1);
        tapAt(3.24, -0.8);
        GeoPoint a = (GeoPoint) app.T.getConstruction().lookupLabel("A");
        assertEquals(3.24, a.getX(), 0.02);
        assertEquals(-0.8, a.getY(), 0.02);

        chooseTool(2);
        // The tap at A's place reuses A, and (1, 1) makes B; the line through both is -1.8x -
        // 2.24y = -4.04, which A satisfies as -5.832 + 1.792 = -4.04.
        tapAt(3.24, -0.8);
        tapAt(1, 1);
        assertEquals("f: -1.8x - 2.24y = -4.04", app.T.getConstruction().lookupLabel("f").getAlgebraDescription());

        chooseTool(3);
        // (2.12, 0.1) lies on f, since -3.816 - 0.224 = -4.04, so the tool picks f; (0, 0) then
        // makes C, and g is parallel to f through the origin.
        tapAt(2.12, 0.1);
        tapAt(0, 0);
        showTab(0);
        // the rows: A, B, C, f, g and the input
        assertEquals("g: -1.8x - 2.24y = 0", fragment.algebraFragment.getViewHolder(4).input.getSerializedFormula());

        // Undo removes only the last object, g, and leaves f.
        tap(activity.findViewById(R.id.undo_button));
        assertNull(app.T.getConstruction().lookupLabel("g"));
        assertNotNull(app.T.getConstruction().lookupLabel("f"));
    }

    @Test
    public void anUndoWhileTheAlgebraTabIsHiddenReachesItsRows() {
        showTab(1);
        chooseTool(1);
        tapAt(1, 1);
        // Two points are made, A and B; the undo happens while the tools tab is showing, so the
        // algebra list must catch up when its tab returns.
        tapAt(2, 0);
        showTab(0);
        showTab(1);
        tap(activity.findViewById(R.id.undo_button));
        showTab(0);
        // the rows: A and the input
        assertEquals(2, fragment.algebraFragment.getAdapter().getItemCount());
        assertEquals(app.T.getConstruction().lookupLabel("A").getAlgebraDescription(),
                fragment.algebraFragment.getViewHolder(0).input.getSerializedFormula());
    }

    @Test
    public void aNewToolStartsWithNoPicks() {
        showTab(1);
        chooseTool(2);
        tapAt(0, 1);
        tapAt(3, 1);
        chooseTool(3);
        // This single tap with tool 3 is left unfinished before tool 4 is chosen.
        tapAt(1, 2);
        // the tool's help, which covers the tools below, goes
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        chooseTool(4);
        tapAt(2, 1);
        tapAt(3, -0.5);
        // f runs through (0, 1) and (3, 1), so it is y = 1; g, 3x = 9, is the line x = 3 through
        // the last tap at right angles to f, built from tool 4's two taps alone.
        assertEquals("g: 3x = 9", app.T.getConstruction().lookupLabel("g").getAlgebraDescription());
    }

    @Test
    public void aPointToolTapOnAGraphOrALineMakesAPointThere() {
        app.T.getAlgebraProcessor().processAlgebraCommand("f(x)=x^2-2", true);
        showTab(1);
        chooseTool(2);
        tapAt(0, 1);
        tapAt(3, 1);
        chooseTool(1);
        // (1, -1) lies on f, as 1 - 2 = -1, and (2, 1) lies on the line through A (0, 1) and B (3,
        // 1); the new points C and D must land within 0.05 of the taps.
        tapAt(1, -1);
        tapAt(2, 1);
        GeoPoint c = (GeoPoint) app.T.getConstruction().lookupLabel("C");
        assertEquals(1, c.getX(), 0.05);
        assertEquals(-1, c.getY(), 0.05);
        GeoPoint d = (GeoPoint) app.T.getConstruction().lookupLabel("D");
        assertEquals(2, d.getX(), 0.05);
        assertEquals(1, d.getY(), 0.05);
    }

    @Test
    public void theTableListsEachValueOnceAndFollowsTheFunctionTheUserSelects() {
        app.T.getAlgebraProcessor().processAlgebraCommand("f(x)=x^2", true);
        GeoElement g = app.T.getAlgebraProcessor().processAlgebraCommand("g(x)=x-2", true)[0];
        settle();
        // (4, 1) is on neither graph, since f(4) = 16 and g(4) = 2, so nothing is selected; (2, 0)
        // lies on g alone, as g(2) = 0 and f(2) = 4.
        tapAt(4, 1);
        assertTrue(app.getSelectionManager().getSelectedGeos().isEmpty());

        tapAt(2, 0);
        assertEquals(Arrays.asList(g), app.getSelectionManager().getSelectedGeos());
        ViewGroup table = (ViewGroup) activity.findViewById(R.id.table_fragment_container);
        // The rows are taken as the first child of the table container's first child.
        ViewGroup rows = (ViewGroup) ((ViewGroup) table.getChildAt(0)).getChildAt(0);
        assertEquals(6, rows.getChildCount());
        assertNotNull(findText(rows, "g(x)"));
    }

    @Test
    public void aTestFileChosenInTheTestsScreenShowsInAResultDialog() {
        Intent data = new Intent().putExtra("selected", "circle.ggb");
        // Request code 2 is the one TestsActivityTest starts the tests list with, and the chosen
        // name travels under the key "selected".
        fragment.onActivityResult(2, Activity.RESULT_OK, data);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backClosesTheKeyboardAndTheSettingsBeforeLeaving() {
        fragment.algebraFragment.focusInput();
        settle();
        // Focusing the algebra input brings up the keyboard, and the first back press only hides
        // it.
        assertTrue(activity.isKeyboardVisible());
        activity.onBackPressed();
        settle();
        assertFalse(activity.isKeyboardVisible());

        activity.findViewById(R.id.settings_button).performClick();
        settle();
        // With the settings open, back closes them and the activity stays; only the next press
        // finishes it.
        activity.onBackPressed();
        settle();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * A depth-first search for the first TextView whose text equals text exactly; it returns null
     * if none does.
     */
    private static View findText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = findText((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
