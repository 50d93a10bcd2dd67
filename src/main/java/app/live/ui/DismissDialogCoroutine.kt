/*
 * Runs after token polling. It closes the loading dialog, logs whether login may proceed, and
 * re-runs the policy-checked click handler. That handler runs only if polling stopped before ten
 * attempts or the debug flag is set.
 */
package app.live.ui

import android.view.View
import logging.Logger
import app.core2.AppConfigResolver
import app.country.LoginActivity
import app.strings.ReviewConfig
import kotlin.jvm.internal.Ref

class DismissDialogCoroutine(private val fragment: LoginActivity, private val attempts: Ref.IntRef, private val view: View) {
    suspend fun run() {
        fragment.getLoadingDialog().dismiss()
        // The counter is shared with TokenPollCoroutine, so 10 means polling gave up; e.g. 10
        // without debug gives false.
        val successFlag = attempts.element < 10 || (AppConfigResolver.debugFlag.value as Boolean);
        val tag = ReviewConfig.decodeString("PskmrEgxmzmx}")
        Logger.getInstance().log(tag, StringBuilder().append(ReviewConfig.decodeString("gerPskmrA")).append(successFlag).toString())
        if (successFlag)
            fragment.handleClickWithPolicyCheck(view);
    }
}
