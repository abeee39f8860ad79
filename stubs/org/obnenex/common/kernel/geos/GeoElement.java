// Stand-in for the maker's kernel: an element of the construction
// (org.obnenex.common.kernel.geos.GeoElement): a labelled number, point or function with its
// definition and its style (colour, visibility, line and point style, caption, label mode).
package org.obnenex.common.kernel.geos;

import org.obnenex.common.a.g;
import org.obnenex.common.kernel.Kernel;
import org.obnenex.common.kernel.StringTemplate;
import org.obnenex.common.kernel.export.ExpressionNode;
import org.obnenex.common.kernel.export.ValidExpression;
import org.obnenex.common.kernel.m.s;

public abstract class GeoElement extends ValidExpression implements s {

    /** Label modes (field M). */
    public static final int LABEL_NAME = 0;
    public static final int LABEL_NAME_VALUE = 1;
    public static final int LABEL_VALUE = 2;
    public static final int LABEL_CAPTION = 3;
    public static final int LABEL_CAPTION_VALUE = 9;

    /** Line types. */
    public static final int LINE_FULL = 0;
    public static final int LINE_DASHED_SHORT = 10;
    public static final int LINE_DASHED_LONG = 15;
    public static final int LINE_DOTTED = 20;
    public static final int LINE_DASHED_DOTTED = 30;

    protected final Kernel kernel;
    private String label;
    /** How this element is computed from others; null for a free element. */
    public ExpressionNode definition;

    private g color;
    private boolean euclidianVisible = true;
    private boolean algebraVisible = true;
    private boolean labelVisible = true;
    private int lineType = LINE_FULL;
    private int lineThickness = 5;
    private int pointStyle = 0;
    private int pointSize = 5;
    private String caption;
    private boolean locked;
    private int fontStyle;
    /** Label mode: LABEL_NAME, LABEL_NAME_VALUE, LABEL_VALUE, LABEL_CAPTION or LABEL_CAPTION_VALUE. */
    public int M = LABEL_NAME;
    /** Whether the element may be listed in the algebra view. */
    public boolean C = true;
    /** Set by the algebra view when the element's row needs to be drawn again. */
    public boolean aa_2;
    /** Flags of the element. */
    public final Flags am_2 = new Flags();

    /** Flags of an element (am_2). */
    public static final class Flags {
        /** Auxiliary object: hidden from the algebra view unless auxiliary objects are shown. */
        public boolean e;
    }

    protected GeoElement(Kernel kernel) {
        this.kernel = kernel;
        this.color = defaultColor();
    }

    @Override
    public Kernel getKernel() {
        return kernel;
    }

    /** Type name used in files: numeric, point or function. */
    public abstract String getTypeString();

    /** A free element of the same type with the same value and style, without a label. */
    public abstract GeoElement copyFree();

    /** Takes over the value of another element of the same type. */
    public abstract void setValueFrom(GeoElement other);

    /** Recomputes the value from the definition. */
    protected abstract void compute();

    /** Value written for the input bar, e.g. "3", "(1, 2)" or "x^2". */
    public abstract String getValueForInput(StringTemplate tpl);

    protected g defaultColor() {
        return g.BLACK;
    }

    // ------------------------------------------------------------------ label

    public String getLabelSimple() {
        return label;
    }

    /** Sets the label without any checks; the construction calls this. */
    public void setLabelSimple(String label) {
        this.label = label;
    }

    public boolean isLabelSet() {
        return label != null;
    }

    @Override
    public String getLabel() {
        return label;
    }

    /** Label with "(x)" for functions. */
    public String getLabelWithArguments() {
        return label;
    }

    // ------------------------------------------------------------ definition

    public void setDefinition(ExpressionNode def) {
        this.definition = def;
    }

    /** True when no other element is used in the definition. */
    public boolean isIndependent() {
        return definition == null || definition.getDependentGeos(null).isEmpty();
    }

    /** Whether the value can be changed directly (free numbers and points). */
    public boolean isChangeable() {
        return definition == null && !locked;
    }

    /** Whether the element is locked (fixed): it cannot be changed directly then. */
    public boolean isLocked() {
        return locked;
    }

    /** Style of the label's text: Typeface.NORMAL, BOLD, ITALIC or BOLD_ITALIC (bits 1 and 2). */
    public int getFontStyle() {
        return fontStyle;
    }

    public void setFontStyle(int fontStyle) {
        this.fontStyle = fontStyle & 3;
        notifyStyle(m.LABEL_STYLE);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        notifyStyle(m.LABEL_STYLE);
    }

    public void update() {
        if (definition != null) {
            compute();
        }
    }

    @Override
    public boolean b(GeoElement other) {
        return dependsOn(other);
    }

