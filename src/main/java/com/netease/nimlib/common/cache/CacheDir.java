/*
 * Keeps one process-wide cache root and the per-type subdirectories under it. initialize picks the
 * root: the given rootDir, or one under the context cache directory, kept only if it is or can be
 * made a directory, and otherwise NIMUtil's default. initCacheDirs then creates one subdirectory
 * per CacheType value and, only when all of them exist, an empty file in the root. Every path
 * method concatenates the shared cacheDir with a CacheType relative path and an optional name, so
 * initialize must run first.
 */
package com.netease.nimlib.common.cache;

import chars.CharArrayAppender;

import app.strings.ReviewConfig;

import builder.BooleanAppender;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import androidx.appcompat.widget.DB;
import androidx.appcompat.widget.TextHelper;

import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.report.ReportHelper;
import com.netease.nimlib.report.type.ReportType2;
import com.netease.nimlib.sdk.util.NIMUtil;

import java.io.File;
import java.io.IOException;

/**
 * Lazy singleton whose only working state is the cacheDir string, which initialize sets and every
 * other method reads.
 */
public class CacheDir {

    private static CacheDir instance;
    /**
     * Null until initialize sets it. Once set it is kept across later initialize calls, because
     * the default is chosen only while it is empty.
     */
    private String cacheDir = null;
    /**
     * Built once by the static block below. createFileIfAbsent appends it after one more character
     * built the same way.
     */
    protected static String cacheSuffix;
    private Context context;

