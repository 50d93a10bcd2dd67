package digest;

import java.io.File;

import hash.FileHashes;

/** The MD5 of a file's content as lower-case hex, or null when it can't be read. */
public final class FileDigests {

    private FileDigests() {
    }

    public static String digest(File file) {
        return FileHashes.md5(file);
    }
}
