/*
 * Supplies the platform pieces its base class asks for: a tool factory, a listener factory and a
 * view factory, each created anew per call, plus a millisecond clock.
 */
package com.meltevia.android.monitor;

import org.obnenex.common.p.ag;
import org.obnenex.common.p.an;

public final class PlatformServices extends org.obnenex.common.k.g.d {
   @Override
    public final an b() {
            return new ToolFactory();
        }

    @Override
    public final ag c() {
            return new ListenerFactory();
        }

    // Current time in milliseconds, taken from the nanosecond clock.
    @Override
    public final double d() {
           // Dividing by 1e6 as a double keeps fractions, e.g. 2,500,000 ns gives 2.5; the
           // nanoTime origin is arbitrary, so only differences between readings are meaningful.
           return System.nanoTime() / 1000000.0;
        }

    @Override
    public final org.obnenex.common.p.q a()
            {
                return  new ViewFactory();
            }
}
