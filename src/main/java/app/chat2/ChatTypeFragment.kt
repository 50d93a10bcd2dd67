/*
 * Shows a live-dialog chat screen for the chat type given in the fragment arguments. onViewCreated
 * reads that type through getChatType. It shows or hides two header views according to
 * GarveFenHelper.isInterviewee, and adds a child fragment from the ChatScreenProvider service into
 * the l44 container. Interviewees get the tabs variant and everyone else gets the single-screen
 * variant. Tapping li2 posts a sticky ChatScreenHolder for the same type.
 */
package app.chat2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import common.setThrottledClickListener
import app.chat.service.ChatScreenProvider
import app.model6.ChatScreenHolder
import app.offline.GarveFenHelper
import app.fragment.AppUtils
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.constants.ChatScreenType
import eventbus.AppEventBus

// 还原按固定偏移编码的字符串
private fun decodeString(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var c = encoded[i].code
        if (c in 33..127) {
            // Codes 33..127 move back four places in a 94-code cycle that starts at 33, and every
            // other code is copied unchanged. For example 'A' (65) gives (65-37)%94 = 28, and
            // 28+33 = 61, which is '='.
            var shifted = (c - 37) % 94
            // Kotlin's % keeps the dividend's sign, so codes 33..36 come out negative and wrap to
            // the top of the cycle. For example '!' (33) gives -4, then 90, then 123.
            if (shifted < 0) {
                shifted += 94
            }
            c = shifted + 33
        }
        chars[i] = c.toChar()
    }
    return String(chars)
}

class ChatTypeFragment : Fragment() {

    companion object {
        /**
         * getChatType falls back to this when there are no arguments or the key is missing.
         */
        const val DEFAULT_CHAT_TYPE = -1
    }

    /**
     * Resolved once, when the fragment object is built, and used for both child-fragment variants
     * below.
     */
    private val chatTypeService = RalraTia.RalraTiaCompanion.resolveInstance(ChatScreenProvider::class.java)

    fun getChatType(): Int {
        return arguments?.getInt(decodeString("vssqcx}ti"), DEFAULT_CHAT_TYPE) ?: DEFAULT_CHAT_TYPE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.og2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnClickListener(NavigationClickListener(2))

        view.findViewById<View?>(R.id.li2)?.apply {
            // Receives true, meaning hidden, whenever the user is not an interviewee. fsg below
            // follows the same rule.
            AppUtils.setGone(this, GarveFenHelper.isInterviewee().not())
            setThrottledClickListener {
                // getChatType is read again at click time rather than cached.
                AppEventBus.postStickyC(ChatScreenHolder(ChatScreenType.LiveDialog(getChatType())))
            }
        }

        view.findViewById<View?>(R.id.fsg)?.apply {
            AppUtils.setGone(this, GarveFenHelper.isInterviewee().not())
        }

        //装载live聊天页面
        androidx.fragment.app.g(childFragmentManager).apply {
            cN(
                R.id.l44, if (GarveFenHelper.isInterviewee()) {
                    chatTypeService.createTabsFragment(
                        ChatScreenType.LiveDialog(getChatType())
                    )
                } else {
                    chatTypeService.createScreenFragment(ChatScreenType.LiveDialog(getChatType()))
                }, decodeString("glexcpmwx")
            )
            jY()
        }
    }
}
