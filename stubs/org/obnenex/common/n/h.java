// Stand-in for the maker's kernel: the graphics view's settings page (org.obnenex.common.n.h):
// standard view / show all objects, axes, grid, grid type, and a page per axis.
package org.obnenex.common.n;

import org.obnenex.common.euclidian.EuclidianView;
import org.obnenex.common.main.App;
import org.obnenex.common.main.s;

public class h extends l {

    public h(final App app, s loc) {
        super(properties(app, loc));
    }

    private static m[] properties(final App app, s loc) {
        final EuclidianView view = app.n();
        final org.obnenex.common.main.d.o settings = app.getEuclidianSettings();
        d actions = new d(loc, "Graphics", new String[] {"StandardView", "ShowAllObjects"},
                new o[] {o.ICON_STANDARD_VIEW, o.ICON_ZOOM_TO_FIT}, new Runnable[] {
                    new Runnable() {
                        @Override
                        public void run() {
                            view.setStandardView();
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            view.showAllObjects();
                        }
                    }});
        e axes = new e(loc, "ShowAxes") {
            @Override
            public boolean a() {
                return settings.getShowAxes();
            }

            @Override
            public void a(boolean value) {
                settings.setShowAxes(value);
            }
        };
        e grid = new e(loc, "ShowGrid") {
            @Override
            public boolean a() {
                return settings.getShowGrid();
            }

            @Override
            public void a(boolean value) {
                settings.setShowGrid(value);
            }
        };
        final int[] types = {org.obnenex.common.main.d.o.GRID_CARTESIAN, org.obnenex.common.main.d.o.GRID_CARTESIAN_WITH_SUBGRID, org.obnenex.common.main.d.o.GRID_ISOMETRIC, org.obnenex.common.main.d.o.GRID_POLAR};
        i gridType = new i(loc, "GridType", new org.obnenex.common.n.o[] {org.obnenex.common.n.o.ICON_CARTESIAN,
            org.obnenex.common.n.o.ICON_CARTESIAN_MINOR, org.obnenex.common.n.o.ICON_ISOMETRIC,
            org.obnenex.common.n.o.ICON_POLAR}, "Cartesian", "CartesianWithSubgrid", "Isometric", "Polar") {
            @Override
            public int d() {
                for (int k = 0; k < types.length; k++) {
                    if (types[k] == settings.getGridType()) {
                        return k;
                    }
                }
                return 0;
            }

            @Override
            protected void set(int index) {
                settings.setGridType(types[index]);
                settings.setShowGrid(true);
            }

            @Override
            public boolean c() {
                return settings.getShowGrid();
            }
        };
        return new m[] {actions, axes, grid, gridType, axisPage(loc, settings, 0), axisPage(loc, settings, 1)};
    }

    private static n axisPage(s loc, final org.obnenex.common.main.d.o settings, final int axis) {
        e show = new e(loc, axis == 0 ? "ShowXAxis" : "ShowYAxis") {
            @Override
            public boolean a() {
                return settings.getShowAxis(axis);
            }

            @Override
            public void a(boolean value) {
                settings.setShowAxis(axis, value);
            }
        };
        e numbers = new e(loc, "ShowAxisNumbers") {
            @Override
            public boolean a() {
                return settings.getShowAxisNumbers(axis);
            }

            @Override
            public void a(boolean value) {
                settings.setShowAxisNumbers(axis, value);
            }
        };
        p label = new p(loc, "AxisLabel") {
            @Override
            public String a() {
                return settings.getAxisLabel(axis);
            }

            @Override
            public void a(String text) {
                settings.setAxisLabel(axis, text == null ? "" : text.trim());
            }

            @Override
            public boolean b(String text) {
                return true;
            }
        };
        p distance = new p(loc, "TickDistance") {
            @Override
            public String a() {
                return settings.getAutomaticTickDistance(axis) ? "" : String.valueOf(settings.getTickDistance(axis));
            }

            @Override
            public void a(String text) {
                if (text == null || text.trim().isEmpty()) {
                    settings.setAutomaticTickDistance(axis, true);
                } else if (b(text)) {
                    settings.setTickDistance(axis, Double.parseDouble(text.trim()));
                }
            }

            @Override
            public boolean b(String text) {
                if (text == null || text.trim().isEmpty()) {
                    return true;
                }
                try {
                    return Double.parseDouble(text.trim()) > 0;
                } catch (NumberFormatException e) {
                    return false;
                }
            }
        };
        return new n(loc, axis == 0 ? "xAxis" : "yAxis", new l(show, numbers, label, distance));
    }
}
