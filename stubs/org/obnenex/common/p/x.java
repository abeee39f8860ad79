// Stand-in for the maker's kernel: a searchable set of command syntaxes (org.obnenex.common.p.x,
// the command dictionary).
package org.obnenex.common.p;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.TreeSet;

public class x {

    private final TreeSet<String> entries = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);

    public x(Collection<String> entries) {
        this.entries.addAll(entries);
    }

    /** Adds the entries containing the text (case ignored) to the results, those starting with it first. */
    public void a(String text, ArrayList<String> results) {
        String needle = text == null ? "" : text.toLowerCase(Locale.ROOT).trim();
        ArrayList<String> later = new ArrayList<>();
        for (String entry : entries) {
            String lower = entry.toLowerCase(Locale.ROOT);
            if (lower.startsWith(needle)) {
                results.add(entry);
            } else if (lower.contains(needle)) {
                later.add(entry);
            }
        }
        results.addAll(later);
    }
}
