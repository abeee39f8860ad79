// Stand-in for the maker's kernel: the base of the GUI manager (org.obnenex.common.h.d_2). The
// app's AppController extends it; it registers itself with its app. f is the app, e its kernel;
// n() keeps the table of values' settings.
package org.obnenex.common.h;

import org.obnenex.common.kernel.aa;
import org.obnenex.common.kernel.ao;
import org.obnenex.common.main.App;

public abstract class d_2 {

    /** The kernel. */
    public final aa e;
    /** The app. */
    public final App f;
    private final org.obnenex.common.h.l.f.c tableSettings = new org.obnenex.common.h.l.f.c();

    protected d_2(App app) {
        this.f = app;
        this.e = app.T;
        if (app.p() == null) {
            app.setGuiManager(this);
        }
    }

    /** The tool mode changed. */
    public abstract void a(int mode, ao source);

    /** Whether the GUI is ready. */
    public abstract boolean a();

    /** Updates the GUI after a change of the construction or of the font size. */
    public abstract void b();

    /** Releases the GUI's views. */
    public abstract void c();

    /** Refreshes the GUI. */
    public abstract void d();

    /** The perspective manager. */
    public abstract f_2 f();

    /** What the algebra suggestions work on. */
    public abstract org.obnenex.common.h.l.b.b_2 g();

    /** The app. */
    public abstract App h();

    /** Title shown for the graphics view. */
    public abstract String i();

    /** Sets the title shown for the graphics view. */
    public abstract void a(String title);

    /** A suggestion view showing this many suggestions. */
    public abstract org.obnenex.common.h.l.b.a_2 a(int count);

    /** Address of a help page of this kind, e.g. (TOOL, "MoveTool"). */
    public String getHelpUrl(org.obnenex.common.main.r.a_2 type, String page) {
        String name = page == null ? "" : page.trim().replace(' ', '_');
        switch (type == null ? org.obnenex.common.main.r.a_2.GENERIC : type) {
        case TOOL:
            return "https://help.obnenex.org/tools/" + name;
        case COMMAND:
            return "https://help.obnenex.org/commands/" + name;
        default:
            return "https://help.obnenex.org/" + name;
        }
    }

    /** Settings of the table of values. */
    public org.obnenex.common.h.l.f.c n() {
        return tableSettings;
    }
}
