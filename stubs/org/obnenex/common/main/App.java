// Stand-in for the maker's kernel: the app base (org.obnenex.common.main.App) that the Android
// app's AppA extends. It owns the kernel (T), the localization (h_4), the settings, the app
// configuration and the graphics view, and carries the members the app calls under their
// obfuscated names.
package org.obnenex.common.main;

import java.util.ArrayList;

import org.obnenex.common.a_2;
import org.obnenex.common.euclidian.EuclidianView;
import org.obnenex.common.kernel.aa;
import org.obnenex.common.kernel.ao;
import org.obnenex.common.kernel.geos.GeoElement;
import org.obnenex.common.main.d.o;
import org.obnenex.common.main.d.x;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class App {

    /** Tool mode: move. */
    public static final int MODE_MOVE = 0;

    /** The kernel. */
    public final aa T;
    /** The localization. */
    public s h_4;
    /** Recently used commands, most recent last. */
    public ArrayList<String> aG = new ArrayList<>();
    /** Whether the app runs embedded in a web page (never in the Android app). */
    public boolean aN;
    /** The app version. */
    public a_2.a_3 aE = a_2.a_3.ANDROID_NATIVE_GRAPHING;
    /** The graphics view. */
    public final EuclidianView f_4;

    private final x settings;
    private e config = new e("graphing", false, true);
    private final org.obnenex.common.main.a.a_2 errorHandler;
    private boolean showMenuBar = true;
    private int mode = MODE_MOVE;
    private int savedChangeId;
    private org.obnenex.common.main.b.a_2 exam;
    private org.obnenex.common.move.ggtapi.b.b_2 loginOperation = new org.obnenex.common.move.ggtapi.b.b_2();
    private org.obnenex.common.h.d_2 guiManager;
    private final SelectionManager selectionManager = new SelectionManager();
    /** The perspective to apply (set by the app's perspective controller). */
    public org.obnenex.common.i.b.c ae;
    /** Whether the algebra view is shown. */
    public final AlgebraVisibility d = new AlgebraVisibility();
    /** The settings page shown in the settings panel, or null. */
    public org.obnenex.common.n.n t;
    private int fontSize = 16;
    private int activeViewId = 1;
    private int labelingStyle = LABELING_AUTOMATIC;
    private boolean showAuxiliaryObjects;

    /** Labeling styles: which new elements show their label. */
    public static final int LABELING_AUTOMATIC = 0;
    public static final int LABELING_ALL = 1;
    public static final int LABELING_NONE = 2;
    public static final int LABELING_POINTS_ONLY = 3;

    public App() {
        this(new s());
    }

    /** An app with its own localization (a subclass of s). */
    protected App(s localization) {
        this.h_4 = localization;
        this.settings = new x();
        this.T = new aa(this);
        this.f_4 = new EuclidianView(this, settings.getEuclidian());
        this.errorHandler = new org.obnenex.common.main.a.a_2() {
            @Override
            public void a(String message) {
                showError(message);
            }
        };
        T.initUndoInfo();
        savedChangeId = T.getChangeId();
    }

    // ---------------------------------------------------------- readable API

    public aa getKernel() {
        return T;
    }

    public x getSettings() {
        return settings;
    }

    /** Settings of the graphics view. */
    public o getEuclidianSettings() {
        return settings.getEuclidian();
    }

    public e getConfig() {
        return config;
    }

    public void setConfig(e config) {
        if (config != null) {
            this.config = config;
        }
    }

    /** Name written into files. */
    public String getAppName() {
        return config.d();
    }

    /** Shows an input error; the Android app overrides this to show it on screen. */
    public void showError(String message) {
        org.obnenex.common.p.b.c.e(message);
    }

    public int getMode() {
        return mode;
    }

    /** Chooses the tool mode. */
    public void setMode(int mode) {
        setMode(mode, ao.TOOLBAR);
    }

    public void setMode(int mode, ao source) {
        this.mode = mode;
        T.notifyModeChanged(mode, source);
    }

    /** Whether the construction is unchanged since the last save. */
    public boolean isSaved() {
        return T.getChangeId() == savedChangeId;
    }

    /** Marks the construction as saved. */
    public void setSaved() {
        savedChangeId = T.getChangeId();
    }

    /** Marks the construction as changed since the last save. */
    public void setUnsaved() {
        savedChangeId = -1;
    }

    /** Settings part of the file XML. */
    public void getSettingsXML(StringBuilder sb) {
        settings.getEuclidian().getXML(sb, 1);
    }

    /** Reads the settings part of a file. */
    public void readSettingsXML(Element root) {
        for (int k = 0; k < root.getChildNodes().getLength(); k++) {
            Node n = root.getChildNodes().item(k);
            if (n instanceof Element && "euclidianView".equals(((Element) n).getTagName())) {
                settings.getEuclidian().readXML((Element) n);
            }
        }
    }

    /** Thumbnail of the graphics view for .ggb files. */
    public byte[] getThumbnailPNG() {
        return f_4.getPNG(200, 150);
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int size) {
        if (size > 0 && size != fontSize) {
            fontSize = size;
            T.notifyRepaint();
            if (guiManager != null) {
                guiManager.b();
            }
        }
    }

    public int getLabelingStyle() {
        return labelingStyle;
    }

    public void setLabelingStyle(int style) {
        labelingStyle = style;
    }

    /** Whether a new element shows its label, following the labeling style. */
    public boolean isLabelShownForNew(GeoElement geo) {
        switch (labelingStyle) {
        case LABELING_ALL:
            return true;
        case LABELING_NONE:
            return false;
        case LABELING_POINTS_ONLY:
            return geo instanceof org.obnenex.common.kernel.geos.GeoPoint;
        default:
            return !(geo instanceof org.obnenex.common.kernel.geos.GeoNumeric);
        }
    }

    public boolean isShowAuxiliaryObjects() {
        return showAuxiliaryObjects;
    }

    public void setShowAuxiliaryObjects(boolean show) {
        if (show != showAuxiliaryObjects) {
            showAuxiliaryObjects = show;
            T.notifyRepaint();
        }
    }

    /** Default graphics settings, rounding, labeling and font size. */
    public void restoreDefaultSettings() {
        o ev = getEuclidianSettings();
        ev.beginBatch();
        ev.setShowAxes(true);
        ev.setShowGrid(false);
        ev.setGridType(o.GRID_CARTESIAN);
        for (int axis = 0; axis < 2; axis++) {
            ev.setAxisLabel(axis, axis == 0 ? "x" : "y");
            ev.setShowAxisNumbers(axis, true);
            ev.setAutomaticTickDistance(axis, true);
        }
        ev.endBatch();
        f_4.setStandardView();
        T.setPrintDecimals(2);
        T.setCoordStyle(0);
        labelingStyle = LABELING_AUTOMATIC;
        setFontSize(16);
    }

    /** Creates a new construction: clears it, resets the view and forgets the undo history. */
    public void newConstruction() {
        T.clearConstruction();
        f_4.setStandardView();
        T.initUndoInfo();
        setSaved();
    }

    /** The exam record, or null when there is no exam. */
    public org.obnenex.common.main.b.a_2 getExam() {
        return exam;
    }

    public void setExam(org.obnenex.common.main.b.a_2 exam) {
        this.exam = exam;
    }

    /** The exam record, or null when there is no exam. */
    public org.obnenex.common.main.b.a_2 aj() {
        return exam;
    }

    /** Sets the sign-in session (the app's LoginOperation). */
    public void setLoginOperation(org.obnenex.common.move.ggtapi.b.b_2 operation) {
        if (operation != null) {
            this.loginOperation = operation;
        }
    }

    /** The sign-in session. */
    public org.obnenex.common.move.ggtapi.b.b_2 bw() {
        return loginOperation;
    }

    /** The app's dialog manager, which the tools ask for values; the app overrides this. */
    public ToolDialogs getDialogManager() {
        return null;
    }

    /** Sets the GUI manager (the app's AppController). */
    public void setGuiManager(org.obnenex.common.h.d_2 manager) {
        this.guiManager = manager;
    }

    /** The GUI manager. */
    public org.obnenex.common.h.d_2 p() {
        return guiManager;
    }

    /** Selection in the graphics view. */
    public SelectionManager ak() {
        return selectionManager;
    }

    /** The kernel, for repainting its views (a()). */
    public org.obnenex.common.kernel.aa aE() {
        return T;
    }

    /** Makes the view with this id the active one (the stand-in has one graphics view). */
    public void i(int viewId) {
        activeViewId = viewId;
    }

    /** Whether the view with this id is registered with the kernel. */
    public boolean a(int viewId) {
        for (org.obnenex.common.kernel.g.a_2 view : T.getViews()) {
            if (view.g() == viewId) {
                return true;
            }
        }
        return false;
    }

    /** Prepares the view with id 8 (the CAS); the stand-in has none. */
    public void av() {
        T.notifyRepaint();
    }

    /** Selection in the graphics view. */
    public SelectionManager getSelectionManager() {
        return selectionManager;
    }

    /** The selection of the graphics view. */
    public final class SelectionManager {
        /** Selects just this element (clears the selection for null). */
        public void setSelectedGeo(GeoElement geo) {
            f_4.clearSelection();
            if (geo != null) {
                f_4.addToSelection(geo);
            }
        }

        public java.util.List<GeoElement> getSelectedGeos() {
            return f_4.getSelection();
        }

        /** The selected elements. */
        public java.util.ArrayList<GeoElement> a() {
            return new java.util.ArrayList<>(f_4.getSelection());
        }

        /** Tells the views that the selection changed (and repaints when the flag is set). */
        public void a(boolean repaint) {
            for (GeoElement geo : f_4.getSelection()) {
                T.notifyHighlight(geo);
            }
            if (repaint) {
                f_4.repaint();
            }
        }

    }

    /** Whether the algebra view is shown (field d). */
    public static final class AlgebraVisibility {
        private boolean shown = true;

        /** Shows or hides the algebra view. */
        public void a(boolean show) {
            shown = show;
        }

        /** Whether the algebra view is shown. */
        public boolean h() {
            return shown;
        }
    }

    // ------------------------------------------------------ obfuscated API

    /** Whether the algebra panel is docked at the bottom (portrait); the app overrides this. */
    public boolean D() {
        return false;
    }

    /** The tool mode (0: move); the move button shows while another tool is chosen. */
    public int aI() {
        return mode;
    }

    /** Whether the toolbar is shown. */
    public boolean aU() {
        return showMenuBar;
    }

    /** Whether the input bar is shown in the algebra view. */
    public boolean aW() {
        return true;
    }

    /** Whether algebra settings listeners are used. */
    public boolean ac() {
        return true;
    }

    /**
     * Toolbar definition of the app: tool modes, groups apart by "|"; the last groups are the
     * tools that ask for a value (EuclidianController.toolClick).
     */
    public String bA() {
        return "0 1 2 | 3 4 | 30 31 32 | 18 22 | 16";
    }

    /** Whether help links are hidden (during an exam). */
    public boolean bB() {
        return exam != null && exam.b > 0;
    }

    /** Font size of the input field. */
    public float bh() {
        return fontSize;
    }

    /** Whether the keyboard is shown with the algebra input. */
    public boolean bl() {
        return true;
    }

    /** Whether the input bar has the help button. */
    public boolean bm() {
        return !bB();
    }

    /** Version text of the kernel. */
    public String bo() {
        return "5.0";
    }

    /** Shows or hides the menu bar (the Android app has its own menu). */
    public void j(boolean show) {
        showMenuBar = show;
    }

    /** Translation of a key (menu text). */
    public String j(String key) {
        return h_4.getMenu(key);
    }

    /** Error handler for input processing. */
    public org.obnenex.common.main.a.a_2 S() {
        return errorHandler;
    }

    /** The graphics view. */
    public EuclidianView n() {
        return f_4;
    }

    /** The app configuration. */
    public e ag() {
        return config;
    }

    /** The settings. */
    public x aP() {
        return settings;
    }

    /** Whether the feature is on; all listed features are on. */
    public boolean a(n feature) {
        return feature != null;
    }

    /** Goes back to the move tool. */
    public void a(ao source) {
        setMode(MODE_MOVE, source);
    }

    /** Whether the view is the 3D view (the stand-in has none). */
    public boolean a(org.obnenex.common.euclidian.ao view) {
        return false;
    }

    /** The algebra view registered with the kernel, or null. */
    public org.obnenex.common.h.l.a.e as() {
        for (org.obnenex.common.kernel.g.a_2 view : T.getViews()) {
            if (view instanceof org.obnenex.common.h.l.a.e) {
                return (org.obnenex.common.h.l.a.e) view;
            }
        }
        return null;
    }

    /** The active 2D graphics view. */
    public EuclidianView an() {
        return f_4;
    }

    /** Whether the construction is saved. */
    public boolean aN() {
        return isSaved();
    }

    /** Starts a new construction. */
    public void H() {
        newConstruction();
    }

    /** Applies changed settings: repaints and marks the construction changed. */
    public void aC() {
        T.notifyRepaint();
        f_4.repaint();
        setUnsaved();
        T.storeUndoInfo();
    }

    /** Ends editing before undo: clears the selection. */
    public void aD() {
        f_4.clearSelection();
    }

    /** Clears the selection. */
    public void R() {
        f_4.clearSelection();
    }

    /** Stores an undo state after a change (when the flag is true). */
    public void e(boolean storeUndo) {
        setUnsaved();
        if (storeUndo) {
            T.storeUndoInfo();
        }
    }

    /** Shows an error message. */
    public void f(String message) {
        showError(message);
    }

    /**
     * The quick-style bar that the graphics view shows over its selection, asked for at each
     * change of the selection; the app's platform part makes and keeps it. Null: no style bar.
     */
    public org.obnenex.common.euclidian.ak newDynamicStyleBar(org.obnenex.common.euclidian.EuclidianView view) {
        return null;
    }

    /** Caption text of an element's label mode (-1: label hidden), for the caption chooser. */
    public static String a(App app, int labelMode) {
        switch (labelMode) {
        case -1:
            return app.h_4.translate("Hidden");
        case GeoElement.LABEL_NAME_VALUE:
            return app.h_4.translate("NameAndValue");
        case GeoElement.LABEL_VALUE:
            return app.h_4.translate("Value");
        case GeoElement.LABEL_CAPTION:
            return app.h_4.translate("Caption");
        case GeoElement.LABEL_CAPTION_VALUE:
            return app.h_4.translate("CaptionAndValue");
        default:
            return app.h_4.translate("Name");
        }
    }

    /** Views of the app, by role. */
    public enum c {
        algebraView, graphicsView, graphicsView3D, tableView
    }
}
