/*
 * Posted by clearElements off the main thread; running it invokes the superclass clearElements
 * through callSuperUpdate.
 */
package com.meltevia.android.android.fragment.algebra;

final class UpdateRunnable implements Runnable {

    private final AlgebraMainFragment fragment;

    UpdateRunnable(AlgebraMainFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        AlgebraMainFragment.callSuperUpdate(fragment);
    }

}
