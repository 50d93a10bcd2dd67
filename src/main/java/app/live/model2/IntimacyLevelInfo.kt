/*
 * Carries an intimacy level record decoded by Gson: the current intimacy, the level, several
 * related intimacy counts, an icon and a status code. equals and hashCode run over all seven
 * fields in the same order. toString lists the same fields behind labels returned by
 * StringTable.decode.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName
import strings.StringTable

class IntimacyLevelInfo {
    /**
     * The Int properties take their type from the 0 initializer, and a missing key leaves them at
     * 0.
     */
    @SerializedName("intimacy")
    val intimacy = 0
    @SerializedName("level")
    val level = 0
    @SerializedName("need_intimacy")
    val needIntimacy = 0
    @SerializedName("extra_intimacy")
    val extraIntimacy = 0
    @SerializedName("level_need_intimacy")
    val levelNeedIntimacy = 0
    /**
     * levelIcon is nullable, and Kotlin's == in equals treats two null icons as equal without
     * throwing.
     */
    @SerializedName("level_icon")
    val levelIcon: String? = ""
    @SerializedName("status")
    val status = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as IntimacyLevelInfo

        if (intimacy != other.intimacy) return false
        if (level != other.level) return false
        if (needIntimacy != other.needIntimacy) return false
        if (extraIntimacy != other.extraIntimacy) return false
        if (levelNeedIntimacy != other.levelNeedIntimacy) return false
        if (levelIcon != other.levelIcon) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from the raw intimacy value. Each later field multiplies the running
        // result by 31 before adding its own value, so swapping two fields' values changes the
        // result.
        var result = intimacy
        result = 31 * result + level
        result = 31 * result + needIntimacy
        result = 31 * result + extraIntimacy
        result = 31 * result + levelNeedIntimacy
        // Kotlin's hashCode() on a nullable String returns 0 for null, so a null icon hashes
        // without an exception.
        result = 31 * result + levelIcon.hashCode()
        result = 31 * result + status
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringTable.decode("PizipMrjs,mrxmqeg}A"))
        builder.append(intimacy)
        builder.append(StringTable.decode("0 pizipA"))
        builder.append(level)
        builder.append(StringTable.decode("0 riihMrxmqeg}A"))
        builder.append(needIntimacy)
        builder.append(StringTable.decode("0 i|xveMrxmqeg}A"))
        builder.append(extraIntimacy)
        builder.append(StringTable.decode("0 pizipRiihMrxmqeg}A"))
        builder.append(levelNeedIntimacy)
        builder.append(StringTable.decode("0 pizipMgsrA"))
        builder.append(levelIcon)
        builder.append(StringTable.decode("0 wxexywA"))
        builder.append(status)
        builder.append(')')
        return builder.toString()
    }
}
