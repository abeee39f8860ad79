// Stand-in for the maker's formula editor: the serializer that turns a formula back into text.
package com.himamis.retex.editor.share.f;

import com.himamis.retex.editor.share.model.g;

public class a_2 {

    public a_2() {
    }

    /** Appends the text of the sequence to sb. */
    public static void a(g root, StringBuilder sb) {
        if (root != null) {
            sb.append(root.getText());
        }
    }
}
