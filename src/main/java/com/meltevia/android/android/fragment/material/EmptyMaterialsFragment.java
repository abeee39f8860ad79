/*
 * Base fragment for the empty state. It fills the message view with the localized no-materials
 * text and picks the portrait or landscape no-results image from the current orientation. The
 * messageView, errorImageView and app fields must be assigned before either method runs.
 */
package com.meltevia.android.android.fragment.material;

import android.content.res.Configuration;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltevia.android.main.AppA;
import com.meltevia.android.resources.R;

public class EmptyMaterialsFragment extends Fragment {
  protected TextView messageView;

  protected ImageView errorImageView;

  protected AppA app;

  protected final void showNoMaterialsMessage() {
    messageView.setText(app.localize("phone_no_materials_found"));
  }

  protected final void showNoResultsImage() {
    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
      errorImageView.setImageResource(R.drawable.no_search_results);
    } else {
      errorImageView.setImageResource(R.drawable.no_search_results_land);
    }
  }
}
