// Stand-in for the maker's kernel: a perspective (org.obnenex.common.i.b.c): name a, id b, views
// c_3, toolbar d, and flags: e toolbar, f grid, g axes, i input bar, j help button, k keyboard,
// l input in algebra view, p settings editable.
package org.obnenex.common.i.b;

import org.obnenex.common.main.App;

public class c {

    public String a;
    public int b;
    public a_2[] c_3 = new a_2[0];
    public String d;
    public boolean e;
    public boolean f;
    public boolean g;
    public boolean i;
    public boolean j;
    public boolean k;
    public boolean l;
    public boolean p = true;

    public c(String name) {
        this.a = name;
    }

    public c(int id, b_2[] splitPanes, a_2[] views, String toolbar, boolean showToolbar, boolean showGrid,
            boolean showAxes, boolean showInputPanel, App.c focus) {
        this.b = id;
        this.c_3 = views;
        this.d = toolbar;
        this.e = showToolbar;
        this.f = showGrid;
        this.g = showAxes;
        this.i = showInputPanel;
    }

}
