package com.meltevia.android.android.fragment.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

import com.meltevia.android.android.fragment.ContextFactory;
import com.meltevia.android.res.AppResources.ResourceId;
import com.meltevia.android.res.AppResources.ResourceLayout;
import com.meltevia.android.main.AppProvider;

import org.a.a.b.b_2;
import org.a.a.b.c;

/**
 * Wires the views and dependencies of WebViewContainer after its layout is inflated.
 */
public final class WebViewContainer_ extends WebViewContainer
    implements org.a.a.b.a_2, b_2 {
    private boolean inflated = false;
    private final c viewInjector = new c();

    public WebViewContainer_(Context context) {
        super(context);
        // Runs in the constructor, before inflation, so fragment and app exist before the views
        // are injected.
        reset();
    }

    public WebViewContainer_(Context context, AttributeSet attrs) {
        super(context, attrs);
        reset();
    }

    @Override
    public final void onFinishInflate() {
        // The flag prevents the layout from being inflated twice if onFinishInflate runs again.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), ResourceLayout.container_webview, this);
            // Views are injected only after inflate, so the lookups below can find them.
            viewInjector.a((org.a.a.b.a_2) this);
        }
        super.onFinishInflate();
    }

    private void reset() {
        c previousOne = c.a(viewInjector);
        c.a((b_2) this);
        fragment = ContextFactory.create(getContext());
        app = AppProvider.getInstance(getContext());
        c.a(previousOne);
    }

    @Override
    public final <T extends View> T a(int id) {
        return (T) findViewById(id);
    }

    @Override
    public final void a(org.a.a.b.a_2 provider) {
        webView = (WebView) provider.a(ResourceId.webView);
        placeholderView =
                provider.a(ResourceId.webview_additional_fragment_container);
        // JavaScript is needed for the padding script run in onPageFinished.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new ContainerWebViewClient(this));
    }
}
