package com.meltevia.android.main;

/**
 * Told whether storage may be read for reloading the auto-saved file: then it is reloaded,
 * otherwise the reload is given up.
 */
public final class PermissionCallback implements org.obnenex.common.p.b_2<Boolean> {

    final MainController owner;

    public PermissionCallback(MainController owner) {
        this.owner = owner;
    }

    @Override
    public void a(Boolean granted) {
        // Only true reloads. Null counts as denied and never unboxes into a NullPointerException.
        if (Boolean.TRUE.equals(granted)) {
            owner.reload();
        } else {
            owner.app.onReloadAborted();
        }
    }
}