    public boolean dependsOn(GeoElement other) {
        if (definition == null || other == null) {
            return false;
        }
        for (GeoElement dep : definition.getDependentGeos(null)) {
            if (dep == other || dep.dependsOn(other)) {
                return true;
            }
        }
        return false;
    }

    /** Definition written with the template; "" for a free element. */
    public String getDefinition(StringTemplate tpl) {
        return definition == null ? "" : definition.toString(tpl);
    }

    /** Definition for editing, or the value for a free element. */
    public String getDefinitionForInput(StringTemplate tpl) {
        if (definition == null || !isDependentOrFunction()) {
            return getValueForInput(tpl);
        }
        return definition.toString(tpl);
    }

    private boolean isDependentOrFunction() {
        return !isIndependent() || this instanceof GeoFunction;
    }

    // ------------------------------------------------------------ descriptions

    @Override
    public String toString(StringTemplate tpl) {
        return toValueString(tpl);
    }

    /** "a = 3", "A = (1, 2)", "f(x) = x^2". */
    public String getNameAndValue(StringTemplate tpl) {
        return getLabelWithArguments() + " = " + toValueString(tpl);
    }

    /** "b = a + 1"; the value form for free elements. */
    public String getNameAndDefinition(StringTemplate tpl) {
        if (definition == null || isIndependent() && !(this instanceof GeoFunction)) {
            return getNameAndValue(tpl);
        }
        return getLabelWithArguments() + " = " + definition.toString(tpl);
    }

    /** Algebra view text for the kernel's current description mode. */
    public String getAlgebraDescription() {
        return getAlgebraDescription(kernel.getAlgebraStyle(), StringTemplate.defaultTemplate);
    }

    public String getAlgebraDescription(i mode, StringTemplate tpl) {
        switch (mode) {
        case DEFINITION:
            return getNameAndDefinition(tpl);
        case DEFINITION_VALUE:
            if (definition != null && !isIndependent()) {
                return getNameAndDefinition(tpl);
            }
            return getNameAndValue(tpl);
        case VALUE:
        default:
            return getNameAndValue(tpl);
        }
    }

    /** Text of the label in the graphics view, following the label mode. */
    public String getLabelDescription() {
        String value = toValueString(StringTemplate.defaultTemplate);
        String cap = caption == null || caption.isEmpty() ? label : caption;
        switch (M) {
        case LABEL_NAME_VALUE:
            return getNameAndValue(StringTemplate.defaultTemplate);
        case LABEL_VALUE:
            return value;
        case LABEL_CAPTION:
            return cap;
        case LABEL_CAPTION_VALUE:
            return cap + " = " + value;
        default:
            return label;
        }
    }

    // ------------------------------------------------------------------ style

    public g getObjectColor() {
        return color;
    }

    public void setObjColor(g color) {
        if (color != null) {
            this.color = color;
            notifyStyle(m.COLOR);
        }
    }

    public boolean isEuclidianVisible() {
        return euclidianVisible;
    }

    public void setEuclidianVisible(boolean visible) {
        this.euclidianVisible = visible;
        notifyStyle(m.VISIBLE);
    }

    public boolean isAlgebraVisible() {
        return algebraVisible;
    }

    public void setAlgebraVisible(boolean visible) {
        this.algebraVisible = visible;
        notifyStyle(m.VISIBLE);
        if (!visible && label != null && kernel != null && kernel.getConstruction().isInConstruction(this)) {
            kernel.notifyAlgebraHidden(this);
        }
    }

    public boolean isLabelVisible() {
        return labelVisible;
    }

    public void setLabelVisible(boolean visible) {
        this.labelVisible = visible;
        notifyStyle(m.LABEL_STYLE);
    }

    public int getLineType() {
        return lineType;
    }

    public void setLineType(int type) {
        this.lineType = type;
        notifyStyle(m.LINE_STYLE);
    }

    public int getLineThickness() {
        return lineThickness;
    }

    public void setLineThickness(int thickness) {
        this.lineThickness = Math.max(1, Math.min(13, thickness));
        notifyStyle(m.LINE_STYLE);
    }

    public int getPointStyle() {
        return pointStyle;
    }

    public void setPointStyle(int style) {
        this.pointStyle = style;
        notifyStyle(m.POINT_STYLE);
    }

    public int getPointSize() {
        return pointSize;
    }

    public void setPointSize(int size) {
        this.pointSize = Math.max(1, Math.min(9, size));
        notifyStyle(m.POINT_STYLE);
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption == null || caption.trim().isEmpty() ? null : caption.trim();
        notifyStyle(m.CAPTION);
    }

    public void setLabelMode(int mode) {
        this.M = mode;
        notifyStyle(m.LABEL_STYLE);
    }

