/*
 * Verifies HTTPS hostnames by rejecting null input and otherwise deferring to the platform default
 * verifier captured at class load. INSTANCE is the shared object.
 */
package app.download2;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class TrustAllHostnameVerifier implements HostnameVerifier {
    // Captured before INSTANCE exists, so it can never be this verifier
    private static final HostnameVerifier DEFAULT_VERIFIER =
            HttpsURLConnection.getDefaultHostnameVerifier();

    public static final TrustAllHostnameVerifier INSTANCE =
            new TrustAllHostnameVerifier();

    @Override
    public final boolean verify(final String hostname, final SSLSession session) {
        // A missing hostname or session fails at once instead of reaching the default verifier.
        if (hostname == null || session == null) {
            return false;
        }
        return DEFAULT_VERIFIER.verify(hostname, session);
    }
}
