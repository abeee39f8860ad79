package com.meltevia.android.sync;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.N)
public class UploadJobScheduler extends JobService {


        @Override
        public boolean onStartJob(JobParameters params) {
            sendBroadcast(new Intent("NETWORK_CONNECTED"));
            // False marks the job as finished, since its work is done synchronously.
            return false;
        }

        @Override
        public boolean onStopJob(JobParameters params) {
            // True asks the system to reschedule the job.
            return true;
        }
}
