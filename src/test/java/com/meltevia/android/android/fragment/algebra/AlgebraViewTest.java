/*
 * Drives the graphing activity's algebra list under Robolectric, through that activity's AppA and
 * the fragment's adapter and view holders. Objects are made either by typing into the input row,
 * which is always the adapter's last position, or straight through app.T's command processor.
 * After each step, layout() runs the main looper and lays out the window so the holders match the
 * adapter. Menus are worked by clicking their anchors and picking items by title, and the keyboard
 * by sending touch events to its keys.
 */
package com.meltevia.android.android.fragment.algebra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.view.menu.MenuBuilder;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meltevia.android.R;
import com.meltevia.android.android.activity.InputBarHelpActivity_;
import com.meltevia.android.android.fragment.algebra.menu.DefaultMenuProvider;
import com.meltevia.android.graphing.activity.GraphingCalculatorActivity_;
import com.meltevia.android.gui.Marble;
import com.meltevia.android.gui.properties.panels.AdvancedSubPanelFragment;
import com.meltevia.android.main.AppA;
import com.meltevia.android.main.AppProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obnenex.common.kernel.geos.GeoElement;
import org.obnenex.keyboard.android.KeyboardType;
import org.obnenex.keyboard.android.layout.KeyboardView;
import org.obnenex.keyboard.android.view.KeyButtonView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The algebra list of the graphing screen: rows for the kernel's objects, the input row, the row
 * menus and the marble.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1200dp")
public class AlgebraViewTest {

    private GraphingCalculatorActivity_ host;
    private AlgebraFragment fragment;
    /**
     * Taken from the activity in setUp; its T, selection manager and controllers are what the
     * tests check.
     */
    private AppA app;

    @Before
    public void setUp() {
        // setup() runs the activity to resumed, so the main fragment and its algebra fragment
        // exist.
        host = Robolectric.buildActivity(GraphingCalculatorActivity_.class).setup().get();
        app = AppProvider.getApp(host);
        fragment = app.getMainFragment().algebraFragment;
        // Lays out once so view holders are bound before any test reads a row.
        layout();
    }

    @Test
    public void enterInTheInputRowMakesTheObjectAndItsRow() {
        // type() feeds the characters without the keyboard, and onEnter commits them.
        type(inputRow(), "2+3");
        inputRow().input.onEnter();
        layout();

        // One object row plus the input row gives 2; the new object gets the label a with value 5,
        // and the input row is emptied.
        assertEquals(2, fragment.getAdapter().getItemCount());
        assertEquals("a = 5", row(0).input.getSerializedFormula());
        assertEquals("", inputRow().input.getSerializedFormula());
    }

    @Test
    public void malformedInputShowsItsErrorAndStays() {
        type(inputRow(), "2+(");
        inputRow().input.onEnter();
        layout();

        // The rejected input keeps its text and its invalid flag, and no row is added: the count
        // stays at the single input row.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Syntax error"));
        assertEquals("2+(", inputRow().input.getSerializedFormula());
        assertFalse(inputRow().input.formulaValid);
        assertEquals(1, fragment.getAdapter().getItemCount());
    }

    @Test
    public void editingARowPreviewsAndRedefinesItsObject() {
        make("a = 2");
        // Clicking the row shows its definition for editing; typing *4 appends to it, so the
        // preview shows 2*4 = 8 before anything is committed.
        row(0).input.performClick();
        assertEquals("a = 2", row(0).input.getSerializedFormula());
        type(row(0), "*4");
        assertEquals("8", row(0).hintView.getText().toString());
        assertEquals(View.VISIBLE, row(0).hintView.getVisibility());

        row(0).input.onEnter();
        layout();

        // Enter redefines a itself rather than making a new object, so a is 8 and row 0 shows it.
        assertEquals(8, value("a"), 0);
        assertEquals("a = 8", row(0).input.getSerializedFormula());
    }

