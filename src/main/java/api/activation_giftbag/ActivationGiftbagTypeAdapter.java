/*
 * Maps integer wire values of the activation gift bag type to its enum constants for Wire's enum
 * adapter: 0 is NONE, 1 is PROMOTE, 2 is ACTIVE and 3 is NEW_USER, and any other value yields
 * null.
 */
package api.activation_giftbag;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.jvm.internal.ClassReference;

public final class ActivationGiftbagTypeAdapter extends EnumAdapter {

    /**
     * The base adapter calls this when decoding; an unlisted value such as 7 or -1 falls to
     * default and comes back as null rather than throwing here.
     */
    @Override
    public final WireEnum fromValue(int value) {
        ActivationGiftbagType result;
        switch (value) {
            case 0:
                result = ActivationGiftbagType.ACTIVATION_GIFTBAG_TYPE_NONE;
                break;
            case 1:
                result = ActivationGiftbagType.ACTIVATION_GIFTBAG_TYPE_PROMOTE;
                break;
            case 2:
                result = ActivationGiftbagType.ACTIVATION_GIFTBAG_TYPE_ACTIVE;
                break;
            case 3:
                result = ActivationGiftbagType.ACTIVATION_GIFTBAG_TYPE_NEW_USER;
                break;
            default:
                result = null;
        }

        return (WireEnum) result;
    }

    /**
     * Passes the enum class, syntax and identity constant unchanged to EnumAdapter.
     */
    public ActivationGiftbagTypeAdapter(ClassReference enumClass, Syntax syntax, WireEnum identity) {
        super(enumClass, syntax, identity);
    }
}
