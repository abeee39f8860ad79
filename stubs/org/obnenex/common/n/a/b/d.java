// Stand-in for the maker's kernel: the labeling setting (org.obnenex.common.n.a.b.d): which new
// elements show their label in the graphics view.
package org.obnenex.common.n.a.b;

import org.obnenex.common.main.App;
import org.obnenex.common.main.s;

public class d extends org.obnenex.common.n.f {

    private final App app;

    public d(App app, s loc) {
        super(loc, "Labeling", "Automatic", "AllNewObjects", "NoNewObjects", "NewPointsOnly");
        this.app = app;
    }

    @Override
    public int d() {
        return app.getLabelingStyle();
    }

    @Override
    protected void set(int index) {
        app.setLabelingStyle(index);
    }
}
