// Stand-in for the maker's kernel: the construction (org.obnenex.common.kernel.k_2), the ordered
// list of labelled elements. Every element comes after the elements its definition uses.
package org.obnenex.common.kernel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.obnenex.common.kernel.geos.GeoElement;
import org.obnenex.common.kernel.geos.GeoFunction;
import org.obnenex.common.kernel.geos.GeoLine;
import org.obnenex.common.kernel.geos.GeoPoint;

public final class k_2 {

    private static final String[] NUMBER_LABELS = {"a", "b", "c", "d", "k", "l", "m", "n", "p", "q",
        "r", "s", "t", "u", "v", "w", "z"};
    private static final String[] FUNCTION_LABELS = {"f", "g", "h", "p", "q", "r", "s", "t"};

    /**
     * While true, inputs without a label give unlabelled elements that are not added (used by
     * tool dialogs that only need a value).
     */
    public boolean o;

    private final Kernel kernel;
    private final ArrayList<GeoElement> elements = new ArrayList<>();
    private final HashMap<String, GeoElement> byLabel = new HashMap<>();

    k_2(Kernel kernel) {
        this.kernel = kernel;
    }

    /** The undo manager. */
    public p_2 w() {
        return kernel.getUndoManager();
    }

    public Kernel getKernel() {
        return kernel;
    }

    public List<GeoElement> getElements() {
        return new ArrayList<>(elements);
    }

    public int size() {
        return elements.size();
    }

    public GeoElement lookupLabel(String label) {
        return label == null ? null : byLabel.get(label);
    }

    public boolean isInConstruction(GeoElement geo) {
        return geo.getLabelSimple() != null && byLabel.get(geo.getLabelSimple()) == geo;
    }

    public int indexOf(GeoElement geo) {
        return elements.indexOf(geo);
    }

    void add(GeoElement geo, String label) {
        geo.setLabelSimple(label);
        elements.add(geo);
        byLabel.put(label, geo);
    }

    void replace(GeoElement oldGeo, GeoElement newGeo) {
        int index = elements.indexOf(oldGeo);
        newGeo.setLabelSimple(oldGeo.getLabelSimple());
        elements.set(index, newGeo);
        byLabel.put(newGeo.getLabelSimple(), newGeo);
        oldGeo.setLabelSimple(null);
    }

    void remove(GeoElement geo) {
        elements.remove(geo);
        if (geo.getLabelSimple() != null) {
            byLabel.remove(geo.getLabelSimple());
        }
    }

    void rename(GeoElement geo, String newLabel) {
        byLabel.remove(geo.getLabelSimple());
        geo.setLabelSimple(newLabel);
        byLabel.put(newLabel, geo);
    }

    void clear() {
        elements.clear();
        byLabel.clear();
    }

    /** Elements depending on geo, directly or not, in construction order. */
    List<GeoElement> getDependents(GeoElement geo) {
        ArrayList<GeoElement> result = new ArrayList<>();
        for (GeoElement e : elements) {
            if (e != geo && e.dependsOn(geo)) {
                result.add(e);
            }
        }
        return result;
    }

    /** Reorders the list so that every element comes after the elements it uses (stable). */
    void sortByDependencies() {
        ArrayList<GeoElement> sorted = new ArrayList<>();
        ArrayList<GeoElement> rest = new ArrayList<>(elements);
        while (!rest.isEmpty()) {
            boolean progress = false;
            for (int i = 0; i < rest.size(); i++) {
                GeoElement e = rest.get(i);
                boolean ready = true;
                if (e.definition != null) {
                    for (GeoElement dep : e.definition.getDependentGeos(null)) {
                        if (rest.contains(dep)) {
                            ready = false;
                            break;
                        }
                    }
                }
                if (ready) {
                    sorted.add(e);
                    rest.remove(i);
                    progress = true;
                    break;
                }
            }
            if (!progress) {
                sorted.addAll(rest);
                break;
            }
        }
        elements.clear();
        elements.addAll(sorted);
    }

    /** First free automatic label for the element's type: a, b, … / A, B, … / f, g, … (and lines). */
    public String getDefaultLabel(GeoElement geo) {
        if (geo instanceof GeoPoint) {
            for (int index = 0;; index++) {
                for (char ch = 'A'; ch <= 'Z'; ch++) {
                    String label = index == 0 ? String.valueOf(ch) : ch + "_" + index;
                    if (isFreeLabel(label)) {
                        return label;
                    }
                }
            }
        }
        String[] names = geo instanceof GeoFunction || geo instanceof GeoLine ? FUNCTION_LABELS : NUMBER_LABELS;
        for (int index = 0;; index++) {
            for (String name : names) {
                String label = index == 0 ? name : name + "_" + index;
                if (isFreeLabel(label)) {
                    return label;
                }
            }
        }
    }

    public boolean isFreeLabel(String label) {
        return !byLabel.containsKey(label);
    }

    /** Whether the text can be a label: a letter, then letters, digits, "_" or a subscript. */
    public static boolean isValidLabel(String label) {
        if (label == null || label.isEmpty() || !Character.isLetter(label.charAt(0))) {
            return false;
        }
        for (int i = 1; i < label.length(); i++) {
            char ch = label.charAt(i);
            if (!Character.isLetterOrDigit(ch) && ch != '_' && ch != '{' && ch != '}' && ch != '\'') {
                return false;
            }
        }
        if (label.equals("x") || label.equals("y") || label.equals("pi") || label.equals("e")) {
            return false;
        }
        return !org.obnenex.common.kernel.export.Parser.isReservedName(label);
    }
}
