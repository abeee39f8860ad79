// Stand-in for the maker's kernel: hands the online services' events to the registered listeners.
package org.obnenex.common.move.d;

import java.util.ArrayList;

public class EventDispatcher {

    private final ArrayList<c> listeners = new ArrayList<>();

    /** Removes a listener. */
    public void a(c listener) {
        listeners.remove(listener);
    }

    /** Adds a listener. */
    public void b(c listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void dispatch(org.obnenex.common.move.a.a_2 event) {
        for (c listener : new ArrayList<>(listeners)) {
            listener.a(event);
        }
    }
}
