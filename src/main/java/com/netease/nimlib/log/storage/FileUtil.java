/*
 * File-system helpers for log storage: they create a file along with its parent folders, join a
 * directory and a name, split names and extensions, append bytes, and cut a large file down to its
 * tail. createFile and appendBytes catch their own errors and return null or false instead of
 * throwing; trimFile also catches its copy errors. createFile and trimFile also send an info
 * report through ReportHelper. trimFile is static synchronized, so concurrent trims run one at a
 * time on the class lock, and it releases its streams through closeQuietly.
 */
package com.netease.nimlib.log.storage;

import app.strings.StringDecoder;

import textutil.BooleanAppender;

import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.widget.DB;

import app.account.LongFieldAppender;

import com.netease.nimlib.log.config.LogDesensitizer;
import com.netease.nimlib.report.ReportHelper;
import com.netease.nimlib.report.type.ReportType2;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;

import unnamed.StringHelper;

public class FileUtil {
    public static File createFile(String path) {
        try {
            File file = new File(path);
            File parentFile = file.getParentFile();
            // A path with no parent directory gives null. The canonical path is logged only when
            // console logging is on.
            if (parentFile == null) {
                if (LogDesensitizer.isConsoleLogOn()) {
                    Log.e(StringDecoder.decodeString("JmpiYxmpw"), StringDecoder.decodeString("jmpi+w tevirx hmv mw rypp0 texlA") + file.getCanonicalPath());
                }
                return null;
            }
            if (!parentFile.exists()) {
                // Uses mkdir when only the last level is missing and mkdirs otherwise. Neither
                // result is checked, so a failure shows up later at createNewFile.
                if (parentFile.getParentFile().exists()) {
                    parentFile.mkdir();
                } else {
                    parentFile.mkdirs();
                }
            }
            if (!file.exists() && !file.createNewFile()) {
                if (LogDesensitizer.isConsoleLogOn()) {
                    Log.e(StringDecoder.decodeString("JmpiYxmpw"), StringDecoder.decodeString("ger rsx gviexi hiwx jmpi0 texlA") + path);
                }
                return null;
            }
            return file;
        } catch (Throwable th) {
            // Any exception, for example from getCanonicalPath or createNewFile, is reported with
            // the path and the throwable, and the method returns null.
            ReportHelper.sendInfoReport(ReportType2.CREATE_FILE_FAILED, path, StringDecoder.decodeString("JmpiYxmpw kixJmpi jempih0i|gitxmsr A ") + th);
            if (LogDesensitizer.isConsoleLogOn()) {
                Log.e(StringDecoder.decodeString("JmpiYxmpw"), StringDecoder.decodeString("gviexi hiwx jmpi ivvsv0 texlA") + path, th);
            }
            return null;
        }
    }

    public static String joinPath(String dir, String name) {
        // Creates the directory as a side effect before building the path, using the same mkdir or
        // mkdirs choice as createFile.
        File file = new File(dir);
        if (!file.exists()) {
            if (file.getParentFile().exists()) {
                file.mkdir();
            } else {
                file.mkdirs();
            }
        }
        // Decode the separator literal
        char[] chars = new char[1];
        for (int index = 0; index < 1; index++) {
            int code = "3".charAt(index);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[index] = (char) code;
        }
        // If dir already ends with the decoded one-character literal, name is appended directly.
        // Otherwise File.separator goes between them.
        if (dir.endsWith(new String(chars))) {
            return StringHelper.concat(dir, name);
        }
        return LongFieldAppender.appendAll(BooleanAppender.newBuilder(dir), File.separator, name);
    }

    public static String getExtension(String path) {
        if (path != null && path.length() > 0) {
            // 46 is '.'. For "logs/app.log" the last dot is at index 8, so "log" is returned. A
            // trailing dot, as in "app.", or no dot at all falls through.
            int lastIndexOf = path.lastIndexOf(46);
            if (lastIndexOf > -1 && lastIndexOf < path.length() - 1) {
                return path.substring(lastIndexOf + 1);
            }
        }
        char[] chars = new char[0];
        // The zero-length loop never runs, so any path without a usable extension, null included,
        // yields an empty string.
        for (int index = 0; index < 0; index++) {
            int code = "".charAt(index);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[index] = (char) code;
        }
        return new String(chars);
    }

    public static String getFileName(String path) {
        if (path != null && path.length() > 0) {
            // 47 is '/'. "logs/app.log" gives "app.log". A trailing slash, no slash, or null
            // returns the argument unchanged.
            int lastIndexOf = path.lastIndexOf(47);
            if (lastIndexOf > -1 && lastIndexOf < path.length() - 1) {
                return path.substring(lastIndexOf + 1);
            }
        }
        return path;
    }

    public static String removeExtension(String path) {
        if (path != null && path.length() > 0) {
            int lastIndexOf = path.lastIndexOf(46);
            // Every found dot passes this test, so a trailing dot is cut too: "app.log" gives
            // "app" and "app." gives "app".
            if (lastIndexOf > -1 && lastIndexOf < path.length()) {
                return path.substring(0, lastIndexOf);
            }
        }
        return path;
    }

