// Stand-in for the maker's kernel: a point element (GeoPoint), free or defined by an expression.
package org.obnenex.common.kernel.geos;

import org.obnenex.common.a.g;
import org.obnenex.common.kernel.Kernel;
import org.obnenex.common.kernel.StringTemplate;
import org.obnenex.common.kernel.m.x;

public class GeoPoint extends GeoElement implements x {

    private double px;
    private double py;

    public GeoPoint(Kernel kernel, double x, double y) {
        super(kernel);
        this.px = x;
        this.py = y;
    }

    @Override
    protected g defaultColor() {
        return new g(0xFF1565C0);
    }

    @Override
    public String getTypeString() {
        return "point";
    }

    public void setCoords(double x, double y) {
        this.px = x;
        this.py = y;
    }

    @Override
    public double getX() {
        return px;
    }

    @Override
    public double getY() {
        return py;
    }

    @Override
    public double[] evaluate(double t) {
        return new double[] {px, py};
    }

    @Override
    protected void compute() {
        double[] v = definition.evaluate(Double.NaN);
        if (v.length == 2) {
            px = v[0];
            py = v[1];
        } else {
            px = Double.NaN;
            py = Double.NaN;
        }
    }

    @Override
    public GeoElement copyFree() {
        GeoPoint copy = new GeoPoint(kernel, px, py);
        copy.setVisualStyle(this);
        return copy;
    }

    @Override
    public void setValueFrom(GeoElement other) {
        double[] v = ((GeoPoint) other).evaluate(Double.NaN);
        px = v[0];
        py = v[1];
    }

    @Override
    public String getValueForInput(StringTemplate tpl) {
        return toValueString(StringTemplate.editTemplate);
    }

    @Override
    protected void getValueXML(StringBuilder sb) {
        sb.append("\t<coords x=\"").append(px).append("\" y=\"").append(py).append("\" z=\"1\"/>\n");
    }
}
