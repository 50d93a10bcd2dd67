/*
 * Parcelable, Gson-mapped holder of a crush gift and a button code. The predicates turn that code
 * into display decisions.
 */
package com.syradex.lite.vibe.app.lib_commons.model.user

import android.os.Parcelable
import builders.IntFormatter
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.GiftInfo
import kotlinx.parcelize.Parcelize
import app.strings.ReviewConfig

@Parcelize
data class IntimacySpace(
    @SerializedName("crush_gift")
    val crushGift: GiftInfo? = null,

    @SerializedName("button")
    val button: Int = 0, // button = 0 不显示button ； button = 1 crush 按钮； button = 2 亲密度空间icon
) : Parcelable {
    fun isCrush(): Boolean {
        return button == 1
    }

    fun isIntimacySpace(): Boolean {
        return button == 2
    }

    /**
     * True for codes 1 and 2, so the intimacy-space case also shows the button; 0 or any other
     * value, such as 3, gives false.
     */
    fun showCrushButton(): Boolean {
        return button == 1 || button == 2
    }

    /**
     * The gift goes through StringBuilder.append, so a null gift prints as "null".
     */
    override fun toString(): String {
        return IntFormatter.format(
            StringBuilder().append(ReviewConfig.decodeString("Mrxmqeg}Wtegi,gvywlKmjxA")).append(crushGift)
                .append(ReviewConfig.decodeString("0 fyxxsrA")),
            button,
            ')'
        )
    }
}
