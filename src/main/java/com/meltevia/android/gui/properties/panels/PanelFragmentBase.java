package com.meltevia.android.gui.properties.panels;

import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltevia.android.gui.properties.ScrollCaptionHelper;
import com.meltevia.android.main.AppA;

/**
 * Colour page of the settings sidebar: a grid of swatches that colours the selected objects, and a
 * preview of the shown object's colour. ColorSubPanelFragment sets the fields and binds the views
 * before these helpers run.
 */
public class PanelFragmentBase extends Fragment {

    /**
     * In pixels; truncated to int when used as the caption's left padding.
     */
    float headerPaddingLeft;
    boolean isFromQuickStyle;
    AppA app;
    ColorSwatchAdapter colorAdapter;
    StylingBarBase state;

    GridView gridView;
    ImageView colorPreview;
    AppBarLayout captionBar;
    TextView captionText;
    ImageButton backButton;

    final void setColorLabel() {
        captionText.setText(app.localize("Color"));
    }

    /**
     * Opened from the style bar, the page is the sidebar's first one: the back button is hidden and
     * the caption indented instead, as on the line and point style pages.
     */
    final void adjustTitleLayout() {
        if (isFromQuickStyle) {
            backButton.setVisibility(View.GONE);
            // The indent takes the place of the hidden back button.
            captionText.setPadding((int) headerPaddingLeft, 0, 0, 0);
            // Back then closes the sidebar.
            getView().setTag(getString(com.meltevia.android.res.R.string.settings_first_panel_tag));
        }
    }

    final void setupGrid() {
        gridView.setAdapter(colorAdapter);
        // Taps on a swatch reach selectColor through this listener.
        gridView.setOnItemClickListener(new SwatchClickListener(this));
    }

    /**
     * Shows the colour of the object the style bar shows; nothing when no object is selected.
     */
    final void updateColorPreview() {
        org.obnenex.common.a.g color = state.getColor();
        if (color == null) {
            colorPreview.setImageDrawable(null);
            return;
        }
        GradientDrawable swatch = new GradientDrawable();
        swatch.setColor(color.B);
        colorPreview.setImageDrawable(swatch);
    }

    final void bindScrollListener() {
        // The helper moves the caption bar as the grid scrolls.
        gridView.setOnScrollListener(new GridScrollListener(this, new ScrollCaptionHelper(captionBar)));
    }

    final void selectColor(org.obnenex.common.a.g color) {
        // The state is changed first; the preview then reads the colour back from it.
        state.setColor(color);
        updateColorPreview();
    }
}
