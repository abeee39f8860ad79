/*
 * Builds a MaterialsPresenter bound to an Android Context, taking its repository from
 * MaterialsRepositoryProvider for that context; the private constructor makes create the only way
 * to get one.
 */
package com.meltevia.android.android.fragment.material;

import android.content.Context;

import com.meltevia.android.api.impl.MaterialsRepositoryProvider;

public final class ContextMaterialsPresenter extends MaterialsPresenter {
    private Context context;

    private ContextMaterialsPresenter(Context context) {
        this.context = context;
        this.repository = MaterialsRepositoryProvider.getInstance(this.context);
    }

    public static ContextMaterialsPresenter create(Context context) {
        return new ContextMaterialsPresenter(context);
    }
}
