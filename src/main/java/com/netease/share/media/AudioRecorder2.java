/*
 * Records microphone audio as 16-bit mono PCM through AudioRecord, passes each chunk through
 * AudioProcessModule.encode and writes the encoded bytes to a file on a background thread. A
 * caller constructs it with a path, a mode (1 or 2) and a duration limit, and may set a listener
 * and a maximum sample rate. The caller then calls start2, which prepares the recorder, the native
 * module and an empty output file before starting the thread. The thread ends on its own when the
 * duration's worth of PCM bytes has been read or on an error, then resets and reports to the
 * listener on the main thread; if stop has set the stopped flag before the thread checks it, no
 * callback is posted. An AtomicInteger state (1 idle, 2 prepared, 3 recording, 5 stopping) is
 * shared by start2, stop, reset and takePeakLevel, while the thread and getElapsedMs share the
 * bytesRead counter.
 */
package com.netease.share.media;

import strings.StringDecoder;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.log.config.LogDesensitizer;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.util.NativeLoader;
import com.netease.share.media.internal.audio.AudioProcessModule;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Audio recorder api.
 * <p>Recording sample rate can be adjusted according to the device.
 * i.e. 44100 Hz, 22050 Hz, 16000 Hz, 8000 Hz </p>
 */

public class AudioRecorder2 {

    private Context context;

    private int audioSource;
    private int channelConfig;
    private int audioFormat;
    private int sampleRate;
    private int mode;
    private byte channels;
    private byte bitsPerSample;
    private int maxSampleRate;
    private int durationMs;
    private String filePath;
    /**
     * Candidate rates that prepare tries in this order in mode 1, highest first; any entry above
     * maxSampleRate is skipped.
     */
    private int[] sampleRates = {44100, 22050, 16000, 8000};
    private AudioRecord recorder;
    // 1: idle, 2: prepared, 3: recording, 5: stopping
    private AtomicInteger state = new AtomicInteger(1);
    /**
     * Samples per 30 ms read, set in createRecorder as sampleRate * 30 / 1000; e.g. 1323 at 44100
     * Hz and 240 at 8000 Hz.
     */
    private int frameSize; // 30ms
    /**
     * Cap on raw PCM bytes read before the thread ends with success; it is Long.MAX_VALUE when
     * durationMs is Integer.MAX_VALUE.
     */
    private long maxBytes;

    private int sessionId;
    /**
     * Largest positive sample seen since the last takePeakLevel call; the record thread writes it,
     * and callers read and clear it.
     */
    private int maxAmplitude;
    /**
     * Set by stop to end the record thread's loop; each successful prepare replaces it with a
     * fresh false flag.
     */
    private AtomicBoolean stopped = new AtomicBoolean(false);
    /**
     * Count of PCM bytes read from the recorder before encoding; null until the first successful
     * prepare, which getElapsedMs checks for.
     */
    private AtomicLong bytesRead;
    private Thread recordThread = null;
    private byte[] buffer;
    private RecordListener listener;
    private Handler mainHandler;

    /**
     * Fixed 8820-byte destination for AudioProcessModule.encode, reused for every chunk.
     */
    private byte[] outputBuffer;

    /**
     * Uses mode 1, in which prepare falls back through several sample rates.
     */
    public AudioRecorder2(Context context, String filePath, int durationMs) throws IllegalArgumentException, UnsatisfiedLinkError {
        this(context, filePath, 1, durationMs);
    }

    /**
     * Only prepare reads this, and only in mode 1, so it takes effect at the next start2; a value
     * below 8000 leaves no rate to try, so prepare fails and start2 throws IllegalStateException.
     */
    public void setMaxSampleRate(int maxSampleRate) {
        this.maxSampleRate = maxSampleRate;
    }

