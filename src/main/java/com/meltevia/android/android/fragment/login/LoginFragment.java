/*
 * Sets up the login screen. onCreate injects the app object and a LoginWebViewClientImpl, and
 * onCreateView inflates fragment_login. onViewCreated then fires the AndroidAnnotations notifier,
 * which calls onViewChanged to look up the WebView and progress bar and load the login page. View
 * lookups go through contentView_, so they work only between onCreateView and onDestroyView.
 */
package com.meltevia.android.android.fragment.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.meltevia.android.main.AppProvider;
import com.meltevia.android.resources.R;

public final class LoginFragment extends LoginWebFragment implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

	private View contentView_;
	private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

	public static LoginFragmentFactory newInstance() {
		return new LoginFragmentFactory();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// The previous value returned by replaceNotifier is put back at the end. app and loginWebViewClient
		// are assigned before super.onCreate runs.
		org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		// The listener is registered on whichever notifier is installed right now, which is this
		// fragment's own, so onViewChanged runs once onViewCreated notifies it.
		org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
		app = AppProvider.getApp(getActivity());
		loginWebViewClient = LoginWebViewClientImpl.create(getActivity());
		super.onCreate(savedInstanceState);
		org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public final <T extends View> T internalFindViewById(int id) {
		// Before onCreateView or after onDestroyView there is no content view, so every lookup
		// yields null.
		if (contentView_ == null) return null;
		return (T) contentView_.findViewById(id);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		// When the superclass supplies no view, the layout is inflated instead.
		if (contentView_ == null) {
			contentView_ = inflater.inflate(R.layout.fragment_login, container, false);
		}
		return contentView_;
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// Clearing these fields lets LoginWebPageListener's null checks skip WebView callbacks
		// that arrive after the view is gone.
		contentView_ = null;
		this.loginWebView = null;
		this.progressBarLogin = null;
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
	}

	@Override
	public final void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
		loginWebView = (WebView) hasViews.internalFindViewById(R.id.login_webview);
		progressBarLogin = (ProgressBar) hasViews.internalFindViewById(R.id.progress_bar);
		// Both views must be assigned before this call, because loadLoginPage uses loginWebView
		// without a null check.
		loadLoginPage();
	}

	public final static class LoginFragmentFactory extends org.androidannotations.api.builder.FragmentBuilder<LoginFragmentFactory, LoginWebFragment> {

		/**
		 * Hands the builder's argument Bundle to the new fragment.
		 */
		public final LoginWebFragment build() {
			LoginFragment fragment_ = new LoginFragment();
			fragment_.setArguments(args);
			return fragment_;
		}
	}

}
