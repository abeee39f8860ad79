package com.meltevia.android.monitor;

/**
 * The kernel's factory of listeners on Android: the kernel needs nothing platform-specific from it.
 */
final class ListenerFactory extends org.obnenex.common.p.ag {
}
