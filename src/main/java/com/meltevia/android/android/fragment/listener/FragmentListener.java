package com.meltevia.android.android.fragment.listener;

import org.obnenex.common.kernel.ao;

/**
 * A fragment that the GUI manager tells of the kernel's mode changes and of a new title.
 */
public interface FragmentListener {

    void notifyUpdate(int mode, ao source);

    void onTitleChanged();
}
