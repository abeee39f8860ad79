/*
 * Concrete empty-state fragment that inflates fragment_material_empty and shows the no-materials
 * text and image as soon as its views exist. onCreate registers this fragment with its own
 * OnViewChangedNotifier. onViewCreated fires that notifier, and onViewChanged then looks up the
 * views and calls the base display methods. onDestroyView drops the view references.
 */
package com.meltevia.android.android.fragment.material;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltevia.android.main.AppProvider;
import com.meltevia.android.resources.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EmptyMaterialsFragmentImpl extends EmptyMaterialsFragment implements HasViews, OnViewChangedListener {
      private View rootView;

      private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

      @Override
      public final void onCreate(Bundle savedInstanceState) {
          // Makes this fragment's notifier the current one so the registration below attaches to
          // it rather than to whichever notifier was current; the previous notifier is put back
          // after super.onCreate.
          final OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injectionHelper);
          OnViewChangedNotifier.registerOnViewChangedListener(this);
          // app must be set here, before onViewChanged calls showNoMaterialsMessage, which reads
          // it.
          this.app = AppProvider.getApp(getActivity());
          super.onCreate(savedInstanceState);
          OnViewChangedNotifier.replaceNotifier(previous);
      }

      @Override
      public final <T extends View> T internalFindViewById(int id) {
          // Returns null before onCreateView and after onDestroyView, because rootView is null
          // then.
          return rootView == null ? null : (T) rootView.findViewById(id);
      }

      @Override
      public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
          this.rootView = super.onCreateView(inflater, container, savedInstanceState);
          // Inflates the layout only when the superclass supplied no view; attachToRoot is false
          // because the fragment manager adds the view to the container.
          if (rootView == null) {
              rootView = inflater.inflate(R.layout.fragment_material_empty, container, false);
          }
          return rootView;
      }

      @Override
      public final void onDestroyView() {
          super.onDestroyView();
          this.rootView = null;
                      messageView = null;
          errorImageView = null;
      }

      @Override
      public final void onViewCreated(View view, Bundle savedInstanceState) {
          super.onViewCreated(view, savedInstanceState);
          injectionHelper.notifyViewChanged(this);
      }

      public static EmptyMaterialsFragmentBuilder builder() {
          return new EmptyMaterialsFragmentBuilder();
      }

      @Override
      public final void onViewChanged(HasViews finder) {
                      // Both lookups must come before the show calls, which dereference these
                      // fields.
                      this.messageView = (TextView) finder.internalFindViewById(R.id.message);
          this.errorImageView = (ImageView) finder.internalFindViewById(R.id.error_image);
          showNoMaterialsMessage();
          showNoResultsImage();
      }

      public static final class EmptyMaterialsFragmentBuilder extends FragmentBuilder<EmptyMaterialsFragmentBuilder, EmptyMaterialsFragment> {

          @Override
          public final EmptyMaterialsFragment build() {
              final EmptyMaterialsFragmentImpl fragment = new EmptyMaterialsFragmentImpl();
              fragment.setArguments(args);
              return fragment;
          }
      }
  }
