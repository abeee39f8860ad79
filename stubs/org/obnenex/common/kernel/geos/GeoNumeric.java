// Stand-in for the maker's kernel: a number element (GeoNumeric), free or defined by an
// expression of other elements.
package org.obnenex.common.kernel.geos;

import org.obnenex.common.a.g;
import org.obnenex.common.kernel.Kernel;
import org.obnenex.common.kernel.StringTemplate;

public class GeoNumeric extends GeoElement implements bf {

    private double value;

    public GeoNumeric(Kernel kernel, double value) {
        super(kernel);
        this.value = value;
    }

    @Override
    protected g defaultColor() {
        return new g(0xFF000000);
    }

    @Override
    public String getTypeString() {
        return "numeric";
    }

    public void setValue(double value) {
        this.value = value;
    }

    @Override
    public double getDouble() {
        return value;
    }

    @Override
    public double getDoubleValue() {
        return value;
    }

    @Override
    public double[] evaluate(double x) {
        return new double[] {value};
    }

    @Override
    protected void compute() {
        double[] v = definition.evaluate(Double.NaN);
        value = v.length == 1 ? v[0] : Double.NaN;
    }

    @Override
    public GeoElement copyFree() {
        GeoNumeric copy = new GeoNumeric(kernel, value);
        copy.setVisualStyle(this);
        return copy;
    }

    @Override
    public void setValueFrom(GeoElement other) {
        value = other.getDoubleValue();
    }

    @Override
    public String getValueForInput(StringTemplate tpl) {
        return toValueString(StringTemplate.editTemplate);
    }

    @Override
    protected void getValueXML(StringBuilder sb) {
        sb.append("\t<value val=\"").append(value).append("\"/>\n");
    }
}
