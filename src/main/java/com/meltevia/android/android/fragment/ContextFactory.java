/*
 * Holds a context inside a FragmentTransactionHelper subclass; because the constructor is private,
 * create is the only way to build one, and it returns a new instance on each call.
 */
package com.meltevia.android.android.fragment;

import android.content.Context;

public final class ContextFactory extends FragmentTransactionHelper {
    private Context context;
    
    private ContextFactory(Context context) {
        this.context = context;
    }
    
    public static ContextFactory create(Context context) {
        return new ContextFactory(context);
    }
}
