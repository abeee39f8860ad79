package com.meltevia.android.monitor;

import android.content.Context;
import android.content.res.Configuration;

/**
 * The screen layout that the panels, the keyboard and the top buttons adapt to. Every answer is
 * read from the current configuration, so it follows rotations.
 * <ul>
 * <li>portrait: the panels slide up from the bottom, the keyboard sits under them, and the top bar
 * has the menu button;</li>
 * <li>landscape: the panels sit on the side at full height, and the menu buttons are in the mid
 * toolbars;</li>
 * <li>phone (smallest width under 600dp): the settings panels cover the whole screen.</li>
 * </ul>
 */
public class ButtonState {

    /** Smallest screen width, in dp, from which the screen counts as a tablet. */
    static final int TABLET_MIN_WIDTH_DP = 600;

    private final Context context;

    public ButtonState(Context context) {
        // The application context keeps this state from holding an activity. The given context is
        // used when there is none.
        this.context = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    private Configuration getConfiguration() {
        return context.getResources().getConfiguration();
    }

    /**
     * A square screen counts as portrait.
     */
    public boolean isPortrait() {
        // Any orientation but landscape, undefined included, counts as portrait.
        return getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public boolean isLandscape() {
        return !isPortrait();
    }

    /**
     * Whether the settings panels cover the whole screen, as they do on phones.
     */
    public boolean isFullscreen() {
        // The boundary counts as a tablet: 599dp is fullscreen, 600dp is not.
        return getConfiguration().smallestScreenWidthDp < TABLET_MIN_WIDTH_DP;
    }

    /**
     * Whether a panel spans the full height beside the keyboard, so that showing the keyboard only
     * moves the panel's bottom margin.
     */
    public boolean usesFullHeight() {
        return isLandscape();
    }

    /**
     * Whether the panel's visible height is reported to the height listener; only in portrait
     * does the panel cover part of the graphics.
     */
    public boolean reportsPanelHeight() {
        return isPortrait();
    }

    /**
     * The top bar's menu button is shown in portrait only; in landscape the mid toolbars carry it.
     */
    public boolean isMenuVisible() {
        return isPortrait();
    }
}
