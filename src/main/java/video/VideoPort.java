package video;

/** The video ports of the media pipeline. */
public final class VideoPort {
    private VideoPort() {
    }

    /** An output port that carries video frames: it always gets an allocator of its own. */
    public interface VideoOutputPort {
    }
}
