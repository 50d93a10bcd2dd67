package app.dimen

import android.content.res.Resources

/** A dp length in whole screen pixels, rounded as util.Dimens.dpToPx rounds it. */
fun Float.toPx(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
