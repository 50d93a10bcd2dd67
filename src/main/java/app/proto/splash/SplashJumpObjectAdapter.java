/*
 * Translates integer wire values into RoomJumpType constants for a Wire enum adapter. It covers
 * values 0 through 5, and any other number yields null. The constructor only forwards its class
 * reference, syntax and identity constant to the base adapter.
 */
package app.proto.splash;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.jvm.internal.ClassReference;

public final class SplashJumpObjectAdapter extends EnumAdapter {
    public SplashJumpObjectAdapter(ClassReference classReference, Syntax syntax, WireEnum roomJumpType) {
        super(classReference, syntax, roomJumpType);
    }

    /**
     * Each branch checks one value; for example, 4 passes 0 to 3 unmatched and returns the H5
     * constant.
     */
    @Override
    public final WireEnum fromValue(int i) {
        RoomJumpType.Companion.getClass();
        if (i == 0) {
            return RoomJumpType.SPLASH_SCREEN_JUMP_OBJECT_NONE;
        }
        if (i == 1) {
            return RoomJumpType.SPLASH_SCREEN_JUMP_OBJECT_MAIN_TAB;
        }
        if (i == 2) {
            return RoomJumpType.SPLASH_SCREEN_JUMP_OBJECT_COMMON_ROOM;
        }
        if (i == 3) {
            return RoomJumpType.SPLASH_SCREEN_JUMP_OBJECT_CHAT_ROOM;
        }
        if (i == 4) {
            return RoomJumpType.SPLASH_SCREEN_JUMP_OBJECT_H5;
        }
        // Only 5 reaches the last return. Values such as 6 or a negative number come back as null.
        if (i != 5) {
            return null;
        }
        return RoomJumpType.SPLASH_SCREEN_JUMP_OBJECT_H5_LOW_CODE;
    }
}