    @Test
    public void rowMenuDeletesDuplicatesAndOpensSettings() {
        make("a = 5");
        make("b = 2a");
        // b is kept so it can be compared against the selection after Settings.
        GeoElement b = app.T.getConstruction().lookupLabel("b");

        // Row 1 is b; duplicating it copies the definition 2a into the input row rather than
        // making a new object.
        chooseFromRowMenu(1, "Duplicate");
        layout();
        assertEquals("2a", inputRow().input.getSerializedFormula());

        chooseFromRowMenu(1, "Settings");
        layout();
        // Settings selects b and opens the advanced settings panel in its container.
        assertEquals(b, app.getSelectionManager().getSelectedGeos().get(0));
        assertTrue(host.getSupportFragmentManager().findFragmentById(R.id.settings_fragment_container)
                instanceof AdvancedSubPanelFragment);

        // Deleting a also removes b, which depends on it, leaving only the input row.
        chooseFromRowMenu(0, "Delete");
        layout();
        assertNull(app.T.getConstruction().lookupLabel("a"));
        assertNull(app.T.getConstruction().lookupLabel("b"));
        assertEquals(1, fragment.getAdapter().getItemCount());
    }

    @Test
    public void marbleShowsAndHidesTheObjectInTheGraphics() {
        make("A = (1, 2)");
        // The marble is the first child of the row's style cell; the first click hides A in the
        // graphics, and the redrawn marble shows as disabled.
        Marble marble = (Marble) row(0).styleCell.getChildAt(0);

        marble.performClick();
        layout();
        assertFalse(app.T.getConstruction().lookupLabel("A").isEuclidianVisible());
        assertFalse(((Marble) row(0).styleCell.getChildAt(0)).getMarbleCircle().marbleEnabled);

        // The second click goes to the same marble view and shows A again, checked without another
        // layout.
        marble.performClick();
        assertTrue(app.T.getConstruction().lookupLabel("A").isEuclidianVisible());
    }

    @Test
    public void inputRowMenuOffersExpressionTextAndHelp() {
        // The plus button is the second child of the input row's style cell and is visible at the
        // start.
        View plus = inputRow().styleCell.getChildAt(1);
        assertEquals(View.VISIBLE, plus.getVisibility());

        // Text sets input type 1 with the ABC keyboard; Expression sets it back to 0 with the
        // numbers keyboard.
        choose(plus, "Text");
        assertEquals(1, fragment.getController().inputType);
        assertEquals(KeyboardType.ABC, inputRow().input.getKeyboardType());

        choose(plus, "Expression");
        assertEquals(0, fragment.getController().inputType);
        assertEquals(KeyboardType.NUMBERS, inputRow().input.getKeyboardType());

        choose(plus, "Help");
        // Help starts InputBarHelpActivity_. Its result is then delivered by hand with request
        // code 5 and the command extra, and the command lands in the input row, trimmed before
        // comparing.
        Intent help = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(InputBarHelpActivity_.class.getName(), help.getComponent().getClassName());
        fragment.onActivityResult(5, Activity.RESULT_OK, new Intent().putExtra("command", "Segment"));
        assertEquals("Segment", inputRow().input.getSerializedFormula().trim());
    }

    @Test
    public void listFollowsTheKernelsChangesAndClears() {
        make("a = 1");
        make("b = a + 1");
        make("c = 3");
        // Three object rows plus the input row.
        assertEquals(4, fragment.getAdapter().getItemCount());

        // Redefining a through the kernel rather than the list still updates the dependent row: b
        // = a + 1 now shows b = 6.
        app.T.h().processAlgebraCommand("a = 5", true);
        layout();
        assertEquals("b = 6", row(1).input.getSerializedFormula());

        // After the rename, row 0 holds the same object under its new label p.
        app.T.rename(app.T.getConstruction().lookupLabel("a"), "p");
        layout();
        assertEquals("p = 5", row(0).input.getSerializedFormula());

        // Deleting c removes its row, leaving a, b and the input row.
        app.T.delete(app.T.getConstruction().lookupLabel("c"));
        layout();
        assertEquals(3, fragment.getAdapter().getItemCount());

        // the kernel's clear takes the object rows, from the first on, and leaves the input row
        app.algebraController.f();
        layout();
        // Only one child stays in the recycler view, and the input row carries no tag.
        assertEquals(1, fragment.getRecyclerView().getChildCount());
        assertNull(inputRow().input.getTag());
        // Clearing the construction afterwards also leaves the adapter with just the input row.
        app.T.clearConstruction();
        layout();
        assertEquals(1, fragment.getAdapter().getItemCount());
    }

