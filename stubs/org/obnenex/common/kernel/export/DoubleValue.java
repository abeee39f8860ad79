// Stand-in for the maker's kernel: a number in an expression (kernel.export.DoubleValue).
package org.obnenex.common.kernel.export;

import org.obnenex.common.kernel.Kernel;
import org.obnenex.common.kernel.StringTemplate;
import org.obnenex.common.util.MathUtil;

public class DoubleValue extends ValidExpression {

    private final Kernel kernel;
    private final double value;

    public DoubleValue(Kernel kernel, double value) {
        this.kernel = kernel;
        this.value = value;
    }

    public static boolean isEqual(double a, double b) {
        return MathUtil.isEqual(a, b);
    }

    public static boolean isFinite(double x) {
        return !Double.isNaN(x) && !Double.isInfinite(x);
    }

    @Override
    public Kernel getKernel() {
        return kernel;
    }

    @Override
    public double[] evaluate(double x) {
        return new double[] {value};
    }

    @Override
    public double getDoubleValue() {
        return value;
    }

    @Override
    public String toString(StringTemplate tpl) {
        return tpl.formatNumber(value, kernel);
    }

    @Override
    int precedence() {
        return value < 0 ? 1 : 4;
    }
}
