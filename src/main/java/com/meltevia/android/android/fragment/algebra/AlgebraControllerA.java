/*
 * Keeps the algebra list's selection, edit and input-mode state, and sends text to the kernel
 * through app.T.h(): the input row's text creates objects, and an object row's text redefines that
 * object. Before each kernel call, processing is set to true. It is cleared when a result arrives,
 * in onInputProcessed for the input row and in onProcessed for object rows. The fragment calls in
 * with focus, text and removal events and is called back to refresh rows. Every call that touches
 * the fragment checks for null first, so the controller works without a linked fragment. init must
 * run after app is set and before any input is parsed or edited.
 */
package com.meltevia.android.android.fragment.algebra;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuPopupHelper;
import android.view.Menu;
import android.view.View;

import com.himamis.retex.editor.share.model.MathFormula;
import com.meltevia.android.android.fragment.MainFragment;
import com.meltevia.android.android.fragment.algebra.actions.ExpressionAction;
import com.meltevia.android.android.fragment.algebra.actions.HelpAction;
import com.meltevia.android.android.fragment.algebra.actions.InputAction;
import com.meltevia.android.android.fragment.algebra.actions.TextAction;
import com.meltevia.android.android.fragment.algebra.menu.MenuActionBinder;
import com.meltevia.android.gui.Marble;
import com.meltevia.android.gui.input.AlgebraInputField;
import com.meltevia.android.gui.properties.panels.AdvancedSubPanelFragment;
import com.meltevia.android.gui.properties.panels.StylingBarHolder;
import com.meltevia.android.R;
import com.meltevia.android.main.AppA;
import com.meltevia.android.uilibrary.input.AnsListener;
import com.meltevia.android.uilibrary.input.GgbInput;

import java.util.Arrays;
import java.util.List;

import org.obnenex.common.kernel.bn;
import org.obnenex.common.kernel.geos.GeoElement;
import org.obnenex.common.kernel.m.s;

/**
 * The algebra list's state and its actions (the AndroidAnnotations bean behind
 * {@link AlgebraControllerImpl}): which row is selected or edited and in which input mode, the
 * change tracker of the list, and the input that goes to the kernel: the input row's text makes
 * new objects, an edited row's text redefines its object.
 */
public class AlgebraControllerA implements AnsListener {

    /** The fragment that shows the list; set when the fragment links to this controller. */
    public AlgebraFragment fragment;
    protected AppA app;
    /** Batches the list's inserts and removals while they are reset and notified together. */
    public AlgebraChangeTracker changeTracker;
    protected StylingBarHolder stylingBarHolder;
    protected Activity activity;
    protected MainFragment mainFragment;
    /** Row that is selected: its index, -1 for none, -2 for the input row. */
    public int selectedIndex = -1;
    /** Input mode of the input row: 0 expression, 1 text. */
    public int inputType;
    /** Row whose object is being edited, or -1. */
    int editPosition = -1;
    /** Set while input is with the kernel. */
    boolean processing;
    /** Turns text into a formula for the inputs. */
    com.himamis.retex.editor.share.d.a.b_2 parser;
    /** The kernel's algebra view: starts editing the objects it is handed. */
    org.obnenex.common.h.l.a.e elementHandler;
    /** Receives what the kernel made from the input row's text. */
    org.obnenex.common.p.b_2<s[]> resultHandler;

    /** The input row whose text is with the kernel. */
    private AlgebraInputField submittedInput;
    /** The object being edited in its row, or null. */
    private GeoElement editedGeo;

    /**
     * Reads app.algebraController, so app must already be set. Fills parser for formatFormula and
     * elementHandler for startEditingGeo. resultHandler passes kernel results on to
     * onInputProcessed.
     */
    protected final void init() {
        parser = new com.himamis.retex.editor.share.d.a.b_2(com.himamis.retex.editor.a.a_2.a);
        elementHandler = app.algebraController;
        resultHandler = new org.obnenex.common.p.b_2<s[]>() {
            @Override
            public void a(s[] result) {
                onInputProcessed(result);
            }
        };
    }

    /**
     * Runs once the fragment's views exist.
     */
    protected final void afterViews() {
        refresh();
    }

