/*
 * Properties row with a caption and a Switch. The setters forward text, description, checked state
 * and tag to those views. caption and toggle are assigned by a subclass after inflation. listener
 * and enabled are package-visible fields for the row's click handling.
 */
package com.meltevia.android.gui.properties;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

public class PropertiesRowSwitch extends RelativeLayout {

    protected TextView caption;

    protected Switch toggle;

    /**
     * Provides listener for checked-events.
     */
    OnSwitchStateChangedListener listener;

    /**
     * Starts as true, and setClickable keeps it equal to the row's clickable flag.
     */
    boolean enabled = true;

    public PropertiesRowSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCaption(String caption) {
        this.caption.setText(caption);
    }

    public void setSwitchContentDescription(final String description) {
        this.toggle.setContentDescription(description);
    }

    public void setChecked(boolean isChecked) {
        this.toggle.setChecked(isChecked);
    }

    public void setListener(OnSwitchStateChangedListener listener) {
        this.listener = listener;
    }

    /**
     * The tag is stored on the switch, and getTag reads it back from there.
     */
    @Override
    public void setTag(Object tag) {
        toggle.setTag(tag);
    }

    @Override
    public Object getTag() {
        return toggle.getTag();
    }

    /**
     * Unlike the other rows, the row itself keeps the clickable flag, which is mirrored into
     * enabled. The switch's own enabled state is not touched.
     */
    @Override
    public void setClickable(boolean enable) {
        super.setClickable(enable);
        enabled = enable;
    }

    public interface OnSwitchStateChangedListener {
        void onCheckedChanged(Object tag, boolean isChecked);
    }
}
