// Stand-in for the maker's kernel: repaints an algebra view when the graphics settings it shows
// change (org.obnenex.common.h.l.a.k).
package org.obnenex.common.h.l.a;

import org.obnenex.common.kernel.Kernel;
import org.obnenex.common.main.d.SettingListener;
import org.obnenex.common.main.d.o;

public class k implements SettingListener {

    private final e view;
    private final Kernel kernel;
    private final o settings;

    public k(e view, Kernel kernel, o settings) {
        this.view = view;
        this.kernel = kernel;
        this.settings = settings;
    }

    @Override
    public void settingsChanged(o changed) {
        if (changed == settings && kernel.getViews().contains(view)) {
            view.d();
        }
    }
}
