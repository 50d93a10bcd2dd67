// Stand-in for the IM SDK's collection helper (the SDK is not served in a usable version):
// its transformer type, which the project's classes and the tree's SDK copies use, and its
// emptiness check.
package com.netease.nimlib.p;

import java.util.Collection;

public final class f {
    private f() {
    }

    /** Whether the collection is null or holds nothing. */
    public static boolean c(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** Turns one value into another. */
    public interface a {
        Object transform(Object value);
    }
}
