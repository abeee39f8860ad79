package org.obnenex.keyboard.core.model;

import java.util.List;

/**
 * The keys of one keyboard row, left to right. The row is as wide as the sum of their weights.
 */
public final class Row {
    private final List<WeightedKey> keys;
    private final float weightSum;

    public Row(List<WeightedKey> keys) {
        this.keys = keys;
        // The sum is fixed here. Keys added to the list later do not change it.
        float sum = 0;
        for (WeightedKey key : keys) {
            sum += key.getWeight();
        }
        this.weightSum = sum;
    }

    public float getWeightSum() {
        return weightSum;
    }

    public List<WeightedKey> getKeys() {
        return keys;
    }
}
