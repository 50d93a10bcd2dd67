/*
 * Logs a numeric state under a decoded tag and, on 1, shows the group, resets its vertical offset
 * and cancels its animation.
 */
package app.userlist

import app.strings.ReviewConfig

import logging.Logger

import app.ext.setVisible

import android.view.View
import android.view.ViewGroup

class ViewResetAction(val group: ViewGroup) : (Any?) -> Unit {

    override fun invoke(v: Any?) {
        // Fractions truncate, so 1.7 counts as 1.
        val n = (v as Number).toInt()
        Logger.log(buildString {
            append(ReviewConfig.decode("wls{ kmjxTerip5 "))
            append(n)
        }, ReviewConfig.decode("hu1kmjx"))
        if (n == 1) {
            val view: View = group
            view.setVisible()
            view.setTranslationY(0.0f)
            view.clearAnimation()
        }
    }
}
