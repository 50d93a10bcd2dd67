/*
 * Decodes a wire integer into a JumpType for Wire, using codes in steps of ten: 0 NONE, 10 H5, 20
 * ROOM and 30 DEEPLINK, with anything else, such as 5, giving null.
 */
package gift;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.jvm.internal.ClassReference;

public final class JumpTypeAdapter extends EnumAdapter {

    @Override
    public final WireEnum fromValue(int i) {
        return i != 0 ? i != 10 ? i != 20 ? i != 30 ? null : JumpType.JUMP_TYPE_DEEPLINK : JumpType.JUMP_TYPE_ROOM : JumpType.JUMP_TYPE_H5 : JumpType.JUMP_TYPE_NONE;
    }

    public JumpTypeAdapter(ClassReference classReference, Syntax syntax, WireEnum jumpType) {
        super(classReference, syntax, jumpType);
    }
}
