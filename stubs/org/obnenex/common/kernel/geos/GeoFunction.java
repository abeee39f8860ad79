// Stand-in for the maker's kernel: a function of x (GeoFunction), given by an expression that may
// use other elements.
package org.obnenex.common.kernel.geos;

import org.obnenex.common.a.g;
import org.obnenex.common.kernel.Kernel;
import org.obnenex.common.kernel.StringTemplate;
import org.obnenex.common.kernel.export.ExpressionNode;
import org.obnenex.common.kernel.export.FunctionExpression;

public class GeoFunction extends GeoElement {

    public GeoFunction(Kernel kernel, ExpressionNode body) {
        super(kernel);
        this.definition = body;
    }

    @Override
    protected g defaultColor() {
        return new g(0xFF2E7D32);
    }

    @Override
    public String getTypeString() {
        return "function";
    }

    /** The function's value at x. */
    public double value(double x) {
        double[] v = definition.evaluate(x);
        return v.length == 1 ? v[0] : Double.NaN;
    }

    @Override
    public double[] evaluate(double x) {
        return new double[] {value(x)};
    }

    @Override
    public boolean containsVariable() {
        return true;
    }

    @Override
    public boolean isChangeable() {
        return false;
    }

    @Override
    public String getLabelWithArguments() {
        return getLabelSimple() == null ? null : getLabelSimple() + "(x)";
    }

    @Override
    public String toValueString(StringTemplate tpl) {
        return definition.toString(tpl);
    }

    @Override
    public boolean isDefined() {
        return definition != null;
    }

    @Override
    protected void compute() {
        // the body is evaluated on demand
    }

    @Override
    public GeoElement copyFree() {
        GeoFunction copy = new GeoFunction(kernel, definition);
        copy.setVisualStyle(this);
        return copy;
    }

    @Override
    public void setValueFrom(GeoElement other) {
        definition = ((GeoFunction) other).definition;
    }

    @Override
    public String getValueForInput(StringTemplate tpl) {
        return definition.toString(StringTemplate.editTemplate);
    }

    @Override
    protected void getValueXML(StringBuilder sb) {
        // the definition tag carries the function
    }
}
