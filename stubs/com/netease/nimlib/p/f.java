// Stand-in for the IM SDK's collection helper (the SDK is not served in a usable version):
// its transformer type, which the project's classes and the tree's SDK copies use.
package com.netease.nimlib.p;

public final class f {
    private f() {
    }

    /** Turns one value into another. */
    public interface a {
        Object transform(Object value);
    }
}
