/*
 * A Dns whose constructor ignores its argument. Its lookup never returns an address list and
 * always throws a NullPointerException, since throw null raises one in Java. toString builds a
 * fixed nine-character label.
 */
package dns;

import androidx.appcompat.widget.DB;

import app.net3.DnsResolver;

import java.net.InetAddress;
import java.util.List;

import okhttp3.Dns;

public final class NullDns implements Dns {
    public NullDns(DnsResolver dnsResolver) {
    }

    @Override // okhttp3.Dns
    public final List<InetAddress> lookup(String str) {
        throw null;
    }

    @Override // okhttp3.Dns
    public final String toString() {
        // decode the obfuscated text by rotating printable characters
        char[] cs = new char[9];
        for (int i = 0; i < 9; i++) {
            int charAt = "GywxsqHrw".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                // Each code from 33 to 127 is passed through DB.hW. A negative result is raised by
                // 94 before 33 is added back.
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            cs[i] = (char) charAt;
        }
        return new String(cs);
    }
}