    @Test
    public void changeTrackerSendsTheRemovalsOfABatchAtOnce() {
        make("a = 1");
        make("b = 2");
        make("c = 3");
        AlgebraChangeTracker tracker = fragment.getController().changeTracker;

        // resetItems starts a batch: the two deletions that follow are held, and the adapter still
        // counts 4 until notifyChanges sends them.
        tracker.resetItems();
        app.T.delete(app.T.getConstruction().lookupLabel("a"));
        app.T.delete(app.T.getConstruction().lookupLabel("c"));
        assertEquals(4, fragment.getAdapter().getItemCount());
        tracker.notifyChanges(false);
        layout();

        // Both removals arrive together, leaving b at position 0 and the input row after it.
        assertEquals(2, fragment.getAdapter().getItemCount());
        assertEquals("b = 2", row(0).input.getSerializedFormula());
        assertNull(inputRow().input.getTag());
    }

    @Test
    public void theKeyboardIsClosedAtStartAndOpensWhenTheInputIsTapped() {
        // At the start the keyboard is hidden and the input is not focused; a tap on the input
        // opens the keyboard.
        assertFalse(host.isKeyboardVisible());
        assertFalse(inputRow().input.hasFocus());

        inputRow().input.performClick();
        layout();
        assertTrue(host.isKeyboardVisible());
    }

