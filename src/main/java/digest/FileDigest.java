/*
 * Streams a file through an MD5 digest and returns the 16 raw bytes.
 */
package digest;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** The MD5 digest of a file's content, as raw bytes. */
public final class FileDigest {
    private FileDigest() {
    }

    public static byte[] digest(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            // Reads 8 KiB chunks so large files are never held whole, feeding only the n bytes
            // read since the last chunk is usually short.
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            return digest.digest();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must supply MD5, so this is unchecked.
            throw new IllegalStateException(e);
        }
    }
}
