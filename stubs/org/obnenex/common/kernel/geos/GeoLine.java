// Stand-in for the maker's kernel: a line element (GeoLine), the equation ax + by = c, as the
// Join, Parallel and Orthogonal tools make it.
package org.obnenex.common.kernel.geos;

import org.obnenex.common.kernel.Kernel;
import org.obnenex.common.kernel.StringTemplate;

public class GeoLine extends GeoElement {

    private double a;
    private double b;
    private double c;

    public GeoLine(Kernel kernel, double a, double b, double c) {
        super(kernel);
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public String getTypeString() {
        return "line";
    }

    /** The coefficients a, b and c. */
    @Override
    public double[] evaluate(double x) {
        return new double[] {a, b, c};
    }

    @Override
    public String toValueString(StringTemplate tpl) {
        return term(a, "x", true, tpl) + term(b, "y", a == 0, tpl) + " = " + tpl.formatNumber(c, kernel);
    }

    private String term(double k, String variable, boolean first, StringTemplate tpl) {
        if (k == 0) {
            return "";
        }
        String s = tpl.formatNumber(Math.abs(k), kernel);
        s = (s.equals("1") ? "" : s) + variable;
        return k < 0 ? (first ? "-" : " - ") + s : (first ? "" : " + ") + s;
    }

    /** "g: x + y = 2". */
    @Override
    public String getNameAndValue(StringTemplate tpl) {
        return getLabelSimple() + ": " + toValueString(tpl);
    }

    @Override
    protected void compute() {
        // a line has no definition
    }

    @Override
    public GeoElement copyFree() {
        GeoLine copy = new GeoLine(kernel, a, b, c);
        copy.setVisualStyle(this);
        return copy;
    }

    @Override
    public void setValueFrom(GeoElement other) {
        double[] v = other.evaluate(Double.NaN);
        a = v[0];
        b = v[1];
        c = v[2];
    }

    @Override
    public String getValueForInput(StringTemplate tpl) {
        return toValueString(StringTemplate.editTemplate);
    }

    /** The line ax + by + z = 0, as homogeneous coordinates (x, y, z). */
    @Override
    protected void getValueXML(StringBuilder sb) {
        sb.append("\t<coords x=\"").append(a).append("\" y=\"").append(b).append("\" z=\"").append(-c)
                .append("\"/>\n");
    }
}
