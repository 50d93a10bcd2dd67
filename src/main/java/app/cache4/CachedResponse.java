package app.cache4;

/**
 * One session key of KeyManager: the id of the server's public key it was encrypted with
 * ({@code SyncConfig.name}), the random key encrypted with that public key (Base64, sent to the
 * server), and the key itself ({@link #body}, which NotifyDispatcher decrypts pushes with).
 * FetchKeyJob drops the shared session after {@link #maxAgeMillis}.
 */
public final class CachedResponse {
    /** No file shows the server's session lifetime; the shared session is renewed after this. */
    public static final long DEFAULT_MAX_AGE_MILLIS = 30 * 60 * 1000L;

    public final String keyId;
    public final String encryptedKey;
    public final byte[] body;
    public final long maxAgeMillis = DEFAULT_MAX_AGE_MILLIS;

    public CachedResponse(String keyId, String encryptedKey, byte[] body) {
        this.keyId = keyId;
        this.encryptedKey = encryptedKey;
        this.body = body;
    }

    @Override
    public String toString() {
        return "CachedResponse(keyId=" + keyId + ", encryptedKey=" + encryptedKey + ")";
    }
}
