// Stand-in for the maker's kernel: a coordinate pair (x, y) in an expression.
package org.obnenex.common.kernel.export;

import org.obnenex.common.kernel.Kernel;
import org.obnenex.common.kernel.StringTemplate;
import org.obnenex.common.kernel.commands.ExpressionVisitor;

public final class VectorValue extends ValidExpression {

    private final Kernel kernel;
    private final ExpressionValue x;
    private final ExpressionValue y;

    public VectorValue(Kernel kernel, ExpressionValue x, ExpressionValue y) {
        this.kernel = kernel;
        this.x = x;
        this.y = y;
    }

    @Override
    public Kernel getKernel() {
        return kernel;
    }

    @Override
    public double[] evaluate(double t) {
        return new double[] {scalar(x, t), scalar(y, t)};
    }

    static double scalar(ExpressionValue v, double t) {
        double[] d = ((ValidExpression) v).evaluate(t);
        return d.length == 1 ? d[0] : Double.NaN;
    }

    @Override
    public String toString(StringTemplate tpl) {
        return "(" + ((ValidExpression) x).toString(tpl) + ", " + ((ValidExpression) y).toString(tpl) + ")";
    }

    @Override
    public void traverse(ExpressionVisitor visitor) {
        visitor.visit(this);
        x.traverse(visitor);
        y.traverse(visitor);
    }

    @Override
    public boolean containsVariable() {
        return ((ValidExpression) x).containsVariable() || ((ValidExpression) y).containsVariable();
    }

    @Override
    public boolean isCompound() {
        return true;
    }
}
