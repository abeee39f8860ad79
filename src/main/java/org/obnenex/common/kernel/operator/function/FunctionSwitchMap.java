/*
 * Builds a lookup table that turns each Operators.Operation constant into a fixed small integer
 * code from 1 to 78, indexed by the constant's ordinal. The table is filled once, when the class
 * is initialized, by a chain of independent assignments in the static block. Any Operation
 * constant not listed here, or one missing from the enum at run time, keeps the array's default
 * value of 0. So code that reads operationOrdinalMap[op.ordinal()] gets a stable code that does
 * not depend on where the constant sits in the enum's declaration.
 */
package org.obnenex.common.kernel.operator.function;

/**
 * Final and package-private, with no constructor or methods of its own, so the shared array is its
 * only content and only code in this package can read it.
 */
final class FunctionSwitchMap {

    /**
     * Sized from values().length so that every ordinal of Operation is a valid index and no lookup
     * can go out of bounds. Java zero-fills int arrays, so 0 is the value for any constant the
     * static block did not map.
     */
    static final int[] operationOrdinalMap = new int[Operators.Operation.values().length];

    static {
        // Each assignment sits in its own try block so that a single unresolvable constant costs
        // only its own slot. The catch leaves that slot at 0 and the block moves on to the next
        // entry instead of abandoning the whole table.
        try {
            // Codes start at 1 rather than 0, which keeps every mapped constant distinguishable
            // from the zero that unmapped slots hold.
            operationOrdinalMap[Operators.Operation.sum.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Codes follow the order of this listing, not the enum's declaration order. For
            // example, piecewise always gets 2, whether its ordinal is 1 or 40.
            operationOrdinalMap[Operators.Operation.piecewise.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.exact.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // ordinal() is read when this class initializes, so reordering the constants inside
            // Operation moves the index each code is stored under but leaves the code itself
            // unchanged. LambertW still maps to 4.
            operationOrdinalMap[Operators.Operation.LambertW.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.Psi.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.ggbText.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.point.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.hyperplan.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.ggbvect.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.arbint.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.arbconst.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.Ci.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.Si.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.Ei.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.Zeta.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.fPart.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.Gamma.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.conj.ordinal()] = 18;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // The trigonometric and hyperbolic entries from sin to cot take the consecutive codes
            // 19 to 30. Each code must stay unique, because two constants sharing a code could not
            // be told apart through this table. Inserting an entry mid-list and renumbering shifts
            // every code after it, whereas appending one with code 79 leaves existing codes alone.
            operationOrdinalMap[Operators.Operation.sin.ordinal()] = 19;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.cos.ordinal()] = 20;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.tan.ordinal()] = 21;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.asin.ordinal()] = 22;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.acos.ordinal()] = 23;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.atan.ordinal()] = 24;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.sinh.ordinal()] = 25;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.cosh.ordinal()] = 26;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.tanh.ordinal()] = 27;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.sec.ordinal()] = 28;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.csc.ordinal()] = 29;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.cot.ordinal()] = 30;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.ln.ordinal()] = 31;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.exp.ordinal()] = 32;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.erf.ordinal()] = 33;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.abs.ordinal()] = 34;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Only NoSuchFieldError is absorbed here. Any other throwable raised while resolving
            // Operation, such as a failure in the enum's own initialization, propagates and makes
            // initialization of this class fail.
            operationOrdinalMap[Operators.Operation.xcoord.ordinal()] = 35;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.ycoord.ordinal()] = 36;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.zcoord.ordinal()] = 37;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.xcoordsymb.ordinal()] = 38;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.ycoordsymb.ordinal()] = 39;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.zcoordsymb.ordinal()] = 40;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.altsymb.ordinal()] = 41;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.sqrt.ordinal()] = 42;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.sign.ordinal()] = 43;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.floor.ordinal()] = 44;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.ceiling.ordinal()] = 45;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Worked lookup: operationOrdinalMap[Operators.Operation.normal_icdf.ordinal()] yields
            // 46. The same expression for an Operation constant that appears nowhere in this block
            // yields 0.
            operationOrdinalMap[Operators.Operation.normal_icdf.ordinal()] = 46;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.im.ordinal()] = 47;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.re.ordinal()] = 48;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.ggb_ang.ordinal()] = 49;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.igamma.ordinal()] = 50;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.when.ordinal()] = 51;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.surd.ordinal()] = 52;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.Beta.ordinal()] = 53;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.rootof.ordinal()] = 54;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.quo.ordinal()] = 55;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.iquo.ordinal()] = 56;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.rem.ordinal()] = 57;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.irem.ordinal()] = 58;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.binomial_cdf.ordinal()] = 59;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.binomial_icdf.ordinal()] = 60;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.fisher_cdf.ordinal()] = 61;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.normald_cdf.ordinal()] = 62;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.student_cdf.ordinal()] = 63;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.chisquare_cdf.ordinal()] = 64;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.det.ordinal()] = 65;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.det_minor.ordinal()] = 66;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.laplace.ordinal()] = 67;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.ilaplace.ordinal()] = 68;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.invlaplace.ordinal()] = 69;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // The JVM runs a static initializer once, on the class's first active use and under
            // its initialization lock. A thread that reads the array after that point sees it
            // fully filled.
            operationOrdinalMap[Operators.Operation.fsolve.ordinal()] = 70;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.solve.ordinal()] = 71;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.jordan.ordinal()] = 72;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.tran.ordinal()] = 73;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.poly1.ordinal()] = 74;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.integrate.ordinal()] = 75;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.bounded_function.ordinal()] = 76;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            operationOrdinalMap[Operators.Operation.rand.ordinal()] = 77;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Last entry, giving 78 as the highest code. If Operation declares more than the 78
            // constants listed here, the extra slots stay 0. If some listed constant is absent at
            // run time, its code simply never appears in the array.
            operationOrdinalMap[Operators.Operation.diff.ordinal()] = 78;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
