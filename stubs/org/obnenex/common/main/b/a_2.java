// Stand-in for the maker's kernel: the exam record (org.obnenex.common.main.b.a_2, ExamEnvironment):
// start time, the device state and its events (c_3), the cheating flags, and the command filter.
package org.obnenex.common.main.b;

import java.util.List;
import java.util.Locale;

import org.obnenex.common.main.b.a.o;

public class a_2 {

    /** Start of the exam in ms; > 0 while an exam runs. */
    public long b;
    /** Device state and events. */
    public final o c_3 = new o();
    /** Command filter in force before the exam. */
    public org.obnenex.common.kernel.i.a.b_2 e;
    /** Filters of the kernel. */
    public final Filters i = new Filters();
    /** Events of the exam (the same list as c_3's events). */
    public final Events events = new Events();

    private final String calculatorName;
    private boolean cheated;
    private CheatingListener cheatingListener;

    /** Told when the exam notes cheating. */
    public interface CheatingListener {
        void onCheating();
    }

    /** Holder of the kernel's command filter. */
    public static final class Filters {
        /** Command filter in force. */
        public org.obnenex.common.kernel.i.a.b_2 m = new org.obnenex.common.kernel.i.a.b_2();
    }

    /** The event log as the app reaches it. */
    public final class Events {
        public void clear() {
            c_3.clear();
        }

        public List<org.obnenex.common.main.b.a.a_2> list() {
            return c_3.getEvents();
        }
    }

    public a_2(String calculatorName) {
        this.calculatorName = calculatorName;
    }

    /** Sets whether cheating was noticed. */
    public void a(boolean cheatingNoticed) {
        cheated = cheatingNoticed;
    }

    /** Starts the exam at the time (ms). */
    public void a(long startTime) {
        b = startTime;
        c_3.clear();
        cheated = false;
    }

    public long getStartTime() {
        return b;
    }

    /** The app left the pinned state. */
    public void b() {
        record(org.obnenex.common.main.b.a.a_2.TASK_UNLOCKED);
        c_3.b = false;
    }

    /** Airplane mode was turned off. */
    public void c() {
        record(org.obnenex.common.main.b.a.a_2.AIRPLANE_MODE_OFF);
        c_3.c = false;
    }

    /** Wi-Fi was turned on. */
    public void d() {
        record(org.obnenex.common.main.b.a.a_2.WIFI_ENABLED);
        c_3.d = true;
    }

    /** Bluetooth was turned on. */
    public void e() {
        record(org.obnenex.common.main.b.a.a_2.BLUETOOTH_ENABLED);
        c_3.e = true;
    }

    private void record(org.obnenex.common.main.b.a.a_2 event) {
        if (b > 0) {
            c_3.a(event);
            cheated = true;
            if (cheatingListener != null) {
                cheatingListener.onCheating();
            }
        }
    }

    /** Whether cheating was noted since the start. */
    public boolean isCheating() {
        return cheated;
    }

    /** Sets who is told of cheating; null for no one. */
    public void setCheatingListener(CheatingListener listener) {
        cheatingListener = listener;
    }

    /** The app was paused during the exam. */
    public void onAppPaused() {
        if (b > 0) {
            record(org.obnenex.common.main.b.a.a_2.APP_PAUSED);
        }
    }

    /** Ends the exam. */
    public void exit() {
        b = 0;
        if (e != null) {
            i.m = e;
        }
    }

    /** Name of the calculator shown in the exam bar. */
    public String h() {
        return calculatorName;
    }

    /** Time since the start as "mm:ss". */
    public String b(long now) {
        long seconds = b > 0 ? Math.max(0, (now - b) / 1000) : 0;
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
