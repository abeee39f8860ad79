package org.obnenex.common.kernel.export;

import java.util.HashSet;

import org.obnenex.common.kernel.Kernel;
import org.obnenex.common.kernel.StringTemplate;
import org.obnenex.common.kernel.commands.ExpressionVisitor;
import org.obnenex.common.kernel.geos.GeoElement;

/**
 * Value of an expression.
 */
public interface ExpressionValue {
    int getDimension();

    /**
     * TrigSimplifier.collectArguments type-checks the returned value, not this one, to decide
     * whether arguments can be collected from an ExpressionNode or a GeoDependent definition.
     */
    ExpressionValue unwrap();

    /**
     * @return numeric value.
     */
    double getDoubleValue();

    /**
     * @return whether this expression is defined.
     */
    boolean isDefined();

    /**
     * @param template string template.
     * @return string representation.
     */
    String toValueString(StringTemplate template);

    /**
     * Takes a boolean alongside the template, so the same template can give two different
     * renderings depending on the flag.
     */
    String toStringWithFlag(boolean symbolic, StringTemplate template);

    /**
     * @param filter filter for the geos.
     * @return dependent geos of this expression.
     */
    HashSet<GeoElement> getDependentGeos(GeoFilter filter);

    /**
     * Callers should keep the returned expression; this contract does not promise that the
     * receiver itself is changed.
     */
    ExpressionValue replaceVariable(Kernel kernel);

    /**
     * The result is returned rather than assigned back, so callers must use the returned
     * expression.
     */
    ExpressionValue simplify(Simplifier simplifyCommand);

    /**
     * @param visitor expression visitor.
     */
    void traverse(ExpressionVisitor visitor);

    /**
     * @param visitor matching expression visitor.
     * @return whether this expression is matched.
     */
    boolean matches(ExpressionMatcher visitor);

    /**
     * This is a separate method from Object.equals; implementations decide what counts as equal.
     */
    boolean isEqualTo(ExpressionValue expressionValue);

    /**
     * @return whether this is vector expression.
     */
    boolean isVector();

    /**
     * @return whether an expression is independent.
     */
    boolean isIndependent();

    /**
     * @return output string.
     */
    String toOutputString(StringTemplate template);

    /**
     * @return whether this expression is zero.
     */
    boolean isZero();

    /**
     * @return whether this expression is angle.
     */
    boolean isAngle();

    /**
     * @return whether this expression is constant.
     */
    boolean isConstant();

    /**
     * @return whether this expression is function.
     */
    boolean isFunction();

    /**
     * @return whether this expression is infinite.
     */
    boolean isInfinite();

    /**
     * @return whether this expression is not a number.
     */
    boolean isNaN();

    /**
     * Reset this expression.
     */
    void reset();

    /**
     * @return whether this expression is compound.
     */
    boolean isCompound();

    /**
     * @return LaTeX representation of this expression.
     */
    String toLatexString(StringTemplate template);

    /**
     * @param kernel kernel.
     * @return expression with new kernel.
     */
    ExpressionValue withVariable(Kernel kernel);

    /**
     * @param operator operator of this expression.
     * @param kernel kernel.
     * @return expression with this operator applied.
     */
    ExpressionValue applyOperator(ExpressionOperator operator, Kernel kernel);

    /**
     * @param operator operator of this expression.
     * @param kernel kernel.
     * @return derivative of this expression with respect to variable.
     */
    ExpressionValue derivativeOf(ExpressionOperator operator, Kernel kernel);

    /**
     * @param stringTemplate string template.
     * @return simplified variant of this expression for the given template.
     */
    ExpressionValue simplifyTo(StringTemplate stringTemplate);

    /**
     * @return whether the expression can be used in output.
     */
    boolean allowsOutput(boolean isNumeric);

    /**
     * @return whether this expression is real.
     */
    boolean isReal();

    /**
     * @return Convert this expression value to expression node.
     */
    ExpressionNode toExpressionNode();

    /**
     * The result is typed as FunctionExpression, unlike toExpressionNode, which gives an
     * ExpressionNode.
     */
    FunctionExpression toFunctionExpression();

    String getLabel();

    boolean isSymbolic();

    /**
     * @return whether this is multiple expression.
     */
    boolean isMultiple();
}
