/*
 * Posted by resetInputView off the main thread; running it invokes the superclass resetInputView.
 */
package com.meltevia.android.android.fragment.algebra;

final class ResetRunnable implements Runnable {

    private final AlgebraMainFragment fragment;

    ResetRunnable(AlgebraMainFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        AlgebraMainFragment.callSuperReset(fragment);
    }

}
