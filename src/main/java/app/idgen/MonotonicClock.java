/*
 * Hands out strictly increasing millisecond timestamps.
 */
package app.idgen;

public final class MonotonicClock {
    public static long lastTime = Long.MIN_VALUE;
    public static final MonotonicClock INSTANCE = new MonotonicClock();

    public final synchronized long nextTimestamp() {
        long now = System.currentTimeMillis();
        // If the clock has not advanced, returns the previous value plus one: two calls at 1000 ms
        // yield 1000 then 1001.
        return now > lastTime ? (lastTime = now) : ++lastTime;
    }
}
