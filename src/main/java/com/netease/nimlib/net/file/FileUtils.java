/*
 * File helpers for copying, renaming, deleting, creating and saving files by path. Both copy paths
 * move data through FileChannels with a 4096-byte direct buffer and write into a destination made
 * by createFile, which also creates missing parent directories. When a step throws,
 * ReportHelper.sendInfoReport gets an operation type, the path and a message ending in the
 * exception. The copy methods, createFile and saveBitmap then return a failure value, while
 * renameFile, deleteFileOnExit and deleteFile rethrow after reporting.
 */
package com.netease.nimlib.net.file;

import strings.StringDecoder;

import app.compose.modifier.ModifierLocalUtils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.report.ReportHelper;
import com.netease.nimlib.util.DateUtils2;
import com.netease.nimlib.report.type.ReportType2;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * SDK用文件工具类
 */
public class FileUtils {

    /**
     * 拷贝文件
     *
     * @param src  源文件
     * @param dest 目标文件
     * @return < 0 代表失败，源文件不存在或其它错误
     * >= 0 拷贝成功，表示拷贝的大小
     */
    public static long copyFile(String src, String dest) {
        // A limit of -1 turns the timeout off, because copyFileWithLimit only checks time when
        // limitMs > 0.
        return copyFileWithLimit(src, dest, -1);
    }

    /**
     * 文件改名
     *
     * @param old  原始文件路径
     * @param dest 文件新路径
     * @return 是否成功
     */
    public static boolean renameFile(String old, String dest) {
        if (TextUtils.isEmpty(old) || TextUtils.isEmpty(dest)) {
            return false;
        }
        File file = new File(old);
        if (!file.exists() || !file.isFile()) {
            return false;
        }
        File newFile = new File(dest);

        // getParentFile is null when dest has no directory part, for example "a.txt", so such a
        // target is rejected before mkdirs is called.
        if (newFile.getParentFile() == null) {
            return false;
        }
        if (!newFile.getParentFile().exists()) {
            // The result of mkdirs is ignored; if the directory still does not exist, renameTo
            // returns false.
            newFile.getParentFile().mkdirs();
        }

        try {
            return file.renameTo(newFile);
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder();
            // Each character from 33 to 127 in the table is passed through DB.hW, and a negative
            // result has 94 added, so it stays in a 94-wide band starting at 33. Other characters,
            // such as spaces, pass through unchanged. The same loop shape builds every report
            // message in this class.
            char[] prefixChars = new char[31];
            for (int index = 0; index < 31; index++) {
                int ch = "qszi jmpi jempih0hwxJmpiTexl A ".charAt(index);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                prefixChars[index] = (char) ch;
            }
            builder.append(new String(prefixChars)).append(dest);
            char[] suffixChars = new char[13];
            for (int index = 0; index < 13; index++) {
                int ch = "0i|gitxmsr A ".charAt(index);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                suffixChars[index] = (char) ch;
            }
            ReportHelper.sendInfoReport(ReportType2.FILE_RENAME, old, builder.append(new String(suffixChars)).append(e).toString());
            // The exception is rethrown after reporting, so callers see the failure instead of a
            // false result.
            throw e;
        }
    }

