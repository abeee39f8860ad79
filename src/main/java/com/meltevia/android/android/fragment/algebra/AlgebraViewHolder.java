/*
 * Holds one algebra list row, whose view parts are looked up once in the constructor and reused
 * from then on. The holder serves either an object row or the input row, depending on the object
 * passed to setEditable: null means the input row. The holder forwards focus, Enter and menu
 * clicks to the shared AlgebraControllerA, writing the selection back into it. bind and setInput
 * fill the input with text, and setPreviewVisible switches the preview line and the arrow icon
 * together.
 */
package com.meltevia.android.android.fragment.algebra;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltevia.android.R;
import com.meltevia.android.android.fragment.algebra.style.StyleBarConfig;
import com.meltevia.android.gui.input.AlgebraInputField;
import com.meltevia.android.gui.input.AlgebraInputScrollView;
import com.meltevia.android.main.AppA;

import org.obnenex.common.kernel.geos.GeoElement;

/**
 * A row of the algebra list: an object's row shows its marble, its description in the input and
 * the row menu; the last row is the input row, with "+" for the input row's menu. Below the input
 * a line shows the preview of the value while the text is edited.
 */
public class AlgebraViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener, View.OnFocusChangeListener {

    final AppA app;
    final Context context;
    final AlgebraControllerA controller;
    final AlgebraViewPool pool;
    /** Style of the rows (the marble and the icons); null shows no marble. */
    StyleBarConfig styleConfig;
    /** Whether the row takes input; every bind enables it. */
    final Settings settings = new Settings();
    /** An editor that waits for this row's input; a bind drops it. */
    EditorFocusListener pendingEditor;
    /** Whether this is the input row. */
    boolean inputRow;

    public final AlgebraListElement rowView;
    public final AlgebraInputField input;
    final View inputContainer;
    final View markerView;
    final ViewGroup styleCell;
    final ImageView arrowIcon;
    final ImageView symbolicToggleIcon;
    final View editButton;
    final TextView hintView;
    final View dividerView;

    private AlgebraAdapter adapter;
    private GeoElement element;

    public AlgebraViewHolder(AppA app, Context context, AlgebraControllerA controller,
            AlgebraListElement itemView, AlgebraViewPool pool) {
        // Every id below must exist in the row layout.
        super(itemView);
        this.app = app;
        this.context = context;
        this.controller = controller;
        this.pool = pool;
        rowView = itemView;
        input = itemView.findViewById(R.id.input_view);
        inputContainer = itemView.findViewById(R.id.input_container);
        markerView = itemView.findViewById(R.id.marker);
        styleCell = itemView.findViewById(R.id.style_cell);
        arrowIcon = itemView.findViewById(R.id.arrow);
        symbolicToggleIcon = itemView.findViewById(R.id.symbolic_toggle);
        editButton = itemView.findViewById(R.id.edit_button);
        hintView = itemView.findViewById(R.id.hint);
        dividerView = itemView.findViewById(R.id.divider);
        input.setAlgebraController(controller);
        input.setAlgebraInputScroller((AlgebraInputScrollView) itemView.findViewById(R.id.input_scroller));
        // The hint view is the input's preview target, and its parent is the helper view, so both
        // show and hide together.
        input.previewView = hintView;
        input.helperView = (View) hintView.getParent();
        // A row's focus decides the controller's selection, and the ans key types into this input.
        input.addInputListener(new InputFocusListener(controller, this));
        input.setAnsKeyListener(controller);
        input.setOnFocusChangeListener(this);
        editButton.setOnClickListener(this);
    }

    /**
     * The row menu of the row's object; for the input row, the menu without an object.
     */
    @Override
    public void onClick(View v) {
        // element is null for the input row, so the controller receives a null object.
        controller.showElementMenu(v, element);
    }

