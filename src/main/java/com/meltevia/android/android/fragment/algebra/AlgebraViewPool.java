package com.meltevia.android.android.fragment.algebra;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

/**
 * The icons that every row of the algebra list shows, loaded once for all rows.
 */
final class AlgebraViewPool {

    private final Context context;
    /**
     * Keyed by drawable resource id. Only the shared constant state is cached, never a drawable
     * that a row owns.
     */
    private final SparseArray<Drawable.ConstantState> icons = new SparseArray<>();

    AlgebraViewPool(Context context) {
        this.context = context;
    }

    /**
     * A new drawable of the resource, sharing its state with the other rows' drawables of it.
     */
    Drawable getIcon(int resource) {
        Drawable.ConstantState state = icons.get(resource);
        if (state == null) {
            Drawable drawable = ContextCompat.getDrawable(context, resource);
            // A drawable without constant state cannot be shared, so it is returned uncached and
            // loaded again on every call.
            if (drawable == null) {
                return null;
            }
            state = drawable.getConstantState();
            if (state == null) {
                return drawable;
            }
            icons.put(resource, state);
        }
        // Each call gives a separate drawable, so rows get their own bounds and state but share
        // the loaded image.
        return state.newDrawable(context.getResources());
    }
}