    /** Tells the views about a style change of a labelled element. */
    protected void notifyStyle(m property) {
        if (label != null && kernel != null && kernel.getConstruction().isInConstruction(this)) {
            kernel.notifyUpdateVisualStyle(this, property);
        }
    }

    /** Copies the style of another element. */
    public void setVisualStyle(GeoElement other) {
        this.color = other.color;
        this.euclidianVisible = other.euclidianVisible;
        this.algebraVisible = other.algebraVisible;
        this.labelVisible = other.labelVisible;
        this.lineType = other.lineType;
        this.lineThickness = other.lineThickness;
        this.pointStyle = other.pointStyle;
        this.pointSize = other.pointSize;
        this.M = other.M;
    }

    // ------------------------------------------------------ obfuscated API

    /** Whether the element has a label. */
    public boolean t_() {
        return isLabelSet();
    }

    /** Whether the element is shown in the algebra view. */
    public boolean t() {
        return isAlgebraVisible();
    }

    /** Whether the element is shown in the algebra view. */
    public boolean bS() {
        return isAlgebraVisible();
    }

    /** Description mode of the algebra view. */
    public i dM() {
        return kernel.getAlgebraStyle();
    }

    /** Whether the element is shown in the graphics view. */
    public boolean bI() {
        return isEuclidianVisible();
    }

    /** Whether the element can be drawn in the graphics view (numbers cannot). */
    public boolean bU() {
        return !(this instanceof GeoNumeric);
    }

    /** Whether the element is a text shown in quotes (the stand-in has no texts). */
    public boolean q_() {
        return false;
    }

    /** Fill colour. */
    public g bC() {
        return color;
    }

    /** Line colour. */
    public g aS() {
        return color;
    }

    /** Whether the label is shown in the graphics view. */
    public boolean bO() {
        return isLabelVisible();
    }

    /** Whether the element is a region such as a polygon (the stand-in has none). */
    public boolean bF() {
        return false;
    }

    /** Group of the element in the algebra view when sorted by type: 0 numbers, 1 points, 2 functions. */
    public int bV() {
        return this instanceof GeoNumeric ? 0 : this instanceof GeoPoint ? 1 : 2;
    }

    /** Definition; "" for a free element. */
    public String n(StringTemplate tpl) {
        return getDefinition(tpl);
    }

    /** Definition for editing, or the value of a free element. */
    public String i(StringTemplate tpl) {
        return getDefinitionForInput(tpl);
    }

    /** Value for the input bar. */
    public String by() {
        return getValueForInput(StringTemplate.editTemplate);
    }

    // ------------------------------------------------------------------ XML

    /** Appends this element as XML. */
    public void getXML(StringBuilder sb) {
        sb.append("<element type=\"").append(getTypeString()).append("\" label=\"")
                .append(encode(label)).append("\">\n");
        if (definition != null) {
            sb.append("\t<definition exp=\"").append(encode(definition.toString(StringTemplate.xmlTemplate)))
                    .append("\"/>\n");
        }
        getValueXML(sb);
        sb.append("\t<show object=\"").append(euclidianVisible).append("\" label=\"").append(labelVisible)
                .append("\" algebra=\"").append(algebraVisible).append("\" auxiliary=\"").append(am_2.e)
                .append("\"/>\n");
        sb.append("\t<objColor r=\"").append(g.b(color.B)).append("\" g=\"").append(g.c(color.B))
                .append("\" b=\"").append(g.d(color.B)).append("\" alpha=\"").append(color.getAlpha())
                .append("\"/>\n");
        sb.append("\t<lineStyle thickness=\"").append(lineThickness).append("\" type=\"").append(lineType)
                .append("\"/>\n");
        sb.append("\t<pointSize val=\"").append(pointSize).append("\"/>\n");
        sb.append("\t<pointStyle val=\"").append(pointStyle).append("\"/>\n");
        sb.append("\t<labelMode val=\"").append(M).append("\"/>\n");
        if (caption != null) {
            sb.append("\t<caption val=\"").append(encode(caption)).append("\"/>\n");
        }
        sb.append("</element>\n");
    }

    /** Appends the value of a free element (value or coords tag). */
    protected abstract void getValueXML(StringBuilder sb);

    /** XML text escaping. */
    public static String encode(String s) {
        if (s == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char ch : s.toCharArray()) {
            switch (ch) {
            case '&': sb.append("&amp;"); break;
            case '<': sb.append("&lt;"); break;
            case '>': sb.append("&gt;"); break;
            case '"': sb.append("&quot;"); break;
            case '\'': sb.append("&apos;"); break;
            default: sb.append(ch);
            }
        }
        return sb.toString();
    }
}
