/*
 * Checks that each construction tool, after receiving its points from taps on the Euclidian view,
 * opens the matching input dialog under the tag "inputDialog", and that Done turns the typed value
 * into objects in the construction. Taps go through the view's controller at screen positions
 * converted from world coordinates. Results are read back from the construction, either by
 * searching for a point within a tolerance or by reading a function at a fixed index, which is why
 * every test starts from an empty construction.
 */
package com.meltevia.android.gui.formula;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.RadioButton;

import com.meltevia.android.main.AppA;
import com.meltevia.android.main.AppProvider;
import com.meltevia.android.resources.R;
import com.meltevia.android.uilibrary.input.FormulaInput;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obnenex.common.euclidian.EuclidianController;
import org.obnenex.common.euclidian.EuclidianView;
import org.obnenex.common.kernel.geos.GeoElement;
import org.obnenex.common.kernel.geos.GeoFunction;
import org.obnenex.common.kernel.geos.GeoPoint;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The kernel's tools ask the app's dialog manager for their values; the dialog's Done builds the
 * tool's object.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolDialogsTest {

    private FragmentActivity activity;
    private AppA app;
    private EuclidianView view;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        app = AppProvider.getApp(activity);
        // Registers this activity with the app so that the tools' dialogs are expected in its
        // fragment manager, the one shownDialog searches.
        app.setCurrentActivity(activity);
        // An empty construction keeps element counts and indices predictable: the radius test
        // expects exactly one element and the circle test reads indices 1 and 2.
        app.newConstruction();
        view = app.n();
    }

    @Test
    public void regularPolygonToolAsksForTheVerticesAndBuildsThem() {
        app.setMode(EuclidianController.MODE_REGULAR_POLYGON);
        // The taps at (0, 0) and (1, 0) give the polygon's first side.
        tap(0, 0);
        tap(1, 0);

        DialogFragment dialog = shownDialog();
        assertTrue(dialog instanceof RegularPolygonInputDialog);
        // Done is clicked without typing, so the dialog's preset vertex count is used; the corners
        // (1, 1) and (0, 1) show that the preset builds a square, counterclockwise from the first
        // side.
        dialog.getDialog().findViewById(R.id.done_action).performClick();

        assertPoint(1, 1);
        assertPoint(0, 1);
    }

    @Test
    public void segmentToolAsksForTheLengthAndBuildsTheEndPoint() {
        app.setMode(EuclidianController.MODE_SEGMENT_FIXED);
        tap(1, 1);

        DialogFragment dialog = shownDialog();
        assertTrue(dialog instanceof SegmentInputDialog);
        typeAndDone(dialog, "3");

        // Length 3 from the tapped start (1, 1), laid off along the positive x direction, ends at
        // (1 + 3, 1) = (4, 1).
        assertPoint(4, 1);
    }

    @Test
    public void circleToolAsksForTheRadiusAndBuildsTheCircle() {
        app.setMode(EuclidianController.MODE_CIRCLE_POINT_RADIUS);
        tap(1, 1);

        DialogFragment dialog = shownDialog();
        assertTrue(dialog instanceof TitledRadiusFormulaInputDialog);
        typeAndDone(dialog, "2");

        // the circle's halves at x = 1 are 2 above and below the centre
        assertEquals(3, function(1).value(1), 1e-9);
        // Element 0 is the centre created by the tap, so the halves follow at index 1 (upper, 1 +
        // 2 = 3) and index 2 (lower, 1 − 2 = −1).
        assertEquals(-1, function(2).value(1), 1e-9);
        // Accepted input dismisses the dialog, so its fragment is no longer added.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void radiusThatIsNoNumberKeepsTheDialogOpen() {
        app.setMode(EuclidianController.MODE_CIRCLE_POINT_RADIUS);
        tap(1, 1);

        DialogFragment dialog = shownDialog();
        // "(1, 2)" is a point, not a number, so the input is rejected.
        typeAndDone(dialog, "(1, 2)");

        assertTrue(dialog.isAdded());
        // Only the centre point from the tap exists, so no circle was added.
        assertEquals(1, app.T.getConstruction().getElements().size());
    }

    @Test
    public void rotateToolTurnsClockwiseWhenTheSecondButtonIsChecked() {
        app.setMode(EuclidianController.MODE_ROTATE_BY_ANGLE);
        // The first tap picks the point (2, 0) to turn, the second picks the centre (0, 0).
        tap(2, 0);
        tap(0, 0);

        DialogFragment dialog = shownDialog();
        assertTrue(dialog instanceof RadioInputDialog);
        ((RadioButton) dialog.getDialog().findViewById(R.id.second_button)).setChecked(true);
        typeAndDone(dialog, "90");

        // Turning (2, 0) by 90° clockwise about the origin gives (0, −2); the counterclockwise
        // default would give (0, 2).
        assertPoint(0, -2);
    }

    @Test
    public void dilateToolAsksForTheFactorThroughTheTitledNumberInput() {
        app.setMode(EuclidianController.MODE_DILATE_FROM_POINT);
        // The tap at (2, 1) picks the object and the one at (0, 1) the centre; factor 3 maps it to
        // (0, 1) + 3·(2 − 0, 1 − 1) = (6, 1).
        tap(2, 1);
        tap(0, 1);

        DialogFragment dialog = shownDialog();
        assertTrue(dialog instanceof TitledFormulaInputDialog);
        typeAndDone(dialog, "3");

        assertPoint(6, 1);
    }

    @Test
    public void relationToolShowsTheRelationOfTwoObjects() {
        app.T.getAlgebraProcessor().processAlgebraCommand("A = (1, 1)", false);
        app.T.getAlgebraProcessor().processAlgebraCommand("B = (3, 1)", false);
        app.setMode(EuclidianController.MODE_RELATION);
        // The taps land on the points A and B defined above, so the tool picks those two objects.
        tap(1, 1);
        tap(3, 1);

        DialogFragment dialog = shownDialog();
        assertTrue(dialog instanceof RelationDialog);
        ListView list = (ListView) dialog.getDialog().findViewById(R.id.list);
        // Only the first entry of the relation list is checked.
        assertEquals("A and B are not equal", list.getAdapter().getItem(0).toString());
    }

    private void typeAndDone(DialogFragment dialog, String input) {
        FormulaInput formulaInput = (FormulaInput) dialog.getDialog().findViewById(R.id.input_editor);
        // The text is typed into the math field as keystrokes, as a user would enter it, rather
        // than set as a finished value.
        formulaInput.getMathFieldInternal().type(input);
        dialog.getDialog().findViewById(R.id.done_action).performClick();
        // Commits the dismissal transaction, so that isAdded() reflects whether Done closed the
        // dialog.
        activity.getFragmentManager().executePendingTransactions();
    }

    /** The construction's function at this index. */
    private GeoFunction function(int index) {
        // The cast fails if the element at that index is not a function, which also checks the
        // order the tool added its objects in.
        return (GeoFunction) app.T.getConstruction().getElements().get(index);
    }

    private void tap(double x, double y) {
        // World coordinates are converted to screen pixels, so the taps hit the intended points at
        // whatever scale the view has.
        view.h().toolClick(view.toScreenX(x), view.toScreenY(y));
    }

    private DialogFragment shownDialog() {
        // The dialog is shown through a fragment transaction and looper messages, so both are
        // flushed before the lookup.
        activity.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("inputDialog");
        assertNotNull(dialog);
        return dialog;
    }

    private void assertPoint(double x, double y) {
        // Coordinates are compared within 1e-9 because values such as rotated points carry
        // rounding error; on failure the construction's XML is included so the message shows what
        // was built.
        for (GeoElement geo : app.T.getConstruction().getElements()) {
            if (geo instanceof GeoPoint && Math.abs(((GeoPoint) geo).getX() - x) < 1e-9
                    && Math.abs(((GeoPoint) geo).getY() - y) < 1e-9) {
                return;
            }
        }
        throw new AssertionError("no point (" + x + ", " + y + ") in " + app.T.getXML());
    }
}
