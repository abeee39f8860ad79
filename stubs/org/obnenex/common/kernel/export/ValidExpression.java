// Stand-in for the maker's kernel: the shared base of the stand-in's expression values
// (numbers, the variable x, point pairs, expression nodes and construction elements). It gives
// every ExpressionValue method one plain meaning, computed from evaluate() and toString(template).
package org.obnenex.common.kernel.export;

import java.util.HashSet;

import org.obnenex.common.kernel.Kernel;
import org.obnenex.common.kernel.StringTemplate;
import org.obnenex.common.kernel.commands.ExpressionVisitor;
import org.obnenex.common.kernel.geos.GeoElement;
import org.obnenex.common.plugin.Operation;

public abstract class ValidExpression implements ExpressionValue {

    public abstract Kernel getKernel();

    /**
     * Value of this expression with the function variable set to x (NaN when there is none):
     * one entry for a number, two for a point.
     */
    public abstract double[] evaluate(double x);

    /** This expression written with the template. */
    public abstract String toString(StringTemplate tpl);

    /** Binding strength when written out: 1 sums, 2 products, 3 powers, 4 atoms. */
    int precedence() {
        return 4;
    }

    @Override
    public String toString() {
        return toString(StringTemplate.defaultTemplate);
    }

    @Override
    public int getDimension() {
        return evaluate(0).length;
    }

    @Override
    public ExpressionValue unwrap() {
        return this;
    }

    @Override
    public double getDoubleValue() {
        double[] v = evaluate(Double.NaN);
        return v.length == 1 ? v[0] : Double.NaN;
    }

    @Override
    public boolean isDefined() {
        for (double d : evaluate(0)) {
            if (Double.isNaN(d)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toValueString(StringTemplate template) {
        return formatValue(getKernel(), evaluate(Double.NaN), template);
    }

    /** Writes a value (number or point) with the template and the kernel's rounding. */
    public static String formatValue(Kernel kernel, double[] v, StringTemplate template) {
        if (v.length == 2) {
            String sep = kernel != null && kernel.getCoordStyle() == 1 && !template.isForEditing() ? " | " : ", ";
            return "(" + template.formatNumber(v[0], kernel) + sep + template.formatNumber(v[1], kernel) + ")";
        }
        return template.formatNumber(v[0], kernel);
    }

    @Override
    public String toStringWithFlag(boolean symbolic, StringTemplate template) {
        return symbolic ? toString(template) : toValueString(template);
    }

    @Override
    public HashSet<GeoElement> getDependentGeos(final GeoFilter filter) {
        final HashSet<GeoElement> geos = new HashSet<>();
        traverse(new ExpressionVisitor() {
            @Override
            public void visit(ExpressionValue value) {
                if (value instanceof GeoElement && (filter == null || filter.check((GeoElement) value))) {
                    geos.add((GeoElement) value);
                }
            }
        });
        return geos;
    }

    @Override
    public ExpressionValue replaceVariable(Kernel kernel) {
        return this;
    }

    @Override
    public ExpressionValue simplify(Simplifier simplifyCommand) {
        return simplifyCommand == null ? this : simplifyCommand.apply(this);
    }

    @Override
    public void traverse(ExpressionVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public boolean matches(ExpressionMatcher visitor) {
        return visitor.check(this);
    }

    @Override
    public boolean isEqualTo(ExpressionValue other) {
        if (!(other instanceof ValidExpression)) {
            return false;
        }
        double[] a = evaluate(0.5);
        double[] b = ((ValidExpression) other).evaluate(0.5);
        if (a.length != b.length) {
            return false;
        }
        for (int i = 0; i < a.length; i++) {
            if (!DoubleValue.isEqual(a[i], b[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isVector() {
        return getDimension() == 2;
    }

    @Override
    public boolean isIndependent() {
        return getDependentGeos(null).isEmpty() && !containsVariable();
    }

    /** Whether this expression depends on the function variable x. */
    public boolean containsVariable() {
        return false;
    }

    @Override
    public String toOutputString(StringTemplate template) {
        return toString(template);
    }

    @Override
    public boolean isZero() {
        return getDoubleValue() == 0;
    }

    @Override
    public boolean isAngle() {
        return false;
    }

    @Override
    public boolean isConstant() {
        return isIndependent();
    }

    @Override
    public boolean isFunction() {
        return containsVariable();
    }

    @Override
    public boolean isInfinite() {
        return Double.isInfinite(getDoubleValue());
    }

    @Override
    public boolean isNaN() {
        return Double.isNaN(getDoubleValue());
    }

    @Override
    public void reset() {
        // plain values keep no cached state
    }

    @Override
    public boolean isCompound() {
        return false;
    }

    @Override
    public String toLatexString(StringTemplate template) {
        return toString(StringTemplate.latexTemplate);
    }

    @Override
    public ExpressionValue withVariable(Kernel kernel) {
        return this;
    }

    @Override
    public ExpressionValue applyOperator(ExpressionOperator operator, Kernel kernel) {
        return new ExpressionNode(kernel, this, operator.operation, null);
    }

    @Override
    public ExpressionValue derivativeOf(ExpressionOperator operator, Kernel kernel) {
        return new ExpressionNode(kernel, applyOperator(operator, kernel), Operation.DERIVATIVE, null);
    }

    @Override
    public ExpressionValue simplifyTo(StringTemplate stringTemplate) {
        return this;
    }

    @Override
    public boolean allowsOutput(boolean isNumeric) {
        return true;
    }

    @Override
    public boolean isReal() {
        return true;
    }

    @Override
    public ExpressionNode toExpressionNode() {
        return new ExpressionNode(getKernel(), this, Operation.NO_OPERATION, null);
    }

    @Override
    public FunctionExpression toFunctionExpression() {
        return new FunctionExpression(toExpressionNode());
    }

    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public boolean isSymbolic() {
        return false;
    }

    @Override
    public boolean isMultiple() {
        return false;
    }
}
