/*
 * Wire enum adapter that turns a billing-period integer into its PeriodType constant.
 */
package billing;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import utils.Callbacks;

public final class PeriodTypeAdapter extends EnumAdapter {
    @Override
    public final WireEnum fromValue(int i) {
        PeriodType.Companion.getClass();
        // 0 NONE, 10 WEEKLY, 20 MONTHLY, 30 QUARTERLY, 35 SEMI_ANNUALLY, 40 YEARLY, 100 CUSTOM;
        // the steps are uneven, so for example 50 gives null.
        return i != 0 ? i != 10 ? i != 20 ? i != 30 ? i != 35 ? i != 40 ? i != 100 ? null : PeriodType.PERIOD_TYPE_CUSTOM : PeriodType.PERIOD_TYPE_YEARLY : PeriodType.PERIOD_TYPE_SEMI_ANNUALLY : PeriodType.PERIOD_TYPE_QUARTERLY : PeriodType.PERIOD_TYPE_MONTHLY : PeriodType.PERIOD_TYPE_WEEKLY : PeriodType.PERIOD_TYPE_NONE;
    }

    public PeriodTypeAdapter(Callbacks iReference, Syntax syntax, WireEnum wireEnum) {
        super(iReference, syntax, wireEnum);
    }
}
