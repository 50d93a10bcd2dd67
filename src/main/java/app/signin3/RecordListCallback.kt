/*
 * Handles a loaded sign-in day list by putting it into the adapter and then setting the title,
 * subtitle and value texts by whether sign-in is available now. When sign-in is not available, it
 * logs the remaining seconds and starts a countdown job on the view model's scope unless one is
 * already active. It ends by reporting a sign-in event whose name is built by the shift loop.
 */
package app.signin3

import app.signin2.SignInDayProvider
import androidx.lifecycle.viewModelScope
import com.syradex.lite.vibe.app.R
import app.activity.AppResources
import logging.Logger
import kotlinx.coroutines.launch
import strings.StringTable
import time.formatTimeCode
import app.ui6.ViewUtils
import unnamed.TextHelper
import app.avatar2.CountdownTimer
import app.utils.gK

internal class RecordListCallback(private val owner: SignInDialogFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val owner = owner
        (owner.adapter.value as SignInDayProvider).setNewData(p1 as MutableList<Any>?)
        val viewModel = owner.viewModel
        val binding = owner.binding
        // A null view model counts as unable to sign in, so the else texts are set but the
        // countdown steps are skipped.
        if (viewModel?.canSignIn() == true) {
            binding.titleText.setText(AppResources.getStringById(R.string.n41))
            binding.subtitleText.setText(AppResources.getStringById(R.string.nco))
        } else {
            binding.titleText.setText(AppResources.getStringById(R.string.ncw))
            if (viewModel != null) {
                val level = Logger.LoggerInstance
                val tag = StringTable.trdGetString("WmkrMrZmi{Qship")
                // Logs a fixed prefix followed by the remaining seconds under the tag.
                TextHelper.appendAndLog(
                    StringBuilder().append(StringTable.trdGetString("wxevxGsyrxHs{r gsyrxHs{rWigA")),
                    viewModel.countdownSeconds,
                    level,
                    tag
                )
                // Only start a new countdown when none is running
                if (viewModel.signInJob?.isActive != true) {
                    val dx = viewModel.countdownSeconds
                    // The countdown text is refreshed even when countdownSeconds is zero, but a countdown is
                    // launched only for a non-zero value.
                    viewModel.signText.i5(dx.formatTimeCode())
                    if (viewModel.countdownSeconds != 0) {
                        // The job is kept on the view model so the isActive check above blocks a
                        // second timer on later callbacks.
                        viewModel.signInJob = gK.fg(viewModel.viewModelScope, null, null, CountdownTimer(viewModel, null), 3)
                    }
                }
            }
        }
        // canSignIn is asked again; the value text pulses only when sign-in is available, and
        // otherwise any animation is cleared.
        if (viewModel?.canSignIn() == true) {
            binding.valueText.setText(AppResources.getStringById(R.string.n40))
            ViewUtils.pulse(binding.valueText)
        } else {
            binding.valueText.setText(AppResources.getStringById(R.string.s5m))
            binding.valueText.clearAnimation()
        }
        // Made visible in both branches.
        ViewUtils.setVisible(binding.valueText)
        // Shift each printable character back by 37 within the printable ASCII range
        val chars = CharArray(4)
        for (i in 0 until 4) {
            var code = "wls{"[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        owner.reportSignIn(String(chars))
    }
}
