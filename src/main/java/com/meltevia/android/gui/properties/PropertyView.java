/*
 * Row view that shows a caption plus an optional preview icon or preview text. A subclass assigns
 * the three views after inflation. Each preview setter also makes its view visible, and nothing
 * here hides it again.
 */
package com.meltevia.android.gui.properties;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PropertyView extends RelativeLayout {

    protected TextView caption;

    protected ImageView previewImage;

    protected TextView previewText;

    public PropertyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the image from a resource id and reveals the image view.
     */
    public void setPreviewIcon(int resource) {
        previewImage.setImageResource(resource);
        previewImage.setVisibility(VISIBLE);
    }

    public void setPreviewDrawable(Drawable drawable) {
        previewImage.setImageDrawable(drawable);
        previewImage.setVisibility(VISIBLE);
    }

    public void setCaption(String text) {
        caption.setText(text);
    }

    public void setPreviewText(String text) {
        this.previewText.setText(text);
        this.previewText.setVisibility(VISIBLE);
    }

    /**
     * Colors only the caption; the preview text keeps its own color.
     */
    public void setTextColor(int color) {
        caption.setTextColor(color);
    }
}
