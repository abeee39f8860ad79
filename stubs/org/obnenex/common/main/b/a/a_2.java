// Stand-in for the maker's kernel: events recorded during an exam (org.obnenex.common.main.b.a.a_2).
package org.obnenex.common.main.b.a;

public enum a_2 {
    AIRPLANE_MODE_ON, AIRPLANE_MODE_OFF, WIFI_ENABLED, WIFI_DISABLED, BLUETOOTH_ENABLED,
    BLUETOOTH_DISABLED, TASK_LOCKED, TASK_UNLOCKED, APP_PAUSED
}
