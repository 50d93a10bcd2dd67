package app.config3;

/**
 * A log sink that the app's modules look up as a service (by the router name its callers give)
 * and write to at the level each method names.
 */
public interface Logger {
    void v(String tag, String msg);

    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable cause);
}