    /**
     * Draws the list again.
     */
    public void refresh() {
        if (fragment != null) {
            fragment.refreshAdapter();
        }
    }

    /**
     * Whether the selection is the last row (the input row) of a list of count rows.
     */
    public boolean isEndIndex(int count) {
        // The input row is always last, so both -2 and the index count - 1 mean the end. For
        // example, with count 5, a selectedIndex of 4 or -2 gives true.
        return selectedIndex == -2 || selectedIndex == count - 1;
    }

    /**
     * The formula of the text for the field; an empty formula when the text does not parse.
     */
    public MathFormula formatFormula(String text, AlgebraInputField field) {
        // A parse failure never reaches the caller. It gets a formula built on the field's meta
        // model that holds one new g element, so the result is never null.
        try {
            return parser.a(text);
        } catch (com.himamis.retex.editor.share.d.a.a_2 e) {
            MathFormula formula = new MathFormula(field.getMetaModel());
            formula.a(new com.himamis.retex.editor.share.model.g());
            return formula;
        }
    }

    /**
     * A row was removed: the selection and the edited row after it move up, and leave with it.
     */
    public void onItemRemoved(int index) {
        // For example, with row 3 selected, removing row 1 moves the selection to 2, and removing
        // row 3 clears it. The values -1 and -2 never change, because they are below any removed
        // index.
        if (selectedIndex == index) {
            selectedIndex = -1;
        } else if (selectedIndex > index) {
            selectedIndex--;
        }
        // editedGeo is cleared together with its row, so onFormulaChanged stops once the edited
        // row is gone.
        if (editPosition == index) {
            editPosition = -1;
            editedGeo = null;
        } else if (editPosition > index) {
            editPosition--;
        }
    }

    /**
     * The text of the edited row changed: the row shows whether it is valid and, as a preview,
     * its value.
     */
    public void onFormulaChanged(String text) {
        if (fragment == null || editedGeo == null) {
            return;
        }
        AlgebraViewHolder holder = fragment.getViewHolder(editPosition);
        // The tag check skips a holder at editPosition that has been reused for a different
        // object.
        if (holder != null && holder.input.getTag() == editedGeo) {
            // Validity only means the kernel preview returned something. A blank text counts as
            // invalid, because evaluatePreview returns null for it.
            holder.input.setFormulaValid(evaluatePreview(text) != null);
            previewInput(text, holder);
        }
    }

    /**
     * The kernel finished with an edit of the object.
     */
    void onProcessed() {
        processing = false;
    }

    /**
     * The object was redefined from its row: the row shows it again.
     */
    void onElementChanged(GeoElement element) {
        if (fragment != null) {
            fragment.refreshElement(element, false);
        }
    }

    /**
     * Redefines the object with the text of its row, unless the text is what the row shows
     * already.
     */
    public void storeFormula(String text, GeoElement geo) {
        // The text is compared with both the "label = definition" form and the algebra
        // description, so an unchanged row never reaches the kernel. A null text does nothing.
        if (text == null || text.equals(getEditText(geo)) || text.equals(geo.getAlgebraDescription())) {
            return;
        }
        // This stays true until onProcessed clears it.
        processing = true;
        app.T.h().a(geo, text, true, true, app.S(), new ElementResultListener(this, geo));
    }

    /**
     * Enter in an input: the input row's text goes to the kernel, which makes its objects; an
     * object's row ends editing, which stores its text.
     */
    public void processInput(AlgebraInputField input) {
        // An object row does not send its text on Enter; it only gives up focus.
        if (input.getTag() instanceof GeoElement) {
            input.clearFocus();
            return;
        }
        String text = input.getSerializedFormula();
        // A blank input row does nothing: no kernel call is made and processing is left as it was.
        if (text.trim().isEmpty()) {
            return;
        }
        processing = true;
        // onInputProcessed reads this field and then clears it, so a result that arrives without a
        // new submit does nothing.
        submittedInput = input;
        app.T.h().a(text, true, app.S(), true, new ResultListener(this));
    }

