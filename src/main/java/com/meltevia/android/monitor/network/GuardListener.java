/*
 * Common contract that lets callers start and stop any monitor with a Context.
 */
package com.meltevia.android.monitor.network;

import android.content.Context;

public interface GuardListener {
    void register(Context context);
    void unregister(Context context);
}
