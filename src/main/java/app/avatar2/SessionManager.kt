package app.avatar2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The profile-editing flow's session: the view-model factory that the edit screens (profile edit,
 * nickname, language, text input) share, so they all work on one model until the last of them is
 * gone and clearSession drops it.
 */
object SessionManager : ViewModelProvider.Factory {

    private var model: ViewModel? = null

    @Synchronized
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val current = model
        if (current != null && modelClass.isInstance(current)) {
            return modelClass.cast(current)!!
        }
        val created = modelClass.getDeclaredConstructor().newInstance()
        model = created
        return created
    }

    @Synchronized
    fun clearSession() {
        model = null
    }
}
