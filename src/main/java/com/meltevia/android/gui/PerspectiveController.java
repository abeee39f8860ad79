/*
 * Builds the app's current perspective, applies a perspective to the live views, and assembles a
 * new perspective from the live state. setupForApp runs the base class's static setup first, then
 * selectPerspective picks the static currentPerspective from the app's aE value, so every instance
 * shares it. Applying a perspective with a(c) updates the graphics view, opens or closes the
 * algebra panel, and records one label per id in viewIds into savedLabels and the settings object.
 * a(String) reads those saved labels back. It therefore has stored labels only after a(c) has run
 * at least once.
 */
package com.meltevia.android.gui;

import com.meltevia.android.android.fragment.MainFragment;
import com.meltevia.android.main.AppA;

import java.util.ArrayList;
import java.util.TreeMap;

import org.obnenex.common.euclidian.EuclidianView;
import org.obnenex.common.euclidian.ao;
import org.obnenex.common.i.b.c;
import org.obnenex.common.main.App;
import org.obnenex.common.main.d.o;
import org.obnenex.common.main.d.p;
import org.obnenex.common.main.d.x;

public final class PerspectiveController extends org.obnenex.common.h.f_2 {

    /**
     * Static, so it is shared by all instances and replaced on each setupForApp call. In the
     * geometry case it is an entry of the base class's static c_3 array, so changes made through
     * it change that shared entry.
     */
    private static c currentPerspective;
    /**
     * The only view ids whose labels are tracked; a(c) and a(String) both walk them in this order.
     */
    private static int[] viewIds = {1, 512};
    private AppA app;
    private AppViewBase toolbar;
    /**
     * Maps each id in viewIds to the label taken from the last applied perspective. It holds null
     * when that perspective had no entry for the id.
     */
    private TreeMap<Integer, String> savedLabels = new TreeMap();
    /**
     * Holds d from the last applied perspective; a(String) prefers it over the settings value.
     */
    private String pendingLabel = null;

    /**
     * The base static setup must run before selectPerspective reads from the base class's static
     * c_3 array.
     */
    private static final void setupForApp(AppA app) {
        org.obnenex.common.h.f_2.a((App) app);
        selectPerspective(app);
    }

    public final void refresh() {
        // Reselects currentPerspective and then reapplies the app's ae perspective, so the labels
        // and view state are recorded again.
        setupForApp(this.app);
        a(this.app.ae);
    }

    public PerspectiveController(AppA app) {
        setupForApp(app);
        this.app = app;
        this.a = new ArrayList();
        this.toolbar = new AppViewBase();
    }

    @Override
    public final c b() {
        // Returns the superclass result while app is null, for example before the constructor
        // assigns it.
        if (this.app == null) {
            return super.b();
        }
        return currentPerspective;
    }

    /**
     * Switches on the app's aE value. The 3D case builds a fresh perspective, the geometry case
     * reuses base entry 1 and the default case reuses base entry 0.
     */
    private static void selectPerspective(AppA app) {
        switch (app.aE) {
            case ANDROID_NATIVE_3D:
                String frontPlaneDesc;
                String algebraSet = org.obnenex.common.h.i.a_2.a(false, app.bA(), app);
                frontPlaneDesc = "0";
                // The six entries carry ids 512, 2, 4, 8, 4097 and 1, so lookups by indexOfView
                // for 2, 1 and 512 all succeed on this perspective.
                org.obnenex.common.i.b.a_2[] views = new org.obnenex.common.i.b.a_2[]{new org.obnenex.common.i.b.a_2(512, true, false, false, org.obnenex.common.f.a_2.j().a(100, 100, 600, 400), frontPlaneDesc, 500), new org.obnenex.common.i.b.a_2(2, true, false, false, org.obnenex.common.f.a_2.j().a(100, 100, 250, 400), "2", 200), new org.obnenex.common.i.b.a_2(4, false, false, false, org.obnenex.common.f.a_2.j().a(100, 100, 600, 400), "1,1", 300), new org.obnenex.common.i.b.a_2(8, false, false, false, org.obnenex.common.f.a_2.j().a(100, 100, 600, 400), "1,3,3", 300), new org.obnenex.common.i.b.a_2(4097, false, true, true, org.obnenex.common.f.a_2.j().a(100, 100, 700, 550), "1,1,1,1", 400), new org.obnenex.common.i.b.a_2(1, false, false, false, org.obnenex.common.f.a_2.j().a(100, 100, 600, 400), "1,3", 500)};
                org.obnenex.common.i.b.b_2[] labels = new org.obnenex.common.i.b.b_2[]{new org.obnenex.common.i.b.b_2("", 0.5d, 0)};
                currentPerspective = new c(5, labels, views, algebraSet, true, false, true, true, App.c.algebraView);
                return;
            case ANDROID_GEOMETRY:
                currentPerspective = org.obnenex.common.h.f_2.c_3[1];
                // Sets flag b on the second view entry of a shared static perspective, so every
                // later read of c_3[1] sees true.
                currentPerspective.c_3[1].b = true;
                return;
            default:
                currentPerspective = org.obnenex.common.h.f_2.c_3[0];
                return;
        }
    }

