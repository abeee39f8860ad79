// Stand-in for the maker's kernel: the settings of a graphics view (org.obnenex.common.main.d.o,
// EuclidianSettings): axes, axis labels, tick distances, grid on/off and type, the coordinate
// system and the background. Listeners hear every change.
package org.obnenex.common.main.d;

import java.util.ArrayList;

import org.obnenex.common.kernel.geos.GeoElement;
import org.w3c.dom.Element;

public class o {

    /** Grid types. */
    public static final int GRID_CARTESIAN = 0;
    public static final int GRID_ISOMETRIC = 1;
    public static final int GRID_POLAR = 2;
    public static final int GRID_CARTESIAN_WITH_SUBGRID = 3;

    /** Default scale: pixels per unit. */
    public static final double DEFAULT_SCALE = 50;

    private final ArrayList<SettingListener> listeners = new ArrayList<>();
    private final boolean[] showAxes = {true, true};
    private final String[] axisLabels = {"x", "y"};
    private final boolean[] showAxisNumbers = {true, true};
    private final boolean[] automaticTickDistance = {true, true};
    private final double[] tickDistance = {1, 1};
    private boolean showGrid = false;
    private int gridType = GRID_CARTESIAN;
    private double xZero = 215;
    private double yZero = 315;
    private double xScale = DEFAULT_SCALE;
    private double yScale = DEFAULT_SCALE;
    private int background = 0xFFFFFFFF;
    private boolean batch;
    /** Whether the settings may be changed by the user (a perspective sets it). */
    public boolean ag = true;

