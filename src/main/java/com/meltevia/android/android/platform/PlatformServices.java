package com.meltevia.android.android.platform;

import com.meltevia.android.android.fragment.factory.FragmentFactory;

public abstract class PlatformServices {
	/**
	 * Process-wide holder. Being volatile, an assignment made on one thread is seen by readers on
	 * other threads.
	 */
	public static volatile PlatformServices instance;

	/**
	 * @return the support state of these services
	 */
	public abstract SupportState getSupportState();

	/**
	 * @return a service that can create fragments
	 */
	public abstract FragmentFactory getFragmentService();

	public abstract org.obnenex.common.c.a_2 getCommonService();

	public enum SupportState {
		SUPPORTED,
		NOT_SUPPORTED,
		TRANSIENT,
		SUPPORTED_NOT_INSTALLED
	}

}
