package org.obnenex.keyboard.model;

/**
 * Names of the keys that show an icon, an image or a formatted text instead of their name.
 */
public enum KeyAction {
    RETURN_ENTER,
    BACKSPACE_DELETE,
    LEFT_ARROW,
    RIGHT_ARROW,
    POWA2,
    POWAB,
    CAPS_LOCK,
    /**
     * CapsLockModifier returns this name in place of CAPS_LOCK while caps lock is on.
     */
    CAPS_LOCK_ENABLED,
    POW10_X,
    POWE_X,
    LOG_10,
    LOG_B,
    A_N,
    N_ROOT,
    INTEGRAL,
    DERIVATIVE,
    ROOT,
    ABS,
    FLOOR,
    CEIL,
    FRACTION,
    INVERSE
}
