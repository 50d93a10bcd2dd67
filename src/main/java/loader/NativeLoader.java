package loader;

import android.util.Log;

/** Loads the media engine's native libraries by name. */
public final class NativeLoader {

    private NativeLoader() {
    }

    /**
     * Loads the library whose name the characters spell. A library that is missing on this device
     * is logged and reported as false; the classes that need it then fail on their first native
     * call.
     */
    public static boolean load(char[] name) {
        String library = new String(name);
        try {
            System.loadLibrary(library);
            return true;
        } catch (UnsatisfiedLinkError | SecurityException e) {
            Log.w("NativeLoader", "cannot load " + library, e);
            return false;
        }
    }
}
