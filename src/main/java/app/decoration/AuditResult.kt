/*
 * Pairs each review outcome with its wire number and gives Wire a proto3 adapter that converts
 * between the two, with AUDIT_RESULT_NONE as the default value.
 */
package app.decoration

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.EnumAdapter

/** The outcome of a content review. */
enum class AuditResult(override val value: Int) : WireEnum {
    AUDIT_RESULT_NONE(0),
    AUDIT_RESULT_PASS(1),
    AUDIT_RESULT_REJECT(2),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AuditResult> = object : EnumAdapter<AuditResult>(
            AuditResult::class, Syntax.PROTO_3, AUDIT_RESULT_NONE
        ) {
            override fun fromValue(value: Int): AuditResult? = AuditResult.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): AuditResult? = entries.firstOrNull { it.value == value }
    }
}
