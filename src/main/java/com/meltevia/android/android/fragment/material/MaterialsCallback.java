/*
 * Loads the featured materials through the repository and forwards the outcome to an ActivityUtils
 * host: results and empty results go to showFeaturedMaterials, and failures go to
 * onFeaturedMaterialsError. Subclasses must set repository and activity before load or any
 * callback runs.
 */
package com.meltevia.android.android.fragment.material;

import com.meltevia.android.android.activity.ActivityUtils;
import com.meltevia.android.api.ApiRequest;
import com.meltevia.android.api.MaterialsRepository;
import com.meltevia.android.model.api.callback.MaterialListCallback;

import org.obnenex.common.move.ggtapi.models.Material;

import java.util.ArrayList;
import java.util.List;

public class MaterialsCallback implements MaterialListCallback {
  protected ActivityUtils activity;
  protected MaterialsRepository repository;

  private ApiRequest request;


  /**
   * Cancels the current request and starts loading the featured materials
   */
  public final void load() {
    // Cancels any request still pending so it is not left running beside the new one.
    cancelRequest();

    request = repository.loadFeatured(this);
  }

  /**
   * Cancels the current request
   */
  public final void cancelRequest() {
    if (request != null) {
      request.cancel();
    }
  }

  @Override
  public final void onMaterialsLoaded(java.util.List<Material> result) {
    activity.showFeaturedMaterials(result);
  }

  @Override
  public final void onEmptyResult() {
    // An empty result is passed on as a new empty list rather than null, so the host handles it
    // like any other list.
    List<Material> emptyList = new ArrayList<>();
    activity.showFeaturedMaterials(emptyList);
  }

  @Override
  public final void onError(Throwable error) {
    request = null;
    error.getLocalizedMessage();
    activity.onFeaturedMaterialsError();
  }
}
