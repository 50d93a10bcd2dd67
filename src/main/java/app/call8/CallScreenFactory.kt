/*
 * Supplies chat screens to the chat module by building ChatScreenFragment, ChatFragment2,
 * ChatTabsFragment and ChatTypeFragment with their arguments set, and exposes the unread total
 * from RecentSessionRepository. Every argument key is decoded at runtime by decodeKey; three
 * builders store the screen type under one key, and the type fragment stores an ordinal under
 * another.
 */
package app.call8

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.chat.recent.RecentSessionRepository
import app.chat.service.ChatScreenProvider
import app.chat2.ChatScreenFragment
import app.chat2.ChatTabsFragment
import app.chat2.ChatTypeFragment
import app.chat7.ChatFragment2
import com.syradex.lite.vibe.app.lib_commons.constants.ChatScreenType
import kotlinx.coroutines.flow.StateFlow

class CallScreenFactory : ChatScreenProvider {
    override fun createScreenFragment(type: ChatScreenType): ChatScreenFragment {
        return ChatScreenFragment().apply {
            arguments = bundleOf(decodeKey("glexcwgviircx}ti") to type)
        }
    }

    /**
     * The caller's Bundle is changed in place and becomes the fragment's arguments; the returned
     * pair binds handleBackPress to that same fragment instance.
     */
    override fun createScreenWithBackHandler(args: Bundle, type: ChatScreenType): Pair<Fragment, () -> Boolean> {
        args.putParcelable(decodeKey("glexcwgviircx}ti"), type)
        val fragment = ChatFragment2().apply {
            arguments = args
        }
        return fragment to fragment::handleBackPress
    }

    /**
     * Reads the current value of the same StateFlow that unreadTotalFlow returns.
     */
    override fun unreadCount(): Int = RecentSessionRepository.unreadTotalState.value

    override fun createTabsFragment(type: ChatScreenType): ChatTabsFragment {
        return ChatTabsFragment().apply {
            arguments = bundleOf(decodeKey("glexcwgviircx}ti") to type)
        }
    }

    override fun createTypeFragment(ordinal: Int): ChatTypeFragment {
        return ChatTypeFragment().apply {
            arguments = bundleOf(decodeKey("vssqcx}ti") to ordinal)
        }
    }

    override fun unreadTotalFlow(): StateFlow<*> {
        return RecentSessionRepository.unreadTotalState
    }
}

// Restores a key stored in shifted form: characters from '!' upward are rotated within the 94 printable ones
private fun decodeKey(encoded: String): String {
    // The output has the same length as the input, with one character per position.
    val chars = CharArray(encoded.length)
    for (index in encoded.indices) {
        var code = encoded[index].code
        // Codes below 33 and above 127 are copied unchanged.
        if (code <= 127 && code >= 33) {
            code -= 37
            var rotated = code % 94
            // Kotlin's % keeps the dividend's sign, so codes 33 to 36 go negative; e.g. '!' (33)
            // gives -4, then 90, then 123 after adding 33.
            if (rotated < 0) {
                rotated += 94
            }
            code = rotated + 33
        }
        chars[index] = code.toChar()
    }
    return String(chars)
}
