package com.meltevia.android.android.activity;

import android.content.Intent;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.meltevia.android.android.BaseActivity;
import com.meltevia.android.android.fragment.webview.WebViewContainer;
import com.meltevia.android.main.AppA;
import com.meltevia.android.resources.R;

import org.obnenex.common.move.ggtapi.models.Material;

/**
 * Shows a material's page in a web view under a toolbar with its title, a close button, the first
 * action (open the material in the app) and share.
 */
public class BaseWebviewActivity extends BaseActivity {

    protected AppA activityAppProvider;
    protected AppA appProvider;
    /** The material shown. */
    protected Material material;
    protected Tracker tracker;
    protected TextView titleView;
    protected ImageButton firstActionButton;
    protected ImageButton secondActionButton;
    protected WebViewContainer webViewContainer;
    /** Address of the material's page. */
    private String url;

    protected final void initToolbar() {
        // A screen without a material shows an empty title, and loadMaterial then closes it.
        titleView.setText(material == null ? "" : material.b);
        firstActionButton.setImageResource(R.drawable.menu_open);
        firstActionButton.setContentDescription(appProvider.localize("Open"));
        secondActionButton.setContentDescription(appProvider.localize("Share"));
    }

    /**
     * Takes the page's address from the material; a screen without a material has nothing to
     * show and closes.
     */
    protected final void loadMaterial() {
        if (material == null) {
            finish();
            // url stays null, so initWebView loads nothing while the screen closes.
            return;
        }
        // May be null. initWebView then loads nothing, and share sends no text.
        url = material.m;
    }

    protected final void initWebView() {
        if (url != null) {
            webViewContainer.loadUrl(url);
        }
    }

    /**
     * A request this screen made (request 1) succeeded: the page is loaded again, with what
     * changed.
     */
    protected final void onRequestSucceeded() {
        // Loads the same address again; nothing happens while url is null.
        initWebView();
    }

    /**
     * Opens the material in the app: it goes back to the caller under "material".
     */
    public final void onFirstActionClick() {
        Intent result = new Intent();
        result.putExtra("material", material);
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Shares the address of the material's page.
     */
    public final void onShareClick() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // Reads material.b without a check, so this needs a material.
        share.putExtra(Intent.EXTRA_SUBJECT, material.b);
        share.putExtra(Intent.EXTRA_TEXT, url);
        // A chooser lets the user pick the receiving app each time.
        startActivity(Intent.createChooser(share, appProvider.localize("Share")));
    }

    @Override
    public void onResume() {
        super.onResume();
        tracker.setScreenName("WebviewActivity");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
