// Stand-in for the maker's kernel: reads a construction written by Kernel.getXML() back into the
// kernel, replacing the current construction.
package org.obnenex.common.kernel;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.obnenex.common.a.g;
import org.obnenex.common.kernel.geos.GeoElement;
import org.obnenex.common.kernel.geos.GeoLine;
import org.obnenex.common.kernel.geos.GeoNumeric;
import org.obnenex.common.kernel.geos.GeoPoint;
import org.obnenex.common.kernel.geos.i;
import org.obnenex.common.p.b.c;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

final class XmlReader {

    private final Kernel kernel;

    XmlReader(Kernel kernel) {
        this.kernel = kernel;
    }

    void read(String xml) {
        Document doc;
        try {
            doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            throw new InputError("The file could not be read: " + e.getMessage());
        }
        Element root = doc.getDocumentElement();
        kernel.clearConstruction();
        if (kernel.getApplication() != null) {
            kernel.getApplication().readSettingsXML(root);
        }
        int decimals = kernel.getPrintDecimals();
        i style = kernel.getAlgebraStyle();
        int sort = kernel.getAlgebraSortMode();
        Element dec = first(first(root, "kernel"), "decimals");
        if (dec != null) {
            decimals = intAttr(dec, "val", decimals);
        }
        Element fig = first(first(root, "kernel"), "significantfigures");
        int figures = fig == null ? -1 : intAttr(fig, "val", -1);
        Element coordTag = first(first(root, "kernel"), "coordStyle");
        int coords = coordTag == null ? 0 : intAttr(coordTag, "val", 0);
        Element av = first(root, "algebraView");
        if (av != null) {
            Element mode = first(av, "mode");
            if (mode != null) {
                try {
                    style = i.valueOf(mode.getAttribute("val"));
                } catch (IllegalArgumentException e) {
                    // keep the current style
                }
            }
            Element sortTag = first(av, "sort");
            if (sortTag != null) {
                sort = intAttr(sortTag, "val", sort);
            }
        }
        kernel.setFileSettings(decimals, figures, coords, style, sort);
        Element cons = first(root, "construction");
        if (cons == null) {
            return;
        }
        NodeList list = cons.getChildNodes();
        for (int k = 0; k < list.getLength(); k++) {
            if (kernel instanceof aa && ((aa) kernel).D) {
                ((aa) kernel).D = false;
                c.b("loading cancelled");
                break;
            }
            Node n = list.item(k);
            if (n instanceof Element && "element".equals(((Element) n).getTagName())) {
                try {
                    readElement((Element) n);
                } catch (InputError e) {
                    c.e("element " + ((Element) n).getAttribute("label") + " skipped: " + e.getMessage());
                }
            }
        }
    }

    private void readElement(Element el) {
        String type = el.getAttribute("type");
        String label = el.getAttribute("label");
        Element def = first(el, "definition");
        GeoElement geo;
        if (def != null) {
            geo = kernel.getAlgebraProcessor().createElement(label, def.getAttribute("exp"), "function".equals(type));
        } else if ("point".equals(type)) {
            Element coords = first(el, "coords");
            geo = new GeoPoint(kernel, doubleAttr(coords, "x"), doubleAttr(coords, "y"));
        } else if ("numeric".equals(type)) {
            geo = new GeoNumeric(kernel, doubleAttr(first(el, "value"), "val"));
        } else if ("line".equals(type)) {
            Element coords = first(el, "coords");
            geo = new GeoLine(kernel, doubleAttr(coords, "x"), doubleAttr(coords, "y"), -doubleAttr(coords, "z"));
        } else {
            throw new InputError("unknown element type " + type);
        }
        Element show = first(el, "show");
        if (show != null) {
            geo.setEuclidianVisible(!"false".equals(show.getAttribute("object")));
            geo.setLabelVisible(!"false".equals(show.getAttribute("label")));
            geo.setAlgebraVisible(!"false".equals(show.getAttribute("algebra")));
            geo.am_2.e = "true".equals(show.getAttribute("auxiliary"));
        }
        Element color = first(el, "objColor");
        if (color != null) {
            int alpha = intAttr(color, "alpha", 255);
            geo.setObjColor(new g((alpha << 24) | (intAttr(color, "r", 0) << 16) | (intAttr(color, "g", 0) << 8)
                    | intAttr(color, "b", 0)));
        }
        Element line = first(el, "lineStyle");
        if (line != null) {
            geo.setLineThickness(intAttr(line, "thickness", geo.getLineThickness()));
            geo.setLineType(intAttr(line, "type", geo.getLineType()));
        }
        Element size = first(el, "pointSize");
        if (size != null) {
            geo.setPointSize(intAttr(size, "val", geo.getPointSize()));
        }
        Element pstyle = first(el, "pointStyle");
        if (pstyle != null) {
            geo.setPointStyle(intAttr(pstyle, "val", geo.getPointStyle()));
        }
        Element mode = first(el, "labelMode");
        if (mode != null) {
            geo.setLabelMode(intAttr(mode, "val", geo.M));
        }
        Element caption = first(el, "caption");
        if (caption != null) {
            geo.setCaption(caption.getAttribute("val"));
        }
        kernel.addElement(geo, label.isEmpty() ? null : label);
    }

    static Element first(Element parent, String tag) {
        if (parent == null) {
            return null;
        }
        NodeList list = parent.getChildNodes();
        for (int k = 0; k < list.getLength(); k++) {
            Node n = list.item(k);
            if (n instanceof Element && tag.equals(((Element) n).getTagName())) {
                return (Element) n;
            }
        }
        return null;
    }

    static int intAttr(Element el, String name, int fallback) {
        try {
            return Integer.parseInt(el.getAttribute(name).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static double doubleAttr(Element el, String name) {
        if (el == null) {
            return Double.NaN;
        }
        try {
            return Double.parseDouble(el.getAttribute(name).trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }
}
