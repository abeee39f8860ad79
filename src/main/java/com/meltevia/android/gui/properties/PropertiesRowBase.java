/*
 * Base layout for a properties row with a caption, an optional icon and a check mark. Subclasses
 * must assign the three view fields before refresh or setSelected run, since those apply the
 * stored text, icon and selection to them.
 */
package com.meltevia.android.gui.properties;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PropertiesRowBase extends RelativeLayout {
    protected TextView caption;
    protected ImageView icon;
    /**
     * -1 means no icon; refresh then leaves the icon's visibility untouched.
     */
    private int iconResId = -1;
    protected ImageView checkIcon;
    private String text;

    protected final void refresh() {
        this.caption.setText(this.text);
        if (this.iconResId != -1) {
            this.icon.setVisibility(VISIBLE);
            this.icon.setImageResource(this.iconResId);
        }

    }

    @Override
    public void setSelected(boolean selected) {
        int visibility;
        if (selected) {
            visibility = VISIBLE;
        } else {
            visibility = GONE;
        }

        this.checkIcon.setVisibility(visibility);
    }

    public PropertiesRowBase(final Context context, String text) {
        super(context);
        this.text = text;
    }
}