    @Test
    public void withTheKeyboardOpenTheInputRowStaysInViewAfterEachEntry() {
        inputRow().input.performClick();
        // Six entries, 1 to 6, are typed with key taps, each followed by enter; after each one the
        // input row still has a bound holder and keeps focus.
        for (int i = 1; i <= 6; i++) {
            keys(String.valueOf(i), "enter");
            assertNotNull(inputRow());
            assertTrue(inputRow().input.hasFocus());
        }
        // Positions without a bound holder are skipped; the rest must show their element's algebra
        // description.
        for (int i = 0; i < 6; i++) {
            if (row(i) != null) {
                assertEquals(fragment.getAdapter().getElementAt(i).getAlgebraDescription(),
                        row(i).input.getSerializedFormula());
            }
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void whileTypingTheInputRowAndItsPreviewStayAboveTheKeyboard() {
        // Five objects fill the list on the smaller 360 by 640 screen before typing starts.
        for (int i = 1; i <= 5; i++) {
            make(String.valueOf(i));
        }
        inputRow().input.performClick();
        layout();
        keys("1", "+", "2");
        assertEquals(View.VISIBLE, inputRow().hintView.getVisibility());
        int[] row = new int[2];
        int[] keyboard = new int[2];
        inputRow().itemView.getLocationInWindow(row);
        host.getKeyboardView().getLocationInWindow(keyboard);
        // In window coordinates, the row's top plus its height must not pass the keyboard's top;
        // with the row at y = 300 and 80 high, the keyboard must start at y = 380 or more.
        assertTrue(row[1] + inputRow().itemView.getHeight() <= keyboard[1]);
    }

    @Test
    public void thePreviewShowsTheValueOfInputThatUsesOtherObjects() {
        make("a = 3");
        inputRow().input.performClick();
        // The letter a is on the ABC keyboard, so the test switches there for a and back to the
        // math keyboard for +4; the preview gives 3 + 4 = 7.
        host.findViewById(R.id.abc_keyboard_button).performClick();
        keys("a");
        host.findViewById(R.id.math_keyboard_button).performClick();
        keys("+", "4");
        assertEquals("7", inputRow().hintView.getText().toString());
    }

    @Test
    public void theAnsKeyTypesThePreviousAnswer() {
        make("a = 3");
        inputRow().input.performClick();
        // The ans key inserts the previous answer, 3 from a, so ans + 4 enters 7 under the next
        // free label, b.
        keys("ans", "+", "4", "enter");
        assertEquals(7, value("b"), 0);
    }

    private void make(String definition) {
        // Goes straight to the kernel, bypassing the input row; layout then binds the new row.
        app.T.h().processAlgebraCommand(definition, true);
        layout();
    }

    private double value(String label) {
        // Evaluates the label and returns it as a double, which the tests compare with a delta of
        // 0.
        return app.T.h().evaluateToDouble(label, true, null);
    }

    private void type(AlgebraViewHolder row, String text) {
        // Focus comes first, so the inserted text goes into this row; each character is inserted
        // on its own.
        row.input.requestFocus();
        for (char c : text.toCharArray()) {
            row.input.onInsertText(String.valueOf(c));
        }
    }

    /** Taps the keys of the keyboard that is shown, by their labels; "enter" is the enter key. */
    private void keys(String... labels) {
        for (String label : labels) {
            // Looked up again for every label, so a keyboard switched in between is the one found.
            KeyboardView keyboard = find(host.getKeyboardView(), KeyboardView.class, null);
            // enter is found by position, as the ninth child of the keyboard's fourth child; every
            // other label is found by the text of a KeyButtonView.
            View key = label.equals("enter") ? ((ViewGroup) keyboard.getChildAt(3)).getChildAt(8)
                    : find(keyboard, KeyButtonView.class, label);
            // A down and an up at (1, 1) make a tap; the layout after each key lets it settle
            // before the next one.
            key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
            layout();
        }
    }

    /** The first view of the type in the tree, with the label when it is not null. */
    private static <T extends View> T find(View view, Class<T> type, String label) {
        // Pre-order, depth-first: the view itself is tested before its children, and the first
        // match wins. A label is compared with the first TextView inside the view, so a container
        // matches when its first text does.
        if (type.isInstance(view) && (label == null || label.equals(textOf(view)))) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String textOf(View view) {
        // Null when the subtree holds no TextView, which never equals a non-null label.
        TextView text = find(view, TextView.class, null);
        return text == null ? null : text.getText().toString();
    }

    private void chooseFromRowMenu(int position, String title) {
        // After the edit button click, fragment.activeEditor is read as a DefaultMenuProvider and
        // its menu is searched.
        row(position).editButton.performClick();
        MenuBuilder menu = ((DefaultMenuProvider) fragment.activeEditor).menu;
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(title)) {
                // The first item whose title matches runs with flag 0; a missing title fails the
                // test.
                menu.performItemAction(menu.getItem(i), 0);
                return;
            }
        }
        throw new AssertionError("no " + title + " in the row menu");
    }

    private void choose(View anchor, String title) {
        anchor.performClick();
        // Takes the latest popup window after the anchor click.
        PopupWindow popup = Shadows.shadowOf(host.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView().findViewById(android.R.id.list);
        // The list is either an android.R.id.list inside the content or the content view itself.
        if (list == null && popup.getContentView() instanceof ListView) {
            list = (ListView) popup.getContentView();
        }
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Titles are collected as the loop goes, so when none matches the failure message
            // lists every item offered.
            titles.add(list.getAdapter().getItem(i).toString());
            if (list.getAdapter().getItem(i).toString().equals(title)) {
                list.performItemClick(null, i, i);
                // The popup is dismissed by hand after the item click.
                popup.dismiss();
                return;
            }
        }
        throw new AssertionError(title + " is not in " + titles);
    }

    private AlgebraViewHolder row(int position) {
        return fragment.getViewHolder(position);
    }

    private AlgebraViewHolder inputRow() {
        // The input row is always the adapter's last position; with two objects it is position 2.
        return row(fragment.getAdapter().getItemCount() - 1);
    }

    private void layout() {
        // idleFor advances the clock by one second, running delayed main-thread tasks. The decor
        // is then measured and laid out at its current size with EXACTLY specs, and a final idle
        // runs whatever that layout posted.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        View root = host.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
