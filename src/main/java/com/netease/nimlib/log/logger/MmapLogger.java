/*
 * Stores records through an MmapLogWriter instead of FileUtil. Each enable first runs FileLogger's
 * trim and queued info record. It then derives a sibling buffer path from logPath and opens the
 * writer with both paths. write drops records until a writer exists, and doFlush resets the
 * writer.
 */
package com.netease.nimlib.log.logger;

import app.strings.ReviewConfig;

import java.io.File;

import com.netease.nimlib.log.storage.FileUtil;
import com.netease.nimlib.log.mmap.MmapLogWriter;

import unnamed.GlideOptionsFactory;

public class MmapLogger
extends FileLogger {
    private MmapLogWriter writer;

    @Override
    public void onEnabledChanged(boolean enabled) {
        super.onEnabledChanged(enabled);
        String path = this.logPath;
        String separator = File.separator;
        // logPath must contain File.separator; otherwise lastIndexOf gives -1 and substring
        // throws.
        String dir = path.substring(0, path.lastIndexOf(separator));
        String fileName = FileUtil.getFileName(this.logPath);
        String mmapPath;
        // With an extension, a suffix and a separator go between base name and extension; without
        // one, the suffix is appended to the name.
        if (FileUtil.hasExtension(fileName)) {
            String baseName = FileUtil.removeExtension(fileName);
            String extension = FileUtil.getExtension(fileName);
            mmapPath = dir + separator + baseName + ReviewConfig.decode("cqettih") + ReviewConfig.decode("2") + extension;
        } else {
            StringBuilder builder = new StringBuilder().append(dir).append(separator).append(fileName);
            // The suffix is built inline by shifting each of the seven source characters within
            // 33..126.
            char[] cs = new char[7];
            for (int i = 0; i < 7; i++) {
                int charAt = "cqettih".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cs[i] = (char) charAt;
            }
            mmapPath = GlideOptionsFactory.charsToBuilder(cs, builder);
        }
        // One writer is kept across re-enables and reopened each time.
        if (this.writer == null) {
            this.writer = new MmapLogWriter();
        }
        this.writer.open(mmapPath, path);
    }

    @Override
    public void write(String log) {
        if (this.writer != null) {
            this.writer.write(log);
        }
    }

    @Override
    public void doFlush() {
        if (this.writer != null) {
            this.writer.reset();
        }
    }
}
