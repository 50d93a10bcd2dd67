package app.net.map;

import app.net3.CodecType;

// Maps CodecType ordinals to switch case indexes.
public final class CodecTypeMap {
    public static final int[] $SwitchMap$app$net3$CodecType;

    static {
        // Indexed by ordinal. A codec with no mapping keeps 0, which matches no case.
        int[] ordinals = new int[CodecType.values().length];
        try {
            // Each lookup is guarded, so a missing enum constant leaves its slot at 0 instead of
            // failing class initialization.
            ordinals[CodecType.JSON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[CodecType.PROTOBUF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$net3$CodecType = ordinals;
    }
}
