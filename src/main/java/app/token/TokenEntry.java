/*
 * Holds a token label, a name and an absolute expiry time in epoch milliseconds.
 */
package app.token;

public final class TokenEntry {
    public final String label;
    public long expiresAt;
    public final String name;

    public TokenEntry(String token, long ttl, String name) {
        this.label = token;
        long ms = ttl;
        this.name = name;
        // ttl is in seconds: ttl 60 created at 5000 ms expires at 65000.
        ms *= 1000;
        ms += System.currentTimeMillis();

        this.expiresAt = ms;
    }

    public TokenEntry() {
        this(new String(new char[0]), 0, new String(new char[0]));
    }
}
