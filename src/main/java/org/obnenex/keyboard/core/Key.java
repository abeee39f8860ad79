package org.obnenex.keyboard.core;

import org.obnenex.keyboard.model.KeyModel;

/**
 * A key as it is pressed: the actions it performs in order, the first being the primary one. The
 * same key is drawn through KeyModel.
 */
public interface Key extends KeyModel {

    /**
     * Indexes run from 0 to getActionsSize() - 1; index 0 is the primary action.
     */
    int getActionsSize();

    ActionType getActionType(int index);

    String getActionName(int index);

    ActionType getPrimaryActionType();

    String getPrimaryActionName();

    /**
     * @return the text on the key; for an accent key, the accent
     */
    String getLabel();
}
