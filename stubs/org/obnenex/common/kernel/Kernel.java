// Stand-in for the maker's kernel: the kernel (org.obnenex.common.kernel.Kernel). It owns the
// construction, the views registered with it, the undo states, the rounding and the algebra
// description settings, and reads and writes the construction as XML, as a .ggb zip and as base64.
package org.obnenex.common.kernel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.obnenex.common.kernel.commands.AlgebraProcessor;
import org.obnenex.common.kernel.export.ExpressionNode;
import org.obnenex.common.kernel.export.Parser;
import org.obnenex.common.kernel.g.a_2;
import org.obnenex.common.kernel.geos.GeoElement;
import org.obnenex.common.kernel.geos.i;
import org.obnenex.common.kernel.geos.m;
import org.obnenex.common.main.App;

public class Kernel {

    /** Name of the XML file inside a .ggb zip. */
    public static final String XML_FILE = "obnenex.xml";
    /** Name of the thumbnail inside a .ggb zip. */
    public static final String THUMBNAIL_FILE = "obnenex_thumbnail.png";

    /** Algebra sort modes. */
    public static final int SORT_BY_TYPE = 0;
    public static final int SORT_BY_DEPENDENCY = 1;
    public static final int SORT_BY_ORDER = 2;

    protected final App app;
    private final k_2 construction;
    private final ArrayList<a_2> views = new ArrayList<>();
    private final p_2 undoManager;
    private final AlgebraProcessor algebraProcessor;
    private int printDecimals = 2;
    private int printFigures = -1;
    private int coordStyle = 0;
    private i algebraStyle = i.VALUE;
    private int algebraSortMode = SORT_BY_TYPE;
    private int changeId;
    private boolean batch;

    public Kernel(App app) {
        this.app = app;
        this.construction = new k_2(this);
        this.undoManager = new p_2(this);
        this.algebraProcessor = new AlgebraProcessor(this);
    }

    public static long gcd(long a, long b) {
        a = Math.abs(a);
        b = Math.abs(b);
        while (b != 0) {
            long t = a % b;
            a = b;
            b = t;
        }
        return a;
    }

    public App getApplication() {
        return app;
    }

    public k_2 getConstruction() {
        return construction;
    }

    public p_2 getUndoManager() {
        return undoManager;
    }

    public AlgebraProcessor getAlgebraProcessor() {
        return algebraProcessor;
    }

    /** Counter raised by every change of the construction. */
    public int getChangeId() {
        return changeId;
    }

    // -------------------------------------------------------------- settings

    /** Decimal places of rounded output. */
    public int getPrintDecimals() {
        return printDecimals;
    }

    public void setPrintDecimals(int decimals) {
        if (decimals != printDecimals || printFigures > 0) {
            printFigures = -1;
            printDecimals = Math.max(0, Math.min(15, decimals));
            for (GeoElement geo : construction.getElements()) {
                notifyUpdate(geo);
            }
            notifyRepaint();
            storeUndoInfo();
        }
    }

    /** Significant figures of rounded output; -1 when decimal places are used. */
    public int getPrintFigures() {
        return printFigures;
    }

    public void setPrintFigures(int figures) {
        if (figures != printFigures) {
            printFigures = figures;
            for (GeoElement geo : construction.getElements()) {
                notifyUpdate(geo);
            }
            notifyRepaint();
            storeUndoInfo();
        }
    }

    /** Coordinates style: 0 "(x, y)", 1 "(x | y)". */
    public int getCoordStyle() {
        return coordStyle;
    }

    public void setCoordStyle(int style) {
        if (style != coordStyle) {
            coordStyle = style;
            for (GeoElement geo : construction.getElements()) {
                notifyUpdate(geo);
            }
            notifyRepaint();
            storeUndoInfo();
        }
    }

    public i getAlgebraStyle() {
        return algebraStyle;
    }

    public void setAlgebraStyle(i style) {
        if (style != null && style != algebraStyle) {
            algebraStyle = style;
            for (GeoElement geo : construction.getElements()) {
                notifyUpdate(geo);
            }
            notifyRepaint();
            storeUndoInfo();
        }
    }

