package com.meltevia.android.android;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import org.androidannotations.api.UiThreadExecutor;

/**
 * LayoutDispatchView - 在主线程中把布局变化交给 ObservableView 处理
 */
public final class LayoutDispatchView extends ObservableView
{
    private Context context;

    /**
     * Private. Instances come from create().
     */
    private LayoutDispatchView(Context context)
    {
        this.context = context;
    }

    public static LayoutDispatchView create(Context context) {
        return new LayoutDispatchView(context);
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
    {//不在主线程时转到主线程执行
        // On the main thread the change is forwarded directly. From any other thread it is handed
        // to UiThreadExecutor.runTask inside a Runnable.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onLayoutChange(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);//ObservableView实现
        } else {
            UiThreadExecutor.runTask("",
                    new Runnable()
            {
                public final void run()
                {
                    // LayoutDispatchView.super targets ObservableView's handler. Calling this
                    // override instead would re-enter the thread check.
                    LayoutDispatchView.super.onLayoutChange(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                }
            }, 0L);
        }
    }
}
