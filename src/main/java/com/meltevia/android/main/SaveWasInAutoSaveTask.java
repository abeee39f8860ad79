/*
 * When run, hands the flag captured at construction to the controller's saveWasInAutoSave method.
 */
package com.meltevia.android.main;

/**
 * The delayed write of the wasInAutoSave preference.
 */
final class SaveWasInAutoSaveTask implements Runnable {

    final MainController owner;
    /**
     * Fixed at creation, so a later run writes the flag as it was then.
     */
    final boolean value;

    SaveWasInAutoSaveTask(MainController owner, boolean value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        owner.saveWasInAutoSave(value);
    }
}
