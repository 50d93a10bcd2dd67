/*
 * Holds one process-wide AtomicLong, starting at zero, in a static field.
 */
package app.json2;

import java.util.concurrent.atomic.AtomicLong;

public final class SequenceCounter {
    public static final AtomicLong counter = new AtomicLong(0L);
}
