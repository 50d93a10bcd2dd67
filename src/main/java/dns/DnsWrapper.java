/*
 * Wraps another okhttp Dns. lookup always queries the delegate first. Only when GlobalHolder's
 * retry flag is set does it refresh the shared Resolver, log a debug line under this wrapper's
 * tag, and replace the addresses with the Resolver's resolveAll result. toString reports the
 * delegate, so logs show the wrapped resolver.
 */
package dns;

import app.filter.AppLogger;
import app.resolve2.Resolver;

import ConfigRegistry.GlobalHolder;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

import kotlin.Lazy;

public final class DnsWrapper implements okhttp3.Dns {
    /**
     * Gives the first lookup result and the toString text.
     */
    public final Dns delegate;
    /**
     * Built once in the constructor and used only as the debug log tag.
     */
    public final String tag;

    public DnsWrapper(Dns dns) {
        this.delegate = dns;
        // decode the obfuscated text by rotating printable characters
        char[] cs = new char[16];
        for (int i = 0; i < 16; i++) {
            int charAt = "WipjStxmqm~ihHRW".charAt(i);
            // Codes outside 33 to 127 are copied unchanged; every other code has 4 taken off,
            // wrapping within the 94-code range.
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int rotated = charAt % 94;
                if (rotated < 0) {
                    rotated += 94;
                }
                charAt = rotated + 33;
            }
            cs[i] = (char) charAt;
        }
        this.tag = new String(cs);
    }

    @Override // okhttp3.Dns
    public final List<InetAddress> lookup(String str) throws UnknownHostException {
        // An UnknownHostException from the delegate propagates before the flag is read.
        List<InetAddress> lookup = this.delegate.lookup(str);
        // When the flag is off, the delegate's list is returned unchanged.
        if (GlobalHolder.current.retry) {
            Resolver.Companion.getClass();
            ((Resolver) Resolver.Holder.resolver.getValue()).refresh();
            Lazy lazyImpl = AppLogger.lazyImpl;
            // decode the obfuscated text by rotating printable characters
            char[] cs = new char[7];
            for (int i = 0; i < 7; i++) {
                int charAt = "wsvx mt".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int rotated = charAt % 94;
                    if (rotated < 0) {
                        rotated += 94;
                    }
                    charAt = rotated + 33;
                }
                cs[i] = (char) charAt;
            }
            AppLogger.debug(this.tag, new String(cs));
            // resolveAll receives the delegate's addresses, and its result replaces them entirely.
            lookup = ((Resolver) Resolver.Holder.resolver.getValue()).resolveAll(lookup);
        }
        return lookup;
    }

    @Override // okhttp3.Dns
    public final String toString() {
        return this.delegate.toString();
    }
}
