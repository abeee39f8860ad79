/*
 * Posted by scrollToLastPosition on every call; running it invokes the superclass
 * scrollToLastPosition.
 */
package com.meltevia.android.android.fragment.algebra;

final class ReloadRunnable implements Runnable {

    private final AlgebraMainFragment fragment;

    ReloadRunnable(AlgebraMainFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        AlgebraMainFragment.callSuperReload(fragment);
    }

}
