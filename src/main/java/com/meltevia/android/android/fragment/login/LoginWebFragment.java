/*
 * Holds the login WebView state and loads the sign-in page. loadLoginPage configures the WebView,
 * attaches a LoginWebPageListener to the client and loads a URL built from the server URL and the
 * locale's language.
 */
package com.meltevia.android.android.fragment.login;

import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.meltevia.android.main.AppA;
import com.meltevia.android.materials.api.client.MaterialsClient;

public class LoginWebFragment extends Fragment {
	interface WebPageListener {
		void onPageStarted(String url);

		void onPageFinished();
	}

	protected WebView loginWebView;
	protected ProgressBar progressBarLogin;
	protected LoginWebViewClient loginWebViewClient;
	protected AppA app;
	String loginUrl;

	/**
	 * Loads the login page
	 */
	protected final void loadLoginPage() {
		loginWebView.getSettings().setUserAgentString("Mozilla/5.0 Google");
		loginWebViewClient.listener = new LoginWebPageListener(this);
		loginWebView.setWebViewClient(loginWebViewClient);
		loginWebView.getSettings().setJavaScriptEnabled(true);

		// For the language "de" this gives the server URL followed by
		// user/signin/caller/tablet?lang=de; the value is kept so the listener can recognise this
		// page.
		loginUrl = MaterialsClient.getServerUrl() + "user/signin/caller/tablet?lang="
				+ app.localization.getLocale().getLanguage();

		loginWebView.loadUrl(loginUrl);
	}

}
