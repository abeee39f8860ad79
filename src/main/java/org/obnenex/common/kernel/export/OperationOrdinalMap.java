/*
 * Builds, once when the class is initialized, a lookup table from each Operation constant's
 * ordinal to a fixed small integer, so code in this package can turn an Operation into a stable
 * switch label. The static initializer fills the table one constant at a time. Each assignment is
 * wrapped on its own, so a constant missing from the Operation class at run time leaves its slot
 * at the default without stopping the rest. Readers index the array with an operation's ordinal()
 * and compare the result against the numbers assigned below.
 */
package org.obnenex.common.kernel.export;

import org.obnenex.common.plugin.Operation;

/**
 * Maps each operation's ordinal to a case index used for switching on
 * operations; operations not listed map to 0.
 */
final class OperationOrdinalMap {
	/**
	 * Sized from Operation.values() during initialization, so every ordinal of the loaded enum is
	 * a valid index and a lookup for any constant stays in bounds. Java zero-fills a new int
	 * array, and that is what gives unlisted constants the value 0.
	 */
	static final int[] OPERATION_CASES = new int[Operation.values().length];

	static {
		// Each constant gets its own try, so a NoSuchFieldError, raised when the Operation class
		// loaded at run time lacks that constant, skips only this one assignment. With a single
		// try around the whole block, the first missing constant would leave every later entry at
		// 0. Only NoSuchFieldError is caught, so any other error still fails class initialization.
		try {
			// The case numbers are fixed literals rather than ordinals, so reordering the
			// Operation constants changes which slot is written but not the number a caller sees.
			// For example, if PLUS had ordinal 5, slot 5 would hold 1, and a switch case labelled
			// 1 would still match PLUS.
			OPERATION_CASES[Operation.PLUS.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.MINUS.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.MULTIPLY.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.DIVIDE.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			// Numbers run from 1 upward in listing order with no gaps or repeats, so each listed
			// constant maps to a distinct label and no two constants share a branch.
			OPERATION_CASES[Operation.DOLLAR_VAR_COL.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.DOLLAR_VAR_ROW.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.DOLLAR_VAR_ROW_COL.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			// NO_OPERATION is given 8 like any other listed constant, so it stays distinguishable
			// from a constant that is not listed at all, which reads as 0.
			OPERATION_CASES[Operation.NO_OPERATION.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.SGN.ordinal()] = 9;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.ABS.ordinal()] = 10;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.ALT.ordinal()] = 11;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.ARG.ordinal()] = 12;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.ARBCOMPLEX.ordinal()] = 13;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.CONJUGATE.ordinal()] = 14;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.LOGB.ordinal()] = 15;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.NROOT.ordinal()] = 16;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.ROUND2.ordinal()] = 17;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.ARCTAN2.ordinal()] = 18;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.ACOSH.ordinal()] = 19;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.ASINH.ordinal()] = 20;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.ARCCOS.ordinal()] = 21;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.ARCSIN.ordinal()] = 22;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.ARCSIND.ordinal()] = 23;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.ARCTAN.ordinal()] = 24;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.ATANH.ordinal()] = 25;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.ROUND.ordinal()] = 26;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.SI.ordinal()] = 27;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.SIN.ordinal()] = 28;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.SINH.ordinal()] = 29;
		} catch (NoSuchFieldError e) {}
		// The whole array is filled during class initialization, which the JVM runs once and
		// finishes before another thread can use the class, so any reader sees every assignment
		// made in this block.
		try {
			OPERATION_CASES[Operation.SQRT.ordinal()] = 30;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.SQRT_SHORT.ordinal()] = 31;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.BETA.ordinal()] = 32;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.BETA_INCOMPLETE.ordinal()] = 33;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.BETA_INCOMPLETE_REGULARIZED.ordinal()] = 34;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.CBRT.ordinal()] = 35;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.CI.ordinal()] = 36;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.CEIL.ordinal()] = 37;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.COS.ordinal()] = 38;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.COSH.ordinal()] = 39;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.COT.ordinal()] = 40;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.COTH.ordinal()] = 41;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.SEC.ordinal()] = 42;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.SECH.ordinal()] = 43;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.CSC.ordinal()] = 44;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.CSCH.ordinal()] = 45;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.EI.ordinal()] = 46;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.TAN.ordinal()] = 47;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.TANH.ordinal()] = 48;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.ERF.ordinal()] = 49;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.EXP.ordinal()] = 50;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.FACTORIAL.ordinal()] = 51;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.FLOOR.ordinal()] = 52;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.FRACTIONAL_PART.ordinal()] = 53;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.GAMMA.ordinal()] = 54;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.GAMMA_INCOMPLETE.ordinal()] = 55;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.GAMMA_INCOMPLETE_REGULARIZED.ordinal()] = 56;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.LOG.ordinal()] = 57;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.LOG10.ordinal()] = 58;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.LOG2.ordinal()] = 59;
		} catch (NoSuchFieldError e) {}
		try {
			// A newly added Operation constant with no line here gets 0, so a switch over these
			// numbers falls to its default branch for it until an assignment with a fresh number,
			// 111 or above, is added at the end.
			OPERATION_CASES[Operation.FUNCTION.ordinal()] = 60;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.FUNCTION_NVAR.ordinal()] = 61;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.FREEHAND.ordinal()] = 62;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.DATA.ordinal()] = 63;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.ARBCONST.ordinal()] = 64;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.ARBINT.ordinal()] = 65;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.DIFF.ordinal()] = 66;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.DERIVATIVE.ordinal()] = 67;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.IF.ordinal()] = 68;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.IF_SHORT.ordinal()] = 69;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.IF_ELSE.ordinal()] = 70;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.IF_LIST.ordinal()] = 71;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.INTEGRAL.ordinal()] = 72;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.MATRIXTOVECTOR.ordinal()] = 73;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.MULTIPLY_OR_FUNCTION.ordinal()] = 74;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.IS_ELEMENT_OF.ordinal()] = 75;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.IS_SUBSET_OF.ordinal()] = 76;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.IS_SUBSET_OF_STRICT.ordinal()] = 77;
		} catch (NoSuchFieldError e) {}
		try {
			// Assignments run top to bottom, but each writes a different slot, so their order has
			// no effect on the finished table.
			OPERATION_CASES[Operation.NOT_EQUAL.ordinal()] = 78;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.EQUAL_BOOLEAN.ordinal()] = 79;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.ELEMENT_OF.ordinal()] = 80;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.NOT.ordinal()] = 81;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.OR.ordinal()] = 82;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.AND.ordinal()] = 83;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.XOR.ordinal()] = 84;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.IMPLICATION.ordinal()] = 85;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.AND_INTERVAL.ordinal()] = 86;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.PARALLEL.ordinal()] = 87;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.PERPENDICULAR.ordinal()] = 88;
		} catch (NoSuchFieldError e) {}
		try {
			// When a constant is missing, its number never appears in the table. For example, if
			// LESS were absent, 89 would simply not occur, and nothing else reports the absence to
			// callers.
			OPERATION_CASES[Operation.LESS.ordinal()] = 89;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.LESS_EQUAL.ordinal()] = 90;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.GREATER.ordinal()] = 91;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.GREATER_EQUAL.ordinal()] = 92;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.LAMBERTW.ordinal()] = 93;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.POLYGAMMA.ordinal()] = 94;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.POWER.ordinal()] = 95;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.PSI.ordinal()] = 96;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.SET_DIFFERENCE.ordinal()] = 97;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.SUBSTITUTION.ordinal()] = 98;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.INVERSE_NORMAL.ordinal()] = 99;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.SUM.ordinal()] = 100;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.SEQUENCE.ordinal()] = 101;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.VECTORPRODUCT.ordinal()] = 102;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.VEC_FUNCTION.ordinal()] = 103;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.XCOORD.ordinal()] = 104;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.YCOORD.ordinal()] = 105;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.ZCOORD.ordinal()] = 106;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.REAL.ordinal()] = 107;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.IMAGINARY.ordinal()] = 108;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.RANDOM.ordinal()] = 109;
		} catch (NoSuchFieldError e) {}
		try {
			// This is the last entry, so the highest label in use is 110, and every value in the
			// table lies between 0 and 110 whichever constants are present.
			OPERATION_CASES[Operation.ZETA.ordinal()] = 110;
		} catch (NoSuchFieldError e) {}
	}
}
