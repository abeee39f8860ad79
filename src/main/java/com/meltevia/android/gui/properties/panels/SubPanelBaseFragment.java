/*
 * Base for sub panels built on one scrolling single-selection list. It holds the app, state and
 * view fields that subclasses fill, inflates the shared single-selection layout, and links the
 * scroll view to the caption bar. bindScrollListener needs captionBar and scrollView set first.
 */
package com.meltevia.android.gui.properties.panels;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meltevia.android.gui.properties.ScrollCaptionHelper;
import com.meltevia.android.gui.properties.SingleSelectionList;
import com.meltevia.android.main.AppA;
import com.meltevia.android.res.R;

@SuppressWarnings("All")
public class SubPanelBaseFragment
        extends Fragment {

    protected StylingBarBase state;
    protected AppA app;

    protected ScrollView scrollView;
    protected AppBarLayout captionBar;
    protected TextView captionText;

    SingleSelectionList selectionList;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.properties_sub_panel_single_selection, container, false);
    }

    final void bindScrollListener() {
        final ScrollCaptionHelper scrollTarget = new ScrollCaptionHelper(captionBar);
        final ScrollSyncListener scrollListener = new ScrollSyncListener(this, scrollTarget);
        // Each call adds another listener to the scroll view's tree observer; nothing here removes
        // one.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }
}
