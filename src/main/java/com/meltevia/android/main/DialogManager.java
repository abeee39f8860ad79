/*
 * Keeps one dialog manager per activity, created through getInstance or the constructor. While
 * paused is set, showDialog and show queue their dialogs. showPendingDialogs clears the flag and
 * replays the queue in order. The ToolDialogs methods reset the app's shared AppSettings, store
 * what the tool picked and show the tool's dialog under INPUT_DIALOG, so they go through the same
 * queue when the activity is paused.
 */
package com.meltevia.android.main;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import com.meltevia.android.gui.formula.RegularPolygonInputDialog;
import com.meltevia.android.gui.formula.RadioInputDialog;
import com.meltevia.android.gui.formula.RadiusFormulaInputDialog;
import com.meltevia.android.gui.formula.RelationDialog;
import com.meltevia.android.gui.formula.SegmentInputDialog;
import com.meltevia.android.gui.formula.SimpleInputDialog;
import com.meltevia.android.gui.formula.TitledFormulaInputDialog;
import com.meltevia.android.gui.formula.TitledRadiusFormulaInputDialog;
import com.meltevia.android.gui.formula.BaseFormulaInputDialog;

import org.obnenex.common.euclidian.s;
import org.obnenex.common.kernel.geos.GeoElement;
import org.obnenex.common.kernel.geos.bf;
import org.obnenex.common.kernel.m.x;
import org.obnenex.common.main.ToolDialogs;
import org.obnenex.common.p.b_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Shows an activity's dialogs, and holds back those requested while it is paused until it is
 * resumed: a fragment cannot be shown after the activity saved its state. It is also the dialog
 * manager the kernel's tools ask for values: it puts what the tool picked into the app's
 * AppSettings and shows the tool's input dialog.
 */
public final class DialogManager implements ToolDialogs {

    /** Tag of the tools' input dialogs. */
    static final String INPUT_DIALOG = "inputDialog";

    /**
     * Keyed by context. An entry goes away once its activity is no longer strongly held, because
     * each manager refers to its activity only weakly. Access is synchronized on the map itself.
     */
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
        // Registers this manager right away, so any later getInstance with the same activity
        // returns it.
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
            // The lookup is locked. When nothing is found, the constructor registers the new
            // manager under its own lock.
            DialogManager manager = INSTANCES.get(context);
            if (manager != null) {
                return manager;
            }
        }
        // The context must be an Activity; any other context fails this cast with a
        // ClassCastException.
        return new DialogManager((Activity) context);
    }

    /**
     * Shows the dialog fragment under the tag, or holds it until the activity is resumed. Once the
     * activity is gone, nothing is shown.
     */
    public void showDialog(DialogFragment fragment, String tag) {
        Activity host = activity.get();
        // While paused, the dialog is queued even if the activity is already gone; the check is
        // made again on replay.
        if (paused) {
            pending.add(new PendingDialog(fragment, tag, null));
        } else if (host != null) {
            // When not paused and the activity has been collected, the fragment is dropped and
            // never shown.
            fragment.show(host.getFragmentManager(), tag);
        }
    }

    /**
     * Shows the dialog, or holds it until the activity is resumed.
     */
    public void show(Dialog dialog) {
        // Unlike showDialog, this does not check the activity. It only queues or shows.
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
        // Cleared first, so the showDialog and show calls below display at once instead of queuing
        // again.
        paused = false;
        // Loops over a copy, so pending can be emptied before any dialog is shown.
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

    /**
     * Only one of fragment and dialog is set; tag goes only with fragment.
     */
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

    // ------------------------------------------------------------------ tools' input dialogs

    /**
     * @return what the tool picked, emptied, for the dialog that is shown next
     */
    private AppSettings pickedBy(s view) {
        // The settings are app-wide and shared. Clearing them on every request keeps one tool's
        // values out of the next dialog.
        AppSettings settings = AppProvider.getApp(activity.get()).getAppSettings();
        settings.clear();
        settings.view = view;
        return settings;
    }

    @Override
    public void showNumberInputDialogRegularPolygon(s view, x first, x second) {
        AppSettings settings = pickedBy(view);
        settings.first = first;
        settings.second = second;
        // first and second are stored before the dialog is built, so they are in place when it is
        // created.
        showDialog(RegularPolygonInputDialog.builder().build(), INPUT_DIALOG);
    }

    @Override
    public void showNumberInputDialogSegmentFixed(s view, x start) {
        pickedBy(view).first = start;
        showDialog(SegmentInputDialog.builder().build(), INPUT_DIALOG);
    }

    @Override
    public void showNumberInputDialogCirclePointRadius(String title, s view,
            org.obnenex.common.main.i.h centre) {
        // Called only to clear the settings and set the view. The centre goes on the dialog
        // itself.
        pickedBy(view);
        RadiusFormulaInputDialog dialog = TitledRadiusFormulaInputDialog.newBuilder().withTitle(title).build();
        dialog.displayHandler = centre;
        showDialog(dialog, INPUT_DIALOG);
    }

    @Override
    public void showNumberInputDialogRotate(String title, s view, GeoElement[] elements,
            org.obnenex.common.main.i.e selection) {
        // The rotation's selection goes on the dialog, while the elements go into the shared
        // settings.
        pickedBy(view).selectedGeos = elements;
        SimpleInputDialog dialog = RadioInputDialog.builder().setTitle(title).build();
        dialog.selection = selection;
        showDialog(dialog, INPUT_DIALOG);
    }

    @Override
    public void showNumberInputDialog(String title, b_2<bf> callback) {
        // With no view, the settings are only cleared. The result goes to callback through the
        // dialog.
        pickedBy(null);
        BaseFormulaInputDialog dialog = TitledFormulaInputDialog.newBuilder().withTitle(title).build();
        dialog.resultCallback = callback;
        showDialog(dialog, INPUT_DIALOG);
    }

    @Override
    public void showRelation(String title, String[] lines) {
        ArrayList<Spanned> items = new ArrayList<>();
        for (String line : lines) {
            // Each line is parsed as HTML into one styled item, keeping the order of lines.
            items.add(Html.fromHtml(line));
        }
        showDialog(RelationDialog.builder().setTitle(title).setItems(items).build(), INPUT_DIALOG);
    }
}
