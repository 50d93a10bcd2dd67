package format;

/**
 * The format of PCM audio that the media pipeline's nodes, encoders and effects pass on: the
 * sample format, the sample rate in Hz and the channel count.
 */
public class AudioFormat {

    public enum SampleFormat {
        PCM_8_BIT(1, android.media.AudioFormat.ENCODING_PCM_8BIT),
        PCM_16_BIT(2, android.media.AudioFormat.ENCODING_PCM_16BIT),
        PCM_24_BIT(3, android.media.AudioFormat.ENCODING_PCM_24BIT_PACKED),
        PCM_32_BIT(4, android.media.AudioFormat.ENCODING_PCM_32BIT),
        PCM_FLOAT(4, android.media.AudioFormat.ENCODING_PCM_FLOAT),
        PCM_64_BIT(8, android.media.AudioFormat.ENCODING_INVALID);

        private final int bytes;
        private final int encoding;

        SampleFormat(int bytes, int encoding) {
            this.bytes = bytes;
            this.encoding = encoding;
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
    public int channelCount;

    public AudioFormat() {
    }

    public AudioFormat(SampleFormat sampleFormat, int sampleRate, int channelCount) {
        this.sampleFormat = sampleFormat;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
    }

    /** Copies source's format into target. */
    public static void copy(AudioFormat target, AudioFormat source) {
        target.sampleFormat = source.sampleFormat;
        target.sampleRate = source.sampleRate;
        target.channelCount = source.channelCount;
    }

    /**
     * The android.media.AudioFormat encoding of the sample format (MediaFormat's pcm-encoding);
     * ENCODING_INVALID for 64-bit samples, which Android does not play.
     */
    public static int toPcmEncoding(SampleFormat sampleFormat) {
        return sampleFormat.encoding;
    }
}
