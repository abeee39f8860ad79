/*
 * Builds, once when the class is initialized, a lookup table from the runtime ordinal of each
 * Operation constant to a fixed case number from 1 to 107. Code can then branch on an operation
 * through a stable number instead of on where the constant sits in the enum. The table is sized
 * from Operation.values() and filled by one guarded assignment per listed constant, in rising
 * case-number order. Any ordinal that is not assigned keeps the int array default of 0, which no
 * listed constant receives, so 0 marks an operation without a case here.
 */
package org.obnenex.common.kernel.export;

import org.obnenex.common.plugin.Operation;

/**
 * Holds only static state. The JVM runs the static initializer on the first active use of this
 * class, so other classes see the table filled before they can read OPERATION_CASES.
 */
final class OperatorSwitchMap {

	/**
	 * Maps each operation's ordinal to its case index in the switch over
	 * operations; operations missing at runtime are skipped.
	 */
	static final int[] OPERATION_CASES = new int[Operation.values().length];

	static {
		// Each assignment sits in its own try. A constant absent from the loaded Operation enum
		// throws NoSuchFieldError when its field reference is resolved, and that error is caught
		// for that one line only, so the later entries are still filled. If one try wrapped all
		// the lines, the first missing constant would end the loop of writes and leave every later
		// slot at 0.
		try {
			// The slot comes from ordinal() at runtime and the stored value is the fixed case
			// number. Reordering or inserting constants in Operation therefore moves where an
			// entry lands but not the number stored. For example, if LESS had ordinal 4, slot 4
			// would hold 1, and a lookup with LESS.ordinal() would yield 1.
			OPERATION_CASES[Operation.LESS.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		// Case numbers rise by one per block in listing order. A new entry needs the next unused
		// number, 108 after the last block, so the existing numbers stay as they are and stay
		// distinct.
		try {
			OPERATION_CASES[Operation.LESS_EQUAL.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.GREATER.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.GREATER_EQUAL.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.NOT.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.XCOORD.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.YCOORD.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.ZCOORD.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.POWER.ordinal()] = 9;
		} catch (NoSuchFieldError e) {}
		// All 107 stored numbers are distinct and nonzero, so a lookup that returns a nonzero
		// value identifies exactly one listed constant.
		try {
			OPERATION_CASES[Operation.NO_OPERATION.ordinal()] = 10;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.DIVIDE.ordinal()] = 11;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.MULTIPLY.ordinal()] = 12;
		} catch (NoSuchFieldError e) {}
		try {
			// Worked lookup: if PLUS had ordinal 12 in the loaded enum, OPERATION_CASES[12] would
			// become 13 here. Every later read of OPERATION_CASES[PLUS.ordinal()] then returns 13
			// for as long as the class stays loaded.
			OPERATION_CASES[Operation.PLUS.ordinal()] = 13;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.MINUS.ordinal()] = 14;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.SIN.ordinal()] = 15;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.COS.ordinal()] = 16;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.TAN.ordinal()] = 17;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.SEC.ordinal()] = 18;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.CSC.ordinal()] = 19;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.COT.ordinal()] = 20;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.SINH.ordinal()] = 21;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.COSH.ordinal()] = 22;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.TANH.ordinal()] = 23;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.SECH.ordinal()] = 24;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.CSCH.ordinal()] = 25;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.COTH.ordinal()] = 26;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.ARCSIND.ordinal()] = 27;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.ARCSIN.ordinal()] = 28;
		} catch (NoSuchFieldError e) {}
		try {
			// ordinal() is always below values().length, and the array was created with that
			// length, so none of these writes can fall outside the array, however many constants
			// the enum has.
			OPERATION_CASES[Operation.ARCCOSD.ordinal()] = 29;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.ARCCOS.ordinal()] = 30;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.ARCTAND.ordinal()] = 31;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.ARCTAN.ordinal()] = 32;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.ASINH.ordinal()] = 33;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.ACOSH.ordinal()] = 34;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.ATANH.ordinal()] = 35;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.ABS.ordinal()] = 36;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.SGN.ordinal()] = 37;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.EXP.ordinal()] = 38;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.SI.ordinal()] = 39;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.CI.ordinal()] = 40;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.EI.ordinal()] = 41;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.ERF.ordinal()] = 42;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.PSI.ordinal()] = 43;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.POLYGAMMA.ordinal()] = 44;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.IF_ELSE.ordinal()] = 45;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.IF.ordinal()] = 46;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.IF_SHORT.ordinal()] = 47;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.IF_LIST.ordinal()] = 48;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.LOG.ordinal()] = 49;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.LOG10.ordinal()] = 50;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.LOG2.ordinal()] = 51;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.LOGB.ordinal()] = 52;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.NROOT.ordinal()] = 53;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.SQRT.ordinal()] = 54;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.SQRT_SHORT.ordinal()] = 55;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.CBRT.ordinal()] = 56;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.FUNCTION.ordinal()] = 57;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.ARCTAN2.ordinal()] = 58;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.LAMBERTW.ordinal()] = 59;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.FACTORIAL.ordinal()] = 60;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.GAMMA.ordinal()] = 61;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.ROUND2.ordinal()] = 62;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.ROUND.ordinal()] = 63;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.FLOOR.ordinal()] = 64;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.CEIL.ordinal()] = 65;
		} catch (NoSuchFieldError e) {}
		// Suppose DOLLAR_VAR_COL were missing from the loaded enum. The catch would swallow the
		// error and nothing would be written for it, and DOLLAR_VAR_ROW would still get 67 in the
		// next block. Numbers are never shifted down to close such a gap.
		try {
			OPERATION_CASES[Operation.DOLLAR_VAR_COL.ordinal()] = 66;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.DOLLAR_VAR_ROW.ordinal()] = 67;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.DOLLAR_VAR_ROW_COL.ordinal()] = 68;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.AND.ordinal()] = 69;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.AND_INTERVAL.ordinal()] = 70;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.ARBCOMPLEX.ordinal()] = 71;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.ARBCONST.ordinal()] = 72;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.ARBINT.ordinal()] = 73;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.ARG.ordinal()] = 74;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.ALT.ordinal()] = 75;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.BETA.ordinal()] = 76;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.BETA_INCOMPLETE.ordinal()] = 77;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.BETA_INCOMPLETE_REGULARIZED.ordinal()] = 78;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.CONJUGATE.ordinal()] = 79;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.DERIVATIVE.ordinal()] = 80;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.DIFF.ordinal()] = 81;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.ELEMENT_OF.ordinal()] = 82;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.EQUAL_BOOLEAN.ordinal()] = 83;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.FRACTIONAL_PART.ordinal()] = 84;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.FREEHAND.ordinal()] = 85;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.FUNCTION_NVAR.ordinal()] = 86;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.GAMMA_INCOMPLETE.ordinal()] = 87;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.GAMMA_INCOMPLETE_REGULARIZED.ordinal()] = 88;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.IMAGINARY.ordinal()] = 89;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.IMPLICATION.ordinal()] = 90;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.INTEGRAL.ordinal()] = 91;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.IS_ELEMENT_OF.ordinal()] = 92;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.IS_SUBSET_OF.ordinal()] = 93;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.IS_SUBSET_OF_STRICT.ordinal()] = 94;
		} catch (NoSuchFieldError e) {}
		// The order of these blocks matters only for readability. Each one writes a distinct slot,
		// so no later assignment can overwrite an earlier one.
		try {
			OPERATION_CASES[Operation.MULTIPLY_OR_FUNCTION.ordinal()] = 95;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.NOT_EQUAL.ordinal()] = 96;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.OR.ordinal()] = 97;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.PARALLEL.ordinal()] = 98;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.PERPENDICULAR.ordinal()] = 99;
		} catch (NoSuchFieldError e) {}
		try {
			// Every catch body is empty. A missing constant leaves no trace at runtime except a 0
			// in its slot, so callers must treat 0 as a case of its own.
			OPERATION_CASES[Operation.RANDOM.ordinal()] = 100;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.REAL.ordinal()] = 101;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.SET_DIFFERENCE.ordinal()] = 102;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.SUBSTITUTION.ordinal()] = 103;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.SUM.ordinal()] = 104;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.VECTORPRODUCT.ordinal()] = 105;
		} catch (NoSuchFieldError e) {}
		try {
			OPERATION_CASES[Operation.VEC_FUNCTION.ordinal()] = 106;
		} catch (NoSuchFieldError e) {}
		// This is the final entry. After it, the table holds 107 nonzero values if every listed
		// constant exists. Any extra constants in a larger runtime enum keep 0.
		try {
			OPERATION_CASES[Operation.ZETA.ordinal()] = 107;
		} catch (NoSuchFieldError e) {}
	}
}
