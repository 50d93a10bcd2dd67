/*
 * One gift entry: image URL and name may be null, and the count is required.
 */
package com.syradex.lite.vibe.app.lib_commons.model.gift

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromoteActivityGiftItemData(val imageUrl: String?, val name: String?, val count: Int) :
    Parcelable
