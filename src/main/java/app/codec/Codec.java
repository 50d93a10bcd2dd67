package app.codec;

import statemachine.CryptoInfo;

/**
 * The buffer allocator shared by two linked pins: it hands out buffers of the pin format, at
 * least capacity bytes each, with prefetch bytes in reserve.
 */
public interface Codec {

    boolean setCryptoInfo(CryptoInfo cryptoInfo);

    boolean setCapacity(int capacity);

    boolean setPrefetch(int prefetch);

    int getPrefetch();

    /** A free buffer, or null when none is free now. */
    OutputBuffer get();

    /** False once the allocator is decommitted or released. */
    boolean isRunning();

    /** The size of each buffer it hands out. */
    int getAllocationSize();

    /** Starts handing out buffers. */
    void commit();

    /** Makes the buffers available again. */
    void reset();

    /** Stops handing out buffers; waiting takers get none. */
    void decommit();

    void release();
}
