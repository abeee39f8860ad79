// Stand-in for the maker's kernel: a named constant such as pi or e (kernel.export.SymbolicDouble).
package org.obnenex.common.kernel.export;

import org.obnenex.common.kernel.Kernel;
import org.obnenex.common.kernel.StringTemplate;

public class SymbolicDouble extends DoubleValue {

    private final String symbol;

    public SymbolicDouble(Kernel kernel, double value, String symbol) {
        super(kernel, value);
        this.symbol = symbol;
    }

    @Override
    public String toString(StringTemplate tpl) {
        boolean pi = Math.abs(getDoubleValue() - Math.PI) < 1E-15;
        switch (SwitchMaps.EXPORT_FORMAT_ORDINAL_MAP[tpl.getFormat().ordinal()]) {
        case ExpressionNode.FORMAT_LATEX:
            return pi ? "\\pi" : symbol;
        case ExpressionNode.FORMAT_XML:
            return pi ? "pi" : symbol;
        default:
            return pi ? "\u03C0" : symbol;
        }
    }

    @Override
    public boolean isSymbolic() {
        return true;
    }

    @Override
    int precedence() {
        return 4;
    }
}
