// Stand-in for the maker's kernel: a material of the materials server, or a local file
// (org.obnenex.common.move.ggtapi.models.Material). The app also names it h.
package org.obnenex.common.move.ggtapi.models;

import java.io.Serializable;

public class Material implements Serializable, Comparable<Material> {

    private static final long serialVersionUID = 1L;

    /** Kinds of material. */
    public enum a_2 {
        ggb, ws, book, link, csv
    }

    /** Id on the server (0 when not uploaded). */
    public int a;
    /** Title. */
    public String b = "";
    /** Kind. */
    public a_2 c;
    /** Time of the last change on the server, in seconds. */
    public long e;
    /** Name of the author. */
    public String g;
    /** Id of the author. */
    public int h;
    /** The .ggb file as base64. */
    public String C;
    /** Time of the last sync, in seconds. */
    public long D;
    /** Time of the last local change, in seconds. */
    public long E;
    /** Id of the local copy; -1 for a new material, > 0 when stored on the device. */
    public int G = -1;
    /** Thumbnail as base64 PNG. */
    public String K;
    /** Sharing key (id in links). */
    public String T;
    /** Whether the material is stored for offline use. */
    public boolean n;
    /** Thumbnail URL. */
    public String o;
    /** URL of the material's page, used when there is no thumbnail. */
    public String m;
    /** The app the material was made with ("graphing", "3d", "geometry", "classic"; "" when unknown). */
    public String appName = "";

    public Material(int id, a_2 type) {
        this.a = id;
        this.c = type;
    }

    /** Sort key: the title. */
    public String a() {
        return b == null ? "" : b;
    }

    /** Key of the material: the sharing key, else the server id, else the local id. */
    public String b() {
        if (T != null && !T.isEmpty()) {
            return T;
        }
        return a > 0 ? String.valueOf(a) : "local" + G;
    }

    @Override
    public int compareTo(Material other) {
        return a().compareToIgnoreCase(other.a());
    }
}
