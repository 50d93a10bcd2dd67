/*
 * Buffers log text in a memory-mapped data file and drains it by appending to a second target
 * file. The first four bytes of the mapping hold the current write offset as an int, and log bytes
 * sit from offset 4 up to that offset, so the pending data survives a restart. open maps the file,
 * restores the offset from that header and drains any leftovers. write appends bytes, drains once
 * the offset reaches the flush threshold, and sends oversized messages straight to the target
 * file. init does the draining for write, writeHeader, reset and open, and close drains before
 * unmapping.
 */
package com.netease.nimlib.log.mmap;

import strings.StringDecoder;

import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.view.menu.al_2;
import androidx.appcompat.widget.DB;

import com.netease.nimlib.log.config.LogDesensitizer;
import com.netease.nimlib.log.storage.FileUtil;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

import unnamed.MessageJoiner;
import unnamed.TextAppender;

/**
 * mmap文件写入实现，数据先写入映射缓冲，再追加到目标文件
 */
public class MmapLogWriter {
    /**
     * Default mapping length, 131072 bytes. It is used when the constructor's map size is zero,
     * negative or not larger than the flush size.
     */
    private static final int DEFAULT_MAP_SIZE = 1024 * 128;

    // 最大内存缓冲，到达此值就把数据刷到目标文件中
    private static final int DEFAULT_FLUSH_SIZE = 1024 * 64;

    // 刷盘的调用频度，写入多少次无条件调用
    private static final int FORCE_FLUSH_COUNT = 100;

    /**
     * Length of the region mapped from the data file, and the length given to an empty data file
     * on open. It includes the four-byte offset header.
     */
    private final int mapSize;
    /**
     * Write offset at or beyond which write drains the buffer into the target file.
     */
    private final int flushSize;

    /**
     * Backing file of the memory mapping. It holds the offset header plus the pending bytes.
     */
    private File dataFile; // 数据文件
    private File headerFile; // 目标文件，缓冲中的数据追加到此文件

    /**
     * Open handle on the data file; isOpen needs this and buffer to both be non-null.
     */
    private RandomAccessFile raf;
    /**
     * Read-write view of the first mapSize bytes of the data file. Its position is the next write
     * offset and is mirrored into bytes 0 to 3.
     */
    private MappedByteBuffer buffer;

    /**
     * 写入次数，达到 FORCE_FLUSH_COUNT 时进行force
     */
    private int writeCount = 0;

    /**
     * Zero sizes make both fields fall back to DEFAULT_MAP_SIZE and DEFAULT_FLUSH_SIZE.
     */
    public MmapLogWriter() {
        this(0, 0);
    }

    /**
     * Each size is checked against the other raw argument, not against the field already assigned.
     */
    public MmapLogWriter(int mapSize, int flushSize) {
        // Example: (4096, 1024) keeps 4096. (1000, 2000) fails because 1000 is not greater than
        // 2000, so the size becomes 131072.
        this.mapSize = (mapSize > 0 && mapSize > flushSize) ? mapSize : DEFAULT_MAP_SIZE;
        // Example: (4096, 1024) keeps 1024. (1000, 2000) fails because 2000 is not below 1000, so
        // it becomes 65536.
        this.flushSize = (flushSize > 0 && flushSize < mapSize) ? flushSize : DEFAULT_FLUSH_SIZE;
    }

