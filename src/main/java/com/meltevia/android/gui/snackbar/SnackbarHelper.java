/*
 * Builds long-duration snackbars in which the default message view is hidden and replaced by a
 * title and description layout, with an optional action. On Lollipop and later the bar also gets
 * elevation, side and bottom margins, and a rounded background. showTextSnackbar returns the bar
 * without showing it.
 */
package com.meltevia.android.gui.snackbar;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.os.Build;
import android.support.design.widget.SnackbarContentLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltevia.android.res.R;
import com.meltevia.android.uilibrary.util.UiUtils;

public final class SnackbarHelper {
    public static Snackbar showTextSnackbar(View view, String title, String description,
                                            String helpText, View.OnClickListener helpClickListener) {
        // The message is empty because the default text view is hidden below.
        Snackbar snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG);
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        if (!UiUtils.isPreLollipop()) {
            styleSnackbar(layout);
        }
        TextView originalTextView = layout.findViewById(android.support.design.R.id.snackbar_text);
        // The default view becomes invisible and takes no space, but stays in the hierarchy. Its
        // old layout params are reused for the new layout, with the content margin on every side.
        originalTextView.setVisibility(View.INVISIBLE);
        LinearLayout.LayoutParams originalParams =
                (LinearLayout.LayoutParams) originalTextView.getLayoutParams();
        originalTextView.setLayoutParams(new LinearLayout.LayoutParams(0, 0, 0));
        // The cast requires the text view's parent to be a SnackbarContentLayout.
        SnackbarContentLayout container = (SnackbarContentLayout) originalTextView.getParent();
        LinearLayout textlayout = (LinearLayout) LayoutInflater.from(container.getContext()).
                inflate(R.layout.text_snackbar, container, false);
        int margin = textlayout.getResources().getDimensionPixelOffset(R.dimen.
                snackbar_content_margin);
        originalParams.setMargins(margin, margin, margin, margin);
        textlayout.setLayoutParams(originalParams);
        TextView titleView = textlayout.findViewById(R.id.
                snackbar_title);
        titleView.setText(title);
        TextView descriptionView = textlayout.findViewById(R.
                id.snackbar_description);
        descriptionView.setText(description);
        // Index 0 puts the text layout ahead of the action button.
        container.addView(textlayout, 0);
        // The action is added only when both the text and the listener are non-null.
        if (helpText != null && helpClickListener != null) {
            snackbar.setAction(helpText, helpClickListener);
        }
        return snackbar;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void styleSnackbar(View view) {
        Resources res = view.getResources();
        // setElevation needs API 21, which is why this method is marked TargetApi and the caller
        // skips it on pre-Lollipop devices.
        view.setElevation(res.getDimensionPixelOffset(R.dimen.snackbar_elevation));
        FrameLayout.LayoutParams params =
                (FrameLayout.LayoutParams) view.getLayoutParams();
        int margin = res.getDimensionPixelOffset(R.dimen.snackbar_layout_margin);
        // The top margin stays 0; only the sides and bottom are inset.
        params.setMargins(margin, 0, margin, margin);
        view.setLayoutParams(params);
        view.setBackground(ContextCompat.getDrawable(view.getContext(), R.
                drawable.rounded_snackbar_background));
    }
}
