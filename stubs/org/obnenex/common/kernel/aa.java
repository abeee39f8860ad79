// Stand-in for the maker's kernel: the kernel under the obfuscated name the app uses
// (org.obnenex.common.kernel.aa), app.T. It adds the app-facing members to Kernel.
package org.obnenex.common.kernel;

import org.obnenex.common.kernel.commands.AlgebraProcessor;
import org.obnenex.common.kernel.g.a_2;
import org.obnenex.common.main.App;

public class aa extends Kernel {

    /** Set when the user cancels a file load; loading stops at the next element. */
    public boolean D;

    private Object sessionTracker;

    public aa(App app) {
        super(app);
    }

    /** Change counter of the construction. */
    public int C() {
        return getChangeId();
    }

    /** Registers a view. */
    public void a(a_2 view) {
        attach(view);
    }

    /** Registers a view and tells it of every element there is (a view whose screen was rebuilt). */
    public void addListener(a_2 view) {
        attach(view);
        for (org.obnenex.common.kernel.geos.GeoElement geo : getConstruction().getElements()) {
            view.a(geo);
        }
    }

    /** Repaints all views. */
    public void a() {
        notifyRepaint();
    }

    /** Unregisters a view. */
    public void c(a_2 view) {
        detach(view);
    }

    /** The construction. */
    public k_2 r() {
        return getConstruction();
    }

    /** The algebra processor. */
    public AlgebraProcessor h() {
        return getAlgebraProcessor();
    }

    /** The app. */
    public App j() {
        return app;
    }

    /** Undo. */
    public void af() {
        undo();
    }

    /** Redo. */
    public void ab() {
        redo();
    }

    /** Whether undo is possible. */
    public boolean ag() {
        return undoPossible();
    }

    /** Whether redo is possible. */
    public boolean ah() {
        return redoPossible();
    }

    /** Builds elements for tools. */
    public AlgoDispatcher au() {
        return new AlgoDispatcher(this);
    }

    /** The session tracker the app registered with setSessionTracker. */
    public Object M() {
        return sessionTracker;
    }

    public void setSessionTracker(Object tracker) {
        this.sessionTracker = tracker;
    }
}
