/*
 * Wire protocol enum of a subscription plan's status: the constants hold the wire numbers 0 to 4,
 * and ADAPTER is built for proto3 with NONE as its default, the zero value proto3 gives an unset
 * field.
 */
package app.billing2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.internal.ClassReference

/** Protocol enum of a subscription plan's status; SubscriptionPlanStatusAdapter maps the numbers back. */
enum class SubscriptionPlanStatus(override val value: Int) : WireEnum {
    SUBSCRIPTION_PLAN_STATUS_NONE(0),
    SUBSCRIPTION_PLAN_STATUS_ACTIVE(1),
    SUBSCRIPTION_PLAN_STATUS_PAUSED(2),
    SUBSCRIPTION_PLAN_STATUS_CANCELED(3),
    SUBSCRIPTION_PLAN_STATUS_EXPIRED(4),
    ;

    companion object {
        /**
         * The unchecked cast gives the adapter this enum's element type.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val ADAPTER: ProtoAdapter<SubscriptionPlanStatus> =
            SubscriptionPlanStatusAdapter(ClassReference(SubscriptionPlanStatus::class.java), Syntax.PROTO_3, SUBSCRIPTION_PLAN_STATUS_NONE) as ProtoAdapter<SubscriptionPlanStatus>
    }
}
