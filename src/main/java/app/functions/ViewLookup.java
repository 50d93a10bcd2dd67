package app.functions;

/** Finds a view by its key. */
public interface ViewLookup {
    /** The view stored under the key, or null. */
    Object find(Object key);
}
