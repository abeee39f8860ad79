// Stand-in for the maker's kernel: a function of x given by an expression tree
// (kernel.export.FunctionExpression).
package org.obnenex.common.kernel.export;

import org.obnenex.common.kernel.StringTemplate;

public final class FunctionExpression {

    private final ExpressionNode body;

    public FunctionExpression(ExpressionNode body) {
        this.body = body;
    }

    /** The function's value at x. */
    public double value(double x) {
        double[] v = body.evaluate(x);
        return v.length == 1 ? v[0] : Double.NaN;
    }

    public String toString(StringTemplate tpl) {
        return body.toString(tpl);
    }
}
