// Stand-in for the maker's kernel: the undo manager (org.obnenex.common.kernel.p_2). It keeps the
// construction's XML after each change; undo and redo load those states back. Listeners in field
// a hear whether undo and redo are possible.
package org.obnenex.common.kernel;

import java.util.ArrayList;

public final class p_2 {

    private static final int MAX_STATES = 100;

    /** Listeners told after every change whether undo and redo are possible. */
    public final ArrayList<cd> a = new ArrayList<>();

    private final Kernel kernel;
    private final ArrayList<String> states = new ArrayList<>();
    private int current = -1;

    p_2(Kernel kernel) {
        this.kernel = kernel;
    }

    /** Stores the construction's current state, unless it equals the last one. */
    void storeUndoInfo() {
        String xml = kernel.getXML();
        if (current >= 0 && xml.equals(states.get(current))) {
            return;
        }
        while (states.size() > current + 1) {
            states.remove(states.size() - 1);
        }
        states.add(xml);
        if (states.size() > MAX_STATES) {
            states.remove(0);
        }
        current = states.size() - 1;
        notifyListeners();
    }

    /** Forgets all states and keeps the current construction as the only one. */
    void clearUndoInfo() {
        states.clear();
        current = -1;
        storeUndoInfo();
        notifyListeners();
    }

    boolean undoPossible() {
        return current > 0;
    }

    boolean redoPossible() {
        return current >= 0 && current < states.size() - 1;
    }

    void undo() {
        if (undoPossible()) {
            current--;
            kernel.loadState(states.get(current));
            notifyListeners();
        }
    }

    void redo() {
        if (redoPossible()) {
            current++;
            kernel.loadState(states.get(current));
            notifyListeners();
        }
    }

    private void notifyListeners() {
        boolean u = undoPossible();
        boolean r = redoPossible();
        for (cd listener : new ArrayList<>(a)) {
            listener.a(u);
            listener.b(r);
        }
    }
}
