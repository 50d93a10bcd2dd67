/*
 * Immutable holder of a key and a name as given, plus an extra field that always holds an empty
 * string.
 */
package app.model8;

public final class SessionEntry {
    public final String key;
    public final String name;
    public final String extra;

    public SessionEntry(final String key, String name) {
        char[] chars = new char[0];
        String value = new String(chars);
        this.key = key;
        this.name = name;
        this.extra = value;
    }
}
