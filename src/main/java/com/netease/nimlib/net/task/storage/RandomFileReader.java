/*
 * Reads fixed-size byte blocks at given offsets from a file, through a RandomAccessFile opened in
 * the constructor and held until close(). The display name falls back to the file's own name when
 * the given one is null or blank. Callers must call close() when done. Errors during close are
 * only logged at verbose level.
 */
package com.netease.nimlib.net.task.storage;

import static com.netease.nimlib.log.facade.LogFacade.verboseLog;

import androidx.appcompat.widget.DB;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class RandomFileReader {
    private static final String TAG = StorageUtils.getTag(RandomFileReader.class);

    private final String fileName;
    private final File file;
    private final RandomAccessFile randomAccessFile;

    public RandomFileReader(File file, String fileName) throws FileNotFoundException {
        this.file = file;
        // Decode the access mode
        char[] modeChars = new char[1];
        // The access mode is built from the literal with the same character transform. Opening
        // throws FileNotFoundException when the file cannot be opened; StorageUtils.openFile
        // catches it, deletes the file and rethrows.
        for (int i = 0; i < 1; i++) {
            int charAt = "v".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            modeChars[i] = (char) charAt;
        }
        this.randomAccessFile = new RandomAccessFile(file, new String(modeChars));
        this.fileName = fileName == null || fileName.trim().length() <= 0 ? file.getName() : fileName;
    }

    public long getLength() {
        return file.length();
    }

    public void close() {
        try {
            if (randomAccessFile != null) {
                randomAccessFile.close();
            }
        } catch (Throwable e) {
            char[] messageChars = new char[20];
            for (int i = 0; i < 20; i++) {
                int charAt = "gpswi jmpi i|gitxmsr".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                messageChars[i] = (char) charAt;
            }
            verboseLog(TAG, new String(messageChars), e);
        }
    }

    /**
     * The zero-size case is checked first because otherwise offset 0 on an empty file would hit
     * the second check and return null. Any other offset at or past the current length returns
     * null. Otherwise the buffer always has exactly size bytes, and the read result is not used:
     * with length 10, offset 8 and size 4, two file bytes are read and the last two stay zero.
     */
    public byte[] readBytes(long offset, int size) throws IOException {
        if (offset == 0 && size == 0 && getLength() == 0) {
            return new byte[0];
        }
        if (offset >= getLength()) {
            return null;
        }
        byte[] buffer = new byte[size];
        randomAccessFile.seek(offset);
        randomAccessFile.read(buffer);
        return buffer;
    }
}
