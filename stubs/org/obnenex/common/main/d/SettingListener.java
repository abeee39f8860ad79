// Stand-in for the maker's kernel: told when a settings object changes (SettingListener).
package org.obnenex.common.main.d;

public interface SettingListener {

    void settingsChanged(o settings);
}
