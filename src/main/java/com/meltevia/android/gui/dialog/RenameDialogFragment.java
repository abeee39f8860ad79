/*
 * Concrete rename-and-save dialog. onCreate reads the initial title from the arguments, creates
 * the controller and registers with the view-change notifier, and onCreateView inflates
 * dialog_edittext. onViewCreated fires onViewChanged, which finds the widgets and attaches the
 * button listeners and a TitleTextWatcher. It then fills the texts and the title and gives
 * resultCallback to the controller.
 */
package com.meltevia.android.gui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltevia.android.main.AppProvider;
import com.meltevia.android.main.MainController_;
import com.meltevia.android.res.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RenameDialogFragment extends RenameDialogBase implements HasViews, OnViewChangedListener {
   private final OnViewChangedNotifier helper = new OnViewChangedNotifier();
   private View rootView;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // helper is the current notifier only inside this method, so the registration below goes to
      // it; the previous notifier is restored afterwards.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.helper);
      OnViewChangedNotifier.registerOnViewChangedListener(this);
      // Without a "title" argument, initialTitle stays null and fillTitle falls back to the
      // localized "Untitled".
      Bundle args = this.getArguments();
      if(args != null && args.containsKey("title")) {
         this.initialTitle = args.getString("title");
      }

      this.app = AppProvider.getApp(this.getActivity());
      // The controller must exist before onViewChanged, because attachCallback writes to it and
      // save reads it.
      this.controller = MainController_.create(this.getActivity());
      this.loadSettings();
      super.onCreate(savedInstanceState);
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
   }

   @Override
   public final <T extends View> T internalFindViewById(int id) {
      return this.rootView == null?null:this.rootView.findViewById(id);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // dialog_edittext is inflated only when the superclass returns no view; rootView is the tree
      // that internalFindViewById searches.
      this.rootView = super.onCreateView(inflater, container, savedInstanceState);
      if(this.rootView == null) {
         this.rootView = inflater.inflate(R.layout.dialog_edittext, container, false);
      }

      return this.rootView;
   }

   @Override
   public final void onDestroyView() {
      // Clears every widget reference once the view is gone, titleLayout included, so lookups
      // return null afterwards.
      super.onDestroyView();
      this.rootView = null;
      this.doneButton = null;
      this.cancelButton = null;
      this.titleView = null;
      this.messageView = null;
      this.titleLayout = null;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.helper.notifyViewChanged(this);
   }

   public static RenameDialogFragment.Builder builder() {
      return new RenameDialogFragment.Builder();
   }

   @Override
   public final void onViewChanged(HasViews hasViews) {
      this.doneButton = hasViews.internalFindViewById(R.id.done_action);
      this.cancelButton = hasViews.internalFindViewById(R.id.cancel_action);
      this.titleView = hasViews.internalFindViewById(R.id.title);
      this.messageView = hasViews.internalFindViewById(R.id.dialog_text);
      this.titleLayout = hasViews.internalFindViewById(R.id.text_input);
      if(this.cancelButton != null) {
         // the later listener replaces the earlier one
         this.cancelButton.setOnClickListener(new RenameCancelClickListener(this));
         this.cancelButton.setOnClickListener(new RenameDismissClickListener(this));
      }

      if(this.doneButton != null) {
         this.doneButton.setOnClickListener(new RenameConfirmClickListener(this));
      }

      // edit_field is looked up on its own; its watcher calls updateSaveButton after each edit.
      TextView editField = hasViews.internalFindViewById(R.id.edit_field);
      if(editField != null) {
         editField.addTextChangedListener(new TitleTextWatcher(this));
      }

      // bindTexts and fillTitle use titleView and titleLayout without null checks, so the layout
      // must provide title and text_input.
      this.setButtonLabels();
      this.bindTexts();
      this.fillTitle();
      this.attachCallback();
   }

   /**
    * Puts the optional initial title into the arguments that onCreate reads.
    */
   public static final class Builder extends org.androidannotations.api.builder.FragmentBuilder<RenameDialogFragment.Builder, RenameDialogBase> {
      @Override
      public final RenameDialogBase build() {
         RenameDialogFragment fragment = new RenameDialogFragment();
         fragment.setArguments(this.args);
         return fragment;
      }

      public final RenameDialogFragment.Builder setTitle(String title) {
         this.args.putString("title", title);
         return this;
      }
   }
}
