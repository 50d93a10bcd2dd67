package statemachine;

import app.tagging.Tag;

import format.AudioFormat;

import geometry.Size3;

/**
 * The format a pipeline pin offers or accepts: the major type (audio or video), the kind of data,
 * the audio sample format (null for video), the frame size (video) and an extra object a pin hands
 * to its peer (a surface pin's worker and EGL state).
 */
public final class CryptoInfo implements Tag {

    public enum MajorType {
        AUDIO,
        VIDEO
    }

    public enum SubType {
        PCM_DATA,
        BINARY_DATA,
        H264,
        TEXTURE_NORMAL,
        TEXTURE_EXTERNAL,
        TEXTURE_NORMAL_BY_LIVE_STREAM,
        TEXTURE_EXTERNAL_BY_LIVE_STREAM,
        SURFACE_WINDOW
    }

    public MajorType majorType;
    public SubType subType;
    public AudioFormat format;
    public final Size3 size = new Size3();
    public Object extra;

    public CryptoInfo(MajorType majorType, SubType subType, AudioFormat format, Object extra) {
        this.majorType = majorType;
        this.subType = subType;
        this.format = format;
        this.extra = extra;
    }

    /** A copy whose audio format and size can change without touching the source; extra is shared. */
    public CryptoInfo(CryptoInfo source) {
        this(source.majorType, source.subType, null, source.extra);
        if (source.format != null) {
            format = new AudioFormat();
            AudioFormat.copy(format, source.format);
        }
        size.width = source.size.width;
        size.height = source.size.height;
        size.depth = source.size.depth;
    }
}
