package org.obnenex.keyboard.core.model;

import java.util.List;

/**
 * The rows of a keyboard, top to bottom.
 */
public final class KeyboardModel {
    private final List<Row> rows;

    public KeyboardModel(List<Row> rows) {
        // The list is kept as given, not copied.
        this.rows = rows;
    }

    public List<Row> getRows() {
        return rows;
    }
}
