// Stand-in for the maker's formula editor: a formula, which holds its root sequence.
package com.himamis.retex.editor.share.model;

import com.himamis.retex.editor.share.meta.MetaModel;

public class MathFormula {

    private final MetaModel metaModel;

    /** The root sequence. */
    public g b;

    public MathFormula(MetaModel metaModel) {
        this.metaModel = metaModel;
        this.b = new g();
    }

    /** A new, empty formula. */
    public static MathFormula a(MetaModel metaModel) {
        return new MathFormula(metaModel);
    }

    /** Sets the root sequence. */
    public void a(g root) {
        this.b = root;
    }
}
