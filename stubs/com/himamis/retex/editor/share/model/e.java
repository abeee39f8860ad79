// Stand-in for the maker's formula editor: a container node of the formula tree.
package com.himamis.retex.editor.share.model;

import java.io.Serializable;

public abstract class e implements Serializable {

    /** The child at index i. */
    public abstract Object c(int i);
}
