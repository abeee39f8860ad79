// Stand-in for the maker's kernel: the axes part of the graphics settings (org.obnenex.common.h.a.b.c):
// per axis (a[k]) its caption and tick distance, the axis labels, and whether tick distances are
// automatic. b is the view, c the number of axes.
package org.obnenex.common.h.a.b;

import org.obnenex.common.euclidian.EuclidianView;
import org.obnenex.common.main.App;
import org.obnenex.common.main.d.o;

public class c {

    /** The graphics view. */
    public final EuclidianView b;
    /** Number of axes. */
    public final int c = 2;
    /** The axes. */
    public final Axis[] a;

    private final App app;
    private final String[] hiddenLabels = {"x", "y"};

    /** One axis. */
    public final class Axis {
        private final int index;

        Axis(int index) {
            this.index = index;
        }

        /** Translation key of the axis' name. */
        public String a() {
            return index == 0 ? "xAxis" : "yAxis";
        }

        /** Sets the tick distance from text (a number expression); "" or invalid text is ignored. */
        public void a(String text, boolean fromUser) {
            if (text == null || text.trim().isEmpty()) {
                return;
            }
            double value = app.T.getAlgebraProcessor().evaluateToDouble(text, true, null);
            if (value > 0) {
                settings().setTickDistance(index, value);
            }
        }

        /** Makes the tick distance automatic. */
        public void b() {
            settings().setAutomaticTickDistance(index, true);
        }
    }

    public c(App app, EuclidianView view) {
        this.app = app;
        this.b = view;
        this.a = new Axis[] {new Axis(0), new Axis(1)};
    }

    private o settings() {
        return b.getSettings();
    }

    /** Whether the axes are labelled. */
    public boolean a() {
        return settings().getShowAxesLabels();
    }

    /** Sets the axis labels; null hides them (they are kept for showing them again). */
    public void a(String[] labels) {
        o s = settings();
        s.beginBatch();
        for (int k = 0; k < c; k++) {
            if (labels == null) {
                if (!s.getAxisLabel(k).isEmpty()) {
                    hiddenLabels[k] = s.getAxisLabel(k);
                }
                s.setAxisLabel(k, "");
            } else if (k < labels.length) {
                s.setAxisLabel(k, labels[k] == null ? "" : labels[k]);
            }
        }
        s.endBatch();
    }

    /** Label of an axis (the hidden one while labels are off). */
    public String a(int axis) {
        String label = settings().getAxisLabel(axis);
        return label.isEmpty() ? hiddenLabels[axis] : label;
    }

    /** Whether the tick distances are automatic. */
    public boolean b() {
        return settings().getAutomaticTickDistance(0) && settings().getAutomaticTickDistance(1);
    }
}
