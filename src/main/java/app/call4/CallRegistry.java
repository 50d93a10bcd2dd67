/*
 * Holds static call state built once at class load: a log tag and a shared list of
 * CallEventListener instances.
 */
package app.call4;

import java.util.concurrent.CopyOnWriteArrayList;

import app.activity.AppLog;

public final class CallRegistry {

    public static final AppLog.Tag channel;

    public static final CopyOnWriteArrayList<CallEventListener> listeners;

    static {
        char[] chars = new char[12];
        for (int index = 0; index < 12; index++) {
            int c = "YwivGeppVits".charAt(index);
            // Characters 33..127 shift by -37 modulo 94; others are copied unchanged.
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        String decoded = new String(chars);
        channel = new AppLog.Tag(decoded);
        // Lets one thread iterate while others add or remove listeners, without
        // ConcurrentModificationException.
        listeners = new CopyOnWriteArrayList<>();
    }
}
