package app.event4;

/**
 * The log facade's second sink (app.log3.LogFilter.secondary): ForwardingLogger hands it the
 * lines whose tags LogFilter accepts for it, next to the primary EventSink.
 */
public interface EventTrigger {
    void d(String tag, String msg);

    void e(String tag, String msg);

    void i(String tag, String msg);

    void v(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg, Throwable e);
}
