// Stand-in for the maker's kernel: the function operators of the CAS bridge
// (org.obnenex.common.kernel.operator.function.Operators), in the order of FunctionSwitchMap.
package org.obnenex.common.kernel.operator.function;

public final class Operators {

    private Operators() {
    }

    public enum Operation {
        sum, piecewise, exact, LambertW, Psi, ggbText, point, hyperplan,
        ggbvect, arbint, arbconst, Ci, Si, Ei, Zeta, fPart,
        Gamma, conj, sin, cos, tan, asin, acos, atan,
        sinh, cosh, tanh, sec, csc, cot, ln, exp,
        erf, abs, xcoord, ycoord, zcoord, xcoordsymb, ycoordsymb, zcoordsymb,
        altsymb, sqrt, sign, floor, ceiling, normal_icdf, im, re,
        ggb_ang, igamma, when, surd, Beta, rootof, quo, iquo,
        rem, irem, binomial_cdf, binomial_icdf, fisher_cdf, normald_cdf, student_cdf, chisquare_cdf,
        det, det_minor, laplace, ilaplace, invlaplace, fsolve, solve, jordan,
        tran, poly1, integrate, bounded_function, rand, diff
    }
}
