/*
 * EventFlow subclass that hands its int argument straight to EventFlow's constructor.
 */
package app.flow;

public final class BufferedEvent<Event> extends EventFlow<Event> {
    public BufferedEvent(int events) {
        super(events);
    }
}
