package digest;

import java.io.File;

/** The MD5 of a file's content as lower-case hex, or null when it can't be read; hands on to hash.FileHashes. */
public final class FileHashes {
    private FileHashes() {
    }

    public static String computeFileMd5(File file) {
        return hash.FileHashes.md5(file);
    }
}
