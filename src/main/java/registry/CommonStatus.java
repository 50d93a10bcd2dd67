package registry;

import statemachine.PackedResult;

/**
 * The common outcomes of the media pipeline's steps. Each is a packed result whose type field is
 * its code; a node's own errors pack one of these codes with the node's id and a sub-id.
 */
public final class CommonStatus extends PackedResult {
    public static final CommonStatus SUCCESS = new CommonStatus(0);
    public static final CommonStatus PARAMETER_ERROR = new CommonStatus(1);
    public static final CommonStatus STATE_ERROR = new CommonStatus(2);
    public static final CommonStatus ALLOCATOR_ERROR = new CommonStatus(3);
    public static final CommonStatus DEVICE_ERROR = new CommonStatus(4);
    public static final CommonStatus CODEC_ERROR = new CommonStatus(5);
    public static final CommonStatus PROCESSOR_ERROR = new CommonStatus(6);

    private CommonStatus(long code) {
        super(code, (short) 0, (short) 0, (short) 0);
    }

    /** The status code, which a node's error packs as its type. */
    public long getCode() {
        return getType();
    }
}
