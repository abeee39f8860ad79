// Stand-in for the maker's kernel: the device state during an exam and its event log
// (org.obnenex.common.main.b.a.o). b: task locked, c: airplane mode on, d: Wi-Fi on,
// e: Bluetooth on.
package org.obnenex.common.main.b.a;

import java.util.ArrayList;
import java.util.List;

public class o {

    /** The app is pinned (task locked). */
    public boolean b;
    /** Airplane mode is on. */
    public boolean c;
    /** Wi-Fi is on. */
    public boolean d;
    /** Bluetooth is on. */
    public boolean e;

    private final ArrayList<a_2> events = new ArrayList<>();

    /** Records an event. */
    public void a(a_2 event) {
        events.add(event);
    }

    public List<a_2> getEvents() {
        return new ArrayList<>(events);
    }

    public void clear() {
        events.clear();
    }
}
