package app.media.tracks;

import app.codec.PacketInfo;
import app.codec.Port;
import app.strings.ReviewConfig;
import audio.timing.CompletionLatch;
import androidx.core.content.ContextCompat;
import statemachine.PackedResult;
import registry.CommonStatus;
import registry.StatusTable;

/** Node whose preparation depends on a permission check. */
public final class UnsupportedNode extends ResourceHolder {

    protected UnsupportedNode() {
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
     * This never returns normally. A permission result of 0 throws at once; any other result
     * throws a RuntimeException with a message taken from ReviewConfig.
     */
    @Override
    public final PacketInfo doPrepare() {
        if (ContextCompat.checkSelfPermission(null,
                ReviewConfig.decodeString("erhvsmh2tivqmwwmsr2GEQIVE"))
                == 0) {
            throw null;
        }
        throw new RuntimeException(ReviewConfig.decodeString("rsx kverxih geqive tivqmwwmsr"));
    }

    @Override
    public final PacketInfo doStart(CompletionLatch latch) {
        throw null;
    }

    @Override
    public final PacketInfo doRun(CompletionLatch latch) {
        throw null;
    }

    @Override
    public final PacketInfo doRelease() {
        throw null;
    }

    /** Status codes of this node, keyed by its class name in the status table. */
    public static final class UnsupportedStatus extends PackedResult {
        /**
         * Only format 2 is reachable through a field. The codes built with formats 1 and 4 are not
         * stored.
         */
        public static final UnsupportedStatus DEVICE_FAILURE;

        static {
            new UnsupportedStatus(CommonStatus.STATE_ERROR, (short) 1);
            DEVICE_FAILURE = new UnsupportedStatus(CommonStatus.DEVICE_ERROR, (short) 2);
            new UnsupportedStatus(CommonStatus.DEVICE_ERROR, (short) 4);
        }

        /**
         * Packs the common status code, this class's id from the status table, the given format
         * and zero flags. All codes of this class share one table id, so the format tells them
         * apart.
         */
        public UnsupportedStatus(CommonStatus error, short format) {
            super(error.getCode(),
                    StatusTable.INSTANCE.codeFor(UnsupportedNode.class.getName()),
                    format,
                    (short) 0);
        }
    }

}
