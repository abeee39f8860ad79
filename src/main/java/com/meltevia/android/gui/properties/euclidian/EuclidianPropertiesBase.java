/*
 * Holds the state and actions behind a properties panel with rows for labels, tick distance and
 * rounding, an axes toggle and four grid buttons of which at most one is selected. A subclass
 * finds the views and calls the init methods in order: initPresenter needs app, while initListener
 * and initSettings need mainFragment. Axes and grid clicks flip the button, push the change
 * through presenter, then call settings.b.h() and app.aC(). The two a(...) overrides from the
 * implemented interface only set button selection.
 */
package com.meltevia.android.gui.properties.euclidian;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.meltevia.android.android.fragment.MainFragment;
import com.meltevia.android.gui.properties.PropertyView;
import com.meltevia.android.main.AppA;

public class EuclidianPropertiesBase extends Fragment
        implements org.obnenex.common.h.a.b.a.b_2.a_2 {

    /**
     * Actions the panel hands off instead of handling itself; in the fragment the implementation
     * is whatever mainFragment.getSidebar() returns.
     */
    public interface Callbacks {

        void onLabelClicked();

        void onDistanceClicked();

        void onRoundingClicked();
    }

    protected AppA app;
    protected MainFragment mainFragment;
    /**
     * Null until initListener runs; the label, distance and rounding click handlers dereference it
     * directly.
     */
    Callbacks listener;

    org.obnenex.common.h.a.b.a.b_2 presenter;

    /**
     * Taken from the sidebar's euclidian controller; hideGridViews, the previews and the button
     * actions all read it, so initSettings must run before any of them.
     */
    private org.obnenex.common.h.a.b.c settings;

    protected PropertyView labelProperty;
    protected PropertyView distanceProperty;
    protected PropertyView roundingProperty;

    protected ImageView toggleAxesView;

    protected ImageView gridCartesianView;
    protected ImageView gridCartesianMinorView;
    protected ImageView gridPolarView;
    protected ImageView gridIsometricView;

    /**
     * Full label list, separator entries included, indexed by the value rounding.a(app.T, false)
     * returns.
     */
    protected String[] roundingLabels;

    protected final void initPresenter() {
        // Needs app set first, since both app and app.n() go to the constructor.
        presenter = new org.obnenex.common.h.a.b.a.b_2(app, app.n(), this);
    }

    protected final void initListener() {
        listener = mainFragment.getSidebar();
    }

    protected final void initSettings() {
        settings = mainFragment.getSidebar().getEuclidianController();
    }

    protected final void hideGridViews() {
        // When settings.b.aF() is true, only the plain cartesian grid button stays visible.
        if (settings.b.aF()) {
            gridPolarView.setVisibility(View.GONE);
            gridIsometricView.setVisibility(View.GONE);
            gridCartesianMinorView.setVisibility(View.GONE);
        }
    }

    protected final void updateLabelsPreview() {
        labelProperty.setCaption(app.localize("Labels"));
        // Preview is empty while settings.a() is true and reads the localized "Off" otherwise.
        labelProperty.setPreviewText(settings.a() ? "" : app.localize("Off"));
    }

    protected final void updateTickDistancePreview() {
        distanceProperty.setCaption(app.localize("TickDistance"));
        distanceProperty.setPreviewText(settings.b()
                ? app.localize("Automatic")
                : app.localize("Custom"));
    }

    protected final void loadRoundingLabels() {
        roundingLabels = app.localization.n();
    }

    protected final void updateRoundingPreview() {
        org.obnenex.common.h.f.a_2 rounding = new org.obnenex.common.h.f.a_2(app.localization);
        roundingProperty.setCaption(app.localize("Rounding"));
        roundingProperty.setVisibility(View.VISIBLE);
        // Requires loadRoundingLabels to have run, and the returned index must lie within
        // roundingLabels.
        roundingProperty.setPreviewText(roundingLabels[rounding.a(app.T, false)]);
    }

    protected final void toggleAxes() {
        // The view is absent when the layout lacks it and is cleared in onDestroyView, so a late
        // click does nothing.
        if (toggleAxesView == null) {
            return;
        }
        // The new state is the opposite of what the button shows, so clicking a selected button
        // turns the axes off.
        final boolean on = !toggleAxesView.isSelected();
        org.obnenex.common.main.d.o viewSettings = presenter.a();
        // Applies the change through the object presenter.a() returns when there is one, otherwise
        // through presenter.b.l.
        if (viewSettings != null) {
            viewSettings.b(on);
        } else {
            presenter.b.l(on);
        }
        toggleAxesView.setSelected(on);
        settings.b.h();
        app.aC();
    }

    /**
     * Grid type codes used here and in a(boolean, int): 0 cartesian, 1 isometric, 2 polar, 3
     * cartesian minor.
     */
    protected final void selectCartesian() {
        selectGridView(gridCartesianView, 0);
    }

    protected final void selectCartesianMinor() {
        selectGridView(gridCartesianMinorView, 3);
    }

    protected final void selectIsometric() {
        selectGridView(gridIsometricView, 1);
    }

    protected final void selectPolar() {
        selectGridView(gridPolarView, 2);
    }

    private void selectGridView(ImageView view, int gridType) {
        if (view == null) {
            return;
        }
        // A second click on the active button turns the grid off; clicking another button switches
        // type and turns it on, and the type is passed only then.
        if (view.isSelected()) {
            // unselect
            view.setSelected(false);
            presenter.a(false);

        } else {
            // select
            selectOnly(view);
            presenter.a(true);
            presenter.a(gridType);
        }
        // Both branches end here, so these calls also run when the grid is turned off.
        settings.b.h();
        app.aC();
    }

    /**
     * Leaves exactly one of the four buttons selected; all four must be non-null, since the caller
     * checks only the clicked one.
     */
    private void selectOnly(ImageView view) {
        gridCartesianView.setSelected(view == gridCartesianView);
        gridCartesianMinorView.setSelected(view == gridCartesianMinorView);
        gridIsometricView.setSelected(view == gridIsometricView);
        gridPolarView.setSelected(view == gridPolarView);
    }


    @Override
    public final void a(boolean show) {
        toggleAxesView.setSelected(show);
    }

    @Override
    public final void a(boolean show, int gridType) {
        // When show is false the buttons keep their previous selection; for example (true, 2)
        // selects only the polar button.
        if (show) {
            gridCartesianView.setSelected(gridType == 0);
            gridCartesianMinorView.setSelected(gridType == 3);
            gridIsometricView.setSelected(gridType == 1);
            gridPolarView.setSelected(gridType == 2);
        }
    }
}
