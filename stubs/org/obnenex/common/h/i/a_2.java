// Stand-in for the maker's kernel: toolbar helpers (org.obnenex.common.h.i.a_2).
package org.obnenex.common.h.i;

import org.obnenex.common.main.App;

public final class a_2 {

    private a_2() {
    }

    /** The toolbar definition to use: the given one, or the app's default when it is empty. */
    public static String a(boolean threeD, String definition, App app) {
        if (definition == null || definition.trim().isEmpty()) {
            return app.bA();
        }
        return definition;
    }
}
