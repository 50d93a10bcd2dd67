package app.lookup;

/** Looks up the number stored under a key. */
public interface ValueLookup {
    int lookup(String key);
}
