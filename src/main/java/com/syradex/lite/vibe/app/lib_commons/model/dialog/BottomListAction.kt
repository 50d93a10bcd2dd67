/*
 * Holds one list action: a fixed label, observable clickability, end icon and text color, and a
 * click callback that receives the tapped View.
 */
package com.syradex.lite.vibe.app.lib_commons.model.dialog

import android.graphics.drawable.Drawable
import android.view.View
import app.guide.ChatTextStyler
import app.livedata.SafeLiveData
import com.syradex.lite.vibe.app.R

/**
 * Default arguments are evaluated on each construction, so every instance gets its own
 * SafeLiveData objects unless callers pass shared ones.
 */
data class BottomListAction(
    val text: String,
    val canClick: SafeLiveData<Boolean> = SafeLiveData(true),
    val endIcon: SafeLiveData<Drawable?> = SafeLiveData(null),
    val textColor: SafeLiveData<Int> = SafeLiveData(ChatTextStyler.getColorById(R.color.gqn)),
    val action: (View) -> Unit
)
