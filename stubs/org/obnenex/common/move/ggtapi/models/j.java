// Stand-in for the maker's kernel: a material to sync, its id and the time of its last change
// (org.obnenex.common.move.ggtapi.models.j, SyncEvent).
package org.obnenex.common.move.ggtapi.models;

public class j {

    /** Id of the material. */
    public final int a;
    /** Time of its last change, in seconds. */
    public final long b;

    public j(int id, long timestamp) {
        this.a = id;
        this.b = timestamp;
    }
}
