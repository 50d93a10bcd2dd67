/*
 * Three final strings in a fixed order. Nulls are accepted, and equality is by identity.
 */
package app.call.model;

public final class TripleString {
    public final String first;
    public final String second;
    public final String third;

    public TripleString(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
