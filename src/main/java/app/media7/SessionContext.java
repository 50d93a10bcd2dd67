/*
 * Holds one raw insertion-ordered map, created empty for each context.
 */
package app.media7;

import java.util.LinkedHashMap;

public final class SessionContext {

    public final LinkedHashMap entries = new LinkedHashMap();
}
