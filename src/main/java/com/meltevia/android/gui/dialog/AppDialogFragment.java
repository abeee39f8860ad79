package com.meltevia.android.gui.dialog;

import android.app.DialogFragment;

/**
 * Base of the app's dialogs: a framework dialog fragment, so that the activities' framework
 * fragment manager shows them (MainController, DialogManager).
 */
public class AppDialogFragment extends DialogFragment {
}
