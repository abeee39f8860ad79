// Stand-in for the maker's kernel: which property of an element changed
// (org.obnenex.common.kernel.geos.m, GProperty), passed to the views' style-change callback.
package org.obnenex.common.kernel.geos;

public enum m {
    COLOR, VISIBLE, LABEL_STYLE, LINE_STYLE, POINT_STYLE, CAPTION, POSITION, LAYER,
    ANGLE_INTERVAL, ANGLE_STYLE, HATCHING
}
