package com.meltevia.android.views;

import org.obnenex.common.main.App;

/**
 * The algebra view's state on the main screen: whether it is shown (the kernel's algebra
 * visibility), and whether its focus handler is attached, which it is while the algebra tab shows
 * in an open panel.
 */
public final class AlgebraViewHolder {

    public final FocusHandler focusHandler = new FocusHandler();
    private final App app;

    public AlgebraViewHolder(App app) {
        this.app = app;
    }

    /**
     * Shows or hides the algebra view for the kernel.
     */
    public void setVisible(boolean visible) {
        app.d.a(visible);
    }

    public boolean isVisible() {
        return app.d.h();
    }

    /**
     * Takes the algebra view's focus while attached.
     */
    public static final class FocusHandler {

        public boolean attached;

        /**
         * Attaches to the holder's view; it stays detached while the view is hidden.
         */
        public void attach(AlgebraViewHolder holder) {
            attached = holder.isVisible();
        }
    }
}
