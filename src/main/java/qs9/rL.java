/*
 * AbstractMap builds every read from the always-empty entry set, so size is zero and lookups miss,
 * while put throws.
 */
package qs9;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/** Renamed Kotlin EmptyMap: the shared read-only empty map. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class rL extends AbstractMap implements Serializable {
    public static final rL INSTANCE = new rL();

    private rL() {
    }

    @Override
    public Set<Map.Entry> entrySet() {
        return Collections.emptySet();
    }

    // Deserializing yields the shared INSTANCE rather than a new copy.
    private Object readResolve() {
        return INSTANCE;
    }
}
