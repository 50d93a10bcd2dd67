package app.codec;

/**
 * The outcome of a pipeline step: a status whose type, id and time can be read back. A step
 * succeeded when its status is of the success type.
 */
public interface PacketInfo {
    /** Whether the status is of the success type. */
    boolean isKeyFrame();

    short getId();

    long getTimestamp();

    /** The same test as {@link #isKeyFrame()}, under the name most callers use. */
    default boolean isSuccess() {
        return isKeyFrame();
    }
}
