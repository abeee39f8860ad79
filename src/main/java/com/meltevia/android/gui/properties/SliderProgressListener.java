/*
 * Forwards seek bar progress to the owning slider row's listener, along with the row's tag.
 * Changes not made by the user, and rows without a listener, are ignored; touch start and stop do
 * nothing.
 */
package com.meltevia.android.gui.properties;

import android.widget.SeekBar;

final class SliderProgressListener implements SeekBar.OnSeekBarChangeListener {
    final PropertiesRowSlider_ row;

    SliderProgressListener(final PropertiesRowSlider_ row) {
        this.row = row;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (this.row.listener != null && fromUser) {
            this.row.listener.onValueChanged(this.row.getTag(), progress);
        }

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
