// Stand-in for the maker's kernel: the slope-size setting of the selected elements
// (org.obnenex.common.n.a.d.a_2). The stand-in's construction has no slopes, so a.b() is false.
package org.obnenex.common.n.a.d;

public class a_2 {

    /** Which elements the setting applies to. */
    public final Applicability a;
    private int size = 2;

    /** Tells whether the setting applies. */
    public static final class Applicability {
        /** Whether any selected element is a slope. */
        public boolean b() {
            return false;
        }
    }

    public a_2() {
        this.a = new Applicability();
    }

    /** Slope triangle size. */
    public Integer f() {
        return size;
    }

    /** Sets the slope triangle size. */
    public void a(Integer value) {
        if (value != null && value > 0) {
            size = value;
        }
    }
}
