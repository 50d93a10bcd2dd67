/*
 * Holds a bonus and score notification that Gson fills from JSON by the SerializedName keys. The
 * raw bonus_type integer is private, so callers read it only through getBonusType.
 */
package app.live.cmd

import app.sync5.BonusType
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd

data class BonusScoreCmd(
    @SerializedName("target_uid")
    var targetUid:String? = null,
    @SerializedName("currency_score")
    var currencyScore:Long = 0,
    @SerializedName("next_score")
    var nextScore:Long = 0,
    @SerializedName("bonus_type")
    private var bonusType:Int = 0,
    @SerializedName("bonus_value")
    var bonusValue: Long = 0,
    @SerializedName("intimacy_level")
    var intimacyLevel:Long = 0,
    @SerializedName("level_icon")
    var levelIcon:String? = null,
    @SerializedName("add_score")
    var addScore:Int = 0
):NotificationCmd() {

    /**
     * Maps 1 to BEAN and 2 to SPECIE. 0 and any other code, including negatives, fall back to
     * NONE, so an unknown server value never throws.
     */
    fun getBonusType(): BonusType {
        return when(bonusType){
            0 -> BonusType.NONE
            1 -> BonusType.BEAN
            2 -> BonusType.SPECIE
            else -> BonusType.NONE
        }
    }

}
