/*
 * Immutable pairing of a name with an int code, without validation.
 */
package app.media7;

public final class CodeEntry {

    public final String name;
    public final int code;

    public CodeEntry(String name, int code) {
        this.name = name;
        this.code = code;
    }
}
