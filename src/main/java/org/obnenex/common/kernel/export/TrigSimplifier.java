/*
 * Rewrites the arguments of an expression node as a number, preferring an exact fraction of π.
 * simplifyByPi reads a numerator and optional denominator, detects integer multiples of π, reduces
 * the fraction and builds it with scaledPi, falling back to buildPiScaled otherwise. The helpers
 * below collect arguments and combine subterms where null means an absent term.
 */
package org.obnenex.common.kernel.export;

import org.obnenex.common.kernel.Kernel;
import org.obnenex.common.kernel.StringTemplate;
import org.obnenex.common.kernel.geos.GeoElement;
import org.obnenex.common.plugin.Operation;
import org.obnenex.common.util.MathUtil;

/**
 * Trigonometry simplifier
 *
 */
public final class TrigSimplifier {

	/**
	 * Simplifies the arguments of the expression to a number, written as a
	 * multiple of pi where possible.
	 * 
	 * @param expr
	 *            expression
	 * @param kernel
	 *            kernel
	 * @return simplified expression
	 */
	protected static ExpressionValue simplifyByPi(ExpressionNode expr,
			Kernel kernel) {
		ExpressionValue[] arg = new ExpressionValue[2];
		expr.fillArguments(arg, true);
		if (arg[0] != null) {
			boolean hasPi = false;
			ExpressionValue first = arg[0].simplifyTo(StringTemplate.defaultTemplate);
			double num = first.getDoubleValue();
			double x = num / Math.PI;
			// Only nonzero integer multiples of π below 1E15 are rewritten; e.g. 3π gives num = 3
			// and hasPi true.
			if (MathUtil.isInteger(x) && !MathUtil.isZero(x)
					&& num < 1E15) {
				num = x;
				hasPi = true;
			}
			double den = 1;
			if (arg[1] != null) {
				den = arg[1].getDoubleValue();
			} else if (!hasPi) {
				return first.withVariable(kernel).toExpressionNode();
			}

			if (MathUtil.isInteger(den) && MathUtil.isInteger(num)
					&& !MathUtil.isZero(den)
					&& Math.abs(num) < 1E15
					&& Math.abs(den) < 1E15) {
				double gcd = Math.abs(Kernel.gcd(Math.round(num), Math.round(den)));
				// Multiplying by the sign of den moves any minus sign to the numerator: num = 2,
				// den = -4 gives gcd = -2, so -1 / 2.
				gcd = gcd * Math.signum(den);
				num /= (gcd);
				// Example: 2π over 4 gives num = 2, gcd = 2, so π divided by 2.
				return (hasPi ? scaledPi(num, kernel)
						: new ExpressionNode(kernel, num))
								.divide(den / gcd);
			}

			// Reached for non-integer, zero or oversized parts; the quotient is kept as a plain
			// number, times π if hasPi.
			return buildPiScaled(hasPi, num / den, expr, kernel);

		}

		return expr.simplifyTo(StringTemplate.defaultTemplate).toExpressionNode();
	}

	private static ExpressionNode scaledPi(final double num, Kernel kernel) {
		final DoubleValue pi = new SymbolicDouble(kernel, Math.PI,
				com.himamis.retex.editor.share.g.c.b);
		if (DoubleValue.isEqual(num, 1)) {
			return pi.toExpressionNode();
		}
		return new ExpressionNode(kernel,
				new DoubleValue(kernel, num),
				Operation.MULTIPLY, pi);
	}

	/*
	 * @param isPi whether multiplied by pi
	 * 
	 * @param arg argument
	 * 
	 * @param expr expression including its arguments
	 * 
	 * @param kernel kernel
	 * 
	 * @return numeric expression
	 */
	private static ExpressionValue buildPiScaled(
			final boolean isPi, final double arg,
			final ExpressionNode expr, Kernel kernel) {
		// A quotient that is not finite, such as one from a zero denominator, falls back to the
		// node's own value.
		if (!DoubleValue.isFinite(arg)) {
			return new ExpressionNode(kernel, expr.getDoubleValue());
		}
		return new ExpressionNode(kernel,
				isPi ? (arg * Math.PI) : arg);
	}

	/* Collects the arguments of an expression node or of a geo's definition */
	static boolean collectArguments(ExpressionValue[] arg,
			ExpressionValue funOrArg, boolean expandNumeric) {
		// Returns false, leaving arg untouched, when the value is null or has no node to read
		// arguments from.
		ExpressionValue exprVal = funOrArg == null ? null : funOrArg.unwrap();
		if (exprVal instanceof ExpressionNode) {
			((ExpressionNode) exprVal).fillArguments(arg, expandNumeric);
			return true;
		} else if (exprVal instanceof
				org.obnenex.common.kernel.geos.GeoDependent
				&& ((org.obnenex.common.kernel.geos.GeoDependent) exprVal).definition != null) {
			((GeoElement) exprVal).definition.fillArguments(arg, expandNumeric);
			return true;
		}
		return false;
	}

	/* Adds two optional subterms */
	static ExpressionValue addOptional(ExpressionValue num,
			ExpressionValue add) {
		if (add == null) {
			return num;
		}
		if (num == null) {
			return add;
		}
		return add.toExpressionNode().plus(num);
	}

	/* Subtracts an optional subterm */
	static ExpressionValue subtractOptional(ExpressionValue num,
			ExpressionValue pi) {
		if (pi == null) {
			return num;
		}
		if (num == null) {
			// A missing minuend is taken as zero, using the kernel of the subtracted term.
			return new ExpressionNode(pi.toExpressionNode().getKernel(), 0).subtract(pi);
		}
		return num.toExpressionNode().subtract(pi);
	}

}
