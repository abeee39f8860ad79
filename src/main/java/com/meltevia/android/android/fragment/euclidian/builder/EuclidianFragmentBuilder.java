/*
 * Each build makes a new graphics fragment that holds the arguments the builder gathered.
 */
package com.meltevia.android.android.fragment.euclidian.builder;

import com.meltevia.android.android.fragment.euclidian.EuclidianFragment;

import org.androidannotations.api.builder.FragmentBuilder;

/**
 * Builds the graphics fragment with the builder's arguments.
 */
public final class EuclidianFragmentBuilder extends FragmentBuilder<EuclidianFragmentBuilder, EuclidianFragment> {

    @Override
    public final EuclidianFragment build() {
        EuclidianFragment fragment = new EuclidianFragment();
        // Passed as arguments, which the platform keeps when it recreates the fragment.
        fragment.setArguments(this.args);
        return fragment;
    }
}
