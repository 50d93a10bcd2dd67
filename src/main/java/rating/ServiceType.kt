/*
 * Each constant carries its wire number; ADAPTER encodes and decodes the field, and fromValue
 * looks a number up.
 */
package rating

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.internal.ClassReference

/** The paid service a charge is for; ServiceTypeAdapter maps the numbers back. */
enum class ServiceType(override val value: Int) : WireEnum {
    SERVICE_TYPE_NONE(0),
    SERVICE_TYPE_PRIVATEROOM(1),
    ;

    companion object {
        /**
         * Proto3, with SERVICE_TYPE_NONE as the identity value, so 0 is the default.
         */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ADAPTER: ProtoAdapter<ServiceType> =
            ServiceTypeAdapter(ClassReference(ServiceType::class.java), Syntax.PROTO_3, SERVICE_TYPE_NONE) as ProtoAdapter<ServiceType>

        /**
         * A linear scan over entries; an unknown number such as 5 yields null.
         */
        @JvmStatic
        fun fromValue(value: Int): ServiceType? = entries.firstOrNull { it.value == value }
    }
}
