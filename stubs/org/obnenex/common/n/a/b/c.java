// Stand-in for the maker's kernel: the "restore default settings" action (org.obnenex.common.n.a.b.c).
package org.obnenex.common.n.a.b;

import org.obnenex.common.main.App;
import org.obnenex.common.main.s;

public class c extends org.obnenex.common.n.d {

    public c(final App app, s loc) {
        super(loc, "Settings", new String[] {"RestoreDefaultSettings"},
                new org.obnenex.common.n.o[] {org.obnenex.common.n.o.ICON_STANDARD_VIEW}, new Runnable[] {
                    new Runnable() {
                        @Override
                        public void run() {
                            app.restoreDefaultSettings();
                        }
                    }});
    }
}
