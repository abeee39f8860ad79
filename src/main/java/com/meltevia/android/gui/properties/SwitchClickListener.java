/*
 * A click on a switch row flips its toggle and reports the new checked state, with the row's tag,
 * to the listener if one is set. Disabled rows ignore clicks.
 */
package com.meltevia.android.gui.properties;

import android.view.View;

final class SwitchClickListener implements View.OnClickListener {
    final PropertiesRowSwitch row;

    SwitchClickListener(final PropertiesRowSwitch row) {
        this.row = row;
    }

    @Override
    public final void onClick(View v) {
        if (!this.row.enabled) {
            return;
        } else {
            this.row.toggle.setChecked(!this.row.toggle.isChecked());
            if (this.row.listener != null) {
                this.row.listener.onCheckedChanged(this.row.getTag(), this.row.toggle.isChecked());
            }

        }
    }
}
