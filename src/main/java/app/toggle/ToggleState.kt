/*
 * Holds a nullable Boolean value and an enabled flag, with equality over both fields. toString
 * builds its text through ReviewConfig, GiftAction and BoolFormatter.
 */
package app.toggle

import app.telsaren.GiftAction
import app.room.query.BoolFormatter
import app.strings.ReviewConfig

class ToggleState(@JvmField val value: Boolean?, @JvmField val enabled: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ToggleState) {
            return false
        }
        return value == other.value && enabled == other.enabled
    }

    override fun hashCode(): Int {
        // Example: value true and enabled false give 1237 + 1231 * 31 = 39398; a null value adds
        // 0.
        return (if (enabled) 1231 else 1237) + (value?.hashCode() ?: 0) * 31
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(ReviewConfig.decodeString("Oi}fsevhXverwmxmsr,pewxMwZmwmfpiA"))
        GiftAction.appendWithLabel(sb, value, "0 gyvvirxMwZmwmfpiA")
        return BoolFormatter.finish(sb, enabled, ')')
    }
}
