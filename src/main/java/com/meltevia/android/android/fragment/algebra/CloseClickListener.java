/*
 * Click listener for the algebra view's close button; each click calls close on the fragment it
 * holds.
 */
package com.meltevia.android.android.fragment.algebra;

import android.view.View;

final class CloseClickListener implements android.view.View.OnClickListener {

    private final AlgebraMainFragment fragment;

    CloseClickListener(AlgebraMainFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        fragment.close();
    }

}