    public static boolean writeString(String content, String path) {
        // Null or empty content returns false without opening the file. Otherwise the UTF-8 bytes
        // are appended.
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        return appendBytes(content.getBytes(StandardCharsets.UTF_8), path);
    }

    public static boolean appendBytes(byte[] bytes, String path) {
        if (bytes != null && bytes.length > 0) {
            if (TextUtils.isEmpty(path)) {
                return false;
            }
            boolean written = false;
            try {
                // Opens the file in append mode, so existing content is kept.
                FileOutputStream fileOutputStream = new FileOutputStream(path, true);
                try {
                    fileOutputStream.write(bytes);
                    fileOutputStream.flush();
                    written = true;
                } catch (Throwable writeError) {
                    // On a write failure the stream is closed here and any close error is attached
                    // as suppressed. The original error is rethrown to the outer catch, which logs
                    // it and returns false.
                    try {
                        fileOutputStream.close();
                    } catch (Throwable closeError) {
                        writeError.addSuppressed(closeError);
                    }
                    throw writeError;
                }
                // If close fails here, the outer catch handles it, but written is already true, so
                // the call still returns true.
                fileOutputStream.close();
                return true;
            } catch (Throwable th) {
                Log.e(StringDecoder.decodeString("JmpiYxmpw"), StringDecoder.decodeString("ettirh jmpi ivvsv0 texlA") + path, th);
                return written;
            }
        }
        return false;
    }

    // Once the file reaches maxSize, keeps only its last keepSize bytes
    public static synchronized void trimFile(String path, int maxSize, int keepSize) {
        File file = new File(path);
        if (file.length() < maxSize) {
            return;
        }
        // A file longer than Integer.MAX_VALUE bytes is deleted outright rather than copied.
        if (file.length() > 2147483647L) {
            file.delete();
            return;
        }
        StringBuilder pathBuilder = new StringBuilder().append(path);
        char[] suffixChars = new char[4];
        int index = 0;
        for (int suffixIndex = 0; suffixIndex < 4; suffixIndex++) {
            char code = "cxqt".charAt(suffixIndex);
            char decoded;
            if (code <= '\u007f' && code >= '!') {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                decoded = (char) (shifted + 33);
            } else {
                decoded = code;
            }
            suffixChars[suffixIndex] = decoded;
        }
        // The tail goes into a temp file next to the original, named as the path plus a decoded
        // four-character suffix.
        String tempPath = pathBuilder.append(new String(suffixChars)).toString();
        File tempFile = new File(tempPath);
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            fileOutputStream = new FileOutputStream(tempFile);
            FileChannel channel = fileInputStream.getChannel();
            long length = file.length();
            long keep = keepSize;
            // With a length of 5000 and keepSize 1024, reading starts at 3976 and up to 1024 bytes
            // are written at offset 0 of the temp file. If keepSize is larger than the length, the
            // position is negative, position throws, and the catch reports it.
            channel.position(length - keep);
            fileOutputStream.getChannel().transferFrom(fileInputStream.getChannel(), 0L, keep);
        } catch (Throwable th) {
            ReportType2 reportType = ReportType2.TRIM_FILE_FAILED;
            StringBuilder messageBuilder = new StringBuilder();
            char[] messageChars = new char[36];
            for (; index < 36; index++) {
                char code = "JmpiYxmpw wlvmro jempih0i|gitxmsr A ".charAt(index);
                char decoded;
                if (code <= '\u007f' && code >= '!') {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    shifted += 33;
                    decoded = (char) shifted;
                } else {
                    decoded = code;
                }
                messageChars[index] = decoded;
            }
            ReportHelper.sendInfoReport(reportType, path, messageBuilder.append(new String(messageChars)).append(th).toString());
        } finally {
            closeQuietly(fileInputStream);
            closeQuietly(fileOutputStream);
        }
        // The original is deleted before the rename, so the temp file replaces it only when the
        // temp file exists and the delete succeeds.
        if (tempFile.exists() && file.delete()) {
            tempFile.renameTo(file);
        }
    }

    public static boolean hasExtension(String path) {
        // Same test as getExtension: "a.txt" gives true, while "a." and "a" give false.
        int lastIndexOf = path.lastIndexOf(46);
        return lastIndexOf > -1 && lastIndexOf < path.length() - 1;
    }

    public static void closeQuietly(Closeable closeable) {
        // A null argument is ignored. A close failure is logged to the Android log and never
        // rethrown, so the method can run in finally blocks.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable th) {
                char[] tagChars = new char[9];
                int index = 0;
                for (int tagIndex = 0; tagIndex < 9; tagIndex++) {
                    char code = "JmpiYxmpw".charAt(tagIndex);
                    char decoded;
                    if (code <= '\u007f' && code >= '!') {
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        decoded = (char) (shifted + 33);
                    } else {
                        decoded = code;
                    }
                    tagChars[tagIndex] = decoded;
                }
                String tag = new String(tagChars);
                char[] messageChars = new char[11];
                for (; index < 11; index++) {
                    int code = "gpswi ivvsv".charAt(index);
                    if (code <= 127 && code >= 33) {
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    messageChars[index] = (char) code;
                }
                Log.e(tag, new String(messageChars), th);
            }
        }
    }
}
