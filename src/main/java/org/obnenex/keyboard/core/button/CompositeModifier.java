package org.obnenex.keyboard.core.button;

/**
 * Applies several modifiers in order, e.g. the accent and then the caps lock.
 */
public final class CompositeModifier implements KeyModifier {
    private final KeyModifier[] modifiers;

    public CompositeModifier(KeyModifier[] modifiers) {
        this.modifiers = modifiers;
    }

    @Override
    public String modify(String text) {
        String modified = text;
        // Each modifier gets the previous one's output, so the array order is the order of
        // application. An empty array leaves the text as it is.
        for (KeyModifier modifier : modifiers) {
            modified = modifier.modify(modified);
        }
        return modified;
    }
}
