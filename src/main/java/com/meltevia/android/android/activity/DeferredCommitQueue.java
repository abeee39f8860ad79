package com.meltevia.android.android.activity;

import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * Commits fragment transactions right away, or queues them while deferring is set.
 * <p/>
 * Queued transactions are committed by flushPending(), which also clears the deferring flag.
 */

public class DeferredCommitQueue {
    boolean deferring = false; // when set, transactions are queued instead of committed
    public ArrayList<PendingCommit> pendingCommits;

    /**
     * A queued transaction; committed is set before commit() so a later flush never commits it
     * twice.
     */
    final static class PendingCommit {
        boolean committed;
        FragmentTransaction transaction;

        public PendingCommit(FragmentTransaction transaction) {
            this.transaction = transaction;
            committed = false;
        }
    }

    /**
     * Queues while deferring is set, creating the list on first use; otherwise commits at once.
     */
    public final synchronized void commitOrDefer(FragmentTransaction transaction) {
        if (deferring) {
            if (pendingCommits == null)
                pendingCommits = new ArrayList<PendingCommit>();
            pendingCommits.add(new PendingCommit(transaction));
        } else {
            transaction.commit();
        }
    }

    /**
     * Commits every queued transaction not yet committed, in queue order, then clears deferring;
     * entries stay in the list, so a second call commits nothing.
     */
    public final synchronized void flushPending() {
        if (pendingCommits != null) {
            for (PendingCommit pendingCommit : pendingCommits) {
                if (!pendingCommit.committed) {
                    pendingCommit.committed = true;
                    pendingCommit.transaction.commit();
                }
            }
        }
        deferring = false;
    }
}
