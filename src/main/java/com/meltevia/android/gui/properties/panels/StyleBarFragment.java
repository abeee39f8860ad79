package com.meltevia.android.gui.properties.panels;

import android.support.v4.app.Fragment;

import com.meltevia.android.main.AppA;

/**
 * Base of a sidebar page whose buttons act on the selected objects: the style bar's model reads the
 * selection again, then the graphics view's controller makes the change.
 */
public class StyleBarFragment extends Fragment {

    protected AppA app;
    /**
     * TextStyleFragment sets these and app in onCreate, before super.onCreate runs.
     */
    StylingBarBase styleState;
    org.obnenex.common.euclidian.EuclidianController controller;
}
