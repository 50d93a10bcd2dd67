/*
 * A home-screen view model whose lazy trigger runs startup initialization and SDK setup at most
 * once. When a prefs flag is set, dispatchUpdate posts a two-line text into the inherited
 * liveData, built from the configured locale and the user id.
 */
package app.avatar2

import androidx.lifecycle.viewModelScope
import logging.Logger
import app.ui5.PostedLiveData
import app.config3.ConfigSource
import app.prefs.PrefsAccess
import app.result.LiveValue
import app.trigger.LazyTrigger
import app.trigger.TriggerHolder
import app.user.UserRepository
import com.syradex.lib.ralratia.RalraTia
import kotlinx.coroutines.launch

class HomeViewModel : PostedLiveData<String>() {
    var preInit = false
    val holder = TriggerHolder()
    val lazyTrigger = LazyTrigger {
        // preInit is set before the coroutine launches, so a repeated trigger while the first run
        // is in progress starts nothing. A liveData that already holds text also skips
        // initialization.
        if (!preInit && liveData.value.isNullOrEmpty()) {
            preInit = true
            viewModelScope.launch {
                val timestamp = System.currentTimeMillis()
                val userInfo = startupInitializer(viewModelScope)
                val loginId = userInfo?.loginId ?: ""
                // Without a login id the SDK init is skipped, yet preInit stays true, so this
                // trigger never retries.
                if (loginId.isEmpty()) {
                    return@launch
                }
                Logger.info(
                    "HomeViewModel",
                    "startupInitializer cost: ${System.currentTimeMillis() - timestamp} ms"
                )
                SdkClient.getInstance().init(BaseApplication.getInstance(), loginId = userInfo?.loginId ?: "")
            }
        }
    }
    val stateHolder = LiveValue<Any?>(null)

    override fun dispatchUpdate() {
        if (PrefsAccess.readFlagN()) {
            logDeviceInfo()
        }
    }

    fun logDeviceInfo() {
        // A missing ConfigSource throws here rather than posting partial text.
        val configSource = RalraTia.RalraTiaCompanion.resolveInstance(ConfigSource::class.java)
            ?: throw IllegalStateException("Riih mqtp ${ConfigSource::class.java} mrxivjegi")
        val country = configSource.locale
        val uid = UserRepository.getUid()
        liveData.postValue("hmh> $country\nymh> $uid")
    }
}
