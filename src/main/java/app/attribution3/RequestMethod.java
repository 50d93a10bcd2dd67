package app.attribution3;

/** The HTTP method of a queued attribution request; key is what a stored request keeps. */
public enum RequestMethod {
    Post("post"),
    Get("get");

    public final String key;

    RequestMethod(String key) {
        this.key = key;
    }
}