    /**
     * 文件退出时自动删除
     *
     * @param path 文件路径
     */
    public static void deleteFileOnExit(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            File file = new File(path);
            // Deletion is only scheduled for a path that exists at call time.
            if (file.exists()) {
                file.deleteOnExit();
            }
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder();
            char[] messageChars = new char[31];
            for (int index = 0; index < 31; index++) {
                int ch = "hipixi jmpi jempih0i|gitxmsr A ".charAt(index);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                messageChars[index] = (char) ch;
            }
            ReportHelper.sendInfoReport(ReportType2.FILE_DELETE, path, builder.append(new String(messageChars)).append(e).toString());
            throw e;
        }
    }

    /**
     * 判断文件路径是否有效
     *
     * @param path 文件路径
     */
    public static boolean isValidPath(String path) {
        return !TextUtils.isEmpty(path) && ModifierLocalUtils.fileExists(path);
    }

    /**
     * 拷贝文件，limitMs > 0 时拷贝超时返回 -100
     */
    public static long copyFileWithLimit(String src, String dest, long limitMs) {
        if (TextUtils.isEmpty(src) || TextUtils.isEmpty(dest)) {
            return -1;
        }
        File file = new File(src);
        if (!file.exists()) {
            return -1;
        }
        // Returning early matters here: opening the destination with FileOutputStream would
        // truncate the source before it was read. The length is reported as if a copy happened.
        if (src.equals(dest)) {
            return file.length();
        }
        long startTime = DateUtils2.getCurrentMillis();
        try (FileInputStream inputStream = new FileInputStream(file);
            FileOutputStream outputStream = new FileOutputStream(createFile(dest));
            FileChannel channel = inputStream.getChannel();
            FileChannel destChannel = outputStream.getChannel()) {
            ByteBuffer buffer = ByteBuffer.allocateDirect(4096);
            // The deadline is checked only after each chunk of up to 4096 bytes, so a slow write
            // can go past limitMs by up to one chunk's time.
            while (channel.read(buffer) != -1) {
                buffer.flip();
                destChannel.write(buffer);
                buffer.clear();

                if (limitMs > 0) {
                    long cost = DateUtils2.getCurrentMillis() - startTime;
                    if (cost > limitMs) {
                        LogFacade.errorLog(StringDecoder.decode("ExxeglqirxWxsvi"), String.format(StringDecoder.decode("gst} xmqisyx )w hyvexmsr )w"), limitMs, cost));
                        // On timeout the streams close through try-with-resources, and the partly
                        // written destination stays on disk.
                        return -100;
                    }
                }
            }
        } catch (Exception e) {
            ReportHelper.sendInfoReport(ReportType2.FILE_COPY, src, StringDecoder.decode("gst} jmpi jempih0hwxTexl A ") + dest + StringDecoder.decode("0i|gitxmsr A ") + e);
            e.printStackTrace();
            LogFacade.verboseLog(StringDecoder.decode("ExxeglqirxWxsvi"), StringDecoder.decode("gst} I|gitxmsr>") + e, e);
            return -1;
        }

        // The source length is returned, not a count of bytes written.
        return file.length();
    }

    /**
     * 删除文件
     *
     * @param path 待删除的文件路径
     * @return 是否删除成功
     */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (file.exists()) {
            try {
                // The file is first moved to a time-stamped name in the same directory. If that
                // rename fails, renameToUnique returns the original, so delete still targets the
                // right file.
                File temp = renameToUnique(file);
                return temp.delete();
            } catch (Throwable e) {
                StringBuilder builder = new StringBuilder();
                char[] messageChars = new char[31];
                for (int index = 0; index < 31; index++) {
                    int ch = "hipixi jmpi jempih0i|gitxmsr A ".charAt(index);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    messageChars[index] = (char) ch;
                }
                ReportHelper.sendInfoReport(ReportType2.FILE_DELETE, path, builder.append(new String(messageChars)).append(e).toString());
                throw e;
            }
        }

        // A path that does not exist counts as a failed delete.
        return false;
    }

    /**
     * copy Uri content to file
     *
     * @param uri      源文件URI
     * @param fileName 目标文件名
     * @return 是否成功
     */
    public static boolean copyUriToFile(Context context, Uri uri, String fileName) {
        if (uri == null || TextUtils.isEmpty(fileName)) {
            return false;
        }
        ParcelFileDescriptor pfd;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            // The open mode is a single character, computed by subtracting 37, reducing modulo 94
            // and adding 33. The range check leaves any character outside 33 to 127 unchanged.
            char[] modeChars = new char[1];
            int modeChar = "v".charAt(0);
            if (modeChar <= 127 && modeChar >= 33) {
                modeChar -= 37;
                int remainder = modeChar % 94;
                modeChar = (remainder < 0 ? remainder + 94 : remainder) + 33;
            }
            modeChars[0] = (char) modeChar;
            pfd = contentResolver.openFileDescriptor(uri, new String(modeChars));
        } catch (Exception e) {
            // Any error from the resolver, such as an unknown or unreadable URI, gives false
            // without a report.
            return false;
        }
        if (pfd == null) {
            return false;
        }
        try (FileInputStream inputStream =
            new FileInputStream(pfd.getFileDescriptor()); FileOutputStream outputStream = new FileOutputStream(createFile(fileName)); FileChannel channel = inputStream.getChannel(); FileChannel destChannel =
            outputStream.getChannel();) {
            ByteBuffer buffer = ByteBuffer.allocateDirect(4096);
            // This copies until end of stream with no time limit, unlike copyFileWithLimit.
            while (channel.read(buffer) != -1) {
                buffer.flip();
                destChannel.write(buffer);
                buffer.clear();
            }
        } catch (Exception e) {
            // The report uses uri.getPath() as the source, since a content URI may not map to a
            // file path.
            ReportHelper.sendInfoReport(ReportType2.FILE_COPY, uri.getPath(), StringDecoder.decode("gst} jmpi jempih0hwxTexl A ") + fileName + StringDecoder.decode("0i|gitxmsr A ") + e);
            LogFacade.verboseLog(StringDecoder.decode("ExxeglqirxWxsvi"), StringDecoder.decode("gst} mw ivvsv"), e);
            return false;
        }
        return true;
    }

    /**
     * 新建文件
     *
     * @param path 文件路径，包括文件夹路径
     * @return 文件句柄
     */
    public static File createFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        // The parent directories are created first, so createNewFile can succeed for nested paths.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        try {
            // createNewFile returns false when the file already exists, but the existing File is
            // still returned, so callers that open it for output overwrite it.
            file.createNewFile();
        } catch (IOException e) {
            StringBuilder builder = new StringBuilder();
            char[] messageChars = new char[31];
            for (int index = 0; index < 31; index++) {
                int ch = "gviexi jmpi jempih0i|gitxmsr A ".charAt(index);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                messageChars[index] = (char) ch;
            }
            ReportHelper.sendInfoReport(ReportType2.FILE_CREATE, path, builder.append(new String(messageChars)).append(e).toString());
            // A file that exists after a failed create is removed, so callers never get back a
            // half-created file.
            if (file.exists()) {
                file.delete();
            }
            file = null;
        }
        return file;
    }

    /**
     * Builds the name from the parent directory, a decoded separator, the current millisecond time
     * and a decoded suffix. A rename failure, for example from a name clash within the same
     * millisecond, falls back to the unchanged file.
     */
    private static File renameToUnique(File file) {
        String filePath = file.getParent() + StringDecoder.decode("3") + System.currentTimeMillis() + StringDecoder.decode("cxqt");
        File dest = new File(filePath);
        if (file.renameTo(dest)) {
            return dest;
        } else {
            return file;
        }
    }

    /**
     * Compresses the bitmap as JPEG at quality 80, whatever fileName's extension is. Unlike the
     * copy methods, it does not create parent directories.
     */
    public static boolean saveBitmap(Bitmap bmp, String fileName, boolean needRecycle) {
        if (bmp == null || TextUtils.isEmpty(fileName)) {
            return false;
        }
        try (FileOutputStream fos = new FileOutputStream(fileName); OutputStream stream = new BufferedOutputStream(fos)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            // True is returned as soon as compress is called, and the boolean result of compress
            // is not checked.
            return true;
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder();
            char[] messageChars = new char[30];
            for (int index = 0; index < 30; index++) {
                int ch = "weziFmxqet jempih0i|gitxmsr A ".charAt(index);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                messageChars[index] = (char) ch;
            }
            ReportHelper.sendInfoReport(ReportType2.FILE_SAVE_BITMAP, fileName, builder.append(new String(messageChars)).append(e).toString());
        } finally {
            // Recycling happens on both success and failure when needRecycle is set, so the caller
            // must not use bmp afterwards.
            if (needRecycle) {
                bmp.recycle();
            }
        }
        // This is reached only after an exception, which is reported but not rethrown.
        return false;
    }
}
