/*
 * Concrete save-changes prompt built on DiscardChangesDialogFragment. onCreate sets app and
 * controller and registers with the view-change notifier, and onCreateView inflates
 * dialog_without_title. onViewCreated fires onViewChanged, which finds the widgets, sends done to
 * save and cancel to discard, binds the texts and gives callback to the controller. mode and
 * callback are not read from the arguments, so they are set on the instance.
 */
package com.meltevia.android.gui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltevia.android.main.AppProvider;
import com.meltevia.android.main.MainController_;
import com.meltevia.android.res.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SaveChangesDialogFragment extends DiscardChangesDialogFragment implements HasViews, OnViewChangedListener {
   private final OnViewChangedNotifier helper = new OnViewChangedNotifier();
   private View rootView;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // helper is current only while onCreate runs, so the registration attaches this fragment to
      // it before the previous notifier is restored.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.helper);
      OnViewChangedNotifier.registerOnViewChangedListener(this);
      this.app = AppProvider.getApp(this.getActivity());
      // Created here because save, discard, onCancel and attachCallback all use the controller.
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
      this.rootView = super.onCreateView(inflater, container, savedInstanceState);
      if(this.rootView == null) {
         // dialog_without_title is inflated when the superclass returns no view; rootView is the
         // tree that internalFindViewById searches.
         this.rootView = inflater.inflate(R.layout.dialog_without_title, container, false);
      }

      return this.rootView;
   }

   @Override
   public final void onDestroyView() {
      // Clearing the references after destruction makes internalFindViewById and later lookups
      // return null.
      super.onDestroyView();
      this.rootView = null;
      this.doneButton = null;
      this.cancelButton = null;
      this.titleView = null;
      this.messageView = null;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.helper.notifyViewChanged(this);
   }

   public static SaveChangesDialogFragment.Builder builder() {
      return new SaveChangesDialogFragment.Builder();
   }

   @Override
   public final void onViewChanged(HasViews hasViews) {
      // bindTexts uses messageView, doneButton and cancelButton without null checks, so the layout
      // must contain these ids.
      this.doneButton = hasViews.internalFindViewById(R.id.done_action);
      this.cancelButton = hasViews.internalFindViewById(R.id.cancel_action);
      this.titleView = hasViews.internalFindViewById(R.id.title);
      this.messageView = hasViews.internalFindViewById(R.id.dialog_text);
      if(this.cancelButton != null) {
         // the later listener replaces the earlier one
         this.cancelButton.setOnClickListener(new SaveChangesCancelClickListener(this));
         this.cancelButton.setOnClickListener(new DiscardClickListener(this));
      }

      if(this.doneButton != null) {
         // The done button saves for the current mode.
         this.doneButton.setOnClickListener(new ConfirmSaveClickListener(this));
      }

      this.setButtonLabels();
      this.bindTexts();
      this.attachCallback();
   }

   /**
    * Has no setters of its own, so the fragment gets only the arguments that the base builder
    * collects.
    */
   public static final class Builder extends org.androidannotations.api.builder.FragmentBuilder<SaveChangesDialogFragment.Builder, DiscardChangesDialogFragment> {
      @Override
      public final DiscardChangesDialogFragment build() {
         SaveChangesDialogFragment fragment = new SaveChangesDialogFragment();
         fragment.setArguments(this.args);
         return fragment;
      }
   }
}