    static {
        // 还原被移位的文件名
        char[] chars = new char[8];
        // Each character in 33..127 is passed through DB.hW, wrapped into 0..93 and moved up by
        // 33. Other characters are copied unchanged. The eight results become cacheSuffix.
        for (int i = 0; i < 8; i++) {
            int code = "2rsqihme".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        cacheSuffix = new String(chars);
    }

    private CacheDir() {
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized CacheDir getInstance() {
        if (instance == null) {
            instance = new CacheDir();
        }
        return instance;
    }

    /**
     * The given path goes to BooleanAppender.builderOf, then one built character and cacheSuffix
     * are appended, and the result names an empty file. An existing file is left alone, and an
     * IOException is only printed.
     */
    private void createFileIfAbsent(String path) {
        StringBuilder builder = BooleanAppender.builderOf(path);
        char[] chars = new char[1];
        for (int i = 0; i < 1; i++) {
            int code = "3".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        CharArrayAppender.appendChars(chars, builder);
        path = builder.append(cacheSuffix).toString();
        File file = new File(path);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initCacheDirs() {
        File fileCacheDir = new File(cacheDir);
        // A plain file holding the cacheDir name is deleted first, so that mkdirs below can create
        // the directory tree there.
        if (fileCacheDir.exists() && !fileCacheDir.isDirectory()) {
            fileCacheDir.delete();
        }

        boolean allSuccessCreated = true;
        for (CacheType type : CacheType.values()) {
            // &= does not short-circuit, so every CacheType directory is still attempted after one
            // fails. The flag only records whether all of them succeeded.
            allSuccessCreated &= ensureDirectory(cacheDir + type.getRelativePath());
        }

        if (allSuccessCreated) {
            createFileIfAbsent(cacheDir);
        }
    }

    public long getAvailableSpace() {
        return getAvailableBytes(cacheDir);
    }

    /**
     * 计算某个目录可用空间大小
     */
    @SuppressWarnings("deprecation")
    private long getAvailableBytes(String dir) {
        // The result is free blocks times block size. The int count is widened because blockSize
        // is long, so 1,000,000 blocks of 4096 bytes give 4,096,000,000 without overflow. Any
        // exception from StatFs yields 0.
        long blockSize;
        int availableBlocks;
        try {
            StatFs stat = new StatFs(dir);
            blockSize = stat.getBlockSize();
            availableBlocks = stat.getAvailableBlocks();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return availableBlocks * blockSize;
    }

    /**
     * Any Exception during directory setup is reported to ReportHelper under STORAGE, together
     * with rootDir and the exception text, and is then rethrown to the caller.
     */
    public void initialize(Context context, String rootDir) {
        this.context = context;

        if (TextUtils.isEmpty(rootDir)) {
            // Fallback when rootDir is empty: the absolute path of the app cache directory plus a
            // five-character suffix. The suffix is built by subtracting 37 from each character and
            // wrapping into 33..126. A Throwable here is printed, and rootDir stays empty.
            try {
                if (context.getCacheDir() != null) {
                    StringBuilder builder = new StringBuilder().append(context.getCacheDir().getAbsolutePath());
                    char[] chars = new char[5];
                    for (int i = 0; i < 5; i++) {
                        int code = "3rmq3".charAt(i);
                        if (code <= 127 && code >= 33) {
                            code -= 37;
                            int shifted = code % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            code = shifted + 33;
                        }
                        chars[i] = (char) code;
                    }
                    rootDir = builder.append(new String(chars)).toString();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        try {
            if (!TextUtils.isEmpty(rootDir)) {
                File rdFile = new File(rootDir);
                // mkdir is used when the parent exists and mkdirs otherwise. Their return values
                // are ignored, and the exists check below decides.
                if (!rdFile.exists()) {
                    if (rdFile.getParentFile().exists()) {
                        rdFile.mkdir();
                    } else {
                        rdFile.mkdirs();
                    }
                }

                if (rdFile.exists() && !rdFile.isFile()) {
                    cacheDir = rootDir;
                    // getPathFor and initCacheDirs join relative paths onto cacheDir by plain
                    // concatenation. So cacheDir is made to end with ReviewConfig.decodeString's
                    // result for this same argument.
                    if (!cacheDir.endsWith(ReviewConfig.decodeString("3"))) {
                        cacheDir += ReviewConfig.decodeString("3");
                    }
                }
            }

            if (TextUtils.isEmpty(cacheDir)) {
                // 如果没有传入路径，或者传入的路径是一个文件，则使用默认
                setDefaultCacheDir(context);
            }

            initCacheDirs();
        } catch (Exception e) {
            // The report message is a 43-character prefix, built with the same subtract-37 loop,
            // followed by the exception's toString.
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[43];
            for (int i = 0; i < 43; i++) {
                int code = "RmqI|xivrepWxsveki'mrmx jempih0i|gitxmsr A ".charAt(i);
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[i] = (char) code;
            }
            ReportHelper.sendInfoReport(ReportType2.STORAGE, rootDir,
                    builder.append(new String(chars)).append(e).toString());
            throw e;
        }
    }

    /**
     * Goes through resolvePath with perpetual set to true, so a path comes back only for an
     * existing non-directory file. An empty url or a missing file gives the zero-length string
     * built from the loop's array.
     */
    public String getValidFilePath(String url, CacheType type) {
        if (TextUtils.isEmpty(url)) {
            char[] chars = new char[0];
            for (int i = 0; i < 0; i++) {
                int code = "".charAt(i);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[i] = (char) code;
            }
            String saveName = new String(chars);
            return saveName;
        }
        return resolvePath(url, type, false, true);
    }

    /**
     * Returns false only when cacheDir lies under the external storage root and the storage state
     * differs from the seven characters built below. A null external directory is logged and
     * treated as available. cacheDir must already be set, because startsWith is called on it.
     */
    public boolean isExternalStorageAvailable() {
        if (Environment.getExternalStorageDirectory() == null) {
            LogFacade.errorLog(ReviewConfig.decodeString("RmqI|xivrepWxsveki"),
                    ReviewConfig.decodeString("mwWhoWxsvekiVieh} Irzmvsrqirx2kixI|xivrepWxsvekiHmvigxsv},- AA rypp"));
            return true;
        }
        // 只有缓存目录位于外部存储时才检查外部存储状态
        String storageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (cacheDir.startsWith(storageDir)) {
            String storageState = Environment.getExternalStorageState();
            char[] chars = new char[7];
            for (int i = 0; i < 7; i++) {
                int code = "qsyrxih".charAt(i);
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[i] = (char) code;
            }
            return TextHelper.equalsChars(chars, storageState);
        }
        return true;
    }

    private void setDefaultCacheDir(Context context) {
        cacheDir = NIMUtil.getNimDefaultCacheDir(context);
    }

    /**
     * True if the path already exists, even as a plain file since only exists() is checked, or if
     * mkdirs succeeds.
     */
    private boolean ensureDirectory(String dirs) {
        boolean ok = true;
        File file = new File(dirs);
        if (!file.exists()) {
            ok = file.mkdirs();
        }
        return ok;
    }

    /**
     * Built with perpetual false, so the string is returned without checking that anything exists
     * there.
     */
    public String getFilePath(String url, CacheType type) {
        return resolvePath(url, type, false, false);
    }

    /**
     * The path is getPathFor(type) plus url, with url left out when isDir is true. With perpetual
     * true it is kept only if something of the requested kind exists there: a directory when isDir
     * is true, a non-directory otherwise. Any other case gives the zero-length string.
     */
    private String resolvePath(String url, CacheType type, boolean isDir, boolean perpetual) {
        String path = getPathFor(type);
        StringBuilder sb = new StringBuilder(path);
        if (!isDir) {
            sb.append(url);
        }
        path = sb.toString();
        File file = new File(path);
        if (perpetual) {
            if (file.exists() && (isDir && file.isDirectory() || !isDir && !file.isDirectory())) {
                return path;
            }
            char[] chars = new char[0];
            for (int i = 0; i < 0; i++) {
                int code = "".charAt(i);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[i] = (char) code;
            }
            path = new String(chars);
        }
        return path;
    }

    public String getPathFor(CacheType type) {
        // If cacheDir is still null, Java string concatenation puts the text "null" at the front.
        return cacheDir + type.getRelativePath();
    }

    public String getCacheDir() {
        return cacheDir;
    }

}
