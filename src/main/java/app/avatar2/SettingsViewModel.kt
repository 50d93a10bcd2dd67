package app.avatar2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.zM
import androidx.lifecycle.viewModelScope
import app.user.UserRepository
import com.syradex.lite.vibe.app.lib_commons.model.SettingOption
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import kotlinx.coroutines.launch

/**
 * The profile settings state shared by the edit screens through SessionManager: the option rows
 * built from the user, the values changed in this session, the language choices and the avatar
 * shown on the profile and edit screens.
 */
class SettingsViewModel : ViewModel() {

    /** The option rows, in the order built by buildSettings. */
    val options = MutableLiveData<List<SettingOption>>()

    /** The row just tapped; the list pushes it and then null. */
    val selectedOption = zM<SettingOption?>()

    val userInfoLive = MutableLiveData<UserInfo?>()

    val avatarUrlLive = MutableLiveData<String?>()

    /** Drawable id of the badge over the avatar; 0 hides it. */
    val avatarIconLive = MutableLiveData<Int>(0)

    val languageList = MutableLiveData<List<String>>()

    /** Values changed in this session, by their form key. */
    val valueCache: MutableMap<String, String> = HashMap()

    /** Choices of the wheel picker of option 5, in display order. */
    val settingsMap: LinkedHashMap<String, String> = LinkedHashMap()

    /** Whether the language row opens its editor; set once that row is built. */
    var languageEnabled: Boolean = false

    fun findOption(id: Int): SettingOption? = options.value?.firstOrNull { it.id == id }

    /**
     * Sets the option's value and publishes the list again so the rows show it. A null option
     * changes nothing.
     */
    fun updateOptionValue(option: SettingOption?, value: String) {
        if (option == null) return
        option.value = value
        options.value = options.value?.toList()
    }

    /** Builds the rows from the stored user: nickname (1), language (4), profession (6), intro (8). */
    fun buildSettings(user: UserInfo) {
        val list = listOf(
            SettingOption(1, null, user.nickName.orEmpty()),
            SettingOption(4, null, user.language.orEmpty()),
            SettingOption(6, null, user.profession.orEmpty()),
            SettingOption(8, null, user.intro.orEmpty()),
        )
        languageEnabled = list.any { it.id == 4 && it.canChange }
        options.value = list
        userInfoLive.value = user
        updateAvatar(user)
    }

    /**
     * Shows the avatar under audit while there is one, otherwise the live avatar.
     */
    fun updateAvatar(user: UserInfo) {
        val pending = user.avatarAuditUrl
        avatarUrlLive.value = if (user.isAnchor && !pending.isNullOrEmpty()) pending else user.avatarUrl
    }

    /** Fetches the current user, stores it and publishes it with its avatar. */
    fun loadUserInfo() {
        viewModelScope.launch {
            val user = UserRepository.requestUserInfo() ?: return@launch
            UserRepository.saveUserInfo(user)
            userInfoLive.postValue(user)
            val pending = user.avatarAuditUrl
            avatarUrlLive.postValue(if (user.isAnchor && !pending.isNullOrEmpty()) pending else user.avatarUrl)
        }
    }
}
