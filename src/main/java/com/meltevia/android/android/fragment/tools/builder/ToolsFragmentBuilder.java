/*
 * Each call to build makes a new tools panel fragment and sets on it the argument bundle that the
 * inherited builder collected, so every fragment starts from those arguments.
 */
package com.meltevia.android.android.fragment.tools.builder;

import com.meltevia.android.android.fragment.tools.ToolsFragment;

import org.androidannotations.api.builder.FragmentBuilder;

/**
 * Builds the tools panel with the builder's arguments.
 */
public final class ToolsFragmentBuilder extends FragmentBuilder<ToolsFragmentBuilder, ToolsFragment> {

    @Override
    public final ToolsFragment build() {
        ToolsFragment fragment = new ToolsFragment();
        fragment.setArguments(this.args);
        return fragment;
    }
}
