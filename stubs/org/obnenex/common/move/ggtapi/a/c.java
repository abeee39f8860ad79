// Stand-in for the maker's kernel: the event "a user signed in" (org.obnenex.common.move.ggtapi.a.c, LoginEvent).
package org.obnenex.common.move.ggtapi.a;

import org.obnenex.common.move.ggtapi.models.ObneNexTubeUser;

public class c extends org.obnenex.common.move.a.a_2 {

    /** The user who signed in. */
    public final ObneNexTubeUser b;

    public c(ObneNexTubeUser user) {
        this.b = user;
    }
}
