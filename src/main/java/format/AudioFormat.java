package format;

/**
 * A PCM audio format: the sample format, the sample rate in Hz and the channel count.
 */
public class AudioFormat {

    /** The encoding of one sample, with its size in bytes. */
    public enum SampleFormat {
        PCM_8_BIT(1),
        PCM_16_BIT(2),
        PCM_24_BIT(3),
        PCM_32_BIT(4),
        PCM_FLOAT(4),
        PCM_64_BIT(8);

        private final int bytes;

        SampleFormat(int bytes) {
            this.bytes = bytes;
        }

        public int getBytes() {
            return bytes;
        }

        public int bytesPerSample() {
            return bytes;
        }
    }

    public SampleFormat sampleFormat;
    public int sampleRate;
    public int channels;

    public AudioFormat() {
    }

    public AudioFormat(SampleFormat sampleFormat, int sampleRate, int channels) {
        this.sampleFormat = sampleFormat;
        this.sampleRate = sampleRate;
        this.channels = channels;
    }

    /** Copies the sample format, rate and channel count of source into target. */
    public static void copy(AudioFormat target, AudioFormat source) {
        target.sampleFormat = source.sampleFormat;
        target.sampleRate = source.sampleRate;
        target.channels = source.channels;
    }
}
