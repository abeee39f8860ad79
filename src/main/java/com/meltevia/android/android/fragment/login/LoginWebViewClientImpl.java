/*
 * Builds a LoginWebViewClient for a context, filling in the app object and, when the context is an
 * Activity, the activity that the result and error handling use. For any other context, activity
 * stays null and a warning is logged.
 */
package com.meltevia.android.android.fragment.login;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.meltevia.android.main.AppProvider;

public final  class LoginWebViewClientImpl extends LoginWebViewClient {

	private Context context_;

	private LoginWebViewClientImpl(Context context) {
		context_ = context;
		app = AppProvider.getApp(context_);
		if (context_ instanceof Activity) {
			activity = ((Activity) context_);
		} else {
			Log.w("LoginWebViewClient_", "Due to Context class "
					+ context_.getClass().getSimpleName() + ", the @RootContext Activity won't be populated");
		}
	}

	public static LoginWebViewClientImpl create(Context context) {
		return new LoginWebViewClientImpl(context);
	}

}
