package com.meltevia.android.main;

import org.obnenex.common.move.ggtapi.models.Material;
import org.obnenex.common.move.ggtapi.models.h;

/**
 * State of the {@link MainController}: the file worked on, the one waiting to be opened, and
 * whether an auto-save or a reload is under way.
 */
public final class ControllerState {

    /** The file worked on; a new, untitled one at first. */
    public h model = new h(0, Material.a_2.ggb);
    /** The file to open once the user has answered the save prompt. */
    public h pendingModel;
    /** Whether an auto-save or a reload is under way. */
    public boolean autoSaveBusy;
}
