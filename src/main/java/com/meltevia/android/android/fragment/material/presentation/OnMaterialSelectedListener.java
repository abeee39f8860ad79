/*
 * Callback that receives the Material chosen by the user.
 */
package com.meltevia.android.android.fragment.material.presentation;

public interface OnMaterialSelectedListener {
	void onMaterialSelected(org.obnenex.common.move.ggtapi.models.Material material);
}
