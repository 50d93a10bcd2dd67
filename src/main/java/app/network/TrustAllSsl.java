/*
 * Creates an SSLSocketFactory whose trust checks go through TrustAllManager. On every check,
 * TrustAllManager looks up the platform's default X509 trust manager and delegates to it.
 * createSocketFactory returns null instead of throwing when the context cannot be created or
 * initialised, so callers must handle null.
 */
package app.network;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllSsl {

    // Shifts each printable ASCII character back by 37 within the 94-character range.
    private static String decode(String encoded) {
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < chars.length; i++) {
            int c = encoded.charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return new String(chars);
    }

    public static SSLSocketFactory createSocketFactory(TrustAllManager trustAllManager) {
        try {
            SSLContext sslContext = SSLContext.getInstance(decode("XPW"));
            // With null key managers no client certificate is offered, and a fresh SecureRandom
            // seeds the context.
            sslContext.init(null, new TrustManager[] {trustAllManager}, new SecureRandom());
            return sslContext.getSocketFactory();

        }
        catch (NullPointerException | KeyManagementException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static final class TrustAllManager implements X509TrustManager {

        // Validates against the platform's default trust store.
        private static X509TrustManager defaultTrustManager() throws CertificateException {
            try {
                // A new factory is built on every check, and initialising it with a null KeyStore
                // loads the system's default trust store.
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                // The first X509TrustManager found is used; if none exists, the exception below is
                // thrown.
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (NoSuchAlgorithmException | KeyStoreException e) {
                // Lookup failures are wrapped as CertificateException, so they surface as a failed
                // trust check.
                throw new CertificateException(e);
            }
            throw new CertificateException("No default X509TrustManager");
        }

        @Override
        public final X509Certificate[] getAcceptedIssuers() {
            // A new empty array is returned on each call, so no accepted issuers are advertised.
            return new X509Certificate[0];
        }

        @Override
        public final void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
            defaultTrustManager().checkClientTrusted(certs, authType);
        }

        @Override
        public final void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
            // An untrusted or invalid server chain makes the default manager throw
            // CertificateException, which reaches the TLS handshake.
            defaultTrustManager().checkServerTrusted(certs, authType);
        }
    }
}
