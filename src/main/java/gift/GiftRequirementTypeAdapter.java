/*
 * Decodes a wire integer into a GiftRequirementType for Wire: 0 NONE, 1 MIN_VERSION, 2
 * MAX_VERSION, 3 ROOM_MODES and 4 MAX_REGISTER_DAYS.
 */
package gift;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.jvm.internal.ClassReference;

public final class GiftRequirementTypeAdapter extends EnumAdapter {

    @Override
    public final WireEnum fromValue(int i) {
        // Each ternary peels off one code from 0 upward, and a value that reaches the innermost
        // arm without a match, as 5 does, yields null.
        return i != 0 ? i != 1 ? i != 2 ? i != 3 ? i != 4 ? null : GiftRequirementType.GIFT_REQUIREMENT_TYPE_MAX_REGISTER_DAYS : GiftRequirementType.GIFT_REQUIREMENT_TYPE_ROOM_MODES : GiftRequirementType.GIFT_REQUIREMENT_TYPE_MAX_VERSION : GiftRequirementType.GIFT_REQUIREMENT_TYPE_MIN_VERSION : GiftRequirementType.GIFT_REQUIREMENT_TYPE_NONE;
    }

    public GiftRequirementTypeAdapter(ClassReference classReference, Syntax syntax, WireEnum giftRequirementType) {
        super(classReference, syntax, giftRequirementType);
    }
}
