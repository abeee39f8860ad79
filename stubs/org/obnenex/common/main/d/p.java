// Stand-in for the maker's kernel: the settings of the 3D graphics view (org.obnenex.common.main.d.p,
// EuclidianSettings3D). The stand-in has no 3D view; the settings are kept.
package org.obnenex.common.main.d;

public class p extends o {

    private boolean showPlane = true;

    /** Shows or hides the xOy plane; true when something changed. */
    public boolean m(boolean show) {
        if (showPlane == show) {
            return false;
        }
        showPlane = show;
        settingChanged();
        return true;
    }
}
