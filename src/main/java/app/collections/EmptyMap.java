/*
 * Holds one raw-typed empty map that callers share instead of building their own.
 */
package app.collections;

import java.util.Collections;
import java.util.Map;

/** The shared empty, read-only map. */
public final class EmptyMap {

    @SuppressWarnings("rawtypes")
    public static final Map INSTANCE = Collections.emptyMap();

    private EmptyMap() {
    }
}
