/*
 * A Dns that passes every lookup straight to okhttp's Dns.SYSTEM, so it resolves and fails exactly
 * as the platform resolver does. toString builds a fixed ten-character label by mapping each
 * character through DB.hW.
 */
package dns;

import androidx.appcompat.widget.DB;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

public final class SystemDns implements Dns {
    @Override // okhttp3.Dns
    public final List<InetAddress> lookup(String str) throws UnknownHostException {
        return okhttp3.Dns.SYSTEM.lookup(str);
    }

    @Override // okhttp3.Dns
    public final String toString() {
        // decode the obfuscated text by rotating printable characters
        char[] cs = new char[10];
        for (int i = 0; i < 10; i++) {
            int charAt = "HijeypxHrw".charAt(i);
            // Codes outside 33 to 127 are copied unchanged. Codes inside go through DB.hW and are
            // then brought back into range by the +94 and +33 steps.
            if (charAt <= 127 && charAt >= 33) {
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
