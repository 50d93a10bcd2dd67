package app.avatar2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.zM
import app.api3.UserApi
import app.event2.BaseResourceModel
import app.event2.FlowResourceModel
import app.guide.EnvironmentChecker
import app.net5.GsonFactory
import app.result.LiveValue
import app.utils.DB
import com.syradex.lite.vibe.app.lib_commons.model.signin.SignInData
import com.syradex.lite.vibe.app.lib_commons.model.signin.SignInItem
import kotlinx.coroutines.Job

/**
 * The daily sign-in dialog's state (SignInDialogFragment): the seven days from the server, the day
 * to sign next, and while no day can be signed, the seconds until the next one with their
 * countdown text (CountdownTimer ticks it down; RecordListCallback starts it).
 */
class SignInViewModel : ViewModel() {
    /** The day the next sign-in is for (SignInDayProvider.currentDay). */
    val currentDayIndex = zM<Int>()

    /** The seven days, as the server sent them. */
    val signInItems = zM<MutableList<SignInItem>?>()

    /** The countdown until the next sign-in, as shown under the title. */
    @JvmField
    val signText = zM<String?>()

    /** Seconds until the next sign-in; CountdownTimer counts it down. */
    @JvmField
    var countdownSeconds = 0

    /** The running countdown, if any. */
    var signInJob: Job? = null

    /** Asks the server for the days, with the device checks it asks for on each request. */
    fun loadSignInInfo(): BaseResourceModel<SignInData?> {
        val flow = GsonFactory.getInstance(UserApi::class.java, true, true).getSignInInfo(
            EnvironmentChecker.isSimPresent(),
            EnvironmentChecker.hasRootFiles(),
            EnvironmentChecker.hasVpnInterface()
        )
        val request = FlowResourceModel(flow, LiveValue<SignInData?>(null))
        request.dataEvent.observe(null) { data ->
            if (data != null) {
                countdownSeconds = data.sec
                currentDayIndex.value = data.nextCheckInDay
                signInItems.value = data.list
            }
        }
        request.collectInScope(viewModelScope, DB.DEFAULT)
        return request
    }

    /** Whether one of the days can be signed now. */
    fun canSignIn(): Boolean = signInItems.value?.any { it.canSignIn() } == true

    /** The countdown reached zero: the next day may be signed, so the days are asked for again. */
    fun onCountdownFinished() {
        loadSignInInfo()
    }
}
