package com.meltevia.android.android.fragment.material;

import org.obnenex.common.move.ggtapi.models.Material;

import java.util.List;

/**
 * Contract the presenter uses to report loading state and results.
 */
public interface MaterialsView {

  /**
   * Shows loading indication
   */
  void showLoading();

  /**
   * Displays new materials
   *
   * @param materials array of new materials to be displayed
   */
  void showMaterials(List<Material> materials);

  /**
   * Shows an empty state message
   */
  void showEmpty();

  /**
   * Shows an error message
   */
  void showError();
}