    /**
     * The row whose input takes focus is the selected row; a call while the input has no focus
     * (the input row's reset) selects nothing.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Both checks must hold: a focus event only selects the row if the view really still has
        // focus. The input row is stored as -2, any other row as its adapter position.
        if (hasFocus && v.hasFocus()) {
            controller.selectedIndex = inputRow ? -2 : getAdapterPosition();
        }
    }

    /**
     * Shows the object in the row. An input with focus keeps its text, since it is being edited.
     */
    public void bind(AlgebraAdapter adapter, int position, GeoElement geo, boolean last,
            boolean updateContent, boolean keepFocus) {
        setAdapter(adapter);
        // Resets the row for geo, which also drops any waiting editor and restyles the marble
        // cell.
        setEditable(false, false, geo);
        input.setTag(geo);
        input.setEnabled(settings.enabled);
        // A focused input keeps what the user typed. Otherwise it shows the fragment's text
        // provider, falling back to the algebra description.
        if (!input.hasFocus()) {
            ElementTextProvider texts = controller.fragment == null ? null : controller.fragment.listener;
            input.setTextSilently(texts != null ? texts.getText(geo) : geo.getAlgebraDescription());
            input.setFormulaValid(true);
            setPreviewVisible(false);
        }
        editButton.setVisibility(View.VISIBLE);
        // Four parts lose the pressed look; the fifth argument is null and is skipped.
        updateViews(inputContainer, markerView, editButton, dividerView, null);
    }

    /**
     * The row no longer shows an object.
     */
    public void unbind() {
        // Passing null marks the row as the input row.
        setEditable(false, false, null);
        setPreviewVisible(false);
    }

    public void setPosition(int position) {
        input.setRow(position);
    }

    /**
     * Sets the object that the row edits (null for the input row) and shows it in the marble
     * cell; focus asks the input for focus.
     */
    public void setEditable(boolean editing, boolean focus, GeoElement geo) {
        element = geo;
        inputRow = geo == null;
        pendingEditor = null;
        // Icons are loaded only while the arrow has no drawable, so a reused row keeps the icons
        // it already has.
        if (styleConfig != null && arrowIcon.getDrawable() == null) {
            arrowIcon.setImageDrawable(pool.getIcon(styleConfig.arrowIcon));
            symbolicToggleIcon.setImageDrawable(pool.getIcon(styleConfig.symbolicToggleIcon));
        }
        if (styleConfig != null && styleConfig.controller != null) {
            // The style item view is created once per cell and only updated on later calls.
            if (styleCell.getChildCount() == 0) {
                styleConfig.controller.createItemView(styleCell, geo, this);
            }
            styleConfig.controller.updateItem(styleCell, geo);
        }
        // Focus is requested only when asked for and not already held.
        if (focus && !input.hasFocus()) {
            input.requestFocus();
        }
    }

    public void setAdapter(AlgebraAdapter adapter) {
        this.adapter = adapter;
        input.setAlgebraAdapter(adapter);
    }

    /**
     * Takes the pressed look from the given parts of the row.
     */
    public void updateViews(View first, View second, View third, View fourth, View fifth) {
        // Any null argument is skipped, so callers can pass fewer than five parts.
        for (View view : new View[]{first, second, third, fourth, fifth}) {
            if (view != null) {
                view.setPressed(false);
                view.refreshDrawableState();
            }
        }
    }

    /**
     * The row no longer looks pressed.
     */
    public void clearPressState() {
        rowView.setPressed(false);
        rowView.refreshDrawableState();
    }

    /**
     * Draws the row again after its input was reset: no preview, no error.
     */
    public void refreshView(boolean inputRow) {
        this.inputRow = inputRow;
        input.setFormulaValid(true);
        hintView.setText("");
        setPreviewVisible(false);
        input.invalidate();
    }

    /**
     * The row edits the object: the input shows its definition for editing.
     */
    public void setInput(int position, GeoElement geo, boolean focus) {
        setPosition(position);
        input.setTag(geo);
        // The input gets the edit text before setEditable, so the focus requested there lands on
        // an input that already shows the definition.
        input.setTextSilently(AlgebraControllerA.getEditText(geo));
        setEditable(true, focus, geo);
    }

    /**
     * The row's input takes focus, which starts editing its object.
     */
    public void prepareInput(int position) {
        setPosition(position);
        if (!input.hasFocus()) {
            input.requestFocus();
        }
    }

    /**
     * Binds the input row to the adapter again; it takes focus while it is the selected row.
     */
    public void bindEditor(AlgebraAdapter adapter) {
        setAdapter(adapter);
        // -2 is the controller's mark for the input row.
        if (controller.selectedIndex == -2 && !input.hasFocus()) {
            input.requestFocus();
        }
    }

    void setPreviewVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        hintView.setVisibility(visibility);
        // The arrow follows the preview only when styleConfig is set; otherwise it stays hidden.
        arrowIcon.setVisibility(styleConfig != null ? visibility : View.GONE);
    }

    /**
     * enabled starts true, and no code here sets it to false.
     */
    static final class Settings {
        boolean enabled = true;
    }
}
