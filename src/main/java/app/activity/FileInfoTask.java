/*
 * Runnable that builds a TransferRequest for a recorded file and passes the file and the request
 * to the recorder's onFinished callback. The request carries the file's MD5, the duration in
 * milliseconds, the file size and a fixed tag taken from a shifted string.
 */
package app.activity;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.camera.TextLayoutUtils;
import kotlin.jvm.functions.Function2;
import transfer.request.TransferRequest;

public final class FileInfoTask implements Runnable {
    public final long durationMillis;
    public final File file;
    public final AudioRecorder2 callback;

    public FileInfoTask(long durationMillis, File file, AudioRecorder2 callback) {
        this.durationMillis = durationMillis;
        this.file = file;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Converting milliseconds to milliseconds keeps the value unchanged. The int cast keeps
        // only the low 32 bits, so durations above Integer.MAX_VALUE wrap.
        int millis = (int) TimeUnit.MILLISECONDS.toMillis(this.durationMillis);
        File file = this.file;
        String md5 = TextLayoutUtils.computeFileMd5(file);
        // A null MD5 becomes an empty string, so the request is never built with null.
        if (md5 == null) {
            char[] chars = new char[0];
            md5 = new String(chars);
        }
        // Each of the four characters in the range '!' through 127 is shifted by subtracting '%'
        // and wrapping modulo 94 back to start at '!'. Any other character is copied unchanged.
        char[] decodedChars = new char[4];
        for (int i = 0; i < 4; i++) {
            int ch = "2eeg".charAt(i);
            if (ch <= 127 && ch >= '!') {
                ch -= '%';
                int shifted = ch % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            decodedChars[i] = (char) ch;
        }
        String decoded = new String(decodedChars);
        // Same int narrowing: files larger than Integer.MAX_VALUE bytes wrap.
        int size = (int) file.length();
        TransferRequest request = new TransferRequest(md5, millis, size, decoded, 4);
        // When onFinished is null, the request is built and then dropped without notice.
        Function2 onFinished = this.callback.onFinished;
        if (onFinished != null) {
            onFinished.invoke(file, request);
        }
    }
}
