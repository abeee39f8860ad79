// Stand-in for the maker's kernel: evaluates the number typed into a tool dialog
// (org.obnenex.common.h.a.a.a_2, NumberInputHandler). The number lands in b; the callback hears
// whether it is one.
package org.obnenex.common.h.a.a;

import org.obnenex.common.kernel.commands.AlgebraProcessor;
import org.obnenex.common.kernel.geos.GeoNumeric;
import org.obnenex.common.kernel.geos.bf;
import org.obnenex.common.p.b_2;

public class a_2 {

    private final AlgebraProcessor processor;
    /** The number typed, after a successful a(...). */
    public bf b;

    public a_2(AlgebraProcessor processor) {
        this.processor = processor;
    }

    /** Evaluates the input; the callback gets true when it is a number. */
    public void a(String input, org.obnenex.common.main.a.a_2 handler, b_2<Boolean> callback) {
        double value = processor.evaluateToDouble(input, false, handler);
        boolean ok = !Double.isNaN(value);
        if (ok) {
            b = new GeoNumeric(processor.getKernel(), value);
        }
        if (callback != null) {
            callback.a(ok);
        }
    }
}
