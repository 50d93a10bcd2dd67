/*
 * Deprecated holder of one shared static LinkedHashMap, which is not synchronized.
 */
package app.filter;

import java.util.LinkedHashMap;

import java.lang.Deprecated;

@Deprecated
public final class RegistryCache {
    public static final LinkedHashMap entries = new LinkedHashMap();
}
