/*
 * Application subclass that keeps a static instance for global context lookup, takes the AppA
 * instance from AppProvider on create, hands a DebugLog to c.a and installs the Calligraphy
 * default font config. Base contexts go through LocaleHelper.wrap. An analytics Tracker is built
 * lazily from the global_tracker XML and left in dry run outside release builds.
 */
package com.meltevia.android.android;

import android.content.Context;
import android.content.res.Configuration;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.meltevia.android.main.AppA;
import com.meltevia.android.main.AppProvider;
import com.meltevia.android.monitor.BuildConfigResolver;
import com.meltevia.android.monitor.DebugLog;
import com.meltevia.android.monitor.LocaleHelper;
import com.meltevia.android.monitor.ReflectionHelper;
import com.meltevia.android.res.R;

import org.obnenex.common.main.App;
import org.obnenex.common.p.b.c;

public class ObneNexApp extends android.support.multidex.MultiDexApplication
{
    private static ObneNexApp instance;
    protected AppA app;
    private LocaleHelper localeHelper;
    //全球跟踪器
    private Tracker tracker;


    /**
     * Returns the stored instance's application context, or null before onCreate() has run.
     */
    public static Context getAppContext()
    {
        if (instance != null) {
            return instance.getApplicationContext();
        }
        return null;
    }

    public static ObneNexApp getInstance()
    {
        return instance;
    }


    public ObneNexApp() {
        super();
        localeHelper = new LocaleHelper();
    }

    //当应用程序启动时调用。在任何活动、服务或接收器对象（例如内容提供者、广播接收器）之前，在应用程序首先创建的时候被调用。
    @Override
    public void onCreate()
    {
        instance = this;
        super.onCreate();

        app = AppProvider.getApp(this);
        App baseApp = app;
        baseApp.aN = false;
        baseApp.j(false);

        //这里只是注册
        c.a(new DebugLog());


        uk.co.chrisjenx.calligraphy.CalligraphyConfig.Builder fontBuilder = new uk.co.chrisjenx.calligraphy.CalligraphyConfig.Builder();

        // The font attribute id handed to Calligraphy comes from R.attr.fontPath.
        int fontPathInt = R.attr.fontPath;
        Integer temp = fontPathInt;
        if (fontPathInt == -1) {
            fontPathInt = -1;
        } else {
            fontPathInt = temp;
        }
        fontBuilder.setFontAttrId(fontPathInt);

        // Installs the built configuration as Calligraphy's process-wide default.
        uk.co.chrisjenx.calligraphy.CalligraphyConfig.initDefault(fontBuilder.build());

    }


    public final AppA getApp()
    {
        return app;
    }


    /**
     * synchronized so concurrent first calls build only one Tracker; later calls return the cached
     * one.
     */
    public final synchronized Tracker getTracker()
    {
        if (tracker == null)
        {
            // Created on the first call only; the XML resource supplies the tracker's settings.
            tracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.global_tracker);

            // BUILD_TYPE is read reflectively from the config resolved for app.context. Any value
            // other than "release", including null, puts analytics in dry run so no hits are sent.
            boolean releaseTracker = "release".equals(
                    (String) ReflectionHelper.readField(
                            BuildConfigResolver.resolve(
                                    app.context),
                            "BUILD_TYPE"));

            GoogleAnalytics.getInstance(this).setDryRun(!releaseTracker);
        }
        return tracker;
    }

    @Override
    public void attachBaseContext(Context base)
    {
        // Wraps the base context before it is attached, as BaseActivity does.
        super.attachBaseContext(LocaleHelper.wrap(base));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        LocaleHelper.wrap(this);
    }
}
