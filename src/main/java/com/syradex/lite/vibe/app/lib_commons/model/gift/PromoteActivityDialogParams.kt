/*
 * Carries everything one promotional dialog needs as a single Parcelable, so it can travel in an
 * Intent or Bundle.
 */
package com.syradex.lite.vibe.app.lib_commons.model.gift

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromoteActivityDialogParams(
    val items: List<PromoteActivityGiftItemData>,
    val taskId: String,
    val roomType: Int,
    val popContent: String,
    val popTitle: String,
    val giftBagType: Int,
) : Parcelable
