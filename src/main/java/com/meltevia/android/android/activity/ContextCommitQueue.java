/*
 * A deferred commit queue that also holds the Context it was constructed with.
 */
package com.meltevia.android.android.activity;

import android.content.Context;

/**
 * DeferredCommitQueue that keeps a Context.
 */

final public class ContextCommitQueue extends DeferredCommitQueue {

    private Context context;

    ContextCommitQueue(Context context) {
        this.context = context;
    }
}
