package app.utils;

import java.util.concurrent.atomic.AtomicLong;

/** The shared counter that the request timing code reads and sets. */
public final class SequenceCounterHolder {
    public static final AtomicLong counter = new AtomicLong();

    private SequenceCounterHolder() {
    }
}
