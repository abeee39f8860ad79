// Stand-in for the maker's kernel: a user of the materials server
// (org.obnenex.common.move.ggtapi.models.ObneNexTubeUser).
package org.obnenex.common.move.ggtapi.models;

public class ObneNexTubeUser {

    /** Display name. */
    public String a;
    /** Profile link. */
    public String e;
    /** Avatar URL. */
    public String h;
    /** Gender, "F" or "M" (or null). */
    public String i;

    private final int id;

    public ObneNexTubeUser(int id, String name) {
        this.id = id;
        this.a = name;
    }

    public int getId() {
        return id;
    }

}
