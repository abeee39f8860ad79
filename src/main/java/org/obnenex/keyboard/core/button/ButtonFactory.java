package org.obnenex.keyboard.core.button;

import org.obnenex.keyboard.core.Action;
import org.obnenex.keyboard.core.ActionType;
import org.obnenex.keyboard.core.model.WeightedKey;
import org.obnenex.keyboard.model.Background;
import org.obnenex.keyboard.model.KeyAction;
import org.obnenex.keyboard.model.ResourceType;

/**
 * Creates the keys of the layouts. Every key it creates reads its name and typed text through
 * the factory's modifier.
 */
public final class ButtonFactory {
    /**
     * Every key this factory creates shares this modifier. With null, keys always read their
     * stored text.
     */
    private final KeyModifier modifier;

    /**
     * @param modifier may be null
     */
    public ButtonFactory(KeyModifier modifier) {
        this.modifier = modifier;
    }

    /**
     * @return a factory whose keys go through the given modifier instead
     */
    public ButtonFactory withModifier(KeyModifier keyModifier) {
        // Keys already created by this factory keep the old modifier.
        return new ButtonFactory(keyModifier);
    }

    /**
     * A key that shows its label and types the input.
     */
    public WeightedKey createInputKey(String label, String input) {
        // Letter and input keys all have weight 1.
        return createKey(1, ResourceType.TEXT, label, Background.STANDARD,
                ActionType.INPUT, input);
    }

    /**
     * A key that shows the constant's image and types the input.
     */
    public WeightedKey createInputKey(KeyAction image, String input) {
        return createKey(1, ResourceType.DEFINED_CONSTANT, image.name(), Background.STANDARD,
                ActionType.INPUT, input);
    }

    /**
     * A key that shows the constant's image and types the translated command with its bracket.
     */
    public WeightedKey createCommandKey(KeyAction image, String command) {
        // The key has two actions in order: the translated command, then "(" typed as plain input.
        // Only the "(" goes through the modifier when read.
        return new WeightedKey(1, ResourceType.DEFINED_CONSTANT, image.name(), Background.STANDARD,
                modifier, new ActionType[] {ActionType.INPUT_TRANSLATE_COMMAND, ActionType.INPUT},
                new String[] {command, "("});
    }

    /**
     * A key that shows and types the translation of the key.
     */
    public WeightedKey createTranslatedKey(String translationKey) {
        // The translation key is both the shown name and the action. The name still goes through
        // the modifier when read.
        return createKey(1, ResourceType.TRANSLATION_COMMAND_KEY, translationKey,
                Background.STANDARD, ActionType.INPUT_TRANSLATE_COMMAND, translationKey);
    }

    /**
     * A functional key that shows its label.
     */
    public WeightedKey createCustomKey(String label, Action action, float weight) {
        // The action's enum name is stored as the action name. CUSTOM names are never modified,
        // but the label is.
        return createKey(weight, ResourceType.TEXT, label, Background.FUNCTIONAL,
                ActionType.CUSTOM, action.name());
    }

    /**
     * A functional key that shows the constant's icon.
     */
    public WeightedKey createCustomKey(KeyAction icon, Action action, float weight) {
        return createKey(weight, ResourceType.DEFINED_CONSTANT, icon.name(), Background.FUNCTIONAL,
                ActionType.CUSTOM, action.name());
    }

    private WeightedKey createKey(float weight, ResourceType type, String name,
                                  Background background, ActionType actionType, String actionName) {
        // Both arrays have length 1, keeping WeightedKey's rule of one type for each name.
        return new WeightedKey(weight, type, name, background, modifier,
                new ActionType[] {actionType}, new String[] {actionName});
    }
}
