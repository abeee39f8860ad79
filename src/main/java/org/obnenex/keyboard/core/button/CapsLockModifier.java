package org.obnenex.keyboard.core.button;

import java.util.Locale;
import java.util.Map;

import org.obnenex.keyboard.model.KeyAction;

/**
 * While caps lock is on, letters are capitals and the caps lock key shows that it is on.
 */
public final class CapsLockModifier implements KeyModifier {
    private final Map<String, String> capitals;
    private boolean enabled;

    public CapsLockModifier() {
        this(null);
    }

    /**
     * @param capitals the capital of each letter whose capital is not its upper case, or null
     */
    public CapsLockModifier(Map<String, String> capitals) {
        this.capitals = capitals;
    }

    public void toggle() {
        enabled = !enabled;
    }

    @Override
    public String modify(String text) {
        if (!enabled) {
            return text;
        }
        // The caps lock key's own name is swapped for the enabled constant, so the key shows that
        // caps lock is on.
        if (KeyAction.CAPS_LOCK.name().equals(text)) {
            return KeyAction.CAPS_LOCK_ENABLED.name();
        }
        if (text.length() != 1) {
            return text;
        }
        // A letter in the map takes its mapped capital and skips upper casing.
        if (capitals != null && capitals.containsKey(text)) {
            return capitals.get(text);
        }
        // Locale.ROOT keeps the result independent of the device language, e.g. i always becomes
        // I.
        return text.toUpperCase(Locale.ROOT);
    }
}
