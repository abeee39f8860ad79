/*
 * Builds the web view activity for one Material passed through its generated intent builder, then
 * drives the web view's client by hand instead of loading a page. One test follows a finished load
 * and then the share and open buttons. The other feeds load errors and checks the error fragment
 * and its text. progressOrErrorShown idles the main looper first, because the fragment swaps are
 * posted rather than run at once.
 */
package com.meltevia.android.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.meltevia.android.android.fragment.ErrorFragment;
import com.meltevia.android.android.fragment.ProgressFragment;
import com.meltevia.android.resources.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obnenex.common.move.ggtapi.models.Material;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {

    private Material material;
    private WebviewActivity_ activity;
    private WebView webView;

    @Before
    public void setUp() {
        material = new Material(3, Material.a_2.ggb);
        material.b = "Circle";
        material.m = "http://127.0.0.1:9/m/3";
        // The bare Activity only serves as a context for the builder; get returns the intent
        // without starting anything.
        Intent intent = WebviewActivity_.builder(Robolectric.setupActivity(Activity.class)).setMaterial(material).get();
        activity = Robolectric.buildActivity(WebviewActivity_.class, intent).setup().get();
        webView = activity.findViewById(R.id.webView);
    }

    @Test
    public void showsTheMaterialsPageWithItsTitleShareAndOpen() {
        assertEquals("Circle", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        // The shadow records the URL the activity asked for, which must be m unchanged; until the
        // page finishes, the progress fragment fills the extra container.
        assertEquals(material.m, shadowOf(webView).getLastLoadedUrl());
        assertTrue(progressOrErrorShown() instanceof ProgressFragment);

        // Calling onPageFinished directly stands in for a completed load, after which the web view
        // is expected to be visible.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, material.m);
        assertEquals(View.VISIBLE, webView.getVisibility());

        activity.findViewById(R.id.second_action_button).performClick();
        // The started intent is a chooser, so the share intent is its EXTRA_INTENT extra, and the
        // text shared there is m.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(material.m, share.getStringExtra(Intent.EXTRA_TEXT));

        // The first action is expected to return the material under the key "material" with
        // RESULT_OK and to finish the activity.
        activity.findViewById(R.id.first_action_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(material.b, ((Material) shadowOf(activity).getResultIntent().getSerializableExtra("material")).b);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPageThatCannotLoadShowsTheOfflineTextOrTheWebViewsOwn() {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // A timeout is expected to show the fixed offline text, not the description passed in, and
        // to hide the web view.
        client.onReceivedError(webView, WebViewClient.ERROR_TIMEOUT, "timed out", material.m);
        assertTrue(progressOrErrorShown() instanceof ErrorFragment);
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals("Loading materials offline", errorText());

        // With another error code, the description given to onReceivedError is shown instead; the
        // call below is made only for its looper idle.
        client.onReceivedError(webView, WebViewClient.ERROR_FILE_NOT_FOUND, "no such page", material.m);
        progressOrErrorShown();
        assertEquals("no such page", errorText());
    }

    private Object progressOrErrorShown() {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.webview_additional_fragment_container);
    }

    private String errorText() {
        return ((TextView) activity.findViewById(R.id.error_message)).getText().toString();
    }
}
