/*
 * Element menu action whose execute passes the element straight to the controller's settings
 * opener, with no null check of its own; it supplies no icon, so callers get null.
 */
package com.meltevia.android.android.fragment.algebra.actions;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.meltevia.android.android.fragment.algebra.AlgebraControllerA;

import org.obnenex.common.kernel.geos.GeoElement;
import org.obnenex.common.main.s;

public final class SettingsAction implements ElementAction {
    @Override
    public final String getTitle(s localization) {
        return localization.b("Settings");
    }

    @Override
    public final void execute(AlgebraControllerA controller, GeoElement element) {
        controller.openSettings(element);
    }

    @Override
    public final Drawable getIcon(Context context) {
        return null;
    }
}
