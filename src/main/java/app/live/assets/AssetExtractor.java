/*
 * Keeps asset specs keyed by an integer kind in a shared map, and copies a raw resource onto disk.
 * buildSpecPath looks up the spec for a kind and joins its directory and file name with '/'.
 * copyAssetToDisk creates the directory if needed and copies the resource only when the target
 * file does not exist yet, streaming it in 1024-byte chunks. Exceptions are printed rather than
 * thrown, and both streams are closed afterwards.
 */
package app.live.assets;

import app.camera.TextLayoutUtils;

import app.strings.ReviewConfig;

import android.util.ArrayMap;

import com.syradex.lite.vibe.app.DatingApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class AssetExtractor {

    /**
     * Shared, mutable lookup from kind to spec; nothing in this class adds entries to it.
     */
    public static final ArrayMap<Integer, AssetSpec> specsByKind = new ArrayMap<>();
	
    public static final String BASE_DIR = ReviewConfig.decodeString("ezglexcfepergicrsxcirsykl2qt7");
    public static final int KIND_A = 2;
    public static final String ASSET_NAME = ReviewConfig.decodeString("ezglexcgsrrigxmrk2qt7");

    public static final int KIND_B = 3;
    public static final String ASSET_DIR = ReviewConfig.decodeString("ezglexcvmrk2qt7");

    public static String buildSpecPath(int kind) {
        AssetSpec spec = specsByKind.get(kind);
        // An unknown kind yields the text "null/null", because StringBuilder appends null as text.
        // A spec with path "/a" and file name "b.mp4" gives "/a/b.mp4".
        return new StringBuilder().append(spec != null ? spec.path : null).append('/').append(spec != null ? spec.fileName : null).toString();
    }

    public static void copyAssetToDisk(DatingApplication application, AssetSpec spec) {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            try {
                AssetSpec tag = spec;
                File tagFile = new File(tag.path);
                if (!tagFile.exists()) {
                    // mkdirs also creates any missing parent directories.
                    tagFile.mkdirs();
                }
                File fileDes = new File(tagFile, tag.fileName);
                // An existing file is kept unchanged and nothing is read or written, so repeated
                // calls copy at most once per path.
                if (!fileDes.exists()) {
                    fileDes.createNewFile();
                    DatingApplication app = application;
                    AssetSpec s = spec;
                    fileOutputStream = new FileOutputStream(fileDes);
                    inputStream = TextLayoutUtils.openRawResource(app.getResources(), s.resourceId);
                    byte[] buffer2 = new byte[1024];
                    // read returns -1 at the end of the stream. Each write uses the count from the
                    // last read, so the final partial chunk is not padded.
                    int count2 = inputStream.read(buffer2);
                    while (count2 != -1) {
                        fileOutputStream.write(buffer2, 0, count2);
                        count2 = inputStream.read(buffer2);
                    }
                }
            } catch (Exception localException2) {
                localException2.printStackTrace();
            }
        } catch (Throwable th) {
            // Errors still close the streams before they propagate
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (Exception localException1) {
                localException1.printStackTrace();
            }
            throw th;
        }
        // This block runs after a normal copy or after a caught Exception; failures while closing
        // are printed, not thrown.
        try {
            if (inputStream != null) {
                inputStream.close();
            }
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
        } catch (Exception localException3) {
            localException3.printStackTrace();
        }
    }
	
    /**
     * Target directory, file name and raw resource id for one asset.
     */
    public static final class AssetSpec {
        public final String path;
        public final String fileName;
        public final Integer resourceId;

        public AssetSpec(String path, String fileName, Integer resourceId) {
            this.path = path;
            this.fileName = fileName;
            this.resourceId = resourceId;
        }
    }
}
