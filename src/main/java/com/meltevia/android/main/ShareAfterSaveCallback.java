package com.meltevia.android.main;

/**
 * Mode 9: once the changes are saved or discarded, the file is shared.
 */
final class ShareAfterSaveCallback implements org.obnenex.common.p.b_2<Boolean> {

    final MainController owner;

    ShareAfterSaveCallback(MainController owner) {
        this.owner = owner;
    }

    @Override
    public void a(Boolean saved) {
        // 9 is this callback's mode. Sharing follows whether the changes were saved or discarded.
        owner.shareFile(9);
    }
}
