/*
 * Holds one gift's data as parsed from JSON by Gson field names, exposes it to data binding, and
 * moves it between Android components through a Parcel. Helper methods derive display values from
 * the raw fields: the localized name, expiry checks and remaining-hour text, group membership, the
 * default send amount and a lazily parsed group icon object. writeToParcel and
 * Creator.createFromParcel must write and read the fields in the same order. Nullable maps, lists
 * and nested objects are preceded by a 1/0 presence flag. A private top-level helper turns encoded
 * literals into strings used as defaults.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.widget.DB
import androidx.databinding.BaseObservable
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.R
import app.core3.AppApplication
import format.MessageFormatter
import strings.StringDecoder
import unnamed.LogHelper
import app.activity.AppResources
import logging.Logger
import unnamed.StringHelper

/**
 * Decodes a literal that is stored in encoded form.
 */
private fun decodeString(encoded: String): String {
    // Only characters with codes 33 through 127 are remapped, and all others, spaces included, are
    // copied unchanged. The output therefore always has the same length as the input.
    val chars = CharArray(encoded.length)
    for (index in encoded.indices) {
        var code = encoded[index].code
        if (code <= 127 && code >= 33) {
            var shifted = DB.hW(code, 33, 4, 94)
            // A negative result from DB.hW is wrapped into 0..93 by adding 94, then shifted back
            // up by 33 so the character lands in the printable range again.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[index] = code.toChar()
    }
    return String(chars)
}

/**
 * Only constructor properties take part in the generated equals, hashCode, copy and toString. Body
 * state such as giftBagCount, isSelect and the cached icon object is left out of those and out of
 * the parcel, so it resets to its defaults after createFromParcel.
 */
data class GiftInfo(

    /**
     * Price of coins corresponding to gifts.
     */
    @SerializedName("coins") var coins: Int = 0,

    /**
     * The original price of the ticket
     */
    @SerializedName("display_coins") var displayCoins: Int = 0,

    /**
     * It's a string type.
     * Gift announcement time.
     */
    @SerializedName("ctime") var ctime: String? = "",

    /**
     * It's a string type.
     * Gift rank type.
     */
    @SerializedName("gift_rank") var galvoVio: String? = "",

    /**
     * It's a string type.
     * Gift names.
     */
    @SerializedName("gift_name") var giftName: String? = "",

    /**
     * get localized gift name if any
     */
    @SerializedName("gift_name_i18n") var giftNames: Map<String, String>? = null,

    /**
     * It's a string type.
     * The url of the gift icon.
     */
    @SerializedName("icon_url") var iconUrl: String? = "",


    /**
     * It's a string type.
     * Gift ID
     */
    @SerializedName("id") var giftId: String? = "",

    /**
     * The duration of the gift animation.  unit:seconds
     */
    @SerializedName("animation_duration_sec") var animationDurationSec: Int = 0,

    /**
     * It's a string type.
     * Gift animation type.
     */
    @SerializedName("animation_file_type") var animationFileType: String? = "",

    /**
     * It's a string type.
     * Gift animation file addresses.
     */
    @SerializedName("animation_file_url") var animationFileUrl: String? = "",

    var specie: Int = 0,

    /**
     * gift type.
     */

    @SerializedName("gift_type") var giftType: String? = decodeString("kmjxcrsvqep"),

    /**
     * It's a string type.
     */
    @SerializedName("specie_rate") var specieRate: String? = null,

    /**
     * gift amount.
     */
    @SerializedName("gift_cnt_gear") var giftAmountList: List<GiftCountGear>? = null,


    /**
     * It's a string type.
     * gift_group：Used to distinguish between different backpack tabs.
     */
    @SerializedName("gift_group") var giftGroup: String? = "",

    /**
     * It's a int type.
     * Gift can be sent after reaching the level requirement
     */
    @SerializedName("required_level") var requiredLevel: Int = 0,

    /**
     * gift group sort
     */
    @SerializedName("gift_group_sort") var giftGroupSort: String? = "",

    /**
     * gift group icon object
     */
    @SerializedName("gift_group_icon") var giftGroupIcon: String? = "",

    /**
     * holiday event
     * festival activity info
     */
    @SerializedName("activity_info") var giftActivityInfo: GiftActivityInfo? = null,

    /**
     * Quantity
     */
    @SerializedName("count") var count: Int = 0,

    /**
     * time out
     */
    @SerializedName(value = "expire_at") val expireAt: Long = 0L,

    /**
     * prop type
     */
    @SerializedName("gift_property") var giftProperty: Int = 0,
    /**
     * specie type
     */
    @SerializedName("specie_type") var specieType: Int = 0,

    /**
     * Whether the prop is a new combo prop
     */
    @SerializedName("new_combo") var newCombo: Boolean = false,

    /**
     * extension description
     */
    @SerializedName("ext_desc") var extDesc: String? = null,

    /**
     * Dynamic animation file address
     */

    @SerializedName("icon_ani_url") var iconAnimUrl: String? = null,

    /**
     * Dynamic animation type
     */
    @SerializedName("icon_ani_type") var iconAnimType: String? = null,

    /**
     * Audio address attached to the animation
     */
    @SerializedName("sound_file_url") var soundUrl: String? = null,

    /**
     * preload
     */
    @SerializedName("preload") var preload: Int = 0,

    ) : BaseObservable(), Parcelable {

        // Mirrors count for binding. Each read copies count into the backing field first, so the
        // two never drift apart. Each write also updates count before notifying listeners with
        // property id 9.
        var giftBagCount: Int = 0
            get() {
                field = count
                return field
            }
            set(value) {
                field = value
                count = value
                // notify data binding listeners
                notifyPropertyChanged(9)
            }

        // Selection state for the UI only; it is not parceled, so a gift read back from a Parcel
        // starts unselected.
        var isSelect: Boolean = false
            set(value) {
                field = value
                // notify data binding listeners
                notifyPropertyChanged(29)
            }

        // Returns the nj1 string when expireAt is negative or already past. That includes an
        // expireAt of 0, because 0 minus the current time is below zero. Otherwise hours are
        // rounded up: 3601 seconds left gives 1 + 1 = 2, and exactly 7200 gives 2. That count
        // picks both the plural form and the number shown.
        fun getRemainingHours(): String? {
            return if (expireAt < 0) AppResources.getStringById(R.string.nj1)
            else {
                val now = System.currentTimeMillis() / 1000
                val remainingTime = expireAt - now
                if (remainingTime <= 0) AppResources.getStringById(R.string.nj1)
                else {
                    val hour =
                        (remainingTime / 3600).toInt() + if (remainingTime % 3600 > 0) 1 else 0
                    // Logs the remaining seconds and the computed hours; the logging does not
                    // change the returned text.
                    val tag = StringDecoder.decode("KmjxQship")
                    val message = StringBuilder()
                    MessageFormatter.appendLong(
                        "kixViqemrmrkLsyvw viqemrmrkWigsrhwA", message, remainingTime, "0lsyvwA"
                    )
                    LogHelper.appendAndLog(message, hour, Logger, tag)
                    // The !! throws if the application instance has not been set yet.
                    AppApplication.instance!!.resources.getQuantityString(
                        R.plurals.my3, hour, hour
                    )
                }
            }
        }

        // Looks up the localized name under the key returned by StringHelper.resolveAppId. A null
        // map, a missing key or a blank entry all fall back to giftName, which may itself be null
        // or empty.
        fun getLocalGiftName(): String? {
            return giftNames?.let {
                val curName = StringHelper.resolveAppId()
                var result = it[curName]
                if (result?.isBlank() == true)
                    giftName
                else
                    result ?: giftName
            } ?: giftName
        }

        // Only positive expiry values show a validity period; 0 and negative values do not.
        fun showValidityPeriod(): Boolean {
            return expireAt > 0
        }

        // A value of 0 counts as never expiring, negatives count as invalid, and positive values
        // are compared as Unix seconds against now. A value equal to the current second counts as
        // expired.
        fun checkExpireAt(): Boolean {
            if (this.expireAt == 0L) {
                return true
            }
            if (this.expireAt < 0) {
                return false
            }
            val now = System.currentTimeMillis() / 1000
            return (this.expireAt - now) > 0
        }

        fun isNeedPreload(): Boolean {
            return preload == 1
        }

        // True only when both the animation URL and its type are non-empty.
        val isIconAnimatable: Boolean
            get() = !iconAnimUrl.isNullOrEmpty() && !iconAnimType.isNullOrEmpty()

        // giftGroup may hold several group names joined by a separator. The method returns true
        // only when pickedGiftGroup equals one of the pieces exactly. A null giftGroup gives
        // false, and a null pickedGiftGroup never matches, because split yields non-null strings.
        fun filterGiftGroup(pickedGiftGroup: String?): Boolean {
            // decode the single-character group separator
            var separatorCode = "\""[0].code
            // The separator's character code goes through the same shift and wrap into the 33..126
            // range before it is used.
            if (separatorCode <= 127 && separatorCode >= 33) {
                val shifted = (separatorCode - 37) % 94
                separatorCode = (if (shifted < 0) shifted + 94 else shifted) + 33
            }
            val giftGroupNames = giftGroup?.split(separatorCode.toChar().toString())
            return giftGroupNames?.find { pickedGiftGroup == it } != null
        }

        // Takes the amount of the first gear flagged isDefault == 1. With a null list or no
        // flagged gear, the amount is 1.
        fun getSelectAmount(): Int {
            return giftAmountList?.find {
                it.isDefault == 1
            }?.amount ?: 1
        }

        // Returns the index of the last gear flagged isDefault == 1, or 0 when the list is null or
        // no gear is flagged.
        fun getSelectAmountPosition(): Int {
            var position = 0
            giftAmountList?.forEachIndexed { index, item ->
                if (item.isDefault == 1) {
                    position = index
                }
            }
            return position
        }


        // Cache behind groupIconObj. It is filled on first access and never cleared, so later
        // changes to giftGroupIcon are not picked up.
        private var giftGroupIconObj: JsonObject? = null
        val groupIconObj: JsonObject?
            get() {
                if (giftGroupIconObj == null) {
                    // A giftGroupIcon that does not parse to a JSON object makes parseString or
                    // asJsonObject throw.
                    giftGroupIconObj = JsonParser.parseString(giftGroupIcon).asJsonObject
                }
                return giftGroupIconObj
            }

        // Counts as an animated gift only when the URL is non-blank and the type matches the SVGA
        // or MP4 value exactly.
        val isAnimGift: Boolean
            get() = !animationFileUrl.isNullOrBlank() &&
                    (animationFileType == SelriLioType.SVGA.value || animationFileType == SelriLioType.MP4.value)

        // The comparison is exact and case-sensitive, and a null giftType gives false.
        fun isFreeLuckyGift(): Boolean {
            return this.giftType == "gift_free_lucky"
        }

        fun isSuperWinGift(): Boolean {
            return this.giftType == "gift_super_lucky"
        }

        override fun describeContents() = 0
        // Each write here has a matching read at the same position in createFromParcel. Adding,
        // removing or reordering a field on one side only shifts every later read.
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            writeInt(coins)
            writeInt(displayCoins)
            writeString(ctime)
            writeString(galvoVio)
            writeString(giftName)
            // run yields the Unit from forEach, so also sees null only when giftNames is null, and
            // only then writes the 0 flag. A present map writes 1, its size, then each key and
            // value.
            giftNames?.run {
                writeInt(1)
                writeInt(size)
                forEach {
                    writeString(it.key)
                    writeString(it.value)
                }
            }.also {
                if (null == it) writeInt(0)
            }
            writeString(iconUrl)
            writeString(giftId)
            writeInt(animationDurationSec)
            writeString(animationFileType)
            writeString(animationFileUrl)
            writeInt(specie)
            writeString(giftType)
            writeString(specieRate)
            // Each GiftCountGear writes itself inline, so the reader must rebuild each one with
            // GiftCountGear.CREATOR at this same position.
            giftAmountList?.run {
                writeInt(1)
                writeInt(size)
                forEach {
                    it.writeToParcel(parcel, flags)
                }
            }.also {
                if (null == it) writeInt(0)
            }
            writeString(giftGroup)
            writeInt(requiredLevel)
            writeString(giftGroupSort)
            writeString(giftGroupIcon)
            // Inside run the receiver is the nested GiftActivityInfo, so this writeToParcel call
            // is that object's own method, not a recursive call.
            giftActivityInfo?.run {
                writeInt(1)
                writeToParcel(parcel, flags)
            }.also {
                if (null == it) writeInt(0)
            }
            writeInt(count)
            writeLong(expireAt)
            writeInt(giftProperty)
            writeInt(specieType)
            // The Boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
            writeInt(if (newCombo) 1 else 0)
            writeString(extDesc)
            writeString(iconAnimUrl)
            writeString(iconAnimType)
            writeString(soundUrl)
            writeInt(preload)
        }

        class Creator : Parcelable.Creator<GiftInfo> {
            /**
             * Kotlin evaluates named arguments in the order they are written, so these reads
             * follow the write order even though they are passed as named arguments.
             */
            override fun createFromParcel(parcel: Parcel): GiftInfo = parcel.run {
                @Suppress("UNCHECKED_CAST")
                GiftInfo(
                    coins = readInt(),
                    displayCoins = readInt(),
                    ctime = readString(),
                    galvoVio = readString(),
                    giftName = readString(),
                    giftNames = if (readInt() == 0) null else readInt().let { size ->
                        LinkedHashMap<String?, String?>(size).also {
                            (0 until size).forEach { _ ->
                                it[readString()] = readString()
                            }
                        }
                    } as Map<String, String>?,
                    iconUrl = readString(),
                    giftId = readString(),
                    animationDurationSec = readInt(),
                    animationFileType = readString(),
                    animationFileUrl = readString(),
                    specie = readInt(),
                    giftType = readString(),
                    specieRate = readString(),
                    giftAmountList = if (readInt() == 0) null else readInt().let { size ->
                        ArrayList<GiftCountGear>(size).also {
                            (0 until size).forEach { _ ->
                                it.add(GiftCountGear.CREATOR.createFromParcel(this))
                            }
                        }
                    },
                    giftGroup = readString(),
                    requiredLevel = readInt(),
                    giftGroupSort = readString(),
                    giftGroupIcon = readString(),
                    giftActivityInfo = if (readInt() == 0) null else GiftActivityInfo.CREATOR.createFromParcel(this),
                    count = readInt(),
                    expireAt = readLong(),
                    giftProperty = readInt(),
                    specieType = readInt(),
                    newCombo = readInt() != 0,
                    extDesc = readString(),
                    iconAnimUrl = readString(),
                    iconAnimType = readString(),
                    soundUrl = readString(),
                    preload = readInt(),
                )
            }

            override fun newArray(size: Int): Array<GiftInfo?> = arrayOfNulls<GiftInfo>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GiftInfo> = Creator()
        }
    }
