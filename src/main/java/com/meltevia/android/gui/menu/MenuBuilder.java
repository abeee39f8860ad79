package com.meltevia.android.gui.menu;

import com.meltevia.android.android.fragment.tools.ToolsFragment;

/**
 * The tools menu of the main screen: opens a tool of the tools panel by its mode, as the move
 * button does for the move tool (mode 0).
 */
public class MenuBuilder {

    /** The tools panel; set by the main fragment. */
    public ToolsFragment toolsFragment;

    /**
     * Chooses the tool of the mode in the tools panel.
     */
    public void open(int mode) {
        // Until the main fragment sets the tools panel, opening a tool does nothing instead of
        // failing.
        if (toolsFragment != null) {
            toolsFragment.selectTool(mode);
        }
    }
}
