/*
 * Shows a title and a message with two buttons, wired through the AndroidAnnotations view-change
 * notifier. onCreate registers the fragment and reads its arguments, and onCreateView supplies the
 * layout. onViewCreated then fires onViewChanged, which finds the widgets, attaches the click
 * listeners and fills in labels and content. The done button opens this app's settings page, and
 * Builder puts the title and text into the arguments.
 */
package com.meltevia.android.gui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltevia.android.main.AppProvider;
import com.meltevia.android.res.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InfoDialogFragment extends GoToSettingsDialog implements HasViews, OnViewChangedListener {
   /**
    * Notifier that holds this fragment's registration; onViewCreated uses it to call
    * onViewChanged.
    */
   private final OnViewChangedNotifier helper = new OnViewChangedNotifier();
   private View view;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // helper is the current notifier only while onCreate runs, so the registration below
      // attaches this fragment to it; the previous notifier is put back at the end.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.helper);
      OnViewChangedNotifier.registerOnViewChangedListener(this);
      // A missing key leaves titleText or messageText with whatever value it already held.
      Bundle args = this.getArguments();
      if(args != null) {
         if(args.containsKey("title")) {
            this.titleText = args.getString("title");
         }

         if(args.containsKey("text")) {
            this.messageText = args.getString("text");
         }
      }

      this.app = AppProvider.getApp(this.getActivity());
      this.loadSettings();
      super.onCreate(savedInstanceState);
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
   }

   @Override
   public final <T extends View> T internalFindViewById(int id) {
      return this.view == null?null:this.view.findViewById(id);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // A layout from the superclass is used if one is returned; otherwise dialog_default is
      // inflated and kept in view for internalFindViewById.
      this.view = super.onCreateView(inflater, container, savedInstanceState);
      if(this.view == null) {
         this.view = inflater.inflate(R.layout.dialog_default, container, false);
      }

      return this.view;
   }

   @Override
   public final void onDestroyView() {
      // Dropping view and the widget references after destruction makes later lookups return null
      // instead of reaching a detached hierarchy.
      super.onDestroyView();
      this.view = null;
      this.doneButton = null;
      this.cancelButton = null;
      this.titleView = null;
      this.messageView = null;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Fires onViewChanged only after the view exists, so internalFindViewById can find the
      // widgets.
      this.helper.notifyViewChanged(this);
   }

   public static InfoDialogFragment.Builder builder() {
      return new InfoDialogFragment.Builder();
   }

   @Override
   public final void onViewChanged(HasViews hasViews) {
      this.doneButton = hasViews.internalFindViewById(R.id.done_action);
      this.cancelButton = hasViews.internalFindViewById(R.id.cancel_action);
      this.titleView = hasViews.internalFindViewById(R.id.title);
      this.messageView = hasViews.internalFindViewById(R.id.dialog_text);
      if(this.cancelButton != null) {
         // the later listener replaces the earlier one
         this.cancelButton.setOnClickListener(new InfoCancelClickListener(this));
         this.cancelButton.setOnClickListener(new InfoDismissClickListener(this));
      }

      if(this.doneButton != null) {
         // The done button opens the app-details settings screen and then dismisses this dialog.
         this.doneButton.setOnClickListener(new AppSettingsClickListener(this));
      }

      // Runs after the lookups so the widgets above are assigned before labels and content are
      // set.
      this.setButtonLabels();
      this.bindContent();
   }

   /**
    * Collects title and text into the arguments bundle; build returns a new InfoDialogFragment
    * typed as GoToSettingsDialog.
    */
   public static final class Builder extends org.androidannotations.api.builder.FragmentBuilder<InfoDialogFragment.Builder, GoToSettingsDialog> {
      @Override
      public final GoToSettingsDialog build() {
         InfoDialogFragment fragment = new InfoDialogFragment();
         fragment.setArguments(this.args);
         return fragment;
      }

      public final InfoDialogFragment.Builder setTitle(String title) {
         this.args.putString("title", title);
         return this;
      }

      public final InfoDialogFragment.Builder setText(String text) {
         this.args.putString("text", text);
         return this;
      }
   }
}
