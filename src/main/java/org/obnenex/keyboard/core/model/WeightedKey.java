package org.obnenex.keyboard.core.model;

import org.obnenex.keyboard.core.ActionType;
import org.obnenex.keyboard.core.Key;
import org.obnenex.keyboard.core.button.KeyModifier;
import org.obnenex.keyboard.model.Background;
import org.obnenex.keyboard.model.ResourceType;

/**
 * A key with its share of the row width. It is both the key that is drawn and the key that is
 * pressed. Its name and the text it types go through the modifier each time they are read, so a
 * caps lock or an accent changes the key in place.
 */
public final class WeightedKey implements Key {
    private final float weight;
    private final ResourceType type;
    private final String name;
    private final Background background;
    /**
     * The modifier is read on every call and never cached, so the key follows the current caps
     * lock and accent state.
     */
    private final KeyModifier modifier;
    private final ActionType[] actionTypes;
    private final String[] actionNames;

    /**
     * @param modifier may be null
     * @param actionTypes one type for each name in actionNames
     */
    public WeightedKey(float weight, ResourceType type, String name, Background background,
                       KeyModifier modifier, ActionType[] actionTypes, String[] actionNames) {
        this.weight = weight;
        this.type = type;
        this.name = name;
        this.background = background;
        this.modifier = modifier;
        this.actionTypes = actionTypes;
        // Both arrays are kept as given. The type at index i goes with the name at index i.
        this.actionNames = actionNames;
    }

    public float getWeight() {
        return weight;
    }

    @Override
    public ResourceType getType() {
        return type;
    }

    @Override
    public String getName() {
        // With a caps lock modifier on, for example, a stored "e" reads as "E".
        return modify(name);
    }

    @Override
    public Background getBackground() {
        return background;
    }

    @Override
    public int getActionsSize() {
        return actionTypes.length;
    }

    @Override
    public ActionType getActionType(int index) {
        // The index must be below getActionsSize(), or the array access throws.
        return actionTypes[index];
    }

    /**
     * Only typed text is modified; the names of custom actions and translation keys stay as
     * they are.
     */
    @Override
    public String getActionName(int index) {
        return actionTypes[index] == ActionType.INPUT
                ? modify(actionNames[index])
                : actionNames[index];
    }

    @Override
    public ActionType getPrimaryActionType() {
        // The first action is the primary one. A key with no actions throws here.
        return getActionType(0);
    }

    @Override
    public String getPrimaryActionName() {
        return getActionName(0);
    }

    @Override
    public String getLabel() {
        // The label is the modified name, so it changes with caps lock and accents too.
        return getName();
    }

    private String modify(String text) {
        // With a null modifier the key always reads its stored text.
        return modifier == null ? text : modifier.modify(text);
    }
}
