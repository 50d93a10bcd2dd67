/*
 * Hosts a single child fragment inside a container view and picks either a chat tabs screen or a
 * profile screen from a string argument. The argument key is rebuilt at first access by shifting
 * characters. The child is added the first time the fragment becomes visible, tagged with the
 * argument value, so later visibility calls find it and stop. initViews and initLogic do nothing,
 * so all the work happens in onUserVisible.
 */
package app.chat5

import android.widget.FrameLayout
import app.chat4.BaseFragment
import app.chat2.MainTabsFragment
import com.syradex.lite.vibe.app.R
import app.profile.MeFragment

class ContentHostFragment : BaseFragment() {
    /**
     * Read once, lazily; gives an empty string when there are no arguments or when getString
     * returns null for the key.
     */
    private val typeArg by lazy {
        arguments?.let { args ->
            // Shift each printable character back by 37 within the printable ASCII range
            val chars = CharArray(8)
            for (i in 0 until 8) {
                var code = "oi}cjvsq"[i].code
                // Only codes 33 to 127 are shifted, and others are copied unchanged; e.g. 40 gives
                // 3, then 36, while 34 gives -3, wraps to 91, then 124.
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
            args.getString(String(chars))
        } ?: ""
    }

    override fun initViews() {
    }

    override fun getLayoutId(): Int = R.layout.p94

    override fun initLogic() {
    }

    override fun onUserVisible() {
        super.onUserVisible()
        // Stops repeated visibility callbacks from adding a second child under the same tag.
        if (childFragmentManager.findFragmentByTag(typeArg) != null) return
        // Returns quietly when the root view or the container is missing.
        val container: FrameLayout = (rootView ?: return).findViewById(R.id.lqu) ?: return
        // Any other value, including the empty default, adds nothing.
        val tabFragment = when (typeArg) {
            "from_message" -> MainTabsFragment()
            "from_me" -> MeFragment()
            else -> return
        }
        val transaction = childFragmentManager.beginTransaction()
        transaction.add(container.id, tabFragment, typeArg)
        // Runs at once so the tag lookup on the next onUserVisible sees the child; allowing state
        // loss avoids an exception after state is saved.
        transaction.commitNowAllowingStateLoss()
    }
}
