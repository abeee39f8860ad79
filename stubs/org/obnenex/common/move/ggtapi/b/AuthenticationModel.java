// Stand-in for the maker's kernel: who is signed in (AuthenticationModel). a is the user, null
// when nobody is.
package org.obnenex.common.move.ggtapi.b;

import org.obnenex.common.move.ggtapi.models.ObneNexTubeUser;

public class AuthenticationModel {

    /** The signed-in user, or null. */
    public ObneNexTubeUser a;

    /** Id of the signed-in user, 0 when nobody is. */
    public int c() {
        return a == null ? 0 : a.getId();
    }

    /** Whether someone is signed in. */
    public boolean d() {
        return a != null;
    }
}
