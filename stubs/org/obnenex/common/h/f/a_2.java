// Stand-in for the maker's kernel: maps the rounding menu (s.n(): decimal places, "---",
// significant figures) to the kernel's rounding and back (org.obnenex.common.h.f.a_2).
package org.obnenex.common.h.f;

import org.obnenex.common.kernel.Kernel;
import org.obnenex.common.main.App;
import org.obnenex.common.main.s;

public class a_2 {

    private final s loc;

    public a_2(s loc) {
        this.loc = loc;
    }

    /** Menu index of the kernel's rounding. */
    public int a(Kernel kernel, boolean unused) {
        int figures = kernel.getPrintFigures();
        if (figures > 0) {
            for (int k = 0; k < s.ROUNDING_FIGURES.length; k++) {
                if (s.ROUNDING_FIGURES[k] == figures) {
                    return s.ROUNDING_DECIMALS.length + 1 + k;
                }
            }
        }
        int decimals = kernel.getPrintDecimals();
        int best = 0;
        for (int k = 0; k < s.ROUNDING_DECIMALS.length; k++) {
            if (s.ROUNDING_DECIMALS[k] <= decimals) {
                best = k;
            }
        }
        return best;
    }

    /** Sets the kernel's rounding from a menu index; figures tells that it is a figures entry. */
    public void a(App app, int index, boolean figures) {
        int firstFigures = s.ROUNDING_DECIMALS.length + 1;
        if (index >= firstFigures && index < firstFigures + s.ROUNDING_FIGURES.length) {
            app.T.setPrintFigures(s.ROUNDING_FIGURES[index - firstFigures]);
        } else if (index >= 0 && index < s.ROUNDING_DECIMALS.length) {
            app.T.setPrintDecimals(s.ROUNDING_DECIMALS[index]);
        }
    }

    /** Text of the kernel's current rounding. */
    public String getLabel(Kernel kernel) {
        return loc.n()[a(kernel, false)];
    }
}
