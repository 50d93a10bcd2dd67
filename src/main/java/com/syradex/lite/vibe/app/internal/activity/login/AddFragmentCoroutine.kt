/*
 * Makes the R.id.lqg frame layout visible and places a GiftPanelFragment in it under a tag
 * computed from a fixed string. The uid and intimacy values reach the fragment through
 * FragmentArgsProvider. If the fragment manager is destroyed or has saved its state, only a
 * warning is logged and no transaction is built.
 */
package com.syradex.lite.vibe.app.internal.activity.login

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import codec.StringCodec
import com.syradex.lite.vibe.app.R
import app.chat7.GiftPanelFragment
import logging.Logger
import app.ui6.ViewUtils

internal suspend fun addFragmentCoroutine(activity: AppCompatActivity, uid: String, intimacy: String) {
    val frameLayout = activity.findViewById<FrameLayout>(R.id.lqg)
    ViewUtils.setVisible(frameLayout)

    val fm = activity.supportFragmentManager
    // Printable characters (33..127) are rotated within the 94 printable codes.
    val tagChars = CharArray(9)
    for (i in 0 until 9) {
        var c = "kmjxcjvek"[i].code
        if (c <= 127 && c >= 33) {
            // Each printable code has 37 taken off, is reduced mod 94, is lifted by 94 if
            // negative, and then has 33 added back. For example, a code of 33 becomes -4, then 90,
            // then 123.
            c -= 37
            var shifted = c % 94
            if (shifted < 0) {
                shifted += 94
            }
            c = shifted + 33
        }
        tagChars[i] = c.toChar()
    }
    val tag = String(tagChars)

    // The provider is only invoked in the add branch, so its bundle and log line are produced only
    // when no fragment with the tag exists yet.
    val factory = FragmentArgsProvider(uid, intimacy)

    if (fm.isDestroyed || fm.isStateSaved) {
        Logger.warn(
            StringCodec.decodeString("KmjxLiptiv"),
            StringCodec.decodeString("JvekqirxQerekiv mw rsx exxeglih0 womt gviexmrk jvekqirx"),
        )
    } else {
        val ft = androidx.fragment.app.g(fm)
        val fragment = fm.findFragmentByTag(tag)
        if (fragment != null) {
            // A fragment already found under the tag is passed to kJ, so this call never adds a
            // second fragment with the same tag.
            ft.kJ(fragment)
        } else {
            ft.aK(R.id.lqg, GiftPanelFragment::class.java, factory.invoke(), tag)
        }
        ft.i5(true, true)
    }
}