    /**
     * Fixes the format at the default source, mono and 16-bit PCM, then validates: an empty path
     * or a mode outside 1..2 throws IllegalArgumentException before the native library load is
     * attempted.
     */
    public AudioRecorder2(Context context, String filePath, int mode, int durationMs) throws IllegalArgumentException, UnsatisfiedLinkError {
        mainHandler = new Handler(Looper.getMainLooper());
        listener = null;
        if (LogDesensitizer.isConsoleLogOn()) {
            Log.d(StringDecoder.decode("EyhmsVigsvh"), StringDecoder.decode("EyhmsVigsvh,- geppih"));
        }
        state.set(1);
        this.filePath = filePath;
        audioSource = MediaRecorder.AudioSource.DEFAULT;
        channelConfig = AudioFormat.CHANNEL_IN_MONO;
        audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        bitsPerSample = 16;
        channels = 1;
        sampleRate = 44100;
        this.mode = mode;
        this.durationMs = durationMs;
        maxSampleRate = 44100;
        this.context = context;
        if (TextUtils.isEmpty(filePath)) {
            // The message is built from the literal by rotating each character with code 33 to 127
            // within a 94-character range; other characters, such as spaces, pass through
            // unchanged.
            char[] chars = new char[13];
            for (int i = 0; i < 13; i++) {
                int c = "Mrzepmh texl2".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            throw new IllegalArgumentException(new String(chars));
        }
        if (this.mode < 1 || this.mode > 2) {
            char[] chars = new char[20];
            for (int i = 0; i < 20; i++) {
                int c = "Mrzepmh eyhms gshig2".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            throw new IllegalArgumentException(new String(chars));
        }
        // Runs only after both argument checks pass.
        verifyEnvironment();
        sessionId = new Random().nextInt();
    }

    /**
     * Derives a library name from the literal. Each character with code 33 to 127 goes through
     * DB.hW, a negative result has 94 added, and 33 is then added back. The resulting name is then
     * handed to NativeLoader.tryLoadLibrary.
     */
    private void verifyEnvironment() {
        char[] chars = new char[8];
        for (int i = 0; i < 8; i++) {
            int c = "riceyhms".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        String lName = new String(chars);
        NativeLoader.tryLoadLibrary(lName);
    }

    /**
     * Moves state to 2 only when a recorder, the native module and a new empty output file are all
     * ready. Any failure leaves state at 1, which start2 turns into an IllegalStateException.
     */
    private void prepare() {
        if (LogDesensitizer.isConsoleLogOn()) {
            Log.d(StringDecoder.decode("EyhmsVigsvh"), StringDecoder.decode("mrmx,- geppih"));
        }
        boolean success = false;
        if (this.mode == 1) {
            // E.g. with maxSampleRate 16000, 44100 and 22050 are skipped, 16000 is tried, and 8000
            // is tried only if that fails.
            for (int i = 0; i < sampleRates.length; i++) {
                sampleRate = sampleRates[i];
                if (sampleRate > maxSampleRate) {
                    continue;
                }
                success = createRecorder();
                if (success) {
                    break;
                }
            }
        } else {
            // Mode 2 always records at 8000 Hz with no fallback.
            sampleRate = 8000;
            success = createRecorder();
        }

        if (success) {
            // The native module is initialized with the chosen rate, the mode, and whether at
            // least two processors are available.
            success = AudioProcessModule.initialize(sampleRate, (byte) mode, Runtime.getRuntime().availableProcessors() >= 2);
        }

        // Releasing here means a failed prepare does not keep the last AudioRecord it created.
        if (!success) {
            // failed here.
            releaseRecorder();
        }

        if (success) {
            // An existing file is deleted so the recording starts empty; if the file cannot be
            // recreated, prepare returns with state still 1.
            File f = new File(filePath);
            if (f.exists()) {
                f.delete();
            }
            try {
                boolean created = f.createNewFile();
                if (!created) {
                    return;
                }
            } catch (IOException e) {
                if (LogDesensitizer.isConsoleLogOn()) {
                    Log.e(StringDecoder.decode("EyhmsVigsvh"), StringDecoder.decode("gviexi jmpi ivvsv"));
                }
                return;
            }
            // A fresh flag and counter for each run, so an earlier stop or byte count does not
            // carry into this recording.
            stopped = new AtomicBoolean(false);
            bytesRead = new AtomicLong(0);
            if (durationMs == Integer.MAX_VALUE) {
                maxBytes = Long.MAX_VALUE;
            } else {
                // Bytes per second is sampleRate * bitsPerSample * channels / 8, and that is
                // multiplied by durationMs / 1000. The long cast keeps the product from
                // overflowing int; e.g. 44100 * 16 * 1 * 60000 / 8000 = 5,292,000 bytes for one
                // minute.
                maxBytes = (long) sampleRate * bitsPerSample * channels * durationMs / 8000;
            }

            state.set(2);
        }
    }

    /**
     * Called only through reset.
     */
    private void releaseProcessModule() {
        if (LogDesensitizer.isConsoleLogOn()) {
            Log.d(StringDecoder.decode("EyhmsVigsvh"), StringDecoder.decode("vipiewiEyhmsTvsgiwwQshypi,- geppih"));
        }
        AudioProcessModule.release();
    }

    /**
     * Does nothing when no recorder exists, so both reset and prepare's failure path can call it.
     */
    private void releaseRecorder() {
        if (LogDesensitizer.isConsoleLogOn()) {
            Log.d(StringDecoder.decode("EyhmsVigsvh"), StringDecoder.decode("vipiewiW}wxiqEyhmsVigsvh,- geppih"));
        }
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    /**
     * Returns false if AudioRecord rejects the parameters or does not reach STATE_INITIALIZED. On
     * success it also sizes the read buffer to one 30 ms frame.
     */
    private boolean createRecorder() {
        if (LogDesensitizer.isConsoleLogOn()) {
            Log.d(StringDecoder.decode("EyhmsVigsvh"), StringDecoder.decode("mrmxW}wxiqEyhmsVigsvh,- geppih"));
        }
        frameSize = sampleRate * 30 / 1000;
        int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        // Requests three times the platform minimum for the recorder's internal buffer.
        int bufferSize = minBufferSize * 3;

        try {
            recorder = new AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, bufferSize);
        } catch (IllegalArgumentException e) {
            if (LogDesensitizer.isConsoleLogOn()) {
                Log.e(StringDecoder.decode("EyhmsVigsvh"), StringDecoder.decode("mrmx w}wxiq eyhms vigsvh ivvsv>") + e);
            }
            return false;
        }

        if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
            if (LogDesensitizer.isConsoleLogOn()) {
                Log.e(StringDecoder.decode("EyhmsVigsvh"), StringDecoder.decode("mrmx w}wxiq eyhms vigsvh wxexi ivvsv"));
            }
            return false;
        }

        // One frame of PCM bytes: 1323 * 16 / 8 * 1 = 2646 bytes at 44100 Hz, or 480 bytes at 8000
        // Hz.
        buffer = new byte[frameSize * bitsPerSample / 8 * channels];
        outputBuffer = new byte[8820];

        return true;
    }

    /**
     * Any exception from AudioRecord.stop is printed and swallowed, so stop still goes on to
     * reset.
     */
    private void stopRecorder() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the object to idle (1) after releasing the recorder and native module, so start2 may
     * be called again.
     */
    private void reset() {
        releaseRecorder();
        releaseProcessModule();
        state.set(1);
    }

    public void setListener(RecordListener listener) {
        this.listener = listener;
    }

    /**
     * Validated like the constructor; the new mode applies from the next start2, since prepare and
     * the record thread read the field then.
     */
    public void setMode(int mode) throws IllegalArgumentException {
        if (mode < 1 || mode > 2) {
            // Message built from the literal by passing each character with code 33 to 127 through
            // DB.hW and wrapping the result into that range.
            char[] chars = new char[20];
            for (int i = 0; i < 20; i++) {
                int c = "Mrzepmh eyhms gshig2".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            throw new IllegalArgumentException(new String(chars));
        }
        this.mode = mode;
    }
    
    /**
     * Returns false only when the permission is denied; otherwise it starts the record thread and
     * moves state to 3, or it throws. It throws IllegalStateException when not idle or when
     * prepare fails, and IOException when the recorder does not enter RECORDSTATE_RECORDING.
     */
    public synchronized boolean start2() throws IllegalStateException, IOException {
        if (LogDesensitizer.isConsoleLogOn()) {
            Log.d(StringDecoder.decode("EyhmsVigsvh"), StringDecoder.decode("wxevxVigsvhmrk,- geppih"));
        }
        int perm = context.checkCallingOrSelfPermission(StringDecoder.decode("erhvsmh2tivqmwwmsr2VIGSVHcEYHMS"));
        // -1 is PackageManager.PERMISSION_DENIED.
        if ((-1) == perm) {
            if (LogDesensitizer.isConsoleLogOn()) {
                Log.d(StringDecoder.decode("EyhmsVigsvh"), StringDecoder.decode("wxevxVigsvhmrk,- jepwi1B Rs Tivqmwwmsr"));
            }
            return false;
        }
        if (state.get() != 1) {
            throw new IllegalStateException(StringDecoder.decode("wxevxVigsvhmrk,- geppih sr ivvsv wxexi2"));
        }

        prepare();
        if (state.get() != 2) {
            throw new IllegalStateException(StringDecoder.decode("wxevxVigsvhmrk,- geppih sr er yrmrmxmepm~ih EyhmsVigsvh2"));
        }

        // If recording does not start, reset releases what prepare acquired and returns state to 1
        // before the exception.
        recorder.startRecording();
        if (recorder.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            reset();
            throw new IOException(StringDecoder.decode("wxevxVigsvhmrk,- geppih jempih"));
        }
        if (LogDesensitizer.isConsoleLogOn()) {
            Log.d(StringDecoder.decode("EyhmsVigsvh"), StringDecoder.decode("wxevxVigsvhmrk,- So"));
        }
        recordThread = new Thread(new Runnable() {
            // -1: none, 1: maximum length reached, 2: error
            private int resultCode = -1;
            // Passed to onRecordSuccess; it stays -1 unless the duration limit was reached, in
            // which case it is durationMs.
            private int resultDuration = -1;
            // Guards the one-time setup of thread priority and output stream; a setup failure
            // leaves it false, so the loop never runs and resultCode 2 is reported.
            private boolean started = false;
            private BufferedOutputStream writer;

            public void run() {
                if (LogDesensitizer.isConsoleLogOn()) {
                    Log.d(StringDecoder.decode("EyhmsVigsvh"), StringDecoder.decode("eyhms vigsvh vieh xlvieh wxevx"));
                }
                if (!started) {
                    try {
                        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
                        // Opens the file that prepare created, truncating it.
                        writer = new BufferedOutputStream(new FileOutputStream(filePath), 4096);
                        // In mode 2, a fixed six-character header derived from the literal is
                        // written before any encoded audio.
                        if (mode == 2) {
                            char[] chars = new char[6];
                            for (int i = 0; i < 6; i++) {
                                int c = "'%EQV\n".charAt(i);
                                if (c <= 127 && c >= 33) {
                                    c -= 37;
                                    int shifted = c % 94;
                                    if (shifted < 0) {
                                        shifted += 94;
                                    }
                                    c = shifted + 33;
                                }
                                chars[i] = (char) c;
                            }
                            writer.write(new String(chars).getBytes());
                        }
                        started = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        resultCode = 2;
                    }
                }
                // The loop also ends if a reset from another thread clears recorder.
                while (!stopped.get() && recorder != null && started) {
                    // Blocking read of up to one 30 ms frame.
                    int len = recorder.read(buffer, 0, buffer.length);
                    if (len > 0) {
                        // The peak is measured on the raw PCM before encoding.
                        updatePeak(buffer, len);
                        try {
                            encodeAndWrite(writer, buffer, len);
                        } catch (Throwable t) {
                            t.printStackTrace();
                            resultCode = 2;
                            LogFacade.verboseLog(StringDecoder.decode("EyhmsVigsvh"), StringDecoder.decode("tvsgiwwEyhms Xlvs{efpi>") + t, t);
                            break;
                        }
                        // Counts PCM bytes, not encoded ones, so maxBytes and getElapsedMs measure
                        // audio time.
                        bytesRead.addAndGet(len);
                    } else if (len == AudioRecord.ERROR_INVALID_OPERATION) {
                        resultCode = 2;
                        break;
                    }
                    // E.g. at 44100 Hz with a 60000 ms limit, the thread ends after the read that
                    // brings the count to 5,292,000 bytes or more, and it reports success with
                    // durationMs.
                    if (bytesRead.get() >= maxBytes) {
                        resultCode = 1;
                        resultDuration = durationMs;
                        break;
                    }
                }
                // Flushing before close pushes the last buffered bytes, up to 4096, to the file.
                if (writer != null) {
                    try {
                        writer.flush();
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // After a stop, stop has already reset everything under its own call, and no
                // callback is posted. Otherwise cleanup and the callback are both posted to the
                // main thread, and they run in the order posted.
                if (!stopped.get()) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            reset();
                        }
                    });
                    // resultCode 2 reports failure; 1 means the limit was reached and reports
                    // success.
                    if (resultCode != -1 && listener != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (resultCode == 2) {
                                    listener.onRecordFail();
                                } else {
                                    listener.onRecordSuccess(filePath, resultDuration);
                                }
                            }
                        });
                    }
                }
                if (LogDesensitizer.isConsoleLogOn()) {
                    Log.d(StringDecoder.decode("EyhmsVigsvh"), StringDecoder.decode("eyhms vigsvh vieh xlvieh wxst"));
                }
            }
        });
        recordThread.start();
        state.set(3);
        return true;
    }

    /**
     * Converts PCM bytes to milliseconds as bytes * 8000 / (sampleRate * bitsPerSample *
     * channels); e.g. 88200 bytes at 44100 Hz gives 88200 * 8000 / 705600 = 1000 ms. Returns 0
     * before the first prepare.
     */
    public int getElapsedMs() {
        if (bytesRead == null) {
            return 0;
        }
        return (int) (bytesRead.get() * 8000L / (sampleRate * bitsPerSample * channels));
    }

    /**
     * Writes only when the encoder reports a positive length, so a chunk the encoder takes without
     * output adds nothing to the file.
     */
    private void encodeAndWrite(OutputStream writer, byte[] buffer, int len) throws IOException {
        int encodeLen = AudioProcessModule.encode(buffer, len, outputBuffer);
        if (encodeLen > 0) {
            writer.write(outputBuffer, 0, encodeLen);
        }
    }

    /**
     * Sets the stopped flag first, so the record thread exits without posting callbacks, then
     * atomically swaps state to 5 and inspects the old value. If that value was 2 or 3, the
     * recorder is stopped and everything is released; otherwise state simply returns to 1. A call
     * made while state reads 5 throws IllegalStateException.
     */
    public synchronized void stop() throws IllegalStateException {
        if (LogDesensitizer.isConsoleLogOn()) {
            Log.d(StringDecoder.decode("EyhmsVigsvh"), StringDecoder.decode("wxstVigsvhmrk,- geppih"));
        }
        stopped.set(true);
        if (state.get() == 5) {
            // Message built from the literal with the same character rotation used in the
            // constructor.
            char[] chars = new char[39];
            for (int i = 0; i < 39; i++) {
                int c = "wxstVigsvhmrk,- geppih sr mppikep wxexi".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            throw new IllegalStateException(new String(chars));
        }
        int result = state.getAndSet(5);
        if (result == 3 || result == 2) {
            stopRecorder();
            reset();
        } else {
            state.set(1);
        }
    }

    /**
     * Tracks the maximum signed sample value, so only positive swings raise the peak; e.g. the
     * bytes 0x34, 0x12 form the little-endian sample 0x1234 = 4660.
     */
    private void updatePeak(byte[] buffer, int len) {
        if (bitsPerSample == 16) {
            for (int i = 0; i < len / 2; i++) {
                // The low byte is masked to avoid sign extension, while the high byte keeps its
                // sign, so the short is a signed sample.
                short sample = (short) (((buffer[2 * i] & 0xFF) | buffer[2 * i + 1] << 8));
                if (sample > maxAmplitude) {
                    maxAmplitude = sample;
                }
            }
        } else {
            for (int i = 0; i < len; i++) {
                if (buffer[i] > maxAmplitude) {
                    maxAmplitude = buffer[i];
                }
            }
        }
    }

    /**
     * Returns the peak since the previous call and clears it, so polling gives a peak per interval
     * in 0..32767; outside state 3 it clears the peak and returns 0.
     */
    public int takePeakLevel() {
        if (state.get() != 3) {
            maxAmplitude = 0;
            return 0;
        } else {
            int sp = maxAmplitude;
            maxAmplitude = 0;
            return sp;
        }
    }
}
