package com.meltevia.android.gui.input;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import com.meltevia.android.res.AppResources;

public final class AlgebraInputScroller_ extends AlgebraInputScrollView
        implements org.a.a.b.a_2 {

    /**
     * Guards injection so a repeated onFinishInflate does not run it a second time.
     */
    private final org.a.a.b.c injector = new org.a.a.b.c();

    private boolean viewInjected = false;

    public AlgebraInputScroller_(Context context) {
        super(context);
        this.initInjection();
    }

    public AlgebraInputScroller_(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initInjection();
    }

    public AlgebraInputScroller_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initInjection();
    }

    @Override
    public final void onFinishInflate() {
        if (!this.viewInjected) {
            this.viewInjected = true;
            this.injector.
                    a(this);
        }

        super.onFinishInflate();
    }

    /**
     * Reads padding and cursor margin in pixels at construction, since scrollToCursor relies on
     * both. The org.a.a.b.c.a calls must stay paired.
     */
    private void initInjection() {
        org.a.a.b.c state = org.a.a.b.c.
                a(this.injector);
        Resources res = this.getContext().getResources();
        this.paddingHorizontal = res.getDimensionPixelSize(AppResources.ResourceDimen.algebra_input_horizontal_padding);
        this.cursorMargin = res.getDimensionPixelSize(AppResources.ResourceDimen.algebra_input_cursor_margin);
        org.a.a.b.c.a(state);
    }

    /**
     * View lookup by id, used by the injector.
     */
    @Override
    public final <T extends View> T a(int paramInt) {
        return this.findViewById(paramInt);
    }
}
