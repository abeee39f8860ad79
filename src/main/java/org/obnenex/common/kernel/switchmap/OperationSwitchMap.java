/*
 * Builds a lookup table, indexed by the ordinal of an Operation, that holds a fixed case number
 * from 1 to 25 for each listed constant and 0 for any other. A switch can branch on
 * operationOrdinals[op.ordinal()] with constant labels, so its cases do not depend on the order in
 * which Operation declares its constants. Each entry is set in its own guarded step, so one
 * constant that cannot be found leaves only its own slot at 0.
 */
package org.obnenex.common.kernel.switchmap;

import org.obnenex.common.plugin.Operation;

/**
 * Table, filled once on class load, that maps the ordinal of each handled {@link Operation} to its case number for switch/case
 *
 */
final class OperationSwitchMap {
    /**
     * The length is the number of Operation constants at run time, so any ordinal is a valid
     * index. Unset slots stay at the int default 0, which means no case number.
     */
    static final int[] operationOrdinals = new int[Operation.values().length];

    static {
        // NoSuchFieldError is raised if the referenced constant is not in the Operation class that
        // was loaded. The empty catch leaves that slot at 0 and lets the remaining steps run, and
        // each block below follows the same pattern.
        try {
            // Numbering starts at 1 so that 0 stays free for unmapped ordinals. For example, if
            // NO_OPERATION had ordinal 3, then slot 3 would hold 1.
            operationOrdinals[Operation.NO_OPERATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            operationOrdinals[Operation.SIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            operationOrdinals[Operation.COS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            operationOrdinals[Operation.TAN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            operationOrdinals[Operation.CSC.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            operationOrdinals[Operation.SEC.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            operationOrdinals[Operation.COT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            operationOrdinals[Operation.ARCSIN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            operationOrdinals[Operation.ARCCOS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            operationOrdinals[Operation.ARCTAN.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            operationOrdinals[Operation.SQRT.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            operationOrdinals[Operation.MINUS.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            operationOrdinals[Operation.PLUSMINUS.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            operationOrdinals[Operation.ABS.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            operationOrdinals[Operation.LOGB.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            operationOrdinals[Operation.LOG.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            operationOrdinals[Operation.LOG10.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            operationOrdinals[Operation.LOG2.ordinal()] = 18;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            operationOrdinals[Operation.EXP.ordinal()] = 19;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            // The four comparison operations take the consecutive numbers 20 to 23.
            operationOrdinals[Operation.LESS.ordinal()] = 20;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            operationOrdinals[Operation.LESS_EQUAL.ordinal()] = 21;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            operationOrdinals[Operation.GREATER.ordinal()] = 22;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            operationOrdinals[Operation.GREATER_EQUAL.ordinal()] = 23;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            operationOrdinals[Operation.ARBCONST.ordinal()] = 24;
        } catch (NoSuchFieldError e) {
            ;
        }

        // Numbers follow the order of this block, not the enum's order. A further constant would
        // take 26.
        try {
            operationOrdinals[Operation.MULTIPLY.ordinal()] = 25;
        } catch (NoSuchFieldError e) {
            ;
        }
    }

}
