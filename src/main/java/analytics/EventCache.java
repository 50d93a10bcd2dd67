/*
 * A single shared static LinkedHashMap; iteration follows insertion order.
 */
package analytics;

import java.util.LinkedHashMap;

public final class EventCache {

    public static final LinkedHashMap cache = new LinkedHashMap();

}
