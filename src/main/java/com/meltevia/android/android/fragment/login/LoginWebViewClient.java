/*
 * Watches the login WebView's navigation under the materials server URL. A path that signals
 * success hands the query's token to the app, then closes the activity with RESULT_OK. A path
 * containing user/back closes it with result code 70. Load errors blank the page and show a
 * message on the SignInActivity, and page start and finish events go to the optional listener.
 */
package com.meltevia.android.android.fragment.login;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meltevia.android.android.activity.SignInActivity;
import com.meltevia.android.main.AppA;
import com.meltevia.android.materials.api.client.MaterialsClient;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class LoginWebViewClient extends WebViewClient {

	protected Activity activity;

	protected AppA app;
	LoginWebFragment.WebPageListener listener;

	/**
	 * Splits the query on "&" and each pair on its first "=", URL-decoding both parts. For
	 * "a=1&b&c=x%20y" it returns {a=1, b=, c=x y}; a repeated key keeps its last value, and a URL
	 * without a query gives an empty map.
	 */
	private static Map<String, String> parseQuery(URL u) {
		Map<String, String> query_pairs = new HashMap<String, String>();
		String query = u.getQuery();
		if (query == null)
			return query_pairs;
		String[] pairs = query.split("&");
		for (String p : pairs) {
			int idx = p.indexOf("=");
			// a parameter without "=" has an empty value
			String key = idx < 0 ? p : p.substring(0, idx);
			String value = idx < 0 ? "" : p.substring(idx + 1);
			try {
				query_pairs.put(URLDecoder.decode(key, "UTF-8"),
				                URLDecoder.decode(value, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				query_pairs.put(key, value);
			}
		}
		return query_pairs;
	}

	@Override public boolean shouldOverrideUrlLoading(WebView view, String url) {

		String token = null;

		if (url.startsWith(String.valueOf(MaterialsClient.getServerUrl()))) {

			try {
				URL u = new URL(url);
				String path = u.getPath();
				Map<String, String> query = parseQuery(u);
				// A path ending in "success" and one containing "success/provider" both count as a
				// finished sign-in.
				if (path.endsWith("success") || path.contains("success/provider")) {
					token = query.get("token");

					try {
						app.bw().performTokenLogin(token);
						activity.setResult(Activity.RESULT_OK);
						activity.finish();
					} catch (MalformedURLException e) {
						// ignored
					}

				} else if (path.contains("user/back")) {
					activity.setResult(70);
					activity.finish();
				}
			} catch (MalformedURLException e) {
				// ignored
			}
		}

		// Returning true, which happens only when a token was read, stops the WebView from loading
		// that URL; every other URL, including the user/back case, loads normally.
		return token != null;

	}

	@Override
	public void onReceivedError(WebView view, int errorCode, final String description,
			final String failingUrl) {
		// Replaces the failed page with a blank one before the message is shown.
		view.loadUrl("about:blank");

		String errorMessage = description;
		// using only internet error codes
		if (errorCode == WebViewClient.ERROR_BAD_URL
				|| errorCode == WebViewClient.ERROR_TIMEOUT
				|| errorCode == WebViewClient.ERROR_CONNECT
				|| errorCode == WebViewClient.ERROR_AUTHENTICATION
				|| errorCode == WebViewClient.ERROR_HOST_LOOKUP
				|| errorCode == WebViewClient.ERROR_UNKNOWN) {
			// these errors get a generic offline message
			errorMessage = app.localize("phone_loading_materials_offline");
		}

		((SignInActivity) activity).showFragment(errorMessage);
	}

	/**
	 * The API 23 overload forwards main-frame errors to the older one, so both share the same handling.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	@Override
	public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
		// Errors for subresources such as images or scripts are ignored, so only a failure of the
		// page itself leads to the error screen.
		if (!request.isForMainFrame()) {
			return;
		}
		onReceivedError(view, error.getErrorCode(), error.getDescription().toString(),
		                request.getUrl().toString());
	}

	@Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);

		if (listener != null) {
			listener.onPageStarted(url);
		}
	}

	@Override public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);

		if (listener != null) {
			listener.onPageFinished();
		}
	}

}
