/*
 * Shared base for material grids. It holds the plain and featured material lists, fills a
 * MaterialListAdapter from them and configures the RecyclerView that shows them. Subclasses must
 * assign adapter before calling updateAdapter, and materialGrid before calling setupRecyclerView.
 * Item clicks come back through onItemClick and reach the host only when it implements
 * OnMaterialSelectedListener.
 */
package com.meltevia.android.android.fragment.material;

import android.content.Context;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.meltevia.android.android.fragment.material.presentation.FilterPredicate;
import com.meltevia.android.android.fragment.material.presentation.GridSpacingItemDecoration;
import com.meltevia.android.android.fragment.material.presentation.OnMaterialSelectedListener;
import com.meltevia.android.android.fragment.material.presentation.MaterialListAdapter;
import com.meltevia.android.resources.R;

import java.util.ArrayList;

import org.apache.commons.collections4.CollectionUtils;
import org.obnenex.common.move.ggtapi.models.Material;

public class MaterialsListFragment extends Fragment
    implements MaterialListAdapter.OnItemClickListener {

  protected RecyclerView materialGrid;
  protected MaterialListAdapter adapter;
  protected ArrayList<Material> materials;
  protected ArrayList<Material> featuredMaterials;
  private OnMaterialSelectedListener listener;

  /* ***************************************************
   * INITIALIZATION METHODS
    * **************************************************** */

  /**
   * Sets up the component on startup
   */
  public final void updateAdapter() {
    adapter.listener = this;
    // Reuses the adapter's existing items list when there is one, clearing it first so that
    // repeated calls replace the items rather than append to them.
    if (adapter.items == null) {
      adapter.items = new ArrayList<>();
    } else {
      adapter.items.clear();
    }
    if (materials != null) {
      // Below Lollipop, materials is filtered in place by FilterPredicate, so removed entries are
      // gone from the field itself and not just from the display.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        CollectionUtils.filter(materials, new FilterPredicate(adapter));
      }
      adapter.sortByName(materials);
    }
    // With at least one featured material, insertItems merges the sorted featured list with
    // materials, which may be null. Otherwise items is just the sorted materials: for example,
    // three materials and no featured ones give three items.
    if (featuredMaterials != null && !featuredMaterials.isEmpty()) {
      adapter.sortByName(featuredMaterials);
      adapter.insertItems(featuredMaterials, materials);
    } else if (materials != null) {
      adapter.items.addAll(materials);
    }
    adapter.notifyDataSetChanged();
  }

  public final void setupRecyclerView() {
    // The column count comes from the grid_columns integer resource, so it can differ by
    // configuration.
    materialGrid.setLayoutManager(
        new GridLayoutManager(
            getContext(),
            getResources().getInteger(R.integer.grid_columns)
        )
    );

    materialGrid.setAdapter(adapter);
    materialGrid.setItemAnimator(new DefaultItemAnimator());
    materialGrid.addItemDecoration(new GridSpacingItemDecoration());

    // The scroll listener is to ensure the keyboard closes when scrolling
    materialGrid.addOnScrollListener(new HideKeyboardOnScrollListener(this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The listener is only set when the host implements OnMaterialSelectedListener; otherwise
    // clicks are ignored.
    if (context instanceof OnMaterialSelectedListener) {
      this.listener = (OnMaterialSelectedListener) context;
    }
  }

  /* ******************************************************
   * EVENT CALLBACK METHODS
    * ***************************************************** */

  @Override
  public final void onItemClick(Material material) {
    if (listener != null) {
      listener.onMaterialSelected(material);
    }
  }
}
