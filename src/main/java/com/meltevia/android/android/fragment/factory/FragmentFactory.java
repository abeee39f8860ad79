package com.meltevia.android.android.fragment.factory;

import com.meltevia.android.android.fragment.euclidian.EuclidianFragment;

/**
 * Makes graphics fragments: the platform's services give one for their 3D (and AR) graphics.
 */
public interface FragmentFactory {

    EuclidianFragment create();
}
