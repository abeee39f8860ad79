/*
 * Shared base for the style sub-panels, holding five style icons, a caption, a back button and a
 * size slider, and passing choices to the shared StylingBarBase. PointStyleFragment fills app,
 * stylingBar, fromQuickStyle and paddingLeft in onCreate, binds the views, then calls
 * updateCaption, updateSelection, setupSizeSlider and adjustLayout. Icon taps go through
 * applyStyle, which highlights one icon and sends its 0–4 index to the styling bar. Slider moves
 * come back through onValueChanged, which acts only for quick-style panels.
 */
package com.meltevia.android.gui.properties.panels;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltevia.android.gui.properties.PropertiesRowSlider;
import com.meltevia.android.main.AppA;

public class BaseStyleFragment extends Fragment implements PropertiesRowSlider.OnPropertiesSliderChangedListener {
    ImageButton backButton;
    protected TextView captionView;
    protected ImageView dashDotView;
    protected ImageView dashedLongView;
    protected ImageView dashedShortView;
    /**
     * True only when the panel was built with the quick-style argument; it gates the size slider,
     * the layout change and the slider callbacks.
     */
    boolean fromQuickStyle;
    protected ImageView dottedView;
    float paddingLeft;
    protected PropertiesRowSlider sizeSlider;
    protected StylingBarBase stylingBar;
    AppA app;
    protected ImageView solidLineView;

    protected final void updateCaption() {
        captionView.setText(app.localize("Properties.Style"));
    }

    /**
     * Marks the icon whose index 0–4 equals the styling bar's value; any value outside 0–4 leaves
     * every icon unselected.
     */
    protected final void updateSelection() {
        int style = stylingBar.f();
        solidLineView.setSelected(style == 0);
        dashedLongView.setSelected(style == 1);
        dashedShortView.setSelected(style == 2);
        dottedView.setSelected(style == 3);
        dashDotView.setSelected(style == 4);
    }

    final void setupSizeSlider() {
        if (fromQuickStyle) {
            sizeSlider.setCaption(app.localize("Size"));
            sizeSlider.setTag("size");
            // Both the value and the maximum are shifted down by i(), and onValueChanged adds it
            // back: with h() 4 and i() 1 the slider shows 3 of 8, and progress 3 is sent on as 4.
            sizeSlider.setValue(stylingBar.h() - stylingBar.i());
            sizeSlider.setMaxValue(9 - stylingBar.i());
            sizeSlider.setListener(this);
            sizeSlider.setVisibility(View.VISIBLE);
        }
    }

    final void adjustLayout() {
        if (fromQuickStyle) {
            backButton.setVisibility(View.GONE);
            captionView.setPadding((int) paddingLeft, 0, 0, 0);
            // Opened by the style bar, it is the sidebar's first page: back closes the sidebar.
            getView().setTag(getString(com.meltevia.android.res.R.string.settings_first_panel_tag));
        }
    }

    protected final void selectSolidLine() {
        applyStyle(solidLineView, 0);
    }

    protected final void selectDashedShort() {
        applyStyle(dashedShortView, 2);
    }

    protected final void selectDashedLong() {
        applyStyle(dashedLongView, 1);
    }

    protected final void selectDashDot() {
        applyStyle(dottedView, 3);
    }

    protected final void selectDotted() {
        applyStyle(dashDotView, 4);
    }

    private void applyStyle(ImageView view, int style) {
        highlightView(view);
        stylingBar.e(style);
    }

    /**
     * Compares by identity, so when view is one of the five icons exactly that one ends up
     * selected.
     */
    private void highlightView(ImageView view) {
        dashDotView.setSelected(view == dashDotView);
        dashedLongView.setSelected(view == dashedLongView);
        dashedShortView.setSelected(view == dashedShortView);
        solidLineView.setSelected(view == solidLineView);
        dottedView.setSelected(view == dottedView);
    }

    @Override
    public final void onValueChanged(Object value, int progress) {
        if (fromQuickStyle) {
            if (value.equals("size")) {
                stylingBar.g(progress + stylingBar.i());
            } else {
                // Any tag other than "size" is treated as a percentage: progress 50 is passed on
                // as 0.5f.
                stylingBar.a(((float) progress) / 100.0f);
            }
        }
    }
}
