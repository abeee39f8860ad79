// Stand-in for the maker's kernel: a list of properties (org.obnenex.common.n.l, PropertiesArray).
package org.obnenex.common.n;

public class l {

    private final m[] properties;

    public l(m... properties) {
        this.properties = properties;
    }

    /** The properties. */
    public m[] a() {
        return properties;
    }
}
