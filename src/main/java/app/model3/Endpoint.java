package app.model3;

/**
 * The address a call was finally sent to (after domain aliasing or a backup domain), kept with
 * the call's cache entry for its report.
 */
public final class Endpoint {
    public String value;

    public Endpoint(String value) {
        this.value = value;
    }
}
