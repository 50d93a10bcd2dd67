/*
 * Static list shared across the process; LogItemsCoroutine clears it and refills it with its
 * latest items.
 */
package app.guide;

import java.util.ArrayList;

public final class PendingItems {

    public static final ArrayList items = new ArrayList<>();
}