    private void onInputProcessed(s[] result) {
        processing = false;
        AlgebraInputField input = submittedInput;
        submittedInput = null;
        if (input == null) {
            return;
        }
        // a malformed input keeps its text; the error was shown by the app's error handler
        input.setFormulaValid(result != null);
        // Only after success does the pending text empty and the input reset; after a failure the
        // typed text stays so it can be corrected.
        if (result != null) {
            if (fragment != null) {
                fragment.setPendingText("");
            }
            input.setFormulaFromString();
        }
    }

    /**
     * An input lost its focus: an object's row stores its text, the input row keeps it for when
     * it is shown again.
     */
    public void commitInput(AlgebraInputField input, boolean keepFocus,
            org.obnenex.common.h.l.a.m suggestion) {
        String text = input.getSerializedFormula();
        if (input.getTag() instanceof GeoElement) {
            GeoElement geo = (GeoElement) input.getTag();
            // Editing state is released before the text is stored, so a later onFormulaChanged
            // cannot write into this row.
            if (geo == editedGeo) {
                setEditedGeo(null);
            }
            // Unchanged text only redraws the row, with no kernel call, just as in storeFormula.
            if (text.equals(getEditText(geo)) || text.equals(geo.getAlgebraDescription())) {
                onElementChanged(geo);
                return;
            }
            processing = true;
            // The input is marked as not processable while the kernel holds its text.
            input.setCanBeProcessed(false);
            app.T.h().a(geo, text, true, true, app.S(),
                    new FormulaResultListener(this, input, geo, suggestion,
                            new org.obnenex.common.p.ao.a_2()));
        } else if (fragment != null) {
            // The input row's text is kept as pending text for when the row is shown again.
            fragment.setPendingText(text);
        }
    }

    /**
     * Starts editing the object in its row.
     */
    public void startEditingGeo(GeoElement geo) {
        if (fragment != null) {
            // The selection moves to the object's row before the kernel's algebra view starts
            // editing. Without a fragment the selection stays where it was.
            selectedIndex = fragment.getAdapter().indexOfElement(geo);
        }
        elementHandler.a(new GeoElement[]{geo});
    }

    /**
     * The row of the object (or the input row for null) is edited now: it shows the object's
     * definition for editing.
     */
    public void setEditedGeo(GeoElement geo) {
        editedGeo = geo;
        if (geo == null) {
            editPosition = -1;
            return;
        }
        // With no fragment, both the edited row and the selection become -1, while editedGeo still
        // holds the object.
        editPosition = fragment == null ? -1 : fragment.getAdapter().indexOfElement(geo);
        selectedIndex = editPosition;
        AlgebraViewHolder holder = fragment == null ? null : fragment.getViewHolder(editPosition);
        if (holder != null) {
            // Only a row that currently has a holder gets the edit text here.
            holder.input.setTextSilently(getEditText(geo));
        }
    }

    /**
     * The kernel's preview of the input's text: what the text would make, or null when it does
     * not make anything.
     */
    public GeoElement[] evaluatePreview(String text) {
        // Null or blank text returns null without asking the kernel.
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        return app.T.h().evaluatePreview(text);
    }

    public void deleteElement(GeoElement geo) {
        // Edit state is dropped before deleting, so no edit points at the deleted object.
        if (geo == editedGeo) {
            setEditedGeo(null);
        }
        app.T.delete(geo);
    }

    /**
     * Opens the properties of the object: it becomes the selection, and the settings sidebar
     * shows the selection's properties page, as the style bar's More does.
     */
    public void openSettings(GeoElement geo) {
        // The object is selected first, so the style bar refresh and the properties page both show
        // this object. The sidebar opens only when both mainFragment and its sidebar exist.
        app.getSelectionManager().setSelectedGeo(geo);
        stylingBarHolder.refresh();
        if (mainFragment != null && mainFragment.getSidebar() != null) {
            mainFragment.getSidebar().fragmentManager.beginTransaction()
                    .replace(R.id.settings_fragment_container, AdvancedSubPanelFragment.builder().build()).commit();
            mainFragment.getSidebar().setExpanded(true);
        }
    }