    public int getAlgebraSortMode() {
        return algebraSortMode;
    }

    public void setAlgebraSortMode(int mode) {
        if (mode != algebraSortMode) {
            algebraSortMode = mode;
            // the views list every element again, in the new order, as for a new construction
            notifyClear();
            for (GeoElement geo : construction.getElements()) {
                notifyAdd(geo);
            }
            notifyRepaint();
            storeUndoInfo();
        }
    }

    // ----------------------------------------------------------------- views

    private static final java.util.Map<a_2, Kernel> KERNEL_OF_VIEW = new java.util.WeakHashMap<>();

    public void attach(a_2 view) {
        if (view != null && !views.contains(view)) {
            views.add(view);
            synchronized (KERNEL_OF_VIEW) {
                KERNEL_OF_VIEW.put(view, this);
            }
        }
    }

    public void detach(a_2 view) {
        views.remove(view);
        synchronized (KERNEL_OF_VIEW) {
            KERNEL_OF_VIEW.remove(view);
        }
    }

    /** The kernel a view is registered with, or null. */
    public static Kernel kernelOf(a_2 view) {
        synchronized (KERNEL_OF_VIEW) {
            return KERNEL_OF_VIEW.get(view);
        }
    }

    public List<a_2> getViews() {
        return new ArrayList<>(views);
    }

    private void changed() {
        changeId++;
    }

    public void notifyAdd(GeoElement geo) {
        changed();
        for (a_2 v : getViews()) {
            v.a(geo);
        }
    }

    public void notifyRemove(GeoElement geo) {
        changed();
        for (a_2 v : getViews()) {
            v.b(geo);
        }
    }

    public void notifyUpdate(GeoElement geo) {
        changed();
        for (a_2 v : getViews()) {
            v.d(geo);
        }
    }

    public void notifyRename(GeoElement geo) {
        changed();
        for (a_2 v : getViews()) {
            v.e(geo);
        }
    }

    public void notifyAlgebraHidden(GeoElement geo) {
        for (a_2 v : getViews()) {
            v.c(geo);
        }
    }

    public void notifyUpdateVisualStyle(GeoElement geo, m property) {
        changed();
        for (a_2 v : getViews()) {
            v.a(geo, property);
        }
        if (!batch) {
            storeUndoInfo();
        }
    }

    public void notifyHighlight(org.obnenex.common.kernel.m.s geo) {
        for (a_2 v : getViews()) {
            v.a(geo);
        }
    }

    public void notifyModeChanged(int mode, ao source) {
        for (a_2 v : getViews()) {
            v.a(mode, source);
        }
    }

    public void notifyRepaint() {
        for (a_2 v : getViews()) {
            v.d();
        }
    }

    public void notifyClear() {
        changed();
        for (a_2 v : getViews()) {
            v.f();
        }
    }

    public void notifyReset() {
        for (a_2 v : getViews()) {
            v.e();
        }
    }

    private void startBatch() {
        batch = true;
        for (a_2 v : getViews()) {
            v.i();
        }
    }

    private void endBatch() {
        batch = false;
        for (a_2 v : getViews()) {
            v.j();
        }
    }

    // ---------------------------------------------------------- construction

    /** Adds an element under the label (or an automatic one when null) and tells the views. */
    public GeoElement addElement(GeoElement geo, String label) {
        if (label == null) {
            label = construction.getDefaultLabel(geo);
        } else if (!k_2.isValidLabel(label)) {
            throw new InputError("Invalid label: " + label);
        } else if (!construction.isFreeLabel(label)) {
            throw new InputError("The label " + label + " is already used");
        }
        geo.update();
        construction.add(geo, label);
        notifyAdd(geo);
        return geo;
    }

    /** Recomputes the element and everything that depends on it, and tells the views. */
    public void updateWithDependents(GeoElement geo) {
        geo.update();
        notifyUpdate(geo);
        for (GeoElement dep : construction.getDependents(geo)) {
            dep.update();
            notifyUpdate(dep);
        }
        notifyRepaint();
    }

