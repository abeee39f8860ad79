package com.meltevia.android.privatelibrary.menu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.meltevia.android.privatelibrary.mathapps.list.AppListHost;

final class AppLaunchClickListener implements View.OnClickListener {
    final AppListHost host;
    final String startApp;
    final String packageName;

    AppLaunchClickListener(AppListHost host, String startApp, String packageName) {
        this.host = host;
        this.startApp = startApp;
        this.packageName = packageName;
    }

    /**
     * Returns the choice to the calling activity as RESULT_OK with the start_app and
     * package_name extras, then finishes. Launching the app is left to the caller.
     */
    @Override
    public void onClick(View v) {
        Intent data = new Intent();
        data.putExtra("start_app", startApp);
        data.putExtra("package_name", packageName);
        host.getActivity().setResult(Activity.RESULT_OK, data);
        host.getActivity().finish();
    }
}
