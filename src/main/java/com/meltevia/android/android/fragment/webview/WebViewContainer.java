package com.meltevia.android.android.fragment.webview;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.meltevia.android.android.fragment.ErrorFragment;
import com.meltevia.android.android.fragment.FragmentTransactionHelper;
import com.meltevia.android.android.fragment.ProgressFragment;
import com.meltevia.android.res.R;
import com.meltevia.android.main.AppA;

/**
 * Container view that shows a WebView and loads any web resource. While
 * loading or on an error it shows an additional fragment instead.
 */
public class WebViewContainer extends FrameLayout {

	// Views
	WebView webView;

	/**
	 * Hosts the progress or error fragment and is visible whenever webView is hidden.
	 */
	View placeholderView;

	AppA app;

	// internal
	boolean hasError = false;
	protected FragmentTransactionHelper fragment;
	OnPageFinishedListener pageFinishedListener;

	public WebViewContainer(Context context) {
		super(context);
	}

	public WebViewContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void loadUrl(String url) {
		// reset clears hasError before loading, so onPageFinished for the new page can show the
		// web view again.
		reset();
		webView.loadUrl(url);
	}

	private void reset() {
		hasError = false;
		showDefaultFragment();
	}

	/**
	 * Will hide the web view and only show the progress indicator
	 */
	private void showDefaultFragment() {
		webView.setVisibility(GONE);
		placeholderView.setVisibility(VISIBLE);
		replaceFragment(ProgressFragment.builder().build());
	}

	/**
	 * Will hide the web view and show the error fragment with the given
	 * message
	 */
	public final void showSearchFragment(String query) {
		webView.setVisibility(GONE);
		placeholderView.setVisibility(VISIBLE);
		replaceFragment(ErrorFragment.builder()
				.withErrorMessage(query)
				.build());
	}

	private void replaceFragment(Fragment f) {
		// The context must be a FragmentActivity, or the cast throws.
		FragmentTransactionHelper.replace((FragmentActivity) (getContext()),
				f, R.id.webview_additional_fragment_container);
	}

	/**
	 * Listener for when the page is finished loading
	 */
	public void setListener(OnPageFinishedListener listener) {
		// Only one listener is held: a new call replaces it, and null removes it.
		pageFinishedListener = listener;
	}

	public interface OnPageFinishedListener {
		void onPageFinished();
	}
}
