/*
 * Wire enum adapter that turns a decoded client-type integer into its ClientType constant.
 */
package billing;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import utils.Callbacks;

public final class ClientTypeAdapter extends EnumAdapter {
    @Override
    public final WireEnum fromValue(int i) {
        // Throws if the companion reference is null; the returned class is discarded.
        ClientType.Companion.getClass();
        // Values 0 to 3 give NONE, ANDROID, IOS and WEB in that order; any other number gives
        // null.
        return i != 0 ? i != 1 ? i != 2 ? i != 3 ? null : ClientType.SPAY_CLIENT_TYPE_WEB : ClientType.SPAY_CLIENT_TYPE_IOS : ClientType.SPAY_CLIENT_TYPE_ANDROID : ClientType.SPAY_CLIENT_TYPE_NONE;
    }

    public ClientTypeAdapter(Callbacks iReference, Syntax syntax, WireEnum wireEnum) {
        super(iReference, syntax, wireEnum);
    }
}
