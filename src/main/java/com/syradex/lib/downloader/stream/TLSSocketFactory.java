/*
 * Produces TLS sockets by wrapping an SSLSocketFactory taken from an SSLContext. Every
 * createSocket overload forwards to that delegate and passes the result through enableTLSOnSocket,
 * which replaces the enabled protocols with PROTOCOL_ARRAY. That array has three entries on API 26
 * and above and four below. The context's protocol name is built in the constructor by shifting
 * each character of a literal, and any failure there propagates unchanged.
 */
package com.syradex.lib.downloader.stream;

import strings.StringDecoder;

import android.os.Build;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class TLSSocketFactory extends SSLSocketFactory {
    public static final Companion Companion = new Companion();
    /**
     * Read once when the class loads, so the chosen entries are fixed for the process lifetime.
     */
    private static final String[] PROTOCOL_ARRAY = Build.VERSION.SDK_INT >= 26
            ? new String[]{StringDecoder.decodeString("XPWz5"), StringDecoder.decodeString("XPWz525"),
                    StringDecoder.decodeString("XPWz526")}
            : new String[]{StringDecoder.decodeString("WWPz7"), StringDecoder.decodeString("XPWz5"),
                    StringDecoder.decodeString("XPWz525"), StringDecoder.decodeString("XPWz526")};
    private final SSLSocketFactory delegate;

    public TLSSocketFactory() {
        try {
            char[] charArray = "XPW".toCharArray();
            // Shifts each printable ASCII character within the 94-character range
            for (int i = 0; i < charArray.length; i++) {
                int c = charArray[i];
                // Characters outside 33..127 are copied unchanged.
                if (c <= 127 && c >= 33) {
                    // Moves the code 37 places back with wraparound over 94 values. For example,
                    // 33 gives -4 % 94 = -4, which becomes 90, and then 123.
                    int shifted = (c - 37) % 94;
                    // Java's % keeps the sign of the dividend, so a negative remainder is wrapped
                    // back into 0..93.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                charArray[i] = (char) c;
            }
            SSLContext instance = SSLContext.getInstance(new String(charArray));
            // Null key and trust managers make the context use the platform's installed defaults.
            instance.init(null, null, new SecureRandom());
            this.delegate = instance.getSocketFactory();
        } catch (Throwable th) {
            // sneakyThrow rethrows checked exceptions from getInstance or init unchanged, though
            // the constructor declares none.
            throw sneakyThrow(th);
        }
    }

    private Socket enableTLSOnSocket(Socket socket) {
        // Plain sockets and null are returned as they are.
        if (socket != null && (socket instanceof SSLSocket)) {
            try {
                ((SSLSocket) socket).setEnabledProtocols(PROTOCOL_ARRAY);
            } catch (Exception unused) {
            }
        }
        return socket;
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public Socket createSocket(Socket socket, String str, int i, boolean z) throws IOException {
        // Layers TLS over an already connected socket; the boolean controls whether closing the
        // TLS socket also closes the underlying one.
        return enableTLSOnSocket(this.delegate.createSocket(socket, str, i, z));
    }

    @Override
    public String[] getDefaultCipherSuites() {
        // The cipher suites come straight from the delegate; only the protocol list is changed.
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    @Override // javax.net.SocketFactory
    public Socket createSocket(String str, int i) throws IOException {
        return enableTLSOnSocket(this.delegate.createSocket(str, i));
    }

    @Override // javax.net.SocketFactory
    public Socket createSocket(String str, int i, InetAddress inetAddress, int i2) throws IOException {
        return enableTLSOnSocket(this.delegate.createSocket(str, i, inetAddress, i2));
    }

    @Override // javax.net.SocketFactory
    public Socket createSocket(InetAddress inetAddress, int i) throws IOException {
        return enableTLSOnSocket(this.delegate.createSocket(inetAddress, i));
    }

    @Override // javax.net.SocketFactory
    public Socket createSocket(InetAddress inetAddress, int i, InetAddress inetAddress2, int i2) throws IOException {
        return enableTLSOnSocket(this.delegate.createSocket(inetAddress, i, inetAddress2, i2));
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so the compiler asks for no throws
        // clause. The RuntimeException return type lets callers write throw sneakyThrow(...) so
        // the compiler sees that path end, although this method never returns.
        throw (T) thrown;
    }

    public static final class Companion {
    }
}
