/*
 * Click listener that runs the IconCaptionView's clickAction at click time, so replacing that
 * field changes what later clicks do.
 */
package com.meltevia.android.uilibrary.action;

import android.view.View;

public final class IconCaptionClickListener implements View.OnClickListener {
    final IconCaptionView view;

    public IconCaptionClickListener(IconCaptionView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        this.view.clickAction.run();
    }
}
