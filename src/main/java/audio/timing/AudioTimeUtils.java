/*
 * Converts between timestamps and sample counts, using a format's rate, its channel count and its
 * bytes per sample.
 */
package audio.timing;

import app.tagging.Tag;
import format.AudioFormat;

public final class AudioTimeUtils implements Tag
{
    public static long alignToFrame (TimeStamp time, AudioFormat format)
    {
        final long bytesPerSample = format.sampleFormat.getBytes();
        final long frameSize      = bytesPerSample * format.channelCount;
        long samples = time.toMillis() * frameSize * format.sampleRate / 1000_000;

        // Rounds up to a whole number of frames: with 2-byte stereo (frameSize 4), 190 becomes
        // 192.
        return ((samples + frameSize - 1) / frameSize) * frameSize;
    }

    public static void samplesToTime (long samples, AudioFormat format, TimeStamp time)
    {
        time.value = 0;

        // A zero or negative count, or a zero rate or channel count, leaves the time at 0 rather
        // than dividing by zero.
        if (samples <= 0) return;

        final int sampleRate = format.sampleRate;
        if (sampleRate == 0) return;
        final int channels   = format.channelCount;
        if (channels == 0) return;

        time.value = (samples * 1000000000L) / ((long) sampleRate * channels * format.sampleFormat.getBytes());
    }
}
