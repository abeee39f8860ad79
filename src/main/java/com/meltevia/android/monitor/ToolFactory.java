package com.meltevia.android.monitor;

/**
 * The kernel's factory of tools on Android: the kernel needs nothing platform-specific from it.
 */
final class ToolFactory extends org.obnenex.common.p.an {
}
