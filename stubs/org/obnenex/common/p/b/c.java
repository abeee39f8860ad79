// Stand-in for the maker's kernel: the kernel's log (org.obnenex.common.p.b.c). The app registers
// its implementation with a(impl); b(msg) logs debug text, e(msg) errors. Without an
// implementation the messages go to standard output.
package org.obnenex.common.p.b;

public abstract class c {

    public static final String DEBUG = "DEBUG";
    public static final String ERROR = "ERROR";

    private static c instance;

    /** Registers the log implementation. */
    public static void a(c log) {
        instance = log;
    }

    /** Debug message. */
    public static void b(String message) {
        log(DEBUG, message);
    }

    /** Error message. */
    public static void e(String message) {
        log(ERROR, message);
    }

    private static void log(String level, String message) {
        if (instance != null) {
            instance.print(level, message);
        } else {
            System.out.println(level + ": " + message);
        }
    }

    /** Writes one message; level is DEBUG or ERROR. */
    protected abstract void print(String level, String message);
}
