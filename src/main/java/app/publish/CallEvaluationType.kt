package app.publish

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Protocol enum of a call evaluation's type (CallEvaluation); none is the identity value, the only one
 * the app names.
 */
enum class CallEvaluationType(override val value: Int) : WireEnum {
    CALL_EVALUATION_TYPE_NONE(0),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CallEvaluationType> = object : EnumAdapter<CallEvaluationType>(
            CallEvaluationType::class, Syntax.PROTO_3, CALL_EVALUATION_TYPE_NONE
        ) {
            override fun fromValue(value: Int): CallEvaluationType? = CallEvaluationType.fromValue(value)
        }

        /** The constant of that number, or null for a number this build does not know. */
        @JvmStatic
        fun fromValue(value: Int): CallEvaluationType? = entries.firstOrNull { it.value == value }
    }
}
