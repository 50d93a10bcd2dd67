/*
 * Stage that refuses every sink connection and reports its tracks as null. Its frame handler reads
 * the frame's buffer, flags and presentation time, and always releases the frame through a finally
 * block, however the body exits.
 */
package app.pipeline.core;

import app.codec.FormatResult;
import app.codec.OutputBuffer;
import app.codec.PacketInfo;
import audio.timing.CompletionLatch;
import audio.timing.TimeStamp;
import statemachine.CryptoInfo;

import java.util.Vector;

public final class StubProcessor extends BaseStage {

    public StubProcessor(String name) {
        super(name);
    }

    @Override
    public final Vector<CryptoInfo> getTracks() {
        // Returns null rather than an empty vector, so callers must check for null before
        // iterating.
        return null;
    }

    @Override
    public final PacketInfo doStart(CompletionLatch clock) {
        throw null;
    }

    @Override
    public final boolean acceptsInput(TimeStamp time) {
        throw null;
    }

    @Override
    public final boolean isReady() {
        throw null;
    }

    @Override
    public final FormatResult createSink(CryptoInfo crypto) {
        // Any proposed format is refused here, whatever its type, so no sink can ever attach to
        // this stage.
        return FormatResult.CONNECTED_FAILED;
    }

    @Override
    public final PacketInfo processFrame(OutputBuffer frame) {
        try {
            frame.getBuffer();
            frame.getFlags();
            frame.getPresentationTime();
            throw null;
        } finally {
            // The finally block releases the frame even when the body leaves abruptly, so the
            // buffer goes back to its owner on every path.
            frame.release();
        }
    }
    
}