    /** Registers a listener. */
    public void a(SettingListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    protected void settingChanged() {
        if (batch) {
            return;
        }
        for (SettingListener l : new ArrayList<>(listeners)) {
            l.settingsChanged(this);
        }
    }

    public void beginBatch() {
        batch = true;
    }

    public void endBatch() {
        batch = false;
        settingChanged();
    }

    // ------------------------------------------------------------------ axes

    public boolean getShowAxis(int axis) {
        return showAxes[axis];
    }

    public boolean getShowAxes() {
        return showAxes[0] && showAxes[1];
    }

    /** Shows or hides both axes; true when something changed. */
    public boolean a(boolean xAxis, boolean yAxis) {
        boolean changed = showAxes[0] != xAxis || showAxes[1] != yAxis;
        showAxes[0] = xAxis;
        showAxes[1] = yAxis;
        if (changed) {
            settingChanged();
        }
        return changed;
    }

    /** Shows or hides both axes. */
    public void b(boolean show) {
        a(show, show);
    }

    public boolean setShowAxes(boolean show) {
        return a(show, show);
    }

    public void setShowAxis(int axis, boolean show) {
        if (showAxes[axis] != show) {
            showAxes[axis] = show;
            settingChanged();
        }
    }

    public String getAxisLabel(int axis) {
        return axisLabels[axis];
    }

    public void setAxisLabel(int axis, String label) {
        axisLabels[axis] = label == null ? "" : label;
        settingChanged();
    }

    /** Whether the axes are labelled at all. */
    public boolean getShowAxesLabels() {
        return !axisLabels[0].isEmpty() || !axisLabels[1].isEmpty();
    }

    public boolean getShowAxisNumbers(int axis) {
        return showAxisNumbers[axis];
    }

    public void setShowAxisNumbers(int axis, boolean show) {
        showAxisNumbers[axis] = show;
        settingChanged();
    }

    public boolean getAutomaticTickDistance(int axis) {
        return automaticTickDistance[axis];
    }

    public void setAutomaticTickDistance(int axis, boolean automatic) {
        automaticTickDistance[axis] = automatic;
        settingChanged();
    }

    /** The tick distance set by the user (used when not automatic). */
    public double getTickDistance(int axis) {
        return tickDistance[axis];
    }

    public void setTickDistance(int axis, double distance) {
        if (distance > 0 && !Double.isNaN(distance) && !Double.isInfinite(distance)) {
            tickDistance[axis] = distance;
            automaticTickDistance[axis] = false;
            settingChanged();
        }
    }

    // ------------------------------------------------------------------ grid

    public boolean getShowGrid() {
        return showGrid;
    }

    /** Shows or hides the grid; true when something changed. */
    public boolean c(boolean show) {
        if (showGrid == show) {
            return false;
        }
        showGrid = show;
        settingChanged();
        return true;
    }

    public boolean setShowGrid(boolean show) {
        return c(show);
    }

    public int getGridType() {
        return gridType;
    }

    public void setGridType(int type) {
        if (type != gridType) {
            gridType = type;
            settingChanged();
        }
    }

    // ------------------------------------------------------ coordinate system

    public double getXZero() {
        return xZero;
    }

    public double getYZero() {
        return yZero;
    }

    public double getXScale() {
        return xScale;
    }

    public double getYScale() {
        return yScale;
    }

    /** Screen position of the origin and pixels per unit. */
    public void setCoordSystem(double xZero, double yZero, double xScale, double yScale) {
        if (xScale <= 0 || yScale <= 0 || Double.isNaN(xZero + yZero + xScale + yScale)) {
            return;
        }
        this.xZero = xZero;
        this.yZero = yZero;
        this.xScale = xScale;
        this.yScale = yScale;
        settingChanged();
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int argb) {
        background = argb;
        settingChanged();
    }

    // ------------------------------------------------------------------- XML

    public void getXML(StringBuilder sb, int viewNo) {
        sb.append("<euclidianView view=\"").append(viewNo).append("\">\n");
        sb.append("\t<coordSystem xZero=\"").append(xZero).append("\" yZero=\"").append(yZero)
                .append("\" scale=\"").append(xScale).append("\" yscale=\"").append(yScale).append("\"/>\n");
        sb.append("\t<evSettings axes=\"").append(getShowAxes()).append("\" grid=\"").append(showGrid)
                .append("\" gridType=\"").append(gridType).append("\"/>\n");
        sb.append("\t<bgColor argb=\"").append(Integer.toHexString(background)).append("\"/>\n");
        for (int axis = 0; axis < 2; axis++) {
            sb.append("\t<axis id=\"").append(axis).append("\" show=\"").append(showAxes[axis])
                    .append("\" label=\"").append(GeoElement.encode(axisLabels[axis]))
                    .append("\" showNumbers=\"").append(showAxisNumbers[axis]);
            if (!automaticTickDistance[axis]) {
                sb.append("\" tickDistance=\"").append(tickDistance[axis]);
            }
            sb.append("\"/>\n");
        }
        sb.append("</euclidianView>\n");
    }

    public void readXML(Element ev) {
        beginBatch();
        try {
            for (int k = 0; k < ev.getChildNodes().getLength(); k++) {
                if (!(ev.getChildNodes().item(k) instanceof Element)) {
                    continue;
                }
                Element el = (Element) ev.getChildNodes().item(k);
                switch (el.getTagName()) {
                case "coordSystem":
                    setCoordSystem(num(el, "xZero", xZero), num(el, "yZero", yZero), num(el, "scale", xScale),
                            num(el, "yscale", yScale));
                    break;
                case "evSettings":
                    c("true".equals(el.getAttribute("grid")));
                    setGridType((int) num(el, "gridType", gridType));
                    break;
                case "bgColor":
                    try {
                        background = (int) Long.parseLong(el.getAttribute("argb"), 16);
                    } catch (NumberFormatException e) {
                        // keep the background
                    }
                    break;
                case "axis":
                    int axis = (int) num(el, "id", 0);
                    if (axis == 0 || axis == 1) {
                        showAxes[axis] = !"false".equals(el.getAttribute("show"));
                        axisLabels[axis] = el.getAttribute("label");
                        showAxisNumbers[axis] = !"false".equals(el.getAttribute("showNumbers"));
                        if (el.hasAttribute("tickDistance")) {
                            setTickDistance(axis, num(el, "tickDistance", 1));
                        } else {
                            automaticTickDistance[axis] = true;
                        }
                    }
                    break;
                default:
                    break;
                }
            }
        } finally {
            endBatch();
        }
    }

    private static double num(Element el, String name, double fallback) {
        try {
            return Double.parseDouble(el.getAttribute(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
