/*
 * Settings panel for axis labels: a Show switch plus one editable text row per entry of the
 * settings object taken from the main fragment's sidebar. Once the view fields are bound, the
 * subclass must call loadSettings, initTitle, initShowSwitch, initRows and attachListeners in that
 * order, since each step reads state an earlier one set. applySettings writes labels back in bulk,
 * passing either all row texts or null, then calls app.aC.
 */
package com.meltevia.android.gui.properties.euclidian;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltevia.android.android.fragment.MainFragment;
import com.meltevia.android.gui.properties.PropertiesRowEditText;
import com.meltevia.android.gui.properties.PropertiesRowEditText_;
import com.meltevia.android.gui.properties.PropertiesRowSwitch;
import com.meltevia.android.main.AppA;
import com.meltevia.android.uilibrary.input.GgbInput;

public class AxesLabelBaseFragment extends Fragment implements PropertiesRowSwitch.OnSwitchStateChangedListener {
    protected View mainView;
    protected PropertiesRowSwitch showSwitch;
    protected TextView titleText;
    protected LinearLayout labelSettings;
    /**
     * One row per settings.c entry, built by initRows and indexed in parallel with settings.a.
     */
    protected PropertiesRowEditText[] rows;

    protected AppA app;
    protected MainFragment fragmentMain;

    private org.obnenex.common.h.a.b.c settings;

    protected final void loadSettings() {
        this.settings = this.fragmentMain.getSidebar().getEuclidianController();
    }

    protected final void initTitle() {
        this.titleText.setText(this.app.localize("AxisLabel"));
    }

    protected final void initShowSwitch() {
        String showCaption = this.app.localization.translate("Show");
        this.showSwitch.setCaption(showCaption);
        this.showSwitch.setContentDescription(showCaption);
        // The listener is attached after this initial setChecked, so this fragment's
        // onCheckedChanged is not called for the starting state.
        this.showSwitch.setChecked(this.settings.a());
        this.showSwitch.setListener(this);
    }

    protected final void initRows() {
        this.rows = new PropertiesRowEditText[this.settings.c];

        for(int index = 0; index < this.rows.length; ++index) {
            this.rows[index] = PropertiesRowEditText_.create(this.getContext());
            this.labelSettings.addView(this.rows[index]);
            this.rows[index].setCaption(this.app.localize(this.settings.a[index].a()));
            this.updateRow(index);
        }

        // Ends in applySettings, so building the rows also writes their current texts, or null
        // when hidden, back to settings.
        this.setRowsEnabled(this.settings.a());
    }

    protected final void attachListeners() {
        // One focus listener and one editor-action listener are shared by all rows; both lead to
        // focusFirstRow.
        AxesLabelFocusListener focusListener = new AxesLabelFocusListener(this);
        PropertiesRowEditText[] rowsArray = this.rows;
        int count = rowsArray.length;

        int index;
        PropertiesRowEditText row;
        for(index = 0; index < count; ++index) {
            row = rowsArray[index];
            row.getGgbInput().setOnFocusChangeListener(focusListener);
        }

        AxesLabelEditorActionListener actionListener = new AxesLabelEditorActionListener(this);
        rowsArray = this.rows;
        count = rowsArray.length;

        for(index = 0; index < count; ++index) {
            row = rowsArray[index];
            row.getGgbInput().setOnEditorActionListener(actionListener);
        }

    }

    /**
     * Commits every row's text as labels, then requests focus on mainView so the edited input
     * gives up focus.
     */
    protected final void focusFirstRow() {
        this.applySettings(true);
        if(this.mainView != null) {
            this.mainView.requestFocus();
        }

    }

    private void setRowsEnabled(boolean enabled) {
        PropertiesRowEditText[] rowsArray = this.rows;
        int count = rowsArray.length;

        for(int index = 0; index < count; ++index) {
            PropertiesRowEditText row = rowsArray[index];
            row.getInput().setEnabled(enabled);
        }

        // Toggling the switch republishes the labels at once: the current texts when on, null when
        // off.
        this.applySettings(enabled);
    }

    private void applySettings(boolean show) {
        if(show) {
            String[] labels = this.collectInputs();
            this.settings.a(labels);
        } else {
            this.settings.a((String[])null);
        }

        this.app.aC();
    }

    private String[] collectInputs() {
        String[] labels = new String[this.rows.length];

        for(int index = 0; index < this.rows.length; ++index) {
            // A missing input or null text becomes an empty string, so the array holds no nulls.
            labels[index] = textOf(this.rows[index].getGgbInput());
        }

        return labels;
    }

    private static String textOf(GgbInput input) {
        if(input == null) {
            return "";
        } else {
            CharSequence text = input.getText();
            return text == null?"":text.toString();
        }
    }

    @Override
    public final void onCheckedChanged(Object tag, boolean checked) {
        this.setRowsEnabled(checked);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads each row from settings.a(index) on resume, overwriting any text typed but not
        // yet applied.
        for(int index = 0; index < this.rows.length; ++index) {
            this.updateRow(index);
        }

    }

    private void updateRow(int index) {
        this.rows[index].setText(this.settings.a(index));
    }
}
