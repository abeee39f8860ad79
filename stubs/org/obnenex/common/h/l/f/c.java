// Stand-in for the maker's kernel: the settings of the table of values (org.obnenex.common.h.l.f.c),
// kept by the GUI manager (h.d_2.n()): the x values of the table, from min to max by step.
package org.obnenex.common.h.l.f;

public class c {

    private double valuesMin = -2;
    private double valuesMax = 2;
    private double valuesStep = 1;

    /** First x value. */
    public double getValuesMin() {
        return valuesMin;
    }

    /** Last x value. */
    public double getValuesMax() {
        return valuesMax;
    }

    /** Distance between the x values. */
    public double getValuesStep() {
        return valuesStep;
    }
}
