/*
 * Wire enum adapter that turns a jump-type integer into its JumpType constant.
 */
package billing;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import utils.Callbacks;

public final class JumpTypeAdapter extends EnumAdapter {
    @Override
    public final WireEnum fromValue(int i) {
        JumpType.Companion.getClass();
        // Codes step by ten: 0 gives NONE, 10 H5, 20 DEEPLINK; a value in between, such as 15,
        // gives null.
        return i != 0 ? i != 10 ? i != 20 ? null : JumpType.JUMP_TYPE_DEEPLINK : JumpType.JUMP_TYPE_H5 : JumpType.JUMP_TYPE_NONE;
    }

    public JumpTypeAdapter(Callbacks iReference, Syntax syntax, WireEnum wireEnum) {
        super(iReference, syntax, wireEnum);
    }
}
