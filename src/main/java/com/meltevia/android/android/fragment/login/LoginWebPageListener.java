/*
 * Switches between the login WebView and its progress bar as pages start and finish. It reads the
 * fragment's fields on each call, so it sees nulls once the view is destroyed.
 */
package com.meltevia.android.android.fragment.login;

import android.view.View;

final class LoginWebPageListener
		implements LoginWebFragment.WebPageListener {

	final LoginWebFragment fragment;

	LoginWebPageListener(LoginWebFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onPageStarted(String url) {
		// Only a start of exactly the stored loginUrl hides the WebView; any other URL leaves
		// visibility unchanged.
		if (fragment.loginWebView != null
				&& fragment.progressBarLogin != null
				&& url != null
				&& fragment.loginUrl != null
				&& url.equals(fragment.loginUrl)) {
			fragment.loginWebView.setVisibility(View.GONE);
			fragment.progressBarLogin.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void onPageFinished() {
		if (fragment.loginWebView != null
				&& fragment.progressBarLogin != null) {
			fragment.loginWebView.setVisibility(View.VISIBLE);
			fragment.progressBarLogin.setVisibility(View.GONE);
		}
	}

}