    /**
     * Gives an element a new definition (or new value when def has no other elements in it and
     * the element is free). Replaces the element when the type changes.
     */
    public GeoElement redefine(GeoElement geo, GeoElement replacement) {
        for (GeoElement dep : replacement.definition == null ? new java.util.HashSet<GeoElement>()
                : replacement.definition.getDependentGeos(null)) {
            if (dep == geo || dep.dependsOn(geo)) {
                throw new InputError("Circular definition: " + geo.getLabelSimple() + " cannot use itself");
            }
        }
        if (replacement.getClass() == geo.getClass()) {
            if (replacement.definition == null || (replacement.isIndependent()
                    && !(geo instanceof org.obnenex.common.kernel.geos.GeoFunction))) {
                geo.setDefinition(null);
                replacement.update();
                geo.setValueFrom(replacement);
            } else {
                geo.setDefinition(replacement.definition);
            }
            construction.sortByDependencies();
            updateWithDependents(geo);
            return geo;
        }
        // another type: swap the element and rebuild the elements that use it from their text
        List<GeoElement> dependents = construction.getDependents(geo);
        java.util.HashMap<GeoElement, String> definitions = new java.util.HashMap<>();
        for (GeoElement dep : dependents) {
            definitions.put(dep, dep.definition.toString(StringTemplate.xmlTemplate));
        }
        replacement.setVisualStyle(geo);
        replacement.M = geo.M;
        replacement.setCaption(geo.getCaption());
        String label = geo.getLabelSimple();
        construction.replace(geo, replacement);
        replacement.update();
        notifyRemove(geo);
        notifyAdd(replacement);
        for (GeoElement dep : dependents) {
            String def = definitions.get(dep);
            try {
                GeoElement rebuilt = algebraProcessor.createElement(dep.getLabelSimple(), def, dep instanceof
                        org.obnenex.common.kernel.geos.GeoFunction);
                if (rebuilt.getClass() == dep.getClass()) {
                    dep.setDefinition(rebuilt.definition);
                    dep.update();
                    notifyUpdate(dep);
                } else {
                    rebuilt.setVisualStyle(dep);
                    construction.replace(dep, rebuilt);
                    rebuilt.update();
                    notifyRemove(dep);
                    notifyAdd(rebuilt);
                }
            } catch (InputError e) {
                dep.setDefinition(new ExpressionNode(this, Double.NaN));
                dep.update();
                notifyUpdate(dep);
            }
        }
        construction.sortByDependencies();
        notifyRepaint();
        return construction.lookupLabel(label);
    }

    /** Deletes the element and the elements that depend on it. */
    public void delete(GeoElement geo) {
        if (geo == null || !construction.isInConstruction(geo)) {
            return;
        }
        List<GeoElement> dependents = construction.getDependents(geo);
        for (int index = dependents.size() - 1; index >= 0; index--) {
            GeoElement dep = dependents.get(index);
            construction.remove(dep);
            notifyRemove(dep);
        }
        construction.remove(geo);
        notifyRemove(geo);
        notifyRepaint();
        storeUndoInfo();
    }

    /** Renames an element; false when the label is invalid or taken. */
    public boolean rename(GeoElement geo, String newLabel) {
        if (newLabel == null) {
            return false;
        }
        newLabel = newLabel.trim();
        if (newLabel.equals(geo.getLabelSimple())) {
            return true;
        }
        if (!k_2.isValidLabel(newLabel) || !construction.isFreeLabel(newLabel)) {
            return false;
        }
        construction.rename(geo, newLabel);
        notifyRename(geo);
        for (GeoElement dep : construction.getDependents(geo)) {
            notifyUpdate(dep);
        }
        notifyRepaint();
        storeUndoInfo();
        return true;
    }

    /** Adds a free copy of the element under an automatic label. */
    public GeoElement copy(GeoElement geo) {
        GeoElement copy = addElement(geo.copyFree(), null);
        notifyRepaint();
        storeUndoInfo();
        return copy;
    }

    /** Removes every element. */
    public void clearConstruction() {
        for (GeoElement geo : construction.getElements()) {
            geo.setLabelSimple(null);
        }
        construction.clear();
        notifyClear();
        notifyRepaint();
    }

