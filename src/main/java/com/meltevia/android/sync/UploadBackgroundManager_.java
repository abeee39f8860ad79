/*
 * Before the inherited SyncReceiver handling runs, fills its fields with the application, the sync
 * task queue, sync components and a presenter, all built from the receiving context.
 */
package com.meltevia.android.sync;

import android.content.Context;
import android.content.Intent;
import com.meltevia.android.android.fragment.material.ContextMaterialsPresenter;
import com.meltevia.android.main.AppProvider;

public final class UploadBackgroundManager_ extends SyncReceiver {

    @Override
    public  void onReceive(android.content.Context context, android.content.Intent intent) {

                app = AppProvider.getApp(context);
                profile = SyncTaskQueue.getInstance(context);
                localStore = SyncComponents.create(context);
                uploadTask = ContextMaterialsPresenter.create(context);
                // The fields are reassigned on every delivery from that delivery's context, and
                // only then is the inherited handling run.
                super.onReceive(context, intent);
                return;

    }
}
