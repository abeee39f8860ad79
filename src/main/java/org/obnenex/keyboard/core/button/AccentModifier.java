package org.obnenex.keyboard.core.button;

import java.text.Normalizer;

/**
 * Puts the current accent on every letter that has an accented form, e.g. e with ´ gives é.
 */
public final class AccentModifier implements KeyModifier {
    /**
     * Each accent label sits at the same index as its combining mark in COMBINING_ACCENTS, so both
     * strings must keep the same length and order.
     */
    private static final String ACCENTS = "´`^ˇ";
    private static final String COMBINING_ACCENTS = "\u0301\u0300\u0302\u030C";

    private String combiningAccent;

    /**
     * Setting the current accent again takes it off.
     *
     * @param accent the label of an accent key (´, `, ^ or ˇ), or null for none
     * @return whether the accent changed
     */
    public boolean setAccent(String accent) {
        String combining = null;
        if (accent != null && accent.length() == 1 && ACCENTS.contains(accent)) {
            combining = String.valueOf(COMBINING_ACCENTS.charAt(ACCENTS.indexOf(accent)));
            // Pressing the accent that is already set clears it, so each accent key toggles.
            if (combining.equals(combiningAccent)) {
                combining = null;
            }
        }
        // Null, a longer label or an unknown label also clears the current accent.
        boolean changed = combining == null ? combiningAccent != null
                : !combining.equals(combiningAccent);
        combiningAccent = combining;
        return changed;
    }

    @Override
    public String modify(String text) {
        // Key names such as CAPS_LOCK and multi-char labels pass through unaccented.
        if (combiningAccent == null || text.length() != 1) {
            return text;
        }
        // letters without a precomposed accented form stay plain
        String accented = Normalizer.normalize(text + combiningAccent, Normalizer.Form.NFC);
        // For example, e followed by U+0301 normalizes to the single char é.
        return accented.length() == 1 ? accented : text;
    }
}
