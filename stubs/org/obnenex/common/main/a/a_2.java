// Stand-in for the maker's kernel: receives the error messages of input processing
// (org.obnenex.common.main.a.a_2, ErrorHandler). App.S() gives the app's handler.
package org.obnenex.common.main.a;

public interface a_2 {

    /** Shows a readable error message. */
    void a(String message);
}
