// Stand-in for the maker's kernel: the variable x of a function (kernel.export.FunctionVariable).
package org.obnenex.common.kernel.export;

import org.obnenex.common.kernel.Kernel;
import org.obnenex.common.kernel.StringTemplate;

public final class FunctionVariable extends ValidExpression {

    private final Kernel kernel;

    public FunctionVariable(Kernel kernel) {
        this.kernel = kernel;
    }

    @Override
    public Kernel getKernel() {
        return kernel;
    }

    @Override
    public double[] evaluate(double x) {
        return new double[] {x};
    }

    @Override
    public boolean containsVariable() {
        return true;
    }

    @Override
    public String toString(StringTemplate tpl) {
        return "x";
    }
}
