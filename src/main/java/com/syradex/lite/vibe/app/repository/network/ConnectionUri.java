/*
 * Abstract Parcelable URI whose subclasses supply scheme, host and path. toString joins them in
 * that order, with a three-character separator between scheme and host.
 */
package com.syradex.lite.vibe.app.repository.network;

import android.os.Parcelable;

import androidx.appcompat.widget.DB;

public abstract class ConnectionUri implements Parcelable {
    public abstract String getScheme();
    public abstract String getHost();
    public abstract String getPath();

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append(getScheme());
        // decode the obfuscated text placed between scheme and host
        char[] decoded = new char[3];
        for (int i = 0; i < 3; i++) {
            // The separator is rebuilt on every call. Codes 33 to 127 go through DB.hW, negatives
            // are lifted by 94 and 33 is added, and other characters are kept as is.
            int c = ">33".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            decoded[i] = (char) c;
        }
        return builder.append(new String(decoded)).append(getHost()).append(getPath()).toString();
    }
}
