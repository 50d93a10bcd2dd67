/*
 * A LifecycleViewHelper subclass constructed with a null view, a null owner and a false flag,
 * exposing DEFAULT_FLAG as 0.
 */
package app.bonus2;

import app.strings.ReviewConfig;

import app.ui5.LifecycleViewHelper;

public final class LiveRoomHolder extends LifecycleViewHelper {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        ReviewConfig.decodeString("epp");
        ReviewConfig.decodeString("");
        ReviewConfig.decodeString("epp");
        ReviewConfig.decodeString("");
    }

    protected LiveRoomHolder() {
        super(null, null, false);
    }
}
