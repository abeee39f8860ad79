/*
 * Tick distance panel: an Automatic switch plus one editable row per settings entry, fed from the
 * settings object of the main fragment's sidebar. After binding the views, the subclass calls
 * loadSettings, initCaption, initAutoRow and initRows in that order. onValueChanged writes a row
 * edit back to its own entry. Toggling the switch updates every entry at once, then runs a fixed
 * call sequence on the view returned by app.n().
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

import org.obnenex.common.euclidian.EuclidianView;

public class BaseDistanceFragment extends Fragment implements PropertiesRowEditText.OnPropertiesEditTextChangedListener, PropertiesRowSwitch.OnSwitchStateChangedListener {
    protected TextView caption;
    protected View mainView;
    protected LinearLayout rowsList;
    protected PropertiesRowSwitch autoDistanceRow;
    protected PropertiesRowEditText[] distanceRows;

    protected AppA app;
    protected org.obnenex.common.h.a.b.c settings;
    protected MainFragment fragmentMain;

    /**
     * Both arrays are captured from the settings view once in initRows. Their length fixes the row
     * count, and onResume reuses them instead of rereading.
     */
    private boolean[] enabledFlags;
    private double[] distances;

    protected final void loadSettings() {
        this.settings = this.fragmentMain.getSidebar().getEuclidianController();
    }

    protected final void initCaption() {
        this.caption.setText(this.app.localize("TickDistance"));
    }

    protected final void initAutoRow() {
        this.autoDistanceRow.setCaption(this.app.localize("Automatic"));
        this.autoDistanceRow.setChecked(this.settings.b());
        this.autoDistanceRow.setListener(this);
    }

    protected final void initRows() {
        EuclidianView view = this.settings.b;
        this.enabledFlags = view.aO();
        this.distances = view.aP();
        this.distanceRows = new PropertiesRowEditText[this.enabledFlags.length];

        for(int index = 0; index < this.enabledFlags.length; ++index) {
            this.distanceRows[index] = PropertiesRowEditText_.create(this.getContext());
            this.rowsList.addView(this.distanceRows[index]);
            this.distanceRows[index].setCaption(this.app.localize(this.settings.a[index].a()));
            // The index tag lets the shared callbacks map a row back to its settings entry.
            this.distanceRows[index].setTag(Integer.valueOf(index));
            this.updateRow(index);
            this.distanceRows[index].setListener(this);
        }

        // Rows accept clicks only while Automatic is off.
        this.setRowsClickable(!this.settings.b());
    }

    private void setRowsClickable(boolean clickable) {
        for(int index = 0; index < this.distanceRows.length; ++index) {
            this.distanceRows[index].setClickable(clickable);
        }

    }

    @Override
    public final void onValueChanged(Object tag, String value) {
        // Relies on the Integer tag set in initRows.
        int index = ((Integer) tag).intValue();
        this.settings.a[index].a(value, true);
        this.app.aC();
    }

    @Override
    public final void onEditingStarted() {
        this.mainView.requestFocus();
    }

    @Override
    public void onResume() {
        super.onResume();

        for(int index = 0; index < this.enabledFlags.length; ++index) {
            this.updateRow(index);
        }

    }

    private void updateRow(int index) {
        // A flagged entry shows half its stored distance. With enabledFlags[i] true and
        // distances[i] = 4.0 the row shows 2.0; unflagged, it shows 4.0.
        this.distanceRows[index].setValue(this.enabledFlags[index]?this.distances[index] / 2.0D:this.distances[index]);
    }

    @Override
    public final void onCheckedChanged(Object tag, boolean checked) {
        this.setRowsClickable(!checked);
        int index = 0;
        EuclidianView view;
        EuclidianView currentView;
        // When on, calls b() on each entry up to the row count. When off, writes each row's
        // current string back with the false flag. Both branches then run a(bn()) and aJ() on
        // app.n() and call app.aC().
        if(checked) {
            for(index = 0; index < this.distanceRows.length; ++index) {
                this.settings.a[index].b();
            }

            view = this.app.n();
            view.a(view.bn());
            view.aJ();
            this.app.aC();
        } else {
            while(index < this.distanceRows.length) {
                String value = this.distanceRows[index].getStringValue();
                this.settings.a[index].a(value, false);
                ++index;
            }

            currentView = this.app.n();
            currentView.a(currentView.bn());
            currentView.aJ();
            this.app.aC();
        }

    }
}
