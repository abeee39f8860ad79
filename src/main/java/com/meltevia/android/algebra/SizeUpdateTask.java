/*
 * Runnable that sets the input field's size to owner.app.bh(); the value is read when run()
 * executes, not when the task is built.
 */
package com.meltevia.android.algebra;

import com.meltevia.android.gui.input.AlgebraInputField;

public final class SizeUpdateTask
        implements Runnable
{
    final AlgebraController owner;
    final AlgebraInputField view;

    public SizeUpdateTask(AlgebraController owner, AlgebraInputField view)
    {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void run()
    {
        view.setSize(owner.app.bh());
    }
}
