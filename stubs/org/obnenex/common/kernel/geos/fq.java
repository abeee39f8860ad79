// Stand-in for the maker's kernel: a segment (org.obnenex.common.kernel.geos.fq). The stand-in's
// construction holds no segments; the type exists for the app's instanceof checks.
package org.obnenex.common.kernel.geos;

import org.obnenex.common.kernel.m.s;

public interface fq extends s {
}
