package logging;

import android.util.Log;

/**
 * Native-library loading and packet logging. The char-array forms load the native library
 * that the characters name; the five-argument forms write a packet's label and value, then the
 * closing line, through android.util.Log.
 */
public final class LogDispatcher {

    public static final String TAG = "Packet";

    private LogDispatcher() {
    }

    /** Loads the native library named by {@code name}. */
    public static void loadLibrary(char[] name) {
        System.loadLibrary(new String(name));
    }

    public static void dispatch(char[] name) {
        loadLibrary(name);
    }

    public static void setup(char[] name) {
        loadLibrary(name);
    }

    public static void configure(char[] name) {
        loadLibrary(name);
    }

    public static void load(char[] name) {
        loadLibrary(name);
    }

    public static void loadNative(char[] name) {
        loadLibrary(name);
    }

    /** Logs {@code label} and {@code value} for the packet of service {@code sid} and command {@code cid}, then {@code end}. */
    public static void dispatch(int sid, int cid, String label, Object value, String end) {
        Log.i(TAG, "[" + sid + "," + cid + "] " + label + " " + value);
        Log.i(TAG, "[" + sid + "," + cid + "] " + end);
    }

    public static void log(int sid, int cid, String label, Object value, String end) {
        dispatch(sid, cid, label, value, end);
    }

    public static void logValueAndEnd(int sid, int cid, String label, Object value, String end) {
        dispatch(sid, cid, label, value, end);
    }

    public static void logAndClose(int sid, int cid, String label, Object value, String end) {
        dispatch(sid, cid, label, value, end);
    }

    public static void logPacketWithFooter(int sid, int cid, String label, Object value, String end) {
        dispatch(sid, cid, label, value, end);
    }

    public static void logValueSection(int sid, int cid, String label, Object value, String end) {
        dispatch(sid, cid, label, value, end);
    }
}
