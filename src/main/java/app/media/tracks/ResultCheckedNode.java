package app.media.tracks;

import app.codec.PacketInfo;
import app.codec.Port;
import app.pipeline.listeners.Token;
import audio.timing.CompletionLatch;
import statemachine.PackedResult;
import registry.CommonStatus;
import registry.StatusTable;

/** Node whose run step checks the result of the base run step. */
public final class ResultCheckedNode extends ResourceHolder implements Token {

    protected ResultCheckedNode() {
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

    @Override
    public final PacketInfo doPrepare() {
        throw null;
    }

    @Override
    public final PacketInfo doStart(CompletionLatch latch) {
        throw null;
    }

    /**
     * super.doRun decommits unbound allocators and signals the latch before this check, so the
     * latch is signalled whatever follows. The cast relies on the base result being a
     * CommonStatus. Only a non-success result is returned.
     */
    @Override
    public final PacketInfo doRun(CompletionLatch latch) {
        final CommonStatus result = (CommonStatus) super.doRun(latch);
        if (result.isSuccess()) {
            throw null;
        }
        return result;
    }

    @Override
    public final PacketInfo doRelease() {
        throw null;
    }

    /** Status codes of this node, keyed by its class name in the status table. */
    public static final class ResultCode extends PackedResult {
        public static final ResultCode PARAM_RANGE_ERROR;
        public static final ResultCode PARAM_DEFAULT_ERROR;

        static {
            new ResultCode(CommonStatus.ALLOCATOR_ERROR, (short) 2);
            new ResultCode(CommonStatus.SUCCESS, (short) 3);
            new ResultCode(CommonStatus.STATE_ERROR, (short) 4);
            new ResultCode(CommonStatus.STATE_ERROR, (short) 5);
            new ResultCode(CommonStatus.STATE_ERROR, (short) 6);
            // PARAM_RANGE_ERROR and PARAM_DEFAULT_ERROR share type, id and format 1 and differ
            // only in flags, -102 and -1. The five codes above use formats 2 to 6 and are not
            // stored.
            PARAM_RANGE_ERROR =
                    new ResultCode(
                            CommonStatus.PARAMETER_ERROR.getCode(),
                            StatusTable.INSTANCE.codeFor(ResultCheckedNode.class.getName()),
                            (short) 1,
                            (short) -102);
            PARAM_DEFAULT_ERROR =
                    new ResultCode(
                            CommonStatus.PARAMETER_ERROR.getCode(),
                            StatusTable.INSTANCE.codeFor(ResultCheckedNode.class.getName()),
                            (short) 1,
                            (short) -1);
        }

        public ResultCode(CommonStatus error, short format) {
            super(error.getCode(),
                    StatusTable.INSTANCE.codeFor(ResultCheckedNode.class.getName()),
                    format,
                    (short) 0);
        }

        /**
         * This is the raw form for codes with non-zero flags; the caller supplies the table id
         * itself.
         */
        public ResultCode(long type, short id, short format, short flags) {
            super(type, id, format, flags);
        }
    }

}
