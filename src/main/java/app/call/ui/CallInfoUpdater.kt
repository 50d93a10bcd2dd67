/*
 * Fills the outgoing-call fragment's animated layout with the callee's details and wires its
 * callbacks. `update` suspends while it loads the contact and the current user, then reads
 * `host.data` to fill in the call type, rebate, name, age, address and time label. It installs
 * three handlers on `host.animLayout`: idle posts a bus event, dismiss reports analytics and
 * notifies the host, and visible reports analytics. It makes the layout visible only after these
 * are set.
 */
package app.call.ui

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import analytics.AnalyticsTracker
import logging.Logger
import app.block.UserInfoRepository
import app.bootstrap2.CallType
import app.call.model.ObjectTaggedValue
import app.guide.ChatTextStyler
import app.image3.ImageLoader
import app.user.UserRepository
import codec.StringCodec
import com.syradex.lite.vibe.app.R
import eventbus.EventBus
import app.di.EventReporter
import unnamed.LogUtils

/**
 * Holds no state of its own; every value is read from `host` each time `update` runs.
 */
internal class CallInfoUpdater(private val host: OutgoingCallFragment2) {

    suspend fun update() {
        // A null result skips the avatar, name, age and address block below, but the callbacks and
        // rebate text are still set.
        val info = UserInfoRepository.loadUser(host.data?.contactName)
        val currentUser = UserRepository.getUserInfo2()
        // Computed once and captured by both analytics lambdas, so both events send the same
        // call-type value.
        val callType = if (host.data?.extraInfo?.callType == CallType.VIDEO) {
            String(shiftChars("zmhis"))
        } else {
            String(shiftChars("eyhms"))
        }

        host.animLayout?.let { comp ->
            val rebateAmount = host.data?.extraInfo?.callRebateMinute ?: 0
            comp.onIdle = {
                LogUtils.debugChars(shiftChars("gepp psehmrk ermq jmrmwl"), Logger, host.TAG)
                EventBus.postEvent(ObjectTaggedValue(73730, null))
            }
            // Reports the same parameters as `onVisible` under a different event name, then also
            // notifies the host.
            comp.onDismiss = {
                Logger.d(host.TAG, StringCodec.decode("gepp psehmrk lerkyt gpmgo"))
                val event = AnalyticsTracker(StringCodec.decode("geppcpsehmrkclerkytcgpmgo"))
                event.putParam(StringCodec.decode("glexcmh"), host.data?.phoneNumber)
                event.putParam(StringCodec.decode("geppcxekcmh"), host.data?.extraInfo?.callTagId)
                event.putParam(StringCodec.decode("ymh"), currentUser?.uid)
                event.putParam(StringCodec.decode("xevkixYmh"), host.data?.contactName)
                event.putParam(StringCodec.decode("x}ti"), callType)
                EventReporter.report(event, false, 3)
                host.notifyEvent(StringCodec.decode("epp"), StringCodec.decode("lerkyt"), true)
            }
            comp.onVisible = {
                val event = AnalyticsTracker(StringCodec.decode("geppcpsehmrkcwls{"))
                event.putParam(StringCodec.decode("glexcmh"), host.data?.phoneNumber)
                event.putParam(StringCodec.decode("geppcxekcmh"), host.data?.extraInfo?.callTagId)
                event.putParam(StringCodec.decode("ymh"), currentUser?.uid)
                event.putParam(StringCodec.decode("xevkixYmh"), host.data?.contactName)
                event.putParam(StringCodec.decode("x}ti"), callType)
                EventReporter.report(event, false, 3)
            }

            comp.infoContainer?.visibility = if (rebateAmount > 0) View.VISIBLE else View.GONE

            val context = comp.context
            val fullText = context.getString(R.string.s7e, rebateAmount)
            val spannable = SpannableStringBuilder(fullText)
            val numberStr = rebateAmount.toString()
            val start = fullText.indexOf(numberStr)
            // The span runs four characters past the digits. For example, with a rebate of 5 found
            // at index 10, it covers 10 until 15.
            val end = start + numberStr.length + 4
            // Skips highlighting if the number is absent or the span would reach the last
            // character.
            if (start >= 0 && end >= 0 && end < fullText.length) {
                val color = String(shiftChars("'JJI84G"))
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor(color)),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
            comp.descriptionText?.text = spannable

            info?.let { user ->
                comp.pulseImage?.let { iv ->
                    Logger.d(StringCodec.decode("GeppErmqPe}syx"), StringCodec.decode(" ywivEzexevMz psehmrk"))
                    // Prefers `callAvatar` and falls back to `avatarUrl` when it is null.
                    ImageLoader.loadImage(context, iv, user.callAvatar ?: user.avatarUrl)
                }
                comp.titleText?.let { tv ->
                    Logger.d(
                        StringCodec.decode("GeppErmqPe}syx"),
                        StringCodec.decode(" ywivReqi > ") + user.nickName + " ",
                    )
                    tv.text = user.nickName
                }
                comp.subtitleText?.let { tv ->
                    Logger.d(
                        StringCodec.decode("GeppErmqPe}syx"),
                        StringCodec.decode(" ywivEki > ") + user.age + " ",
                    )
                    // Ages of zero or below show a fixed fallback text instead.
                    tv.text = if (user.age > 0) user.age.toString() else StringCodec.decode("5<")
                    ChatTextStyler.setGenderBackground(tv, user)
                }
                comp.statusText?.let { tv ->
                    Logger.d(
                        StringCodec.decode("GeppErmqPe}syx"),
                        StringCodec.decode(" ywivEhhviww > ") + user.address + " ",
                    )
                    // An empty `addressNew` hides the view rather than leaving old text.
                    if (user.addressNew.isNotEmpty()) tv.text = user.addressNew else tv.visibility = View.GONE
                }
            }
        }

        host.animLayout?.visibility = View.VISIBLE

        val label =
            host.data?.direction?.getLabel(host.data?.extraInfo?.callType, false)
        // A null label leaves the existing time text unchanged.
        if (label != null) host.animLayout?.timeText?.text = label
    }
}

/**
 * Shifts every char in the range 33..127 back by 37, wrapping within the 94 printable ASCII chars.
 */
private fun shiftChars(encoded: String): CharArray {
    // The output has the same length as the input, and characters outside 33..127 are copied
    // unchanged.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var c = encoded[i].code
        if (c <= 127 && c >= 33) {
            // Subtracting 37 and then adding 33 gives a net shift of -4 within the 94-character
            // cycle. For example, code 40 becomes 36.
            var shifted = (c - 37) % 94
            // Kotlin's `%` keeps the sign, so code 33 gives -4 here; adding 94 gives 90, and the
            // result is 123.
            if (shifted < 0) {
                shifted += 94
            }
            c = shifted + 33
        }
        chars[i] = c.toChar()
    }
    return chars
}
