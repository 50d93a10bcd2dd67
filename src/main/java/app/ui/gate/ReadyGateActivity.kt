/*
 * Base activity that shows the fragment from createContentFragment only once NimSdkInitGate
 * reports ready. Otherwise it queues the commit through runWhenReady, wrapped in
 * MainThreadDispatch, and drops it if the activity is finishing or destroyed by then. Back presses
 * go to the fragment first, then a reflective call on the fragment manager runs before default
 * handling.
 */
package app.ui.gate

import android.content.Intent
import android.os.Bundle
import app.activity.ConnectionStatus
import app.call8.MainThreadDispatch
import app.chat7.ChatFragment2
import app.ui5.BaseActivity
import com.netease.nim.base.common.NimSdkInitGate
import com.netease.nim.base.common.util.ReflectionUtil

abstract class ReadyGateActivity : BaseActivity() {

    var contentFragment: ChatFragment2? = null

    abstract fun createContentFragment(): ChatFragment2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent.getStringExtra(String(decodeChars("eggsyrx")))

        if (NimSdkInitGate.isReady()) {
            commitFragment()
        } else {
            val uiSafeRunnable = MainThreadDispatch {
                // The gate may fire after the activity has closed, and committing a fragment then
                // would target a dead activity.
                if (isFinishing || isDestroyed) return@MainThreadDispatch
                commitFragment()
            }
            NimSdkInitGate.runWhenReady(uiSafeRunnable)
        }

        if (!ConnectionStatus.isAvailable()) {
            // 1 shl 13 is 8192, the value of WindowManager.LayoutParams.FLAG_SECURE; it is set
            // only when ConnectionStatus.isAvailable() is false.
            window.addFlags(1 shl 13)
        }
    }

    /**
     * Marked final, so subclasses cannot intercept results here; it only delegates to the base
     * class.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    final override fun onBackPressed() {
        // A true return from the fragment consumes the press, and the reflective call and default
        // handling are skipped.
        if (contentFragment != null && contentFragment!!.handleBackPress()) {
            return
        }
        ReflectionUtil.invokeMethod(supportFragmentManager, String(decodeChars("rsxiWxexiRsxWezih")), null)
        super.onBackPressed()
    }

    private fun commitFragment() {
        val fragment = createContentFragment()
        // contentFragment is set before the transaction runs, so it stays set even if the step
        // below throws and the exception is swallowed.
        contentFragment = fragment
        val transaction = androidx.fragment.app.g(supportFragmentManager)
        transaction.cN(fragment.containerId, fragment, null)
        try {
            transaction.i5(true, true)
        } catch (e: Exception) {
        }
    }

    companion object {
        /** Commits activity's content fragment now (LiveRoomActivity, once the SDK is ready after a new intent). */
        @JvmStatic
        fun commitFragment(activity: ReadyGateActivity) = activity.commitFragment()
    }
}

// Reverses the rotation applied to printable ASCII characters of an obfuscated text.
private fun decodeChars(encoded: String): CharArray {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        // Same rotation as the chat observer file: codes 33..127 land in 33..126, for example 127
        // gives 90 and then 123, and other characters pass through unchanged.
        if (code <= 127 && code >= 33) {
            code -= 37
            var rotated = code % 94
            if (rotated < 0) {
                rotated += 94
            }
            code = rotated + 33
        }
        chars[i] = code.toChar()
    }
    return chars
}
