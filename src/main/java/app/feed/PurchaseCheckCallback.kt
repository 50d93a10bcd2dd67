/*
 * Handles the reply to the UserApi.canContactTrader request started by TraderClickHandler. When
 * the reply's flag is present and false, it sends an analytics event and shows a toast. Otherwise
 * a user whose info reports neverPurchase gets the confirm dialog, and anyone else contacts the
 * trader directly. Exceptions inside the decision are logged rather than thrown.
 */
package app.feed

import logging.Logger
import app.activity.ToastUtils
import app.di.FlagHelpers
import app.strings.ReviewConfig
import app.user.UserRepository
import analytics.AnalyticsTracker
import com.google.gson.JsonObject
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.TraderInfo

class PurchaseCheckCallback(
    private val owner: TraderListAdapter,
    private val trader: TraderInfo
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {

        // result must be null or a JsonObject; this cast sits outside the try, so any other type
        // throws to the caller.
        val best = result as JsonObject?
        val traderInfo = trader
        val traderListAdapter = owner
        try {
            // A null result or a missing field skips the refusal branch. A value that cannot be
            // read as a boolean throws into the catch.
            val e = best?.get(ReviewConfig.decode("gercgsrxegx"))
            if (e != null && !e.asBoolean) {
                AnalyticsTracker(ReviewConfig.decode("viwippivcpmwxcteki"))
                    .apply { putParam(ReviewConfig.decode("x}ti"), ReviewConfig.decode("gpmgo")) }
                    .apply { putParam(ReviewConfig.decode("izirxcegxmsr"), ReviewConfig.decode("{lexwett")) }
                    .apply { putParam(ReviewConfig.decode("viwippivcymh"), traderInfo.uid) }
                    .apply { putParam(ReviewConfig.decode("viwypx"), ReviewConfig.decode("ivvsv")) }
                    .apply {
                        FlagHelpers.DefaultFlags.applyFlag(this, false)
                    }

                ToastUtils.showShortToast(
                    traderListAdapter
                        .context
                        .getString(
                            R.string.ne4
                        )
                )
            } else if (UserRepository.getUserInfo2()?.neverPurchase() == true) {
                // Checked only when the flag did not refuse; a null user info falls through to
                // contactTrader.
                TraderListAdapter.showConfirmDialog(
                    traderListAdapter,
                    traderInfo
                )
            } else {
                TraderListAdapter.contactTrader(
                    traderListAdapter, traderInfo
                )
            }
        } catch (ex: Exception) {
            // the log tag is decoded in place
            val tagChars = CharArray(7)
            // Each character code from 33 to 127 is shifted down by 37 and wrapped into the 94
            // codes starting at 33, so 40 becomes 3 and then 36; other codes are kept unchanged.
            for (i in 0 until 7) {
                var code = "|lw1psk"[i].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var wrapped = code % 94
                    if (wrapped < 0) {
                        wrapped += 94
                    }
                    code = wrapped + 33
                }
                tagChars[i] = code.toChar()
            }
            Logger.e(String(tagChars), ex.message.toString())
        }
    }
}
