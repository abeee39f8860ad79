/*
 * Posted by refreshAdapter off the main thread; running it invokes the superclass refreshAdapter
 * through callSuperRefresh.
 */
package com.meltevia.android.android.fragment.algebra;

final class RefreshRunnable implements Runnable {

    private final AlgebraMainFragment fragment;

    RefreshRunnable(AlgebraMainFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        AlgebraMainFragment.callSuperRefresh(fragment);
    }

}
