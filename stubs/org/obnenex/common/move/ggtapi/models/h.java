// Stand-in for the maker's kernel: Material under the obfuscated name part of the app uses
// (org.obnenex.common.move.ggtapi.models.h); h.a_2 is Material.a_2.
package org.obnenex.common.move.ggtapi.models;

public class h extends Material {

    private static final long serialVersionUID = 1L;

    public h(int id, a_2 type) {
        super(id, type);
    }
}
