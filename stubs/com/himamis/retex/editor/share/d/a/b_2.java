// Stand-in for the maker's formula editor: the parser that turns text into a formula. It rejects
// missing text and unbalanced brackets.
package com.himamis.retex.editor.share.d.a;

import com.himamis.retex.editor.share.meta.MetaModel;
import com.himamis.retex.editor.share.model.MathFormula;

public class b_2 {

    private static final String OPENING = "([{";
    private static final String CLOSING = ")]}";

    private final MetaModel metaModel;

    public b_2(MetaModel metaModel) {
        this.metaModel = metaModel;
    }

    public MathFormula a(String text) throws a_2 {
        if (text == null) {
            throw new a_2("No text to parse");
        }
        StringBuilder open = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (OPENING.indexOf(ch) >= 0) {
                open.append(ch);
            } else if (CLOSING.indexOf(ch) >= 0) {
                int last = open.length() - 1;
                if (last < 0 || OPENING.indexOf(open.charAt(last)) != CLOSING.indexOf(ch)) {
                    throw new a_2("Unexpected '" + ch + "' at position " + (i + 1) + " in: " + text);
                }
                open.setLength(last);
            }
        }
        if (open.length() > 0) {
            throw new a_2("Missing closing bracket for '" + open.charAt(open.length() - 1)
                    + "' in: " + text);
        }
        MathFormula formula = MathFormula.a(metaModel);
        formula.b.insert(0, text);
        return formula;
    }
}
