// Stand-in for the maker's kernel: the app-version holder (org.obnenex.common.a_2) with its enum
// of app versions a_3.
package org.obnenex.common;

public final class a_2 {

    private a_2() {
    }

    /** App versions. */
    public enum a_3 {
        ANDROID_NATIVE_GRAPHING, ANDROID_GEOMETRY, ANDROID_NATIVE_3D, ANDROID_NATIVE_SCIENTIFIC
    }
}