    // ----------------------------------------------------------------- undo

    public void storeUndoInfo() {
        undoManager.storeUndoInfo();
    }

    public void undo() {
        undoManager.undo();
    }

    public void redo() {
        undoManager.redo();
    }

    public boolean undoPossible() {
        return undoManager.undoPossible();
    }

    public boolean redoPossible() {
        return undoManager.redoPossible();
    }

    /** Forgets the undo states (after loading a file or starting anew). */
    public void initUndoInfo() {
        undoManager.clearUndoInfo();
    }

    // ------------------------------------------------------------------ files

    /** The construction and its settings as XML. */
    public String getXML() {
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
        sb.append("<obnenex format=\"5.0\"");
        if (app != null) {
            sb.append(" app=\"").append(GeoElement.encode(app.getAppName())).append("\"");
        }
        sb.append(">\n");
        if (app != null) {
            app.getSettingsXML(sb);
        }
        sb.append("<kernel>\n\t<decimals val=\"").append(printDecimals).append("\"/>\n");
        if (printFigures > 0) {
            sb.append("\t<significantfigures val=\"").append(printFigures).append("\"/>\n");
        }
        sb.append("\t<coordStyle val=\"").append(coordStyle).append("\"/>\n</kernel>\n");
        sb.append("<algebraView>\n\t<mode val=\"").append(algebraStyle.name()).append("\"/>\n\t<sort val=\"")
                .append(algebraSortMode).append("\"/>\n</algebraView>\n");
        sb.append("<construction>\n");
        for (GeoElement geo : construction.getElements()) {
            geo.getXML(sb);
        }
        sb.append("</construction>\n</obnenex>\n");
        return sb.toString();
    }

    /** Replaces the construction with the one in the XML, and starts a new undo history. */
    public void setXML(String xml) {
        loadState(xml);
        initUndoInfo();
    }

    /** Replaces the construction with the one in the XML, keeping the undo history. */
    void loadState(String xml) {
        startBatch();
        try {
            new XmlReader(this).read(xml);
        } finally {
            endBatch();
        }
        notifyReset();
        notifyRepaint();
    }

    /** Settings read from a file. */
    void setFileSettings(int decimals, int figures, int coords, i style, int sort) {
        printDecimals = decimals;
        printFigures = figures;
        coordStyle = coords;
        algebraStyle = style;
        algebraSortMode = sort;
    }

    /** The construction as a .ggb zip: the XML plus a thumbnail. */
    public byte[] getGgbZip() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ZipOutputStream zip = new ZipOutputStream(bytes);
            zip.putNextEntry(new ZipEntry(XML_FILE));
            zip.write(getXML().getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            if (app != null) {
                zip.putNextEntry(new ZipEntry(THUMBNAIL_FILE));
                zip.write(app.getThumbnailPNG());
                zip.closeEntry();
            }
            zip.close();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Loads a .ggb zip (or plain XML bytes). */
    public void loadGgbZip(byte[] data) {
        String xml = null;
        try {
            ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data));
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (entry.getName().endsWith(".xml") && !entry.getName().contains("macro")) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = zip.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                    xml = new String(out.toByteArray(), StandardCharsets.UTF_8);
                    break;
                }
            }
            zip.close();
        } catch (IOException e) {
            throw new InputError("The file could not be read: " + e.getMessage());
        }
        if (xml == null) {
            String text = new String(data, StandardCharsets.UTF_8).trim();
            if (text.startsWith("<")) {
                xml = text;
            } else {
                throw new InputError("The file holds no construction");
            }
        }
        setXML(xml);
    }

    /** The .ggb zip as base64. */
    public String getBase64() {
        return java.util.Base64.getEncoder().encodeToString(getGgbZip());
    }

    /** Loads a construction from the base64 of a .ggb zip (or of its XML). */
    public void setBase64(String base64) {
        byte[] data;
        try {
            data = java.util.Base64.getMimeDecoder().decode(base64.trim());
        } catch (IllegalArgumentException e) {
            throw new InputError("The file is not valid base64");
        }
        loadGgbZip(data);
    }
}
