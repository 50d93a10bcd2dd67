/*
 * Builds, once when the class loads, a table from PayloadFormat ordinals to case numbers: JSON
 * maps to 1, PROTOBUF to 2, and every other constant to 0.
 */
package app.net.map;

import app.net3.PayloadFormat;

// Maps PayloadFormat ordinals to switch case indexes.
public final class CodecTypeMap {
    public static final int[] $SwitchMap$app$net3$CodecType;

    static {
        int[] ordinals = new int[PayloadFormat.values().length];
        // Each entry sits in its own try, so a constant missing at run time leaves only its own
        // slot at 0.
        try {
            ordinals[PayloadFormat.JSON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[PayloadFormat.PROTOBUF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$net3$CodecType = ordinals;
    }
}
