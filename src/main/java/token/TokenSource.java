package token;

/**
 * Supplies a token.
 */
public interface TokenSource {

    /**
     * Returns the current token. Nothing here guarantees it is non-null.
     */
    String getToken();

}
