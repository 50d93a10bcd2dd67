package app.media.tracks;

import app.codec.PacketInfo;
import app.codec.Port;
import app.codec.Session;
import audio.timing.CompletionLatch;
import playback.ErrorMarker;
import playback.ResultMarker;
import statemachine.PackedResult;
import registry.CommonStatus;
import registry.StatusTable;

import java.util.UUID;

/** Node whose run step reports a device failure and signals the latch. */
public final class NoOpProcessor extends ResourceHolder
        implements ErrorMarker, ResultMarker, Session.Callback2 {

    protected NoOpProcessor() {
        super(null);
    }

    @Override
    public final Port getPort(int index) {
        return null;
    }

    @Override
    public final int getPortCount() {
        return 1;
    }

    /**
     * This never returns normally.
     */
    @Override
    public final PacketInfo doPrepare() {
        UUID.randomUUID();
        throw null;
    }

    @Override
    public final PacketInfo doStart(CompletionLatch latch) {
        throw null;
    }

    /**
     * The finally block signals the latch after the return value is fixed, so waiters are always
     * released. The run always reports DEVICE_FAILURE.
     */
    @Override
    public final PacketInfo doRun(CompletionLatch latch) {
        try {
            return StatusCode2.DEVICE_FAILURE;
        } finally {
            latch.signal(this);
        }
    }

    @Override
    public final PacketInfo doRelease() {
        throw null;
    }

    public final void configure(int index) {
        throw null;
    }

    /**
     * This node ignores the session start, stop and release callbacks.
     */
    @Override
    public final void onStart7() { /* no-op */ }

    @Override
    public final void onStop() { /* no-op */ }

    @Override
    public final void onReleased() { /* no-op */ }

    /** Status codes of this node, keyed by its class name in the status table. */
    public static final class StatusCode2 extends PackedResult {
        /**
         * The named fields are formats 2, 3 and 6, all device errors. Formats 1, 4, 5, 7 and 8 are
         * built in the static block but not stored.
         */
        public static final StatusCode2 DEVICE_FAILURE;
        public static final StatusCode2 DEVICE_RETRY;
        public static final StatusCode2 DEVICE_TIMEOUT;

        static {
            new StatusCode2(CommonStatus.STATE_ERROR, (short) 1);
            DEVICE_FAILURE = new StatusCode2(CommonStatus.DEVICE_ERROR, (short) 2);
            DEVICE_RETRY = new StatusCode2(CommonStatus.DEVICE_ERROR, (short) 3);
            new StatusCode2(CommonStatus.PROCESSOR_ERROR, (short) 4);
            new StatusCode2(CommonStatus.PARAMETER_ERROR, (short) 5);
            DEVICE_TIMEOUT = new StatusCode2(CommonStatus.DEVICE_ERROR, (short) 6);
            new StatusCode2(CommonStatus.PARAMETER_ERROR, (short) 7);
            new StatusCode2(CommonStatus.DEVICE_ERROR, (short) 8);
        }

        /**
         * Packs the common status code, this class's table id, the given format and zero flags.
         */
        public StatusCode2(CommonStatus error, short format) {
            super(error.getCode(),
                    StatusTable.INSTANCE.codeFor(NoOpProcessor.class.getName()),
                    format,
                    (short) 0);
        }

        /**
         * Copies type, id and format from base and replaces only the flags. For example,
         * DEVICE_RETRY with flags 1 keeps format 3.
         */
        public StatusCode2(StatusCode2 base, short flags) {
            super(base.getType(), base.getId(), base.getFormat(), flags);
        }
    }

}
