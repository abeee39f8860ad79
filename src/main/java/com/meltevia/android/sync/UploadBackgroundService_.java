/*
 * Extends SyncService with a builder for start intents aimed at this class, and with field setup
 * in onCreate that precedes the inherited onCreate.
 */
package com.meltevia.android.sync;

import android.content.Context;
import com.meltevia.android.android.fragment.material.ContextMaterialsPresenter;

public final class UploadBackgroundService_ extends SyncService {

    public static final class ServiceBuilder extends org.androidannotations.api.builder.ServiceIntentBuilder<UploadBackgroundService_.ServiceBuilder> {

        public ServiceBuilder(Context context) {
            // The builder's intents target this subclass, so the started service is the one that
            // performs the setup in onCreate.
            super(context, UploadBackgroundService_.class);
        }
    }

    public static UploadBackgroundService_.ServiceBuilder newBuilder(android.content.Context context) {
        return new UploadBackgroundService_.ServiceBuilder(context);
    }

    @Override
    public void onCreate() {
            syncManager = SyncComponents.create(this);

                uploadTask = ContextMaterialsPresenter.create(this);
                // The sync manager and presenter are assigned first, using this service as
                // context, and only then is the base onCreate called.
                super.onCreate();
                return;

    }
}
