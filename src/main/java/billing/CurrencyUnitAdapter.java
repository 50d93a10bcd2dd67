/*
 * Wire enum adapter that turns a currency-unit integer read off the wire into its CurrencyUnit
 * constant. The codes are not contiguous: 0 is the empty unit and the currencies fill 10 through
 * 31, so 1 to 9 match nothing.
 */
package billing;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import utils.Callbacks;

public final class CurrencyUnitAdapter extends EnumAdapter {
    @Override
    public final WireEnum fromValue(int i) {
        CurrencyUnit.Companion.getClass();
        // Codes rise by one from USD at 10 through AED 11, EGP 12, SAR 13 and on to NGN at 31; for
        // example 19 gives INR and 20 gives IDR. Any code outside 0 and 10..31 gives null.
        return i != 0 ? i != 10 ? i != 11 ? i != 12 ? i != 13 ? i != 14 ? i != 15 ? i != 16 ? i != 17 ? i != 18 ? i != 19 ? i != 20 ? i != 21 ? i != 22 ? i != 23 ? i != 24 ? i != 25 ? i != 26 ? i != 27 ? i != 28 ? i != 29 ? i != 30 ? i != 31 ? null : CurrencyUnit.SPAY_UNIT_NGN : CurrencyUnit.SPAY_UNIT_MYR : CurrencyUnit.SPAY_UNIT_PEN : CurrencyUnit.SPAY_UNIT_CAD : CurrencyUnit.SPAY_UNIT_AUD : CurrencyUnit.SPAY_UNIT_CLP : CurrencyUnit.SPAY_UNIT_MXN : CurrencyUnit.SPAY_UNIT_BDT : CurrencyUnit.SPAY_UNIT_PKR : CurrencyUnit.SPAY_UNIT_TRY : CurrencyUnit.SPAY_UNIT_IQD : CurrencyUnit.SPAY_UNIT_IDR : CurrencyUnit.SPAY_UNIT_INR : CurrencyUnit.SPAY_UNIT_OMR : CurrencyUnit.SPAY_UNIT_BHD : CurrencyUnit.SPAY_UNIT_QAR : CurrencyUnit.SPAY_UNIT_JOD : CurrencyUnit.SPAY_UNIT_KWD : CurrencyUnit.SPAY_UNIT_SAR : CurrencyUnit.SPAY_UNIT_EGP : CurrencyUnit.SPAY_UNIT_AED : CurrencyUnit.SPAY_UNIT_USD : CurrencyUnit.SPAY_UNIT_NONE;
    }

    public CurrencyUnitAdapter(Callbacks iReference, Syntax syntax, WireEnum wireEnum) {
        super(iReference, syntax, wireEnum);
    }
}
