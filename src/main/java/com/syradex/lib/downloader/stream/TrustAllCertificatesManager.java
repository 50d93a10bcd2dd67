/*
 * Implements X509TrustManager by sending every check to the platform's default X509 trust manager,
 * which is looked up once when an instance is created. Certificate rejections reach callers as the
 * original CertificateException, although these overrides declare no checked exceptions.
 */
package com.syradex.lib.downloader.stream;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllCertificatesManager implements X509TrustManager {
    /**
     * Set at construction, so creating an instance throws IllegalStateException if no default
     * manager can be found.
     */
    private final X509TrustManager delegate = defaultTrustManager();

    private static X509TrustManager defaultTrustManager() {
        try {
            // A null KeyStore makes the factory load the system's default trust store.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // The first X509TrustManager in the factory's array is used, and any others are
            // ignored.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) {
        try {
            this.delegate.checkClientTrusted(chain, authType);
        } catch (CertificateException e) {
            // Rethrows the delegate's CertificateException unchanged, so callers still see a
            // rejected client chain as a certificate failure.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) {
        try {
            this.delegate.checkServerTrusted(chain, authType);
        } catch (CertificateException e) {
            // Rethrows the delegate's CertificateException unchanged, so server verification fails
            // exactly as the platform default would fail.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return this.delegate.getAcceptedIssuers();
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type, so no throws clause is needed. The RuntimeException
        // return type lets throw sneakyThrow(...) end the catch block, although this method never
        // returns.
        throw (T) thrown;
    }
}
