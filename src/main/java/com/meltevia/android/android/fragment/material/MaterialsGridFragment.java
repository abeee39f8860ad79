/*
 * Grid fragment that takes its materials and featured materials from arguments, fills the adapter
 * in onCreate and wires the RecyclerView once its view exists. The builder stores both lists as
 * Serializable under the keys that onCreate reads back. onCreate registers this fragment with its
 * own OnViewChangedNotifier; onViewCreated fires it, so onViewChanged finds materialGrid and calls
 * setupRecyclerView. onDestroyView drops the view references.
 */
package com.meltevia.android.android.fragment.material;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltevia.android.android.fragment.material.presentation.MaterialAdapterFactory;
import com.meltevia.android.resources.R;

import java.util.ArrayList;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.obnenex.common.move.ggtapi.models.Material;

public final class MaterialsGridFragment extends MaterialsListFragment implements HasViews, OnViewChangedListener {
      private View rootView;

      private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

      @Override
      public final void onCreate(Bundle savedInstanceState) {
          // Temporarily makes injectionHelper the current notifier so the registration below
          // attaches this fragment to it; the previous notifier is restored at the end of
          // onCreate.
          final OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injectionHelper);
          OnViewChangedNotifier.registerOnViewChangedListener(this);
          final Bundle args_ = getArguments();
          if (args_ != null) {
              // Each list is optional. A missing key leaves the field null, which updateAdapter
              // treats as no materials or no featured materials.
              if (args_.containsKey("materials")) {
                  this.materials = (ArrayList<Material>) args_.getSerializable("materials");
              }

              if (args_.containsKey("featuredMaterials")) {
                  this.featuredMaterials = (ArrayList<Material>) args_.getSerializable("featuredMaterials");
              }
          }

          // The adapter is created and filled here, before any view exists, so setupRecyclerView
          // later only has to attach it.
          this.adapter = MaterialAdapterFactory.create(getActivity());
          updateAdapter();
          super.onCreate(savedInstanceState);
          OnViewChangedNotifier.replaceNotifier(previous);
      }

      @Override
      public final <T extends View> T internalFindViewById(int id) {
          return rootView == null ? null : (T) rootView.findViewById(id);
      }

      @Override
      public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
          this.rootView = super.onCreateView(inflater, container, savedInstanceState);
          // material_grid is inflated only if the superclass returned no view.
          if (rootView == null) {
              rootView = inflater.inflate(R.layout.material_grid, container, false);
          }
          return rootView;
      }

      @Override
      public final void onDestroyView() {
          super.onDestroyView();
          this.rootView = null;
                      // Nulling materialGrid also stops HideKeyboardOnScrollListener from using a
                      // destroyed view.
                      materialGrid = null;
      }

      @Override
      public final void onViewCreated(View view, Bundle savedInstanceState) {
          super.onViewCreated(view, savedInstanceState);
          injectionHelper.notifyViewChanged(this);
      }

      public static MaterialsGridFragmentBuilder builder() {
          return new MaterialsGridFragmentBuilder();
      }

      @Override
      public final void onViewChanged(HasViews finder) {
                      // setupRecyclerView needs materialGrid, so this lookup has to come first.
                      this.materialGrid = (RecyclerView) finder.internalFindViewById(R.id.materialGrid);
          setupRecyclerView();
      }

      public static final class MaterialsGridFragmentBuilder extends FragmentBuilder<MaterialsGridFragmentBuilder, MaterialsListFragment> {
          @Override
          public final MaterialsListFragment build() {
              final MaterialsGridFragment fragment = new MaterialsGridFragment();
              fragment.setArguments(args);
              return fragment;
          }

          public final MaterialsGridFragmentBuilder withMaterials(ArrayList<Material> materials) {
              // The key must match the one read in onCreate; the ArrayList is stored as a
              // Serializable.
              this.args.putSerializable("materials", materials);
              return this;
          }

          public final MaterialsGridFragmentBuilder withFeaturedMaterials(ArrayList<Material> featuredMaterials) {
              this.args.putSerializable("featuredMaterials", featuredMaterials);
              return this;
          }
      }
  }
