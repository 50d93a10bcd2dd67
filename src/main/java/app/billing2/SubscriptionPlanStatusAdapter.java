/*
 * Maps Wire integer codes to SubscriptionPlanStatus constants for Wire's enum decoding.
 */
package app.billing2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.jvm.internal.ClassReference;

public final class SubscriptionPlanStatusAdapter extends EnumAdapter {
    public SubscriptionPlanStatusAdapter(ClassReference classreference, Syntax syntax, WireEnum wireenum) {
        super(classreference, syntax, wireenum);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final WireEnum fromValue(int i) {
        SubscriptionPlanStatus.Companion.getClass();
        // Codes 0 to 4 give NONE, ACTIVE, PAUSED, CANCELED and EXPIRED in that order; for example
        // 3 yields CANCELED, and any other code such as 7 or -1 yields null.
        return i != 0 ? i != 1 ? i != 2 ? i != 3 ? i != 4 ? null : SubscriptionPlanStatus.SUBSCRIPTION_PLAN_STATUS_EXPIRED : SubscriptionPlanStatus.SUBSCRIPTION_PLAN_STATUS_CANCELED : SubscriptionPlanStatus.SUBSCRIPTION_PLAN_STATUS_PAUSED : SubscriptionPlanStatus.SUBSCRIPTION_PLAN_STATUS_ACTIVE : SubscriptionPlanStatus.SUBSCRIPTION_PLAN_STATUS_NONE;
    }
}
