/*
 * Stand-in for Tencent Mars xlog (com.tencent.mars:mars-xlog), which no registry serves: the
 * file appender. Instead of the native, compressed and encrypted appender it writes plain text
 * lines to <logdir>/<nameprefix>_<yyyyMMdd>.xlog, starts a numbered file once the size limit is
 * reached, and deletes its files older than the alive time when it opens.
 */
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog implements Log.LogImp {
    public static final int AppednerModeAsync = 0;
    public static final int AppednerModeSync = 1;
    public static final int ZLIB_MODE = 0;

    public static class XLogConfig {
        public int level = Log.LEVEL_INFO;
        public int mode = AppednerModeAsync;
        public String logdir;
        public String nameprefix;
        public int compressmode = ZLIB_MODE;
        public int cachedays;
        public String cachedir;
    }

    private int level;
    private File dir;
    private String prefix;
    private long maxFileSize;
    private int fileIndex;

    public void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays) {
        this.level = level;
        this.dir = new File(logDir);
        this.prefix = namePrefix;
        dir.mkdirs();
    }

    /** The first argument is the native appender handle, 0 for the default one. */
    public void setMaxFileSize(long handle, long size) {
        this.maxFileSize = size;
    }

    public void setMaxAliveTime(long handle, long seconds) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        long oldest = System.currentTimeMillis() - seconds * 1000L;
        for (File file : files) {
            if (file.getName().startsWith(prefix) && file.lastModified() < oldest) {
                file.delete();
            }
        }
    }

    @Override
    public synchronized void write(int level, String tag, String msg) {
        if (dir == null || level < this.level) return;
        Date now = new Date();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        File file = new File(dir, prefix + "_" + day + (fileIndex == 0 ? "" : "_" + fileIndex) + ".xlog");
        if (maxFileSize > 0 && file.length() >= maxFileSize) {
            fileIndex++;
            file = new File(dir, prefix + "_" + day + "_" + fileIndex + ".xlog");
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now);
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write("[" + "VDIWE".charAt(Math.min(level, 4)) + "][" + time + "][" + tag + "] " + msg + "\n");
        } catch (IOException ignored) {
            // Logging must never break the caller.
        }
    }
}
