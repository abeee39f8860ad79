// Stand-in for the maker's kernel: who changed the tool mode (org.obnenex.common.kernel.ao, ModeSetter).
package org.obnenex.common.kernel;

public enum ao {
    TOOLBAR, DOCK_PANEL, CAS_VIEW, EXIT_TEMPORARY_MODE
}
