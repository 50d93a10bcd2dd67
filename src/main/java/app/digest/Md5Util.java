package app.digest;

import hash.FileHashes;

/** The MD5 of bytes as lower-case hex. */
public final class Md5Util {

    private Md5Util() {
    }

    public static String hexOf(byte[] bytes) {
        return FileHashes.md5(bytes);
    }
}
