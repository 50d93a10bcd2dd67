/*
 * Holds one process-wide static HashMap with untyped keys and values.
 */
package app.core2;

import java.util.HashMap;

public final class ReportStateHolder {
    public static final HashMap cache = new HashMap();
}
