/*
 * After copying and showing a toast from a string resource, reports one analytics event. Its
 * action is computed by rotating a fixed string, and its target value is another string resource.
 */
package com.syradex.lite.vibe.app.internal.activity.login

import analytics.AnalyticsTracker
import androidx.appcompat.app.AppCompatActivity
import codec.StringCodec
import com.syradex.lite.vibe.app.R
import eventparams.TrackerParams as EventParams
import app.di.EventReporter
import app.activity.AndroidCompatHelper
import app.activity.AppResources
import app.activity.ToastUtils

/** Copies the text to the clipboard, shows a message and reports an event. */
internal class ShowDialogAction(
    private val activity: AppCompatActivity,
    private val text: String,
) : () -> Unit {
    override fun invoke() {
        AndroidCompatHelper.copyToClipboard(activity, text)
        ToastUtils.showShortToast(AppResources.getStringById(R.string.nk8))
        // Printable characters (33..127) are rotated within the 94 printable codes.
        val chaChars = CharArray(5)
        for (i in 0 until 5) {
            var c = "gpmgo"[i].code
            if (c <= 127 && c >= 33) {
                // The rotation matches the one in addFragmentCoroutine: take 37 off, reduce mod
                // 94, raise negatives by 94, then add 33. For example, a code of 33 becomes 123.
                c -= 37
                var shifted = c % 94
                if (shifted < 0) {
                    shifted += 94
                }
                c = shifted + 33
            }
            chaChars[i] = c.toChar()
        }
        val cha = String(chaChars)
        val label = AppResources.getStringById(R.string.n4k)
        val tracker = AnalyticsTracker(StringCodec.decodeString("Mrzmxexmsrcvi{evhcwlevi"))
        // The tracker name and parameter keys match those in ShareTargetHandler, with the resource
        // label in the target position.
        EventParams.putParams("izirxcegxmsr", tracker, cha, "wlevicx}ti", label)
        EventReporter.report(tracker, false, 3)
    }
}
