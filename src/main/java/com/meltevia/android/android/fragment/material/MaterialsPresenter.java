package com.meltevia.android.android.fragment.material;

import com.meltevia.android.api.ApiRequest;
import com.meltevia.android.api.MaterialsRepository;
import com.meltevia.android.model.api.callback.MaterialListCallback;
import com.meltevia.android.model.api.callback.ModelCallback;

import org.obnenex.common.move.ggtapi.models.Material;

import java.util.List;

/**
 * Loads materials, all of them or by a search query, and reports the outcome to the view
 */

public class MaterialsPresenter implements MaterialListCallback {

  public MaterialsView view;
  protected MaterialsRepository repository;

  private ApiRequest request;

  /**
   * Loads all materials if the query is empty, otherwise searches for the query.
   *
   * @return whether a request was started
   */
  public final boolean search(String query) {
    // Only one request runs at a time; the old one is cancelled first so a late response cannot
    // replace newer results.
    cancelRequest();
    view.showLoading();

    // A null or empty query loads every material; any other text, even whitespace, is sent as a
    // search.
    if (query == null || query.equals("")) {
      request = loadAll();
    } else {
      request = loadBySearch(query);
    }
    // False when the repository returned no request object.
    return request != null;
  }

  private ApiRequest loadAll() {
    return repository.loadAll(this);
  }


  private ApiRequest loadBySearch(
      String query) {
    return repository.search(query, this);
  }



  /**
   * Uses the caller's callback, so results bypass this presenter and request is not tracked or
   * cancelled.
   */
  public final ApiRequest loadWithParams(ModelCallback callback) {
    return repository.load(callback);
  }

  public final void cancelRequest() {
    if (request != null) {
      request.cancel();
      // Cleared so a second cancel does nothing.
      request = null;
    }
  }

  @Override
  public final void onMaterialsLoaded(java.util.List<Material> result) {
    request = null;
    // A null or empty list is shown as the empty state, never as an empty grid.
    if (result == null || result.size() == 0) {
      view.showEmpty();
    } else {
      view.showMaterials(result);
    }
  }

  @Override
  public final void onEmptyResult() {
    view.showEmpty();
  }

  @Override
  public final void onError(Throwable error) {
    request = null;
    error.getLocalizedMessage();
    view.showError();
  }
}
