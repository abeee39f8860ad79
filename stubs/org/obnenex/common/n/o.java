// Stand-in for the maker's kernel: icons of property choices and actions (org.obnenex.common.n.o).
package org.obnenex.common.n;

public enum o {
    ICON_ZOOM_TO_FIT, ICON_CARTESIAN, ICON_CARTESIAN_MINOR, ICON_ISOMETRIC, ICON_POLAR,
    ICON_STANDARD_VIEW, ICON_RELOAD_AR, ICON_PROJECTION_PARALLEL, ICON_PROJECTION_PERSPECTIVE,
    ICON_PROJECTION_OBLIQUE, ICON_PROJECTION_GLASSES
}
