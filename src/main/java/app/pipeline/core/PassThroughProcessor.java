/*
 * Audio processing node that accepts only PCM audio, drops each frame without touching its
 * contents, and reports success. A proposal is checked on major type first and then on subtype,
 * and the node offers no formats of its own.
 */
package app.pipeline.core;

import app.codec.FormatResult;
import app.codec.OutputBuffer;
import app.codec.PacketInfo;
import statemachine.CryptoInfo;
import registry.CommonStatus;

import java.util.Vector;

public final class PassThroughProcessor extends FrameNode {

    public PassThroughProcessor(String id) {
        super(id);
    }

    @Override
    public final FormatResult matchFormat(CryptoInfo proposed) {
        // The major type is checked first, so a non-audio proposal reports MAJOR_TYPE_NOT_MATCHED
        // even when its subtype also differs.
        if (proposed.majorType != CryptoInfo.MajorType.AUDIO) {
            return FormatResult.MAJOR_TYPE_NOT_MATCHED;
        }
        if (proposed.subType != CryptoInfo.SubType.PCM_DATA) {
            return FormatResult.SUB_TYPE_NOT_MATCHED;
        }
        return FormatResult.CONNECTED_SUCCESS;
    }

    @Override
    public final PacketInfo processFrame(OutputBuffer frame) {
        try {

            // pass-through
        } finally {
            // Release sits in the finally block, so the frame is handed back on every path before
            // SUCCESS is returned.
            frame.release();
        }

        return CommonStatus.SUCCESS;
    }

    @Override
    public final Vector<CryptoInfo> getSupportedFormats() {
        // A new empty vector is built on each call, so callers get no candidate formats and may
        // change the result freely.
        return new Vector<CryptoInfo>();
    }

}
