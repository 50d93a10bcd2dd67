/*
 * Maps integer wire values to GuideType constants for Wire decoding: 0 and 1 are known, and the
 * rest give null.
 */
package game.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.jvm.internal.ClassReference;

public final class GuideTypeAdapter extends EnumAdapter {
    public GuideTypeAdapter(ClassReference classReference, Syntax syntax, WireEnum guideType) {
        super(classReference, syntax, guideType);
    }

    @Override
    public final WireEnum fromValue(int i) {
        GuideType.Companion.getClass();
        if (i == 0) {
            return GuideType.GUIDE_TYPE_NONE;
        }
        // Values other than 0 and 1, such as 2, return null.
        if (i != 1) {
            return null;
        }
        return GuideType.GUIDE_TYPE_GAME_RANK;
    }
}
