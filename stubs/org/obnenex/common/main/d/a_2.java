// Stand-in for the maker's kernel: perspective modes (org.obnenex.common.main.d.a_2).
package org.obnenex.common.main.d;

public enum a_2 {
    PORTRAIT, LANDSCAPE
}
