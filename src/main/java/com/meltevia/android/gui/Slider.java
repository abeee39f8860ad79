/*
 * A SeekBar that maps a range of doubles with a fixed step onto integer progress, and draws its
 * track and thumb in a given color. setRange must be called before use. It stores the range, loads
 * pixel sizes, builds the drawables from the color and sets the maximum progress. setValue turns a
 * value into progress. User drags are turned back into values and reported to the optional value
 * listener.
 */
package com.meltevia.android.gui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.SeekBar;

import com.meltevia.android.resources.R;

import org.obnenex.common.a.g;

public final class Slider extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    private double maxValue;
    private double minValue;
    /**
     * Steps per progress unit. It is 1 unless the step count exceeds Integer.MAX_VALUE, in which
     * case progress is compressed by this factor.
     */
    private double scale;
    private double stepValue;
    private g color = null;
    private int largeSize = 0;
    private int mediumSize = 0;
    private int smallSize = 0;
    private int tinySize = 0;
    private int ringSize = 0;
    private OnSliderValueChangeListener valueListener = null;

    public interface OnSliderValueChangeListener {
        void onValueChanged(Slider slider, double value);
    }

    public Slider(Context context) {
        super(context);
    }

    /**
     * col is read by every drawable builder, so it must be non-null before this call.
     */
    public final void setRange(double min, double max, double step, g col) {
        this.minValue = min;
        this.maxValue = max;
        this.stepValue = step;
        this.color = col;
        // Sizes are loaded first because the insets and shapes built next depend on them.
        loadDimensions();
        setupDrawables();
        updateProgressRange();
    }

    private void loadDimensions() {
        Resources resources = getResources();
        this.largeSize = resources.getDimensionPixelSize(R.dimen.dp48);
        this.mediumSize = resources.getDimensionPixelSize(R.dimen.dp24);
        this.smallSize = resources.getDimensionPixelSize(R.dimen.dp18);
        this.tinySize = resources.getDimensionPixelSize(R.dimen.dp12);
        this.ringSize = resources.getDimensionPixelSize(R.dimen.dp8);
    }

    private void setupDrawables() {
        setupTrack();
        setupThumb();
    }

    private void setupThumb() {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, buildPressedThumb());
        // The empty state set matches any state, so it is added after the pressed entry;
        // StateListDrawable uses the first entry that matches.
        stateListDrawable.addState(new int[0], buildRestThumb());
        setThumb(stateListDrawable);
    }

    private LayerDrawable buildRestThumb() {
        // The transparent press area sets the thumb's outer size. The translucent circle is inset
        // by tinySize on each side, and the solid centre by smallSize.
        LayerDrawable layerDrawable = new LayerDrawable(new GradientDrawable[]{getPressArea(), getOpacityCircle(), getDarkCircle()});
        layerDrawable.setLayerInset(0, 0, 0, 0, 0);
        layerDrawable.setLayerInset(1, this.tinySize, this.tinySize, this.tinySize, this.tinySize);
        layerDrawable.setLayerInset(2, this.smallSize, this.smallSize, this.smallSize, this.smallSize);
        return layerDrawable;
    }

    private LayerDrawable buildPressedThumb() {
        // Same layers as the resting thumb, plus an outlined ring inset like the translucent
        // circle, shown only while pressed.
        LayerDrawable layerDrawable = new LayerDrawable(new GradientDrawable[]{getPressArea(), getOpacityCircle(), getDarkCircle(), getDarkRing()});
        layerDrawable.setLayerInset(0, 0, 0, 0, 0);
        layerDrawable.setLayerInset(1, this.tinySize, this.tinySize, this.tinySize, this.tinySize);
        layerDrawable.setLayerInset(2, this.smallSize, this.smallSize, this.smallSize, this.smallSize);
        layerDrawable.setLayerInset(3, this.tinySize, this.tinySize, this.tinySize, this.tinySize);
        return layerDrawable;
    }

    private GradientDrawable getPressArea() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(Color.TRANSPARENT);
        gradientDrawable.setSize(this.largeSize, this.largeSize);
        return gradientDrawable;
    }

    private GradientDrawable getOpacityCircle() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // Alpha 102 of 255 makes this circle about 40% opaque, while getDarkCircle uses 255. A
        // corner radius equal to the size rounds the rectangle into a circle.
        gradientDrawable.setColor(Color.argb(102, g.b(this.color.B), g.c(this.color.B), g.d(this.color.B)));
        gradientDrawable.setSize(this.mediumSize, this.mediumSize);
        gradientDrawable.setCornerRadius(this.mediumSize);
        return gradientDrawable;
    }

    private GradientDrawable getDarkCircle() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(Color.argb(255, g.b(this.color.B), g.c(this.color.B), g.d(this.color.B)));
        gradientDrawable.setSize(this.tinySize, this.tinySize);
        gradientDrawable.setCornerRadius(this.tinySize);
        return gradientDrawable;
    }

    private GradientDrawable getDarkRing() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(Color.TRANSPARENT);
        gradientDrawable.setStroke(1, Color.argb(255, g.b(this.color.B), g.c(this.color.B), g.d(this.color.B)));
        gradientDrawable.setSize(this.mediumSize, this.mediumSize);
        gradientDrawable.setCornerRadius(this.mediumSize);
        return gradientDrawable;
    }

    private void setupTrack() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(Color.argb(102, g.b(this.color.B), g.c(this.color.B), g.d(this.color.B)));
        gradientDrawable.setCornerRadius(this.ringSize);
        LayerDrawable layerDrawable = new LayerDrawable(new GradientDrawable[]{gradientDrawable});
        // Insetting the top and bottom by ringSize draws the track as a thinner bar inside the
        // view's height.
        layerDrawable.setLayerInset(0, 0, this.ringSize, 0, this.ringSize);
        setProgressDrawable(layerDrawable);
    }

    private void updateProgressRange() {
        // Example: min 0, max 10 and step 0.1 give round(100.0) = 100 steps, so progress runs from
        // 0 to 100 with scale 1.
        long stepCount = Math.round((this.maxValue - this.minValue) / this.stepValue);
        int maxProgress;
        // Counts above Integer.MAX_VALUE are squeezed. For example, 4294967294 steps give a scale
        // of 2.0, so each progress unit covers two steps.
        if (stepCount > Integer.MAX_VALUE) {
            this.scale = ((double) stepCount) / Integer.MAX_VALUE;
            maxProgress = Integer.MAX_VALUE;
        } else {
            this.scale = 1.0d;
            maxProgress = (int) stepCount;
        }
        setMax(maxProgress);
    }

    public final void setValue(double value) {
        // With min 0, step 0.1 and scale 1, the value 2.5 gives progress round(25.0) = 25. Results
        // outside 0 to max are clamped by setProgress.
        setProgress((int) Math.round(((value - this.minValue) / this.stepValue) / this.scale));
    }

    public final void setOnSliderValueChangeListener(OnSliderValueChangeListener listener) {
        this.valueListener = listener;
        // The SeekBar callback is attached only while a listener exists; passing null detaches it.
        if (this.valueListener == null) {
            setOnSeekBarChangeListener(null);
        } else {
            setOnSeekBarChangeListener(this);
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only changes made by the user are reported, so setValue does not echo back to the
        // listener.
        if (this.valueListener != null && fromUser) {
            // With min 0, step 0.1 and scale 1, progress 25 is reported as 2.5.
            this.valueListener.onValueChanged(this, ((progress * this.stepValue) + this.minValue) * this.scale);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
