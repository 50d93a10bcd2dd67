package app.chat7

import com.syradex.lite.vibe.app.lib_commons.model.UserProperties

// Supplies the chat fragment's current user properties.
class UserPropertiesGetter(private val chatFragment: ChatFragment) : () -> UserProperties? {
    override fun invoke(): UserProperties? {
        // Read on every call, so it returns the latest value, which may be null.
        return chatFragment.userInfo
    }
}
