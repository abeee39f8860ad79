package com.meltevia.android.main;

/**
 * Mode 6 (Clear): once the changes are saved or discarded, the construction is cleared and a new
 * file starts.
 */
final class SaveOnlyCallback implements org.obnenex.common.p.b_2<Boolean> {

    final MainController owner;

    /**
     * The new file starts whether the changes were saved or discarded; the flag is never read.
     */
    SaveOnlyCallback(MainController owner) {
        this.owner = owner;
    }

    @Override
    public void a(Boolean saved) {
        owner.newFile();
    }
}
