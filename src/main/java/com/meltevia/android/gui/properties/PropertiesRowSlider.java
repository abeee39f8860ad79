/*
 * Properties row with a caption and a SeekBar. The setters forward caption, progress, maximum, tag
 * and enabled state to those two views. caption and slider are assigned by a subclass after
 * inflation and must be present before any setter is used. The listener field holds the receiver
 * for value changes.
 */
package com.meltevia.android.gui.properties;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class PropertiesRowSlider extends RelativeLayout {

    protected TextView caption;


    protected SeekBar slider;

    /**
     * Provides listener for value changing-events.
     */
    OnPropertiesSliderChangedListener listener;

    public PropertiesRowSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCaption(String caption) {
        this.caption.setText(caption);
    }

    public void setValue(int value) {
        slider.setProgress(value);
    }

    public void setMaxValue(int max) {
        slider.setMax(max);
    }

    /**
     * The tag lives on the slider itself, so getTag returns the slider's tag.
     */
    @Override
    public void setTag(Object tag) {
        slider.setTag(tag);
    }

    @Override
    public Object getTag() {
        return slider.getTag();
    }

    public void setListener(OnPropertiesSliderChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Clickable here means enabling or disabling the slider; the row's own clickable flag is not
     * changed.
     */
    @Override
    public void setClickable(boolean enable) {
        slider.setEnabled(enable);
    }

    public interface OnPropertiesSliderChangedListener {
        void onValueChanged(Object tag, int value);
    }
}
