// Stand-in for the maker's kernel: the letter keyboard layout of the language
// (org.obnenex.common.l.a_2). a()[0] holds the language's three letter rows, a()[1] the QWERTY
// rows; a(row, qwerty, map) records the letters that differ.
package org.obnenex.common.l;

import java.util.HashMap;

import org.obnenex.common.main.s;

public class a_2 {

    private static final String[] QWERTY = {"qwertyuiop", "asdfghjkl", "zxcvbnm"};

    private final String[] rows;

    public a_2(s loc) {
        String lang = loc.getLocale().getLanguage();
        if ("de".equals(lang)) {
            rows = new String[] {"qwertzuiop\u00FC", "asdfghjkl\u00F6\u00E4", "yxcvbnm"};
        } else if ("fr".equals(lang)) {
            rows = new String[] {"azertyuiop", "qsdfghjklm", "wxcvbn"};
        } else {
            rows = QWERTY.clone();
        }
    }

    /** The rows: [0] the language's, [1] QWERTY. */
    public String[][] a() {
        return new String[][] {rows.clone(), QWERTY.clone()};
    }

    /** Records, position by position, the letters of row that differ from qwerty. */
    public static void a(String row, String qwerty, HashMap<String, String> swaps) {
        if (row == null || qwerty == null || swaps == null) {
            return;
        }
        for (int k = 0; k < Math.min(row.length(), qwerty.length()); k++) {
            if (row.charAt(k) != qwerty.charAt(k)) {
                swaps.put(String.valueOf(row.charAt(k)), String.valueOf(qwerty.charAt(k)));
            }
        }
    }
}
