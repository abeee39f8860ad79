// Stand-in for the maker's kernel: a view in a perspective (org.obnenex.common.i.b.a_2,
// DockPanelData): id a, visibility b, label g.
package org.obnenex.common.i.b;

public class a_2 {

    /** View id. */
    public int a;
    /** Whether the view is shown. */
    public boolean b;
    /** Label (view name or toolbar definition). */
    public String g;

    private final boolean openInFrame;
    private final boolean showStyleBar;
    private final Object frameBounds;
    private final String embeddedDef;
    private final int embeddedSize;

    public a_2(int id, boolean visible, boolean openInFrame, boolean showStyleBar, Object frameBounds,
            String embeddedDef, int embeddedSize) {
        this.a = id;
        this.b = visible;
        this.openInFrame = openInFrame;
        this.showStyleBar = showStyleBar;
        this.frameBounds = frameBounds;
        this.embeddedDef = embeddedDef;
        this.embeddedSize = embeddedSize;
    }

    /** A copy. */
    public a_2 a() {
        a_2 copy = new a_2(a, b, openInFrame, showStyleBar, frameBounds, embeddedDef, embeddedSize);
        copy.g = g;
        return copy;
    }
}
