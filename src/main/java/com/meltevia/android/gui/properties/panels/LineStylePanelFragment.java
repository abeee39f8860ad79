/*
 * Line style panel: five icons for dash styles and, in slider mode, sliders for thickness and
 * size, all reading and writing a shared StylingBarBase state. Selecting a style highlights
 * exactly one icon and passes its code to state.d; updateStyleSelection does the reverse from
 * state.e(), so both must use the same codes 0, 15, 10, 20 and 30. Slider values are offset from
 * state values on setup, and onValueChanged undoes the offset, branching on the slider's tag. The
 * view fields, app and state must be set before any method here runs.
 */
package com.meltevia.android.gui.properties.panels;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltevia.android.gui.properties.PropertiesRowSlider;
import com.meltevia.android.main.AppA;

public class LineStylePanelFragment
        extends Fragment
        implements PropertiesRowSlider.OnPropertiesSliderChangedListener {

    /**
     * Left padding in pixels given to the caption in slider mode, truncated to int when applied.
     */
    float captionPadding;
    protected StylingBarBase state;
    ImageButton backButton;
    protected TextView captionView;
    protected ImageView solidIcon;
    protected ImageView dashedLongIcon;
    protected ImageView dashedShortIcon;
    protected ImageView dottedIcon;
    protected ImageView dashDotIcon;
    AppA app;
    protected PropertiesRowSlider thicknessSlider;
    protected PropertiesRowSlider sizeSlider;
    /**
     * Gates adjustTitleLayout, setupSliders and onValueChanged; when false they do nothing.
     */
    boolean showSliders;

    protected final void setStyleLabel() {
        captionView.setText(app.localize("Properties.Style"));
    }

    /**
     * In slider mode the back button is hidden and the caption is indented instead.
     */
    final void adjustTitleLayout() {
        if (showSliders) {
            backButton.setVisibility(View.GONE);
            captionView.setPadding((int) captionPadding, 0, 0, 0);
            // Opened by the style bar, it is the sidebar's first page: back closes the sidebar.
            getView().setTag(getString(com.meltevia.android.res.R.string.settings_first_panel_tag));
        }
    }

    protected final void updateStyleSelection() {
        // Any value other than the five codes leaves every icon unselected.
        final int style = state.e();

        solidIcon.setSelected(style == 0);
        dashedLongIcon.setSelected(style == 15);
        dashedShortIcon.setSelected(style == 10);
        dottedIcon.setSelected(style == 20);
        dashDotIcon.setSelected(style == 30);
    }

    final void setupSliders() {
        if (showSliders) {
            thicknessSlider.setCaption(app.localize("Thickness"));
            // The tag chooses the branch in onValueChanged, so these strings must match.
            thicknessSlider.setTag("size");
            // Example: g() = 5 and i() = 1 give slider value 4 and maximum 9 - 1 = 8; leaving it
            // at 4 writes 4 + 1 = 5 back through h.
            thicknessSlider.setValue(state.g() - state.i());
            final int maxValue = 9;
            thicknessSlider.setMaxValue(maxValue - state.i());
            thicknessSlider.setListener(this);
            thicknessSlider.setVisibility(View.VISIBLE);
            final org.obnenex.common.n.a.d.a_2 sliderState = state.v();
            // The size slider is configured and shown only when sliderState.a.b() is true;
            // otherwise it keeps its current visibility.
            if (sliderState.a.b()) {
                sizeSlider.setCaption(app.localize("Size"));
                sizeSlider.setTag("slopeSize");
                // Shown one lower than f(), with onValueChanged adding the 1 back: f() = 3 shows
                // 2, and a value of 2 stores 3.
                sizeSlider.setValue(sliderState.f() - 1);

                sizeSlider.setMaxValue(maxValue);
                this.sizeSlider.setListener(this);
                this.sizeSlider.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onValueChanged(Object tag, int value) {
        // Ignored outside slider mode, even if a listener is still attached.
        if (showSliders) {
            if (tag.equals("size")) {
                // Setup subtracted the minimum, so it is added back.
                state.h(value + state.i());

            } else {
                if (tag.equals("slopeSize")) {
                    org.obnenex.common.n.a.d.a_2 sliderState = state.v();
                    sliderState.a(Integer.valueOf(value + 1));

                } else {
                    // Any other tag passes value / 100 as a float, so 50 becomes 0.5.
                    state.a(value / 100.0F);
                }
            }
        }
    }

    protected final void selectSolid() {
        applyStyle(solidIcon, 0);
    }

    protected final void selectDashedLong() {
        applyStyle(dashedLongIcon, 15);
    }

    protected final void selectDashedShort() {
        applyStyle(dashedShortIcon, 10);
    }

    protected final void selectDotted() {
        applyStyle(dottedIcon, 20);
    }

    protected final void selectDashDot() {
        applyStyle(dashDotIcon, 30);
    }

    private void applyStyle(ImageView icon, int style) {
        // The icon is highlighted before the code is written to state.
        highlightIcon(icon);
        state.d(style);
    }

    private void highlightIcon(ImageView styleIcon) {
        // Reference comparison, so only the passed icon ends up selected and the other four are
        // cleared.
        dashDotIcon.setSelected(styleIcon == dashDotIcon);
        dashedLongIcon.setSelected(styleIcon == dashedLongIcon);
        dashedShortIcon.setSelected(styleIcon == dashedShortIcon);
        solidIcon.setSelected(styleIcon == solidIcon);
        dottedIcon.setSelected(styleIcon == dottedIcon);
    }
}
