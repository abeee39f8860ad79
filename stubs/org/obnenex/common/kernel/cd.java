// Stand-in for the maker's kernel: a listener told whether undo and redo are possible
// (org.obnenex.common.kernel.cd).
package org.obnenex.common.kernel;

public interface cd {

    /** Undo possible or not. */
    void a(boolean undoPossible);

    /** Redo possible or not. */
    void b(boolean redoPossible);
}
