package app.codec;

import java.nio.ByteBuffer;

import audio.timing.TimeStamp;
import statemachine.CryptoInfo;

/**
 * A buffer handed from pin to pin: its bytes, the length of data in it (flags), its time stamps,
 * its pin format and the object that travels with it. release gives it back to its allocator.
 */
public interface OutputBuffer {

    ByteBuffer getBuffer();

    int getFlags();

    void setFlags(int flags);

    TimeStamp getPresentationTime();

    void setPresentationTime(TimeStamp presentationTime);

    TimeStamp getDuration();

    void setDuration(TimeStamp duration);

    int getIndex();

    CryptoInfo getCryptoInfo();

    Object getListener();

    void release();
}
