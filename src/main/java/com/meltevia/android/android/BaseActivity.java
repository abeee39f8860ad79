/*
 * Gives every subclass activity a base context passed through LocaleHelper.wrap before the
 * framework attaches it.
 */
package com.meltevia.android.android;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.meltevia.android.monitor.LocaleHelper;

public abstract class BaseActivity
        extends FragmentActivity
{
    private LocaleHelper wrapper;

    public BaseActivity()
    {
        wrapper = new LocaleHelper();
    }

    @Override
    protected void attachBaseContext(Context base)
    {
        super.attachBaseContext(LocaleHelper.wrap(base));
    }
}