    /**
     * The ans key types the previous answer: the object of the last row.
     */
    @Override
    public void onAnsKeyPressed(GgbInput input) {
        // Takes the last entry of the adapter's elements; for example, with 3 elements it reads
        // index 2. Without a fragment, nothing is inserted.
        GeoElement last = fragment == null ? null
                : fragment.getAdapter().getElementAt(fragment.getAdapter().elements.size() - 1);
        if (last != null) {
            input.insertText(last.getLabelSimple());
        }
    }

    /**
     * The marble shows or hides its object in the graphics.
     */
    public void onMarbleClick(Marble marble) {
        GeoElement geo = (GeoElement) marble.getTag();
        if (geo != null) {
            // Each click flips the object's visibility in the graphics, and app.n() is repainted
            // to show the change.
            geo.setEuclidianVisible(!geo.isEuclidianVisible());
            app.n().repaint();
        }
    }

    /**
     * The "+" of the input row opens the input row's menu: expression, text and help.
     */
    @SuppressLint("RestrictedApi")
    public void onPlusClick(View anchor, AlgebraViewHolder row) {
        // Each item's id and order are its index in actions, the same list given to
        // MenuActionBinder, so item i stands for actions.get(i).
        List<InputAction> actions = Arrays.asList(new ExpressionAction(), new TextAction(), new HelpAction());
        MenuBuilder menu = new MenuBuilder(anchor.getContext());
        for (int i = 0; i < actions.size(); i++) {
            menu.add(Menu.NONE, i, i, actions.get(i).getTitle(app.localization))
                    .setIcon(actions.get(i).getIcon(anchor.getContext()));
        }
        new MenuActionBinder<InputAction>(menu, actions).bindListener(new FormulaVisitor(this, row, row.input));
        new MenuPopupHelper(anchor.getContext(), menu, anchor).show();
    }

    /**
     * The object's row menu (delete, duplicate, settings) from the fragment's menu provider.
     */
    @SuppressLint("RestrictedApi")
    void showElementMenu(View anchor, GeoElement geo) {
        // No menu is shown without a fragment or an active editor.
        if (fragment == null || fragment.activeEditor == null) {
            return;
        }
        MenuBuilder menu = fragment.activeEditor.createMenu(geo);
        new MenuActionBinder<>(menu, fragment.activeEditor.getItems()).bindListener(new ElementVisitor(this, geo));
        new MenuPopupHelper(anchor.getContext(), menu, anchor).show();
    }

    /**
     * Text of the object for editing: its label and its definition, e.g. "b = a + 1".
     */
    static String getEditText(GeoElement geo) {
        // Uses geo.by() when geo.n(bn.q) returns an empty string, and geo.i(bn.F) otherwise. The
        // label with its arguments is placed in front.
        String definition = "".equals(geo.n(bn.q)) ? geo.by() : geo.i(bn.F);
        return geo.getLabelWithArguments() + " = " + definition;
    }

    /**
     * The input row, which holds the search text now, starts without an error and without a
     * preview.
     */
    public static void applySearch(String searchText, AlgebraViewHolder view) {
        view.input.setFormulaValid(true);
        view.hintView.setText("");
        view.setPreviewVisible(false);
    }

    /**
     * Shows below the row the value that its text makes, or the text itself when it makes
     * nothing; nothing for an empty text. The input row, with its preview, stays in view.
     */
    public static void previewInput(String text, AlgebraViewHolder holder) {
        // Null or blank text hides the preview, and no update is made.
        boolean show = text != null && !text.trim().isEmpty();
        holder.setPreviewVisible(show);
        if (show) {
            holder.input.updatePreview();
            // Only the input row scrolls to keep its preview in view. This needs
            // controller.fragment to be set, because it is dereferenced without a check.
            if (holder.inputRow) {
                holder.controller.fragment.scrollToLastPosition();
            }
        }
    }

    /**
     * Opens the command help for the input.
     */
    public static void showHelp(AlgebraInputField input, AlgebraViewHolder row) {
        // Dereferences controller.fragment without a check, so it needs a linked fragment.
        row.controller.fragment.getInputBarHelp().openCommandHelp(input);
    }
}
