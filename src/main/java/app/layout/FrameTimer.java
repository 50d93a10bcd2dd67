/*
 * Plain mutable timing fields; interval is fixed at 1000000 and running starts true.
 */
package app.layout;

public final class FrameTimer {
    public final long interval = 1000000L;
    public long lastTime;
    public long startTime;
    public long elapsed;
    public boolean running = true;
}
