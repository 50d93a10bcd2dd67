/*
 * Static entry points over the CacheDir singleton. initCache forwards to initialize, and the path
 * getters forward to its path methods. The two prepare methods go through resolveCachePath, which
 * also creates the target's parent directories and reports failures. The space helpers either
 * combine CacheDir's external-storage check with its free-byte count, or read raw StatFs totals
 * for the external storage root.
 */
package com.netease.nimlib.common.cache;

import app.strings.ReviewConfig;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Pair;

import com.netease.nimlib.report.ReportHelper;
import com.netease.nimlib.report.type.ReportType2;

import java.io.File;

public class CacheUtils {

    /**
     * 初始化缓存目录
     */
    public static void initCache(Context context, String path) {
        CacheDir.getInstance().initialize(context, path);
    }

    /**
     * Non-empty only when the file already exists and is not a directory.
     */
    public static String getCacheFilePath(String url, CacheType type) {
        return CacheDir.getInstance().getValidFilePath(url, type);
    }

    /**
     * 创建缓存目录(对应文件的父目录)
     */
    public static String prepareCachePath(String url, CacheType type) {
        // Makes sure the parent directory exists but does not create the file. The path is
        // returned even if mkdirs fails.
        return resolveCachePath(null, url, type, false);
    }

    public static String getCacheDirPath(CacheType type) {
        return CacheDir.getInstance().getPathFor(type);
    }

    /**
     * Returns null when the resolved path is empty. The result of mkdirs is ignored. Only a
     * Throwable leads to a STORAGE report with filePath, url, type and the exception, after which
     * it is rethrown.
     */
    private static String resolveCachePath(Context context, String url, CacheType type, boolean newTaskProcess) {
        String filePath = CacheDir.getInstance().getFilePath(url, type);
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        try {
            File file = new File(filePath);
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            return filePath;
        } catch (Throwable e) {
            ReportHelper.sendInfoReport(ReportType2.STORAGE, filePath, ReviewConfig.decodeString("RmqWxsvekiYxmp'kix[vmxiTexl jempih0jmpiReqi A ") + url + ReviewConfig.decodeString("0 jmpiX}ti A ") + type + ReviewConfig.decodeString("0i|gitxmsr A ") + e);
            throw e;
        }
    }

    /**
     * Total equals block count times block size, and available equals available blocks times block
     * size, all in long arithmetic. There is no catch, so a StatFs failure reaches the caller.
     */
    public static Pair<Long, Long> getExternalStorageStats() {
        String storagePath = Environment.getExternalStorageDirectory().getPath();

        StatFs statFs = new StatFs(storagePath);
        long sbSize = statFs.getBlockSizeLong();
        long sbNum = statFs.getBlockCountLong();
        long sbAvailable = statFs.getAvailableBlocksLong();
        Long sbSizeLong = (sbNum * sbSize);
        Long sbAvailableLong = sbAvailable * sbSize;
        return new Pair<>(sbSizeLong, sbAvailableLong);
    }

    /**
     * Returns false when the external check fails, and otherwise compares the free bytes in
     * cacheDir with type.getMinSpace(). getAvailableSpace returns 0 when StatFs fails, so that
     * case passes only if the minimum is 0 or less.
     */
    public static boolean hasEnoughSpace(CacheType type) {
        if (!CacheDir.getInstance().isExternalStorageAvailable()) {
            return false;
        }
        return CacheDir.getInstance().getAvailableSpace() >= type.getMinSpace();
    }

    public static String prepareCachePathWithContext(Context context, String url, CacheType type) {
        return resolveCachePath(context, url, type, true);
    }

    public static String getCacheRootDir() {
        return CacheDir.getInstance().getCacheDir();
    }
}
