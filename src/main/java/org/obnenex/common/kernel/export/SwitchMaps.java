/*
 * Builds two int tables that turn a constant of Operation or ExportFormat into a fixed case
 * number, so a switch can branch on that number rather than on the constant's position in its
 * enum. Both arrays are filled once, in the static initializer, when the class is first
 * initialized. The Operation table is filled first, then the ExportFormat table, and neither
 * depends on the other. Each array is indexed by ordinal() and holds the case number given to that
 * constant, or 0 for any constant not named here. Each assignment sits in its own try, so one
 * constant missing at run time leaves every other entry in place.
 */
package org.obnenex.common.kernel.export;

import org.obnenex.common.kernel.export.Exporter.ExportFormat;
import org.obnenex.common.plugin.Operation;

/**
 * Ordinal lookup tables for switch statements over {@link Operation} and
 * {@link ExportFormat}.
 */
final class SwitchMaps {

    /**
     * Indexed by Operation.ordinal(). The values 1 to 114 are case numbers, each used once, and 0
     * marks a constant with no case. The field is final but the array's contents are not; within
     * this class only the static block below writes to it.
     */
    static final int[] OPERATION_ORDINAL_MAP;
    /**
     * Indexed by ExportFormat.ordinal(). Holds case numbers 1 to 9 for the nine formats named
     * below and 0 for any other format.
     */
    static final int[] EXPORT_FORMAT_ORDINAL_MAP;

