/*
 * Maps each account state to its protobuf enum number and back. The Wire adapter reads the field
 * through fromValue.
 */
package app.decoration

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.EnumAdapter

/** A user account's state: normal, blocked, deleted, or deleted for now. */
enum class UserStatus(override val value: Int) : WireEnum {
    /**
     * Number 0 is the proto3 default the adapter is built with.
     */
    USER_STATUS_NONE(0),
    USER_STATUS_NORMAL(1),
    USER_STATUS_BLOCK(2),
    USER_STATUS_DELETE(3),
    USER_STATUS_TEMP_DELETE(4),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UserStatus> = object : EnumAdapter<UserStatus>(
            UserStatus::class, Syntax.PROTO_3, USER_STATUS_NONE
        ) {
            override fun fromValue(value: Int): UserStatus? = UserStatus.fromValue(value)
        }

        /**
         * Searches the entries in order and returns null for a number that no entry carries, such
         * as 5 or -1.
         */
        @JvmStatic
        fun fromValue(value: Int): UserStatus? = entries.firstOrNull { it.value == value }
    }
}
