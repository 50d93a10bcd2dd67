/*
 * Exposes a shared instance u and a nested interface g with no members.
 */
package com.opensource.svgaplayer;

import java.util.LinkedHashMap;

public final class jY {
    public static final jY u = new jY();

    static {
        new LinkedHashMap<>();
    }

    public interface g {
    }
}
