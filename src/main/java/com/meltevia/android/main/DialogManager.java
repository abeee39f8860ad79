package com.meltevia.android.main;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Shows an activity's dialogs, and holds back those requested while it is paused until it is
 * resumed: a fragment cannot be shown after the activity saved its state.
 */
public final class DialogManager {

    private static final Map<Context, DialogManager> INSTANCES = new WeakHashMap<>();

    /** Weak, since the managers are kept by activity in a weak map. */
    private final WeakReference<Activity> activity;
    /** Set by the activity when it pauses; cleared by {@link #showPendingDialogs()}. */
    public boolean paused;
    private final List<PendingDialog> pending = new ArrayList<>();

    /**
     * Creates the manager of the activity; {@link #getInstance(Context)} gives it from then on.
     */
    public DialogManager(Activity activity) {
        this.activity = new WeakReference<>(activity);
        synchronized (INSTANCES) {
            INSTANCES.put(activity, this);
        }
    }

    /**
     * @param context an activity
     * @return the activity's manager, created on first use
     */
    public static DialogManager getInstance(Context context) {
        synchronized (INSTANCES) {
            DialogManager manager = INSTANCES.get(context);
            if (manager != null) {
                return manager;
            }
        }
        return new DialogManager((Activity) context);
    }

    /**
     * Shows the dialog fragment under the tag, or holds it until the activity is resumed. Once the
     * activity is gone, nothing is shown.
     */
    public void showDialog(DialogFragment fragment, String tag) {
        Activity host = activity.get();
        if (paused) {
            pending.add(new PendingDialog(fragment, tag, null));
        } else if (host != null) {
            fragment.show(host.getFragmentManager(), tag);
        }
    }

    /**
     * Shows the dialog, or holds it until the activity is resumed.
     */
    public void show(Dialog dialog) {
        if (paused) {
            pending.add(new PendingDialog(null, null, dialog));
        } else {
            dialog.show();
        }
    }

    /**
     * Called when the activity is resumed: shows the held dialogs in the order they were asked
     * for.
     */
    public void showPendingDialogs() {
        paused = false;
        List<PendingDialog> toShow = new ArrayList<>(pending);
        pending.clear();
        for (PendingDialog dialog : toShow) {
            if (dialog.fragment != null) {
                showDialog(dialog.fragment, dialog.tag);
            } else {
                show(dialog.dialog);
            }
        }
    }

    private static final class PendingDialog {
        final DialogFragment fragment;
        final String tag;
        final Dialog dialog;

        PendingDialog(DialogFragment fragment, String tag, Dialog dialog) {
            this.fragment = fragment;
            this.tag = tag;
            this.dialog = dialog;
        }
    }
}
