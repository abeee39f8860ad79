package com.meltevia.android.monitor;

/**
 * The kernel's factory of views on Android: the kernel needs nothing platform-specific from it.
 */
final class ViewFactory extends org.obnenex.common.p.q {
}
