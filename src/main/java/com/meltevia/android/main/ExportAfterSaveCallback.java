package com.meltevia.android.main;

/**
 * Modes 12 and 13 (before an exam): once the changes are saved or discarded, the construction is
 * cleared and the waiting dialog listener (the exam's) goes on.
 */
final class ExportAfterSaveCallback implements org.obnenex.common.p.b_2<Boolean> {

    final MainController owner;

    ExportAfterSaveCallback(MainController owner) {
        this.owner = owner;
    }

    @Override
    public void a(Boolean saved) {
        // Runs whether the changes were saved or discarded; the flag is not read. No listener
        // means nothing waits.
        owner.app.H();
        if (owner.dialogListener != null) {
            owner.dialogListener.onDone();
        }
    }
}
