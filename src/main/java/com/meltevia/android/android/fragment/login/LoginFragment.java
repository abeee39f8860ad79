package com.meltevia.android.android.fragment.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.meltevia.android.main.AppProvider;
import com.meltevia.android.resources.AppResources;

public final class LoginFragment extends LoginWebFragment implements org.a.a.b.a_2, org.a.a.b.b_2 {

	private View contentView_;
	private final org.a.a.b.c onViewChangedNotifier_ = new org.a.a.b.c();

	public static LoginFragmentFactory newInstance() {
		return new LoginFragmentFactory();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// The previous value returned by c.a is put back at the end. app and loginWebViewClient
		// are assigned before super.onCreate runs.
		org.a.a.b.c previousNotifier = org.a.a.b.c.a(onViewChangedNotifier_);
		org.a.a.b.c.a((org.a.a.b.b_2) this);
		app = AppProvider.getApp(getActivity());
		loginWebViewClient = LoginWebViewClientImpl.create(getActivity());
		super.onCreate(savedInstanceState);
		org.a.a.b.c.a(previousNotifier);
	}

	@Override
	public final <T extends View> T a(int id) {
		// Returns null before onCreateView and after onDestroyView.
		if (contentView_ == null) return null;
		return (T) contentView_.findViewById(id);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		if (contentView_ == null) {
			contentView_ = inflater.inflate(AppResources.ResourceLayout.fragment_login, container, false);
		}
		return contentView_;
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// The views are cleared so that the page listener's null checks ignore late WebView
		// callbacks.
		contentView_ = null;
		this.loginWebView = null;
		this.progressBarLogin = null;
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		onViewChangedNotifier_.a((org.a.a.b.a_2) this);
	}

	@Override
	public final void a(org.a.a.b.a_2 hasViews) {
		// Both views must be bound before loadLoginPage, because the listener toggles them as soon
		// as loading starts.
		loginWebView = (WebView) hasViews.a(AppResources.ResourceId.login_webview);
		progressBarLogin = (ProgressBar) hasViews.a(AppResources.ResourceId.progress_bar);
		loadLoginPage();
	}

	public final static class LoginFragmentFactory extends org.a.a.a.c<LoginFragmentFactory, LoginWebFragment> {

		public final LoginWebFragment a() {
			LoginFragment fragment_ = new LoginFragment();
			fragment_.setArguments(a);
			return fragment_;
		}
	}

}