    @Override
    public final boolean a(c perspective) {
        x viewManager;
        int i;
        boolean viewStateChanged = false;
        App appA = this.app;
        // A perspective named "tmp" skips the graphics-view step, so the result stays false.
        if (!"tmp".equals(perspective.a)) {
            EuclidianView euclidian;
            ao mEuclidianView = appA.n();
            euclidian = appA.n();
            viewManager = appA.aP();
            // Uses the manager's entry 1 when an() is the view returned by n(), otherwise entry 3
            // when app.a(euclidian) is true, otherwise null. In the null case the values go
            // straight to the view.
            o view = appA.an() == euclidian ? viewManager.a(1) : appA.a(euclidian) ? viewManager.a(3) : null;
            if (view != null) {
                // The |= operator does not short-circuit, so each setter runs even after an
                // earlier one has reported a change.
                viewStateChanged = view.a(perspective.g, perspective.g);
                viewStateChanged |= view.c(perspective.f);
                if (appA.a(mEuclidianView)) {
                    viewStateChanged |= ((p) view).m(true);
                }
                view.ag = perspective.p;
            } else {
                // Uses a single | so that both l and j run.
                viewStateChanged = mEuclidianView.l(perspective.g) | mEuclidianView.j(perspective.f);
            }
        }
        org.obnenex.common.i.b.a_2[] views = perspective.c_3;
        // The algebra panel is touched only when the perspective has an entry with id 2. Its b
        // flag drives both app.d and the main fragment, if one is attached.
        int algebraViewIndex = indexOfView(views, 2);
        if (algebraViewIndex != -1) {
            boolean algebraShowing = views[algebraViewIndex].b;
            this.app.d.a(algebraShowing);
            MainFragment mainFragment;
            mainFragment = this.app.getMainFragment();
            if (mainFragment != null) {
                mainFragment.setAlgebraPanelOpen(algebraShowing, false);
            }
        }
        // Stored before the loop because the loop writes it to the settings for id 1.
        pendingLabel = perspective.d;
        org.obnenex.common.h.d_2 appSettings = this.app.p();
        int mode = this.app.n().g();
        int length = viewIds.length;
        for (i = 0; i < length; i++) {
            // Boxed here, but id == mode unboxes against the int mode, so the comparison is by
            // value.
            Integer id = viewIds[i];
            int viewIndex = indexOfView(views, id);
            String viewName = null;
            if (viewIndex != -1) {
                viewName = views[viewIndex].g;
            }
            // Only the id equal to mode writes to the settings. For example, with mode 1 and a
            // null label the settings get pendingLabel; with mode 512 and a null label they get
            // null; with a label "x" they get "x".
            if (id == mode) {
                if (viewName == null) {
                    if (id == 1) {
                        appSettings.a(this.pendingLabel);
                    } else {
                        appSettings.a((String) null);
                    }
                } else {
                    appSettings.a(viewName);
                }
            }
            // Stores null for an id the perspective lacks, so a(String) later reads null for it.
            this.savedLabels.put(id, viewName);
        }
        return viewStateChanged;
    }

    /**
     * Linear scan that returns the first index whose a equals id. It returns -1 when the array is
     * null or nothing matches.
     */
    private static int indexOfView(org.obnenex.common.i.b.a_2[] views, int id) {
        if (views == null) {
            return -1;
        }
        for (int i = 0; i < views.length; i++) {
            if (views[i].a == id) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final c a(String name) {
        EuclidianView euclidianViewG = this.app.f_4;
        org.obnenex.common.h.d_2 appSettings = this.app.p();
        c perspective = new c(name);
        perspective.b = currentPerspective.b;
        // This is the same array object as currentPerspective.c_3, so the copies written back
        // replace entries in the current perspective too, and the returned perspective shares the
        // array.
        org.obnenex.common.i.b.a_2[] views = currentPerspective.c_3;
        int algebraViewIndex = indexOfView(views, 2);
        org.obnenex.common.i.b.a_2 algebraView = views[algebraViewIndex].a();
        algebraView.b = this.app.d.h();
        views[algebraViewIndex] = algebraView;
        int mode = this.app.n().g();
        for (int i : viewIds) {
            int viewIndex = indexOfView(views, i);
            org.obnenex.common.i.b.a_2 view = views[viewIndex].a();
            if (i == mode) {
                view.g = appSettings.i();
            } else {
                // Reads null when a(c) has not yet recorded this id.
                view.g = this.savedLabels.get(i);
            }
            views[viewIndex] = view;
        }
        perspective.c_3 = views;
        // Falls back to the settings value when no perspective has been applied.
        perspective.d = this.pendingLabel == null ? appSettings.i() : this.pendingLabel;
        perspective.e = this.app.aU();
        // True only when both aW() and aX() are true.
        perspective.g = euclidianViewG.aW() && euclidianViewG.aX();
        perspective.f = euclidianViewG.aU();
        perspective.i = true;
        perspective.j = this.app.bm();
        perspective.k = this.app.bl();
        perspective.l = this.app.aW();
        return perspective;
    }

    @Override
    public final void a(org.obnenex.common.main.d.a_2 perspMode) {
    }
}
