/*
 * Base for the error screen that holds the views and state the generated subclass fills in.
 * updateErrorView then shows the message, sets up the retry button and picks the image to match
 * the orientation.
 */
package com.meltevia.android.android.fragment;

import android.content.res.Configuration;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltevia.android.main.AppA;
import com.meltevia.android.resources.R;

public class ErrorFragmentBase extends Fragment {

    protected Button retryButton;
    protected TextView messageView;
    protected ImageView imageView;
    protected AppA app;
    protected String errorMessage;

    public ErrorFragmentBase() {
    }

    protected final void updateErrorView() {
        String message = errorMessage;
        String text;
        // A null message falls back to the translated "Error" text, and the result is stored back
        // in errorMessage, so later calls reuse it.
        if (message == null)
            text = app.localization.translate("Error");
        else
            text = message;
        errorMessage = text;
        messageView.setText(errorMessage);
        // The retry button is shown with localized text only when the host activity implements
        // RetryListener; otherwise it is made INVISIBLE and still keeps its layout space.
        if (getActivity() instanceof RetryListener) {
            retryButton.setText(app.localize("phone_try_again_loading"));
            retryButton.setVisibility(View.VISIBLE);
        } else {
            (retryButton).setVisibility(View.INVISIBLE);
        }
        // Any other orientation gets the landscape image.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            imageView.setImageResource(R.drawable.clouds);
        else
            imageView.setImageResource(R.drawable.clouds_land);
    }

    /**
     * Implemented by the host activity to receive clicks on the retry button.
     */
    public static interface RetryListener {

        public abstract void onRetry();
    }

}
