package app.im

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * FreeImTimes.free_times_exhausted: what the chat does once the free IM messages are used up
 * (FetchFreeTimesCoroutine maps 0/1/2 to TokenState's NONE/LOCK/RECHARGE_POPUP).
 */
enum class AppEntry(override val value: Int) : WireEnum {
    IM_FREE_TIMES_EXHAUSTED_NONE(0),
    IM_FREE_TIMES_EXHAUSTED_LOCK(1),
    IM_FREE_TIMES_EXHAUSTED_RECHARGE_POPUP(2),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AppEntry> =
            object : EnumAdapter<AppEntry>(AppEntry::class, Syntax.PROTO_3, IM_FREE_TIMES_EXHAUSTED_NONE) {
                override fun fromValue(value: Int): AppEntry? = AppEntry.fromValue(value)
            }

        @JvmStatic
        fun fromValue(value: Int): AppEntry? = entries.firstOrNull { it.value == value }
    }
}
