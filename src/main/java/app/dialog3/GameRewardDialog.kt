/*
 * Shows a bottom sheet that fills the screen width and takes half its height, and hosts a
 * WebViewFragment inside a FrameLayout created in code. When the child fragment's view exists, the
 * dialog builds a RewardBridgeHandler for its web view and starts a RewardBulletTask on this
 * dialog's view lifecycle. loadJob holds only the most recent task. On view destruction it closes
 * the nearest DialogFragment above the child, or finishes the activity if there is none, then
 * releases the child.
 */
package app.dialog3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.syradex.lib.images.wrapper.FrameLayoutWrapper
import app.bridge6.RewardBridgeHandler
import com.syradex.lite.vibe.app.bridge6.Type
import com.syradex.lite.vibe.app.lib_commons.web.notification.model.GameRewardBulletToWeb
import com.syradex.lite.vibe.app.lifecycle.getViewLifecycle
import com.syradex.lite.vibe.app.prefs2.PrefDelegate
import app.screen.ScreenMetrics
import com.syradex.lite.vibe.app.strings.decoded
import app.ui5.BaseBottomDialog
import app.viewmodel2.WebViewFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GameRewardDialog : BaseBottomDialog() {

    /**
     * Read through PrefDelegate with EmptyStringSupplier as the supplier, and passed to the child
     * fragment each time the view is created.
     */
    private val savedTitle: String by PrefDelegate(String::class.java, EmptyStringSupplier)
    private var contentFragment: WebViewFragment? = null
    /**
     * Holds at most one running RewardBulletTask; it is replaced or cancelled whenever the child's
     * view lifecycle owner changes.
     */
    private var loadJob: Job? = null

    override fun getWindowWidth(): Int {
        // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT, so the window spans the full
        // width.
        return -1
    }

    override fun getGravity(): Int {
        // 80 equals Gravity.BOTTOM, which pins the sheet to the bottom edge.
        return 80
    }

    override fun getWindowHeight(): Int {
        // Half the screen height, truncated to an integer; a 2400-pixel screen gives 1200.
        return (ScreenMetrics.screenHeight * 0.5F).toInt()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val frameLayout = FrameLayoutWrapper(requireContext())
        frameLayout.layoutParams = ViewGroup.LayoutParams(-1, -1)
        // A generated id is needed because the child fragment transaction below places the
        // fragment by container id.
        frameLayout.setId(View.generateViewId())
        frameLayout.setBackground(null)

        val title = savedTitle
        val url = "'44444444".decoded()
        val fragment = WebViewFragment()
        fragment.urlProperty = title
        fragment.titleProperty = url
        val transaction = childFragmentManager.beginTransaction()
        transaction.cN(frameLayout.getId(), fragment, "NWF1[ifJvekqirx".decoded())
        transaction.jY()
        contentFragment = fragment
        // The observer is tied to this dialog's view lifecycle. A non-null value means the child's
        // view exists, so its web view binding can be read; null means that view was destroyed.
        fragment.getViewLifecycleOwnerLiveData()?.observe(getViewLifecycleOwner(), Observer {
            if (it != null) {
                val contentFragment = contentFragment
                // The bridge stays null if the child reference was already cleared, and
                // RewardBulletTask then receives null.
                val bundleRouter = if (contentFragment != null) {
                    val type = Type.GameRewardBullet
                    val webView = contentFragment.getBinding().webView
                    // Unscramble the obfuscated callback name
                    val chars = CharArray(22)
                    for (i in 0 until 22) {
                        var code = "srGpmirxRsxmj}Geppfego"[i].code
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
                    RewardBridgeHandler<GameRewardBulletToWeb, Any>(
                        webView,
                        type,
                        String(chars),
                    )
                } else {
                    null
                }

                // Inside this lambda, this is the dialog. When its view lifecycle is unavailable,
                // no task starts and loadJob ends up null.
                val viewLifecycle = getViewLifecycle(this)
                val newJob =
                    if (viewLifecycle != null) {
                        viewLifecycle.launch(block = RewardBulletTask(this, bundleRouter, null))
                    } else {
                        null
                    }

                // Cancelling the previous job before storing the new one keeps only one task alive
                // across repeated view creation in the child.
                loadJob?.cancel()
                loadJob = newJob
            } else {
                loadJob?.cancel()
                loadJob = null
            }
        })
        return frameLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        contentFragment?.let { fragment ->
            // Dismiss the nearest dialog host, or finish the activity when there is none
            var current: Fragment? = fragment
            // The walk starts at the child fragment itself, so it matches that fragment first if
            // it is a DialogFragment.
            while (true) {
                if (current == null) {
                    val activity = fragment.activity
                    if (activity != null) {
                        activity.finish()
                    }
                    break
                } else {
                    if (current is DialogFragment) {
                        current.dismiss()
                        break
                    } else {
                        current = current.parentFragment
                    }
                }
            }

            // Runs after the walk whichever way the loop ended, and contentFragment is cleared
            // next so later calls skip this block.
            fragment.dismissSelf()
        }

        contentFragment = null
    }

    companion object {

        object EmptyStringSupplier : (() -> String) {

            /**
             * Builds a zero-length String from an empty char array each time it is called.
             */
            override fun invoke(): String {
                return String(CharArray(0))
            }
        }
    }
}