    /**
     * 打开mmap文件映射
     *
     * @param dataPath   数据文件路径
     * @param headerPath 目标文件路径，缓冲中的数据追加到此文件
     * @return false-路径为空或文件创建失败，否则为true
     */
    public boolean open(String dataPath, String headerPath) {
        // Both paths are needed. The target file must exist before the data file so that leftover
        // data has somewhere to go.
        if (TextUtils.isEmpty(dataPath) || TextUtils.isEmpty(headerPath)) {
            return false;
        }

        // Reopening first drains and unmaps the current files, so pending bytes reach the old
        // target file and not the new one.
        if (isOpen()) {
            close();
        }

        try {
            headerFile = FileUtil.createFile(headerPath);
            if (headerFile == null) {
                StringBuilder builder = new StringBuilder();
                // Builds the error text by taking each character from 33 to 127, subtracting 37,
                // wrapping the result into 0 to 93, and adding 33 back. Spaces pass through
                // unchanged. Example: code 33 becomes -4, then 90, then 123.
                char[] chars = new char[29];
                for (int i = 0; i < 29; i++) {
                    int ch = "hiwx jmpi texl mrzepmh0 texlA".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        ch -= 37;
                        int shifted = ch % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[i] = (char) ch;
                }
                logError(builder.append(new String(chars)).append(headerPath).toString());
                return false;
            }

            // A null return here leaves headerFile set from the line above, but buffer is still
            // null, so isOpen stays false.
            dataFile = FileUtil.createFile(dataPath);
            if (dataFile == null) {
                StringBuilder builder = new StringBuilder();
                char[] chars = new char[31];
                for (int i = 0; i < 31; i++) {
                    int ch = "qettih jmpi texl mrzepmh0 texlA".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        ch -= 37;
                        int shifted = ch % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[i] = (char) ch;
                }
                logError(builder.append(new String(chars)).append(dataPath).toString());
                return false;
            }
            logInfo(StringDecoder.decode("xv} xs stir qettih jmpi0 texlA") + dataFile.getCanonicalPath());

            // 打开mmap文件，写模式
            raf = new RandomAccessFile(dataFile, StringDecoder.decode("v{"));

            // A new or empty data file is grown to mapSize before mapping, and its zero bytes
            // later read as an invalid offset. An existing file keeps its length.
            if (raf.length() <= 0) {
                raf.setLength(mapSize);
            }

            // Maps the region from byte 0 for mapSize bytes, so the buffer limit equals mapSize.
            // That limit is the upper bound that every offset check uses.
            buffer = raf.getChannel().map(FileChannel.MapMode.READ_WRITE, 0L, mapSize);

            // 更新当前写指针
            int lastPosition = readPosition();
            // readPosition has already set this same position. Setting it again makes the restored
            // write pointer explicit before init reads the header.
            buffer.position(lastPosition);

            // 把缓冲中已有的数据刷到目标文件
            init();
            logInfo(StringDecoder.decode("stir jmpi wyggiww0 texlA") + dataFile.getCanonicalPath() + StringDecoder.decode("0 sjjwixA") + buffer.position() + StringDecoder.decode("0 jmpi pirkxlA") + dataFile.length());
            return true;
        } catch (IOException e) {
            // An IOException from file creation, length changes or mapping is only logged here.
            // The method then carries on to the final return.
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[19];
            for (int i = 0; i < 19; i++) {
                int ch = "stir jmpi ivvsv0 iA".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            logError(builder.append(new String(chars)).append(e.getMessage()).toString());
        }
        return true;
    }

    /**
     * 关闭mmap文件
     */
    public void close() {
        // A null buffer means nothing is mapped, so there is nothing to drain. Only the file
        // handle gets closed.
        if (buffer != null) {
            // 刷到目标文件
            reset();
            // clear only resets the buffer's position and limit and leaves the mapped bytes alone.
            // Dropping the reference makes isOpen return false from here on.
            buffer.clear();
            buffer = null;
        }
        // raf keeps its reference after closing. isOpen still reads false because buffer is null.
        FileUtil.closeQuietly(raf);
        char[] chars = new char[18];
        for (int i = 0; i < 18; i++) {
            int ch = "jmpi gpswi wyggiww".charAt(i);
            if (ch <= 127 && ch >= 33) {
                // The character loops in close, init, reset, syncIfNeeded and the log helpers
                // build their text with DB.hW. A negative result is wrapped up by 94, then 33 is
                // added.
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        logInfo(new String(chars));
    }

    /**
     * 写入日志
     *
     * @param msg 日志字符串
     */
    public void write(String msg) {
        // Null and empty messages are dropped silently, without a log line.
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        // Writing before a successful open, or after close, only logs an error and drops the
        // message.
        if (!isOpen()) {
            char[] chars = new char[47];
            for (int i = 0; i < 47; i++) {
                int ch = "WmqtpiQettihF}xiFyjjiv mw mrzepmh {lir hs {vmxi".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            logError(new String(chars));
            return;
        }

        if (dataFile == null) {
            char[] chars = new char[34];
            for (int i = 0; i < 34; i++) {
                int ch = "qettih jmpi mw rypp0 {vmxi jempih%".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            logError(new String(chars));
            return;
        }

        if (headerFile == null) {
            char[] chars = new char[32];
            for (int i = 0; i < 32; i++) {
                int ch = "hiwx jmpi mw rypp0 {vmxi jempih%".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            logError(new String(chars));
            return;
        }

        byte[] logBytes;
        try {
            // The charset name is built with the same character shift, and getBytes throws
            // UnsupportedEncodingException if the platform does not know it.
            char[] charset = new char[4];
            for (int i = 0; i < 4; i++) {
                int ch = "YXJ<".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                charset[i] = (char) ch;
            }
            logBytes = msg.getBytes(new String(charset));
            // 把0字节替换成空格
            for (int i = 0; i < logBytes.length; i++) {
                if (logBytes[i] == 0) {
                    logBytes[i] = 0x20;
                }
            }
        } catch (UnsupportedEncodingException e) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[45];
            for (int i = 0; i < 45; i++) {
                int ch = "gsrxirx kix f}xiw ivvsv% kmzi yt xs {vmxi0 iA".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            logError(builder.append(new String(chars)).append(e.getMessage()).toString());
            e.printStackTrace();
            return;
        }

        // The check uses >=, so a message that would exactly fill the rest of the buffer also goes
        // straight to the target file. Example: with position 131000 and limit 131072, remaining
        // is 72, so a 72-byte message is routed away.
        if (logBytes.length >= buffer.remaining()) {// 剩余的空间不够，先刷缓冲再直接追加到目标文件
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode("{vmxi gsrxirx mw qsvi pevkiv xler qettih fyjjiv+w viqemrmrk wm~i0 ettirh xs hiwx jmpi hmvigxp}0 gsrxirx wm~iA"));
            TextAppender.appendIntAndText(builder, logBytes.length, "0 fyjjiv viqemrmrkA");
            logError(builder.append(buffer.remaining()).append(StringDecoder.decode("0 fyjjiv pmqmxA")).append(buffer.limit())
                    .append(StringDecoder.decode("0 gsrxirxA")).append(msg).toString());
            writeHeader(logBytes); // 直接追加到目标文件
            return;
        }

        // The starting offset is saved only for the log line below. By then buffer.position() has
        // moved past the new bytes.
        int position = buffer.position();
        try {
            // If put fails, the method returns before savePosition, so the header still points at
            // the last complete write.
            buffer.put(logBytes);
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[32];
            for (int i = 0; i < 32; i++) {
                int ch = "{vmxi QettihF}xiFyjjiv ivvsv0 iA".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            logError(MessageJoiner.join(chars, builder, e));
            return;
        }

        // Records the new end offset in bytes 0 to 3 after each put, so a crash before the next
        // drain still leaves a readable pending range on reopen.
        savePosition();

        // 同步控制，写入一定次数后刷入磁盘
        syncIfNeeded();

        StringBuilder builder = new StringBuilder();
        // Logs the inclusive byte range just written together with the buffer limit.
        al_2.dx("{vmxi tswmxmsr jvsq ", builder, position, " xs ");
        logInfo(builder.append(buffer.position() - 1).append(StringDecoder.decode("3")).append(buffer.limit()).append(StringDecoder.decode("0 ehh "))
                .append(logBytes.length).toString());


        // Example: with flushSize 65536, a 100-byte write at offset 65500 ends at 65600. init then
        // appends the 65596 bytes from offset 4 up to 65599 and resets the offset to 4.
        if (buffer.position() >= flushSize) { // 达到刷新阈值

            logInfo(StringDecoder.decode("qettih fyjjiv wlsyph jpywl xs hiwx jmpi0 tswmxmsrA") + buffer.position() + StringDecoder.decode("3") + buffer.limit());
            // 把缓冲中的数据刷到目标文件，写指针回到开始
            init();
        }
    }

    /**
     * Returns the stored offset when it lies in 4 up to limit minus 1. Anything else, such as the
     * zero header of a fresh file, is replaced by 4 and written back.
     */
    private int readPosition() {
        buffer.position(0);
        int pos = buffer.getInt();
        if (pos >= 4 && pos < buffer.limit()) {
            buffer.position(pos);
            return pos;
        }

        // Position 0 makes savePosition clamp to 4, so an invalid header discards whatever the
        // mapping held.
        buffer.position(0);
        return savePosition();
    }

    /**
     * Clamping to 4 keeps the write pointer from ever landing on the header bytes.
     */
    private int savePosition() {
        int position = buffer.position();
        if (position < 4) {
            position = 4;
        }

        buffer.position(0);
        buffer.putInt(position);
        buffer.position(position);
        return position;
    }

    /**
     * Used for messages too large for the remaining buffer. Draining first keeps the target file
     * in write order: older buffered lines come before this message.
     */
    private void writeHeader(byte[] logBytes) {
        if (logBytes == null) {
            return;
        }

        // 先把缓冲中的数据刷到目标文件
        init();

        // Checked after init, which logs its own error and returns early when headerFile is null.
        if (headerFile == null) {
            char[] chars = new char[41];
            for (int i = 0; i < 41; i++) {
                int ch = "hiwx jmpi mw rypp {lir hs hmvigxp} ettirh".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            logError(new String(chars));
            return;
        }

        // The result only picks the wording of the log line. A failed append is not retried.
        boolean success = FileUtil.appendBytes(logBytes, headerFile.getAbsolutePath());
        logInfo(StringDecoder.decode("ettirh xs hiwx jmpi hmvigxp} ").concat(StringDecoder.decode(success ? "wyggiww" : "jempih")));
    }

    /**
     * Drains the pending range from offset 4 up to the stored offset into the target file, then
     * resets the stored offset and the position to 4. A closed writer or a missing target file
     * only logs an error.
     */
    private void init() {
        if (!isOpen()) {
            char[] chars = new char[47];
            for (int i = 0; i < 47; i++) {
                int ch = "WmqtpiQettihF}xiFyjjiv mw mrzepmh {lir hs jpywl".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            logError(new String(chars));
            return;
        }

        if (headerFile == null) {
            char[] chars = new char[31];
            for (int i = 0; i < 31; i++) {
                int ch = "hiwx jmpi mw rypp {lir hs jpywl".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            logError(new String(chars));
            return;
        }

        try {
            buffer.position(0);
            int pos = buffer.getInt();
            // After getInt the position is 4, so savePosition stores 4 here. A corrupt header
            // therefore counts as an empty buffer.
            if (pos < 4 || pos >= buffer.limit()) {
                pos = savePosition();
            }

            // An offset of exactly 4 means no pending bytes, so nothing is appended.
            if (pos > 4) {
                // Example: a stored offset of 104 copies the 100 bytes at offsets 4 to 103.
                byte[] data = new byte[pos - 4];
                buffer.position(4);
                buffer.get(data);

                // 保存到目标文件中
                FileUtil.appendBytes(data, headerFile.getAbsolutePath());

                // The offset resets to 4 whatever appendBytes returned, so buffered bytes are not
                // copied a second time on the next drain.
                buffer.position(0);
                pos = savePosition();

                // 刷到磁盘
                buffer.force();

                // pos is 4 at this point, so the next write starts right after the header.
                buffer.position(pos);
                StringBuilder builder = new StringBuilder();
                char[] chars = new char[31];
                for (int i = 0; i < 31; i++) {
                    int ch = "jpywl jmpi wyggiww0 ri{ sjjwixA".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[i] = (char) ch;
                }
                logInfo(builder.append(new String(chars)).append(pos).toString());
            } else {
                StringBuilder builder = new StringBuilder();
                char[] chars = new char[25];
                for (int i = 0; i < 25; i++) {
                    int ch = "rs riih xs jpywl0 sjjwixA".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[i] = (char) ch;
                }
                logInfo(builder.append(new String(chars)).append(pos).toString());
            }
        } catch (Exception e) {
            // Exceptions, including buffer underflow or overflow from a bad offset, are caught and
            // logged at info level, and the offset is left as it was.
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[31];
            for (int i = 0; i < 31; i++) {
                int ch = "jpywl jmpi jempih0 i|gitxmsr A ".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            logInfo(builder.append(new String(chars)).append(e).toString());
        }
    }

    /**
     * 把映射缓冲中的数据刷到目标文件
     */
    public void reset() {
        if (!isOpen()) {
            return;
        }

        char[] chars = new char[24];
        for (int i = 0; i < 24; i++) {
            int ch = "jsvgi jpywl xs hiwx jmpi".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        logInfo(new String(chars));

        init();
    }

    /**
     * 同步写到磁盘
     */
    private void syncIfNeeded() {
        // Counted only after a successful put, so dropped or redirected messages do not move the
        // counter.
        ++writeCount;
        // Example: the 100th successful write forces the mapped pages to storage and sets the
        // counter back to 0, so a force happens about once per 100 writes, besides the one inside
        // each drain.
        if (writeCount >= FORCE_FLUSH_COUNT && isOpen()) {

            // 真正写到磁盘
            buffer.force();

            writeCount = 0;
            char[] chars = new char[20];
            for (int i = 0; i < 20; i++) {
                int ch = "jpywl xs qettih jmpi".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            logInfo(new String(chars));
        }
    }

    /**
     * @return true - mmap正常打开，false-未打开
     */
    private boolean isOpen() {
        // Both fields must be set. After close, buffer is null while raf still holds its closed
        // handle.
        return (raf != null && buffer != null);
    }

    /**
     * Prints nothing unless LogDesensitizer reports console logging on. The tag is built with the
     * same character shift on every call.
     */
    private void logInfo(final String log) {
        if (LogDesensitizer.isConsoleLogOn()) {
            char[] tag = new char[16];
            for (int i = 0; i < 16; i++) {
                int ch = "WmqtpiQQet[vmxiv".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                tag[i] = (char) ch;
            }
            Log.i(new String(tag), log);
        }
    }

    /**
     * Same gate and tag as logInfo, but logs at error level through Log.e.
     */
    private void logError(final String log) {
        if (LogDesensitizer.isConsoleLogOn()) {
            char[] tag = new char[16];
            for (int i = 0; i < 16; i++) {
                int ch = "WmqtpiQQet[vmxiv".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                tag[i] = (char) ch;
            }
            Log.e(new String(tag), log);
        }
    }
}
