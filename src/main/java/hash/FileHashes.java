package hash;

import digest.FileDigest;
import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 digests of files and bytes, as lower-case hex. */
public final class FileHashes {

    private FileHashes() {
    }

    /** The MD5 of the file's content, or null when it can't be read. */
    public static String md5(File file) {
        try {
            return hex(FileDigest.digest(file));
        } catch (IOException e) {
            return null;
        }
    }

    public static String md5(byte[] bytes) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
