/*
 * Models one inventory entry that Gson fills from JSON and that views bind to through data
 * binding. Each mutable state property calls notifyPropertyChanged with its own id from its
 * setter, so views bound to it refresh. expireTimeStr, isLock and isNowWearing are read-only
 * values derived from the raw fields on every access.
 */
package com.syradex.lite.vibe.app.lib_commons.model.bag

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.R
import app.activity.AppResources
import app.ui6.CountLabel
import app.ui6.TimeUnit2
import unnamed.DurationConverter

class BagPropertyItem(
    @SerializedName("item_id") val itemId: String? = null,
    @SerializedName("item_type") val itemType: String? = null,
    @SerializedName("remain_sec") val remainSec: Int = 0,
    @SerializedName("item") val resItem: BagResItem? = null,
    @SerializedName("unique_id") val uniqId: String? = null,

    ) : BaseObservable() {
    @SerializedName("lock_status")
    var lockStatus: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(13)
        }

    @SerializedName("is_new")
    var newRes: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(19)
        }

    @SerializedName("status")
    var wearing: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(38)
        }

    @SerializedName("require_level")
    var requireLevel = 0
        set(value) {
            field = value
            notifyPropertyChanged(25)
        }

    var isSelect: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(29)
        }

    val expireTimeStr: String
        get() {
            // A zero remainder and a negative remainder each map to their own fixed string
            // resource before any unit conversion happens.
            if (remainSec == 0) {
                return AppResources.getStringById(R.string.s2_)
            } else if (remainSec < 0) {
                return AppResources.getStringById(R.string.nj1)
            }

            var tTime = CountLabel(remainSec.toLong(), TimeUnit2.Second)

            val tDay = DurationConverter.convert(tTime, TimeUnit2.Day)
            val tHour = DurationConverter.convert(tTime, TimeUnit2.Hour)
            val tMinute = DurationConverter.convert(tTime, TimeUnit2.Minute)

            // A minute count of 0 or less is raised to 1, so a positive remainder is never shown
            // as zero minutes.
            if (tMinute.value <= 0) {
                tMinute.value = 1
            }

            // Shows only the largest unit whose converted value is positive, checking days first,
            // then hours, then minutes.
            return when {
                tDay.value > 0 -> tDay.toDisplayString()
                tHour.value > 0 -> tHour.toDisplayString()
                else -> tMinute.toDisplayString()
            }
        }

    val isLock: Boolean
        get() {
            // Only a status of exactly 1 counts as locked; any other value, including other
            // nonzero codes, reads as unlocked.
            return lockStatus == 1
        }

    val isNowWearing: Boolean
        get() {
            return wearing == 1
        }
}
