package app.files;

import java.io.File;

/** File checks of the device probes (DeviceInfo2 looks for su binaries by path). */
public final class FileChecker {
    private FileChecker() {
    }

    /** Whether a file or directory stands at path. */
    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }
}
