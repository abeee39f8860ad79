/*
 * Reports WebView load results back to a WebViewContainer through its shared fields. A finished
 * page that had no error gets bottom padding injected on the ggbPage element, notifies the
 * listener, and swaps the placeholder for the web view. A main-frame error sets hasError, blanks
 * the page and shows an error fragment with a message.
 */
package com.meltevia.android.android.fragment.webview;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ContainerWebViewClient extends WebViewClient {

	final WebViewContainer container;

	ContainerWebViewClient(WebViewContainer container) {
		this.container = container;
	}

	@Override
	public final void onPageFinished(WebView view,
			String url) {
		// hasError stays true until container.loadUrl resets it, so finishing the about:blank load
		// triggered by an error does not reveal the blank page.
		if (!container.hasError) {
			container.webView.loadUrl(
					"javascript:document.getElementById(\"ggbPage\").style" +
							".paddingBottom=\"50px\"; void 0");
			if (container.pageFinishedListener != null) {
				container.pageFinishedListener.onPageFinished();
			}
			container.webView.setVisibility(View.VISIBLE);
			container.placeholderView.setVisibility(View.GONE);
		}
	}


	/**
	 * On API M and later, only main-frame failures are handled; subresource errors are ignored.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	@Override
	public final void onReceivedError(WebView view,
			WebResourceRequest request, WebResourceError error) {
		// The newer callback forwards main-frame errors to the older one, so both share the same
		// handling.
		if (request.isForMainFrame()) {
			onReceivedError(view, error.getErrorCode(),
					error.getDescription().toString(),
					request.getUrl().toString());
		}
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		container.hasError = true;
		view.loadUrl("about:blank");
		String message = description;

		// Internet offline error code
		switch (errorCode) {
			case android.webkit.WebViewClient.ERROR_AUTHENTICATION:
			case android.webkit.WebViewClient.ERROR_BAD_URL:
			case android.webkit.WebViewClient.ERROR_CONNECT:
			case android.webkit.WebViewClient.ERROR_HOST_LOOKUP:
			case android.webkit.WebViewClient.ERROR_TIMEOUT:
			case android.webkit.WebViewClient.ERROR_UNKNOWN:
				message = container.app.localize("phone_loading_materials_offline");
				break;
		}
		container.showSearchFragment(message);
	}
}
