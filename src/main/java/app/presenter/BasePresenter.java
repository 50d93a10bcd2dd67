package app.presenter;

import app.strings.StringDecoder;

/**
 * A piece of state kept in memory and mirrored in a prefs store: the setters of a subclass write
 * each value under its key, and load() reads them all back. The store is held under two names,
 * store and observable, for the subclasses that use each.
 */
public abstract class BasePresenter {
    public final Object store;
    public final Object observable;

    public BasePresenter(Object store, int version) {
        this.store = store;
        this.observable = store;
    }

    /** Reads every value back from the store, or its default where the key is absent. */
    public abstract void load();

    /** The key for an encoded literal, the same that load() builds with StringDecoder.decode. */
    protected static String decodeString(String encoded) {
        return StringDecoder.decode(encoded);
    }
}
