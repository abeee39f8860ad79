/*
 * Wires up WebViewContainer through AndroidAnnotations view injection. Each constructor runs
 * reset, which fills fragment and app and registers this view as a listener on its own notifier.
 * onFinishInflate then inflates container_webview and notifies, which calls onViewChanged to look
 * up webView and placeholderView, enable JavaScript and attach a ContainerWebViewClient. loadUrl
 * and the show methods need onViewChanged to have run first, since webView is null until then.
 */
package com.meltevia.android.android.fragment.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

import com.meltevia.android.android.fragment.ContextFactory;
import com.meltevia.android.res.R;
import com.meltevia.android.main.AppProvider;

import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WebViewContainer_ extends WebViewContainer
    implements org.androidannotations.api.view.HasViews, OnViewChangedListener {
    private boolean inflated = false;
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    public WebViewContainer_(Context context) {
        super(context);
        reset();
    }

    public WebViewContainer_(Context context, AttributeSet attrs) {
        super(context, attrs);
        reset();
    }

    @Override
    public final void onFinishInflate() {
        // The flag makes inflation and notification happen once, even if onFinishInflate is called
        // again.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.container_webview, this);
            viewInjector.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
        }
        super.onFinishInflate();
    }

    /**
     * This private reset is separate from WebViewContainer's own reset and does not clear
     * hasError.
     */
    private void reset() {
        // The static notifier is swapped in only for the registration below, then restored, so
        // other views under construction keep their own notifier.
        OnViewChangedNotifier previousOne = OnViewChangedNotifier.replaceNotifier(viewInjector);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        fragment = ContextFactory.create(getContext());
        app = AppProvider.getApp(getContext());
        OnViewChangedNotifier.replaceNotifier(previousOne);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public final void onViewChanged(org.androidannotations.api.view.HasViews provider) {
        webView = (WebView) provider.internalFindViewById(R.id.webView);
        placeholderView =
                provider.internalFindViewById(R.id.webview_additional_fragment_container);
        webView.getSettings().setJavaScriptEnabled(true);
        // The client keeps this container to read hasError and toggle its views.
        webView.setWebViewClient(new ContainerWebViewClient(this));
    }
}
