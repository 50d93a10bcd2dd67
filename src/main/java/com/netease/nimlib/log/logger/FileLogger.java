/*
 * Appends each formatted record straight to the file at logPath through FileUtil, so doFlush has
 * nothing to do. On enable, the file is trimmed to the size limits before a record is logged.
 */
package com.netease.nimlib.log.logger;

import app.strings.ReviewConfig;

import com.netease.nimlib.log.storage.FileUtil;

public class FileLogger
extends AbstractLogger {
    @Override
    public void write(String log) {
        FileUtil.writeString(log, this.logPath);
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        if (enabled) {
            FileUtil.trimFile(this.logPath, this.maxFileBytes, this.maxTotalBytes);
            this.info(ReviewConfig.decode("RPskMqtp"), ReviewConfig.decode("wlvmro psk wyggiww"));
        }
    }

    @Override
    public void doFlush() {
    }
}
