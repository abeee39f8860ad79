// Stand-in for the maker's kernel: a source element of a tool (org.obnenex.common.kernel.geos.bo).
package org.obnenex.common.kernel.geos;

import org.obnenex.common.kernel.m.s;

public interface bo extends s {
}
