/*
 * Maps the integer values of a Wire protobuf enum to BannerJumpType constants when a message is
 * decoded. The constructor passes its arguments straight to the base adapter.
 */
package app.proto.banner;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.jvm.internal.ClassReference;

public final class BannerJumpTypeAdapter extends EnumAdapter {
    public BannerJumpTypeAdapter(ClassReference classReference, Syntax syntax, WireEnum bannerJumpType) {
        super(classReference, syntax, bannerJumpType);
    }

    /**
     * Tests the known values in order; for example, 2 fails the first two checks and returns
     * OPEN_GAME.
     */
    @Override
    public final WireEnum fromValue(int i) {
        BannerJumpType.Companion.getClass();
        if (i == 0) {
            return BannerJumpType.GAME_REWARD_BANNER_JUMP_TYPE_NONE;
        }
        if (i == 1) {
            return BannerJumpType.GAME_REWARD_BANNER_JUMP_TYPE_ENTER_LIVE;
        }
        // Any value other than 0, 1 or 2, such as 3 or -1, yields null, so the caller gets no
        // constant for it.
        if (i != 2) {
            return null;
        }
        return BannerJumpType.GAME_REWARD_BANNER_JUMP_TYPE_OPEN_GAME;
    }
}