    static {
        // Sizing by values().length makes the table cover every constant present at run time, not
        // just those named below, so a lookup with any valid ordinal stays in bounds. A constant
        // added to Operation but not to this block reads as 0, the default of a new int array,
        // which matches no case number. For example, if the enum held 120 constants, the array
        // would have 120 slots and the 6 unnamed ones would stay 0.
        OPERATION_ORDINAL_MAP = new int[Operation.values().length];
        // NoSuchFieldError is thrown when a named constant does not exist in the Operation class
        // loaded at run time. Catching it per entry skips only that constant's slot. Without the
        // try, the error would abort the static initializer, the class would fail to initialize,
        // and every later use of either table would fail too.
        try {
            // Slot [DOLLAR_VAR_ROW.ordinal()] gets 1. Case numbers follow the order of these
            // blocks, not the enum's declaration order, so a switch reading this table sees 1 for
            // DOLLAR_VAR_ROW whatever that constant's ordinal is.
            OPERATION_ORDINAL_MAP[Operation.DOLLAR_VAR_ROW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.DOLLAR_VAR_COL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.DOLLAR_VAR_ROW_COL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.DERIVATIVE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            // NO_OPERATION gets a real case number, 5, rather than 0, so it can be told apart from
            // a constant that has no entry at all.
            OPERATION_ORDINAL_MAP[Operation.NO_OPERATION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.NOT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.OR.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.XOR.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            // AND_INTERVAL (9) and AND (10) are separate entries, so a branch written for one does
            // not also cover the other.
            OPERATION_ORDINAL_MAP[Operation.AND_INTERVAL.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.AND.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.IMPLICATION.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.EQUAL_BOOLEAN.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.NOT_EQUAL.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.IS_ELEMENT_OF.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.IS_SUBSET_OF.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.IS_SUBSET_OF_STRICT.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.SET_DIFFERENCE.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.LESS.ordinal()] = 18;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.GREATER.ordinal()] = 19;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.LESS_EQUAL.ordinal()] = 20;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.GREATER_EQUAL.ordinal()] = 21;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.PARALLEL.ordinal()] = 22;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.PERPENDICULAR.ordinal()] = 23;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.VECTORPRODUCT.ordinal()] = 24;
        } catch (NoSuchFieldError e) {
        }
        try {
            // The arithmetic operators PLUS through POWER take 25 to 29 in a row. A new constant
            // placed among them would need its own unused number, because reusing one would send
            // two constants into the same case.
            OPERATION_ORDINAL_MAP[Operation.PLUS.ordinal()] = 25;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.MINUS.ordinal()] = 26;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.MULTIPLY.ordinal()] = 27;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.DIVIDE.ordinal()] = 28;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.POWER.ordinal()] = 29;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.FACTORIAL.ordinal()] = 30;
        } catch (NoSuchFieldError e) {
        }
        try {
            // The trigonometric and hyperbolic functions do not form one numbered block. COS to
            // COTH use 31 to 39, while COSH, SINH and TANH come later at 49 to 51, after NPR at
            // 48.
            OPERATION_ORDINAL_MAP[Operation.COS.ordinal()] = 31;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.SIN.ordinal()] = 32;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.TAN.ordinal()] = 33;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.CSC.ordinal()] = 34;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.SEC.ordinal()] = 35;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.COT.ordinal()] = 36;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.CSCH.ordinal()] = 37;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.SECH.ordinal()] = 38;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.COTH.ordinal()] = 39;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.ARCCOS.ordinal()] = 40;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.ARCCOSD.ordinal()] = 41;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Each D-suffixed variant has its own number, one above its base function: ARCSIN is
            // 42 and ARCSIND is 43, and ARCTAN2 is 46 and ARCTAN2D is 47. A switch on this table
            // therefore reaches a separate case for each of the two.
            OPERATION_ORDINAL_MAP[Operation.ARCSIN.ordinal()] = 42;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.ARCSIND.ordinal()] = 43;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.ARCTAN.ordinal()] = 44;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.ARCTAND.ordinal()] = 45;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.ARCTAN2.ordinal()] = 46;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.ARCTAN2D.ordinal()] = 47;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.NPR.ordinal()] = 48;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.COSH.ordinal()] = 49;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.SINH.ordinal()] = 50;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.TANH.ordinal()] = 51;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.ACOSH.ordinal()] = 52;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.ASINH.ordinal()] = 53;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.ATANH.ordinal()] = 54;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.REAL.ordinal()] = 55;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.IMAGINARY.ordinal()] = 56;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.FRACTIONAL_PART.ordinal()] = 57;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.ZETA.ordinal()] = 58;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.CI.ordinal()] = 59;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.SI.ordinal()] = 60;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.EI.ordinal()] = 61;
        } catch (NoSuchFieldError e) {
        }
        try {
            // ARBCONST, ARBINT and ARBCOMPLEX take 62, 63 and 64 as three separate cases.
            OPERATION_ORDINAL_MAP[Operation.ARBCONST.ordinal()] = 62;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.ARBINT.ordinal()] = 63;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.ARBCOMPLEX.ordinal()] = 64;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.EXP.ordinal()] = 65;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.LOG.ordinal()] = 66;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.LOGB.ordinal()] = 67;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.LAMBERTW.ordinal()] = 68;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.POLYGAMMA.ordinal()] = 69;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.ERF.ordinal()] = 70;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.PSI.ordinal()] = 71;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.LOG10.ordinal()] = 72;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.LOG2.ordinal()] = 73;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.NROOT.ordinal()] = 74;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.PLUSMINUS.ordinal()] = 75;
        } catch (NoSuchFieldError e) {
        }
        try {
            // SQRT_SHORT (76) and SQRT (77) have different case numbers, and ROUND2 (86) and ROUND
            // (87) are split the same way, so each pair stays distinguishable.
            OPERATION_ORDINAL_MAP[Operation.SQRT_SHORT.ordinal()] = 76;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.SQRT.ordinal()] = 77;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.CBRT.ordinal()] = 78;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.ABS.ordinal()] = 79;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.SGN.ordinal()] = 80;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.CONJUGATE.ordinal()] = 81;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.ARG.ordinal()] = 82;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.ALT.ordinal()] = 83;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.FLOOR.ordinal()] = 84;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.CEIL.ordinal()] = 85;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.ROUND2.ordinal()] = 86;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.ROUND.ordinal()] = 87;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.GAMMA.ordinal()] = 88;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.GAMMA_INCOMPLETE.ordinal()] = 89;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.GAMMA_INCOMPLETE_REGULARIZED.ordinal()] = 90;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.BETA.ordinal()] = 91;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.BETA_INCOMPLETE.ordinal()] = 92;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.BETA_INCOMPLETE_REGULARIZED.ordinal()] = 93;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.RANDOM.ordinal()] = 94;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.XCOORD.ordinal()] = 95;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.YCOORD.ordinal()] = 96;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.ZCOORD.ordinal()] = 97;
        } catch (NoSuchFieldError e) {
        }
        try {
            // MULTIPLY_OR_FUNCTION (98) is distinct from both MULTIPLY (27) and FUNCTION (99), so
            // a switch on this table reaches a different case for each of the three.
            OPERATION_ORDINAL_MAP[Operation.MULTIPLY_OR_FUNCTION.ordinal()] = 98;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.FUNCTION.ordinal()] = 99;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.ELEMENT_OF.ordinal()] = 100;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.FUNCTION_NVAR.ordinal()] = 101;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.VEC_FUNCTION.ordinal()] = 102;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.DIFF.ordinal()] = 103;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.FREEHAND.ordinal()] = 104;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.DATA.ordinal()] = 105;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.INTEGRAL.ordinal()] = 106;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.INVERSE_NORMAL.ordinal()] = 107;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.SUM.ordinal()] = 108;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.SUBSTITUTION.ordinal()] = 109;
        } catch (NoSuchFieldError e) {
        }
        try {
            // IF_SHORT, IF, IF_ELSE and IF_LIST take 110 to 113, one case each.
            OPERATION_ORDINAL_MAP[Operation.IF_SHORT.ordinal()] = 110;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.IF.ordinal()] = 111;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.IF_ELSE.ordinal()] = 112;
        } catch (NoSuchFieldError e) {
        }
        try {
            OPERATION_ORDINAL_MAP[Operation.IF_LIST.ordinal()] = 113;
        } catch (NoSuchFieldError e) {
        }
        try {
            // SEQUENCE holds the highest Operation case number, 114, so the next unused number is
            // 115. The slot stays 0 only if SEQUENCE is missing at run time.
            OPERATION_ORDINAL_MAP[Operation.SEQUENCE.ordinal()] = 114;
        } catch (NoSuchFieldError e) {
        }

        // The ExportFormat table is built the same way and is also sized by values().length, so a
        // format present at run time but not named below maps to 0.
        EXPORT_FORMAT_ORDINAL_MAP = new int[ExportFormat.values().length];
        // A missing ExportFormat constant raises NoSuchFieldError here as well. The catch leaves
        // that slot at 0 and still lets the remaining formats, up to OBNENEX, be entered.
        try {
            // LATEX gets 1, so EXPORT_FORMAT_ORDINAL_MAP[LATEX.ordinal()] yields 1 wherever LATEX
            // is declared in ExportFormat.
            EXPORT_FORMAT_ORDINAL_MAP[ExportFormat.LATEX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            EXPORT_FORMAT_ORDINAL_MAP[ExportFormat.LIBRE_OFFICE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            EXPORT_FORMAT_ORDINAL_MAP[ExportFormat.CONTENT_MATHML.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            EXPORT_FORMAT_ORDINAL_MAP[ExportFormat.GIAC.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            // OBNENEX_XML (5) and OBNENEX (9) are distinct constants with distinct numbers. Code
            // that branches on one does not also catch the other.
            EXPORT_FORMAT_ORDINAL_MAP[ExportFormat.OBNENEX_XML.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            // PSTRICKS (6) and PGF (7) are listed separately and get different numbers, so they
            // never share a case.
            EXPORT_FORMAT_ORDINAL_MAP[ExportFormat.PSTRICKS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            EXPORT_FORMAT_ORDINAL_MAP[ExportFormat.PGF.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            // If SCREEN_READER were missing at run time, its slot would stay 0 while OBNENEX below
            // would still get 9, because every entry is guarded on its own.
            EXPORT_FORMAT_ORDINAL_MAP[ExportFormat.SCREEN_READER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            // OBNENEX is the highest export case number, 9.
            EXPORT_FORMAT_ORDINAL_MAP[ExportFormat.OBNENEX.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
    }
}
