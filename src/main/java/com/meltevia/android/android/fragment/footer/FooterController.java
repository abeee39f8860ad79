package com.meltevia.android.android.fragment.footer;

import android.view.View;

/**
 * The footer below the graphics while a tool is chosen: shown or hidden with the tool, and moved
 * up above the tool's help snackbar while that is shown.
 */
public class FooterController {

    private final View footer;

    public FooterController(View footer) {
        this.footer = footer;
    }

    public void setFooterVisible(boolean visible) {
        footer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * @param height height of the snackbar shown now, in pixels
     */
    public void setSnackbarHeight(int height) {
        // Negative translation moves the footer up. A height of 0 puts it back in place.
        footer.setTranslationY(-height);
    }
}
