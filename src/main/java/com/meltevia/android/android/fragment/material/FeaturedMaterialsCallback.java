package com.meltevia.android.android.fragment.material;

import android.content.Context;
import android.util.Log;

import com.meltevia.android.android.activity.ActivityUtils;
import com.meltevia.android.api.impl.MaterialsRepositoryProvider;

/**
 * Handles API calls when requesting the featured materials
 */
public final class FeaturedMaterialsCallback extends MaterialsCallback {
  private Context context;

  /**
   * Class constructor
   * @param context the context of the view that creates the callback
   */
  public FeaturedMaterialsCallback(Context context) {
    this.context = context;
    // The repository is set here because load() in the base class needs it.
    this.repository = MaterialsRepositoryProvider.getInstance(this.context);

    // The activity is only set when the context is a MaterialActivity; otherwise it stays null and
    // every result callback will throw.
    if (this.context instanceof ActivityUtils) {
      this.activity = (ActivityUtils) this.context;
    } else {
      Log.w("FeaturedMaterialsCallba",
          "Due to Context class " +
              this.context.getClass().getSimpleName() +
              ", the @RootContext MaterialActivity won't be populated");
    }
  }
}
