// Stand-in for the maker's kernel: the font size setting (org.obnenex.common.n.a.b.f).
package org.obnenex.common.n.a.b;

import org.obnenex.common.main.App;
import org.obnenex.common.main.s;

public class f extends org.obnenex.common.n.f {

    private static final int[] SIZES = {12, 14, 16, 18, 20, 24, 28, 32};

    private final App app;

    public f(App app, s loc) {
        super(loc, "FontSize", "12 pt", "14 pt", "16 pt", "18 pt", "20 pt", "24 pt", "28 pt", "32 pt");
        this.app = app;
    }

    @Override
    public int d() {
        for (int k = 0; k < SIZES.length; k++) {
            if (SIZES[k] == app.getFontSize()) {
                return k;
            }
        }
        return 2;
    }

    @Override
    protected void set(int index) {
        app.setFontSize(SIZES[index]);
    }
}
