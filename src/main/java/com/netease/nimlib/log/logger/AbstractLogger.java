/*
 * Base for the SDK's asynchronous loggers. init stores the path, level, size limits and enable
 * checker, then queues an enable task. Every level method funnels into logLine, which captures the
 * time and thread id on the caller's thread. It then queues formatting, filtering and writing on a
 * single-thread executor, so records keep their call order and write and doFlush run on that one
 * worker thread. Until init sets logPath, logLine and flush do nothing; subclasses supply the
 * storage through write, doFlush and onEnabledChanged.
 */
package com.netease.nimlib.log.logger;

import app.strings.ReviewConfig;

import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.widget.DB;

import com.google.android.exoplayer2.audio.al_2;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.app.AppForegroundWatcherCompat;
import com.netease.nimlib.log.LogWs;
import com.netease.nimlib.log.config.LogDesensitizer;
import com.netease.nimlib.log.storage.FileUtil;
import com.netease.nimlib.network.NetworkInfoProvider;
import com.netease.nimlib.network.info.ConnectionInfo;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class AbstractLogger {
    /**
     * One worker thread runs every queued task in submission order, so write and doFlush are never
     * run concurrently through this class.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Minimum level stored. It defaults to 3 (debug) until init replaces it.
     */
    private int level = 3;
    int maxFileBytes;
    int maxTotalBytes;
    private EnabledChecker enabledChecker;
    String logPath;
    private static AbstractLogger instance;

    public abstract void onEnabledChanged(boolean enabled);

    public abstract void write(String log);

    public abstract void doFlush();

    public static int getLevel(AbstractLogger logger) {
        return logger.level;
    }

    public static EnabledChecker getEnabledChecker(AbstractLogger logger) {
        return logger.enabledChecker;
    }

    public static String getForegroundState(AbstractLogger logger) {
        return logger.foregroundState();
    }

    public static String getNetworkType(AbstractLogger logger) {
        return logger.networkType();
    }

    private String networkType() {
        Integer type = null;
        ConnectionInfo connectionInfo = NetworkInfoProvider.getInstance().getConnectionInfo();
        if (connectionInfo != null) {
            type = connectionInfo.getType();
        }
        // Missing connection info counts as type 0 and falls through to the default label.
        int networkType = type == null ? 0 : type;
        // Types 1 to 4 and 10 each get their own label. Any other value gets the default label,
        // which is also used for an unknown foreground state.
        switch (networkType) {
            case 1: {
                return shiftDecode("6");
            }
            case 2: {
                return shiftDecode("7");
            }
            case 3: {
                return shiftDecode("8");
            }
            case 4: {
                return shiftDecode("9");
            }
            case 10: {
                return shiftDecode("[");
            }
        }
        return shiftDecode("Y");
    }

    public static void setEnabledNow(AbstractLogger logger, boolean newValue) {
        logger.dispatchEnabled(newValue);
    }

    /**
     * init is never called on this fallback logger, so its logPath stays empty and logLine returns
     * before queuing anything.
     */
    public static AbstractLogger getDefaultInstance() {
        if (instance == null) {
            instance = new AbstractLogger(){

                @Override
                public void onEnabledChanged(boolean newValue) {
                }

                @Override
                public void doFlush() {
                }

                @Override
                public void write(String log) {
                    Log.i(shiftDecode("PskFewi"), log);
                }
            };
        }
        return instance;
    }

    public void init(String logDir, String logFileName, int logLevel, int maxFileSize, int maxTotalSize, boolean initialEnable, EnabledChecker checker) {
        this.logPath = FileUtil.joinPath(logDir, logFileName);
        this.level = logLevel;
        this.enabledChecker = checker;
        this.maxFileBytes = maxFileSize;
        this.maxTotalBytes = maxTotalSize;
        // Non-positive limits fall back to 134217728 bytes (128 MiB) per file and 67108864 bytes
        // (64 MiB) in total.
        if (maxFileSize <= 0) {
            this.maxFileBytes = 134217728;
        }
        if (maxTotalSize <= 0) {
            this.maxTotalBytes = 67108864;
        }
        // The enable task is queued after all fields are set, so it runs on the worker behind any
        // earlier tasks.
        this.post(new al_2(1, this, initialEnable));
    }

    public void flush() {
        // Before init there is no file, so nothing is queued.
        if (TextUtils.isEmpty(this.logPath)) {
            return;
        }
        this.post(new Runnable(){

            @Override
            public void run() {
                AbstractLogger.this.doFlush();
            }
        });
    }

    public void logLine(int level, String tag, String message, Throwable throwable) {
        if (!SdkContext.isLogEnabled()) {
            return;
        }
        // Records are dropped before init and when the message is empty.
        if (TextUtils.isEmpty(this.logPath) || TextUtils.isEmpty(message)) {
            return;
        }
        // Time and thread id are taken here because the task runs later on the worker, whose id
        // would otherwise be logged.
        final long currentTime = System.currentTimeMillis();
        final long currentThreadId = Thread.currentThread().getId();

        Runnable logTask = new Runnable() {

            @Override
            public void run() {
                try {
                    String formattedTime = LogFormatter.formatTime(currentTime);
                    // The console echo comes before the level and checker filters, so the console
                    // receives records of every level.
                    if (LogDesensitizer.isConsoleLogOn()) {
                        // The one-character separator between thread id and message is computed
                        // inline by shifting a printable character within 33..126.
                        char[] separator = new char[1];
                        int charAt = "3".charAt(0);
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            int shifted = charAt % 94;
                            charAt = (shifted < 0 ? shifted + 94 : shifted) + 33;
                        }
                        separator[0] = (char) charAt;
                        Log.println(level, tag, currentThreadId + new String(separator) + message + '\n' + LogFormatter.stackTraceOf(throwable));
                    }
                    // With level 3, verbose records (2) are skipped, while debug (3) and higher
                    // are stored.
                    if (AbstractLogger.getLevel(AbstractLogger.this) > level) {
                        return;
                    }
                    // A null checker counts as enabled.
                    if (AbstractLogger.getEnabledChecker(AbstractLogger.this) != null && !AbstractLogger.getEnabledChecker(AbstractLogger.this).isEnabled()) {
                        return;
                    }
                    String logLine = LogFormatter.formatRecord(tag, formattedTime, String.format(ReviewConfig.decode("_)wa_)w\")wa3)w"), currentThreadId, AbstractLogger.getForegroundState(AbstractLogger.this), AbstractLogger.getNetworkType(AbstractLogger.this), message), throwable);
                    // The full line goes to LogWs before truncation; only the stored copy is cut.
                    LogWs.sendLog(logLine);
                    // A 10000-character line keeps its first 8192 characters, followed by a
                    // marker.
                    if (logLine.length() > 8192) {
                        logLine = logLine.substring(0, 8192) + ReviewConfig.decode(" 222 ,xvyrgexih-");
                    }
                    AbstractLogger.this.write(logLine);
                } catch (Throwable th) {
                    Log.e(ReviewConfig.decode("PskFewi"), ReviewConfig.decode("{vmxiPsk ivvsv"), th);
                }
            }
        };
        try {
            this.post(logTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dispatchEnabled(boolean enabled) {
        this.onEnabledChanged(enabled);
    }

    private String foregroundState() {
        Boolean isForeground = AppForegroundWatcherCompat.isForeground();
        if (isForeground == null) {
            return shiftDecode("Y");
        }
        // A null state gives the default label, and true and false each give their own label.
        return isForeground != false ? shiftDecode("J") : shiftDecode("F");
    }

    public void verbose(String tag, String msg) {
        this.verbose(tag, msg, null);
    }

    /**
     * Levels 2 to 6 match android.util.Log VERBOSE through ERROR, because the same number is
     * passed to Log.println.
     */
    public void verbose(String tag, String msg, Throwable th) {
        this.logLine(2, tag, msg, th);
    }

    public void debug(String tag, String msg) {
        this.debug(tag, msg, null);
    }

    public void debug(String tag, String msg, Throwable th) {
        this.logLine(3, tag, msg, th);
    }

    public void info(String tag, String msg) {
        this.info(tag, msg, null);
    }

    public void info(String tag, String msg, Throwable th) {
        this.logLine(4, tag, msg, th);
    }

    public void warn(String tag, String msg) {
        this.warn(tag, msg, null);
    }

    public void warn(String tag, String msg, Throwable th) {
        this.logLine(5, tag, msg, th);
    }

    public void error(String tag, String msg) {
        this.error(tag, msg, null);
    }

    public void error(String tag, String msg, Throwable th) {
        this.logLine(6, tag, msg, th);
    }

    private void post(Runnable logTask) {
        this.executor.execute(logTask);
    }

    // Shifts every printable ASCII character of the given text within the range 33..126
    private static String shiftDecode(String encoded) {
        char[] cs = new char[encoded.length()];
        for (int i = 0; i < encoded.length(); i++) {
            int charAt = encoded.charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                // A negative result from DB.hW is wrapped by adding 94. Characters outside 33..127
                // are copied unchanged.
                int hW = DB.hW(charAt, 33, 4, 94);
                if (hW < 0) {
                    hW += 94;
                }
                charAt = hW + 33;
            }
            cs[i] = (char) charAt;
        }
        return new String(cs);
    }

    /**
     * Checked on the worker for each record after the level filter. Returning false drops the
     * record from storage but not from the console.
     */
    public static interface EnabledChecker {
        public boolean isEnabled();
    }
}
