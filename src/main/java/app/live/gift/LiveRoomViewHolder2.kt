/*
 * Fetches a game list for the live room, shows or hides a clickable image from the result and from
 * invite results, and opens a game list dialog on tap. bindView must run before observeLiveRoom,
 * because the observers use viewModel12 and actionButton, which bindView assigns. The list
 * callback writes hasItems and the invite observer reads it. Each tap sends an analytics event,
 * opens the dialog and blocks further taps for 600 ms.
 */
package app.live.gift

import app.bag3.GameRankViewModel
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.flow.toFlowResource
import app.live.api.LiveApi
import app.live.room.LiveRoomBase
import app.live.ui3.GameListDialog
import app.net5.GsonFactory
import app.strings.decodeString
import app.text.EventSender
import app.text.put2
import app.ext.setVisible
import app.utils.Coroutines
import analytics.AnalyticsTracker
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo

class LiveRoomViewHolder2(view: View, lifecycleOwner: LifecycleOwner) : LiveRoomBase(view, lifecycleOwner) {
    /**
     * Obtained with the activity as owner, so holders in the same activity share one instance.
     */
    lateinit var viewModel12: GameRankViewModel
    lateinit var actionButton: ImageView
    /**
     * Last known list state, kept so the invite observer can restore the button after an invite is
     * cleared.
     */
    @JvmField
    var hasItems = false

    override fun bindView(view: View) {
        // Throws if no host activity is attached.
        val activity: FragmentActivity = host!!
        viewModel12 = ViewModelProvider(activity).get(GameRankViewModel::class.java)
        actionButton = view.findViewById(R.id.ll7)
        actionButton.setOnClickListener(ClickHandler(actionButton))
    }

    override fun observeLiveRoom() {
        // Observe game list
        val gameListApi = GsonFactory.getInstance(LiveApi::class.java, true, true)
        val type = shiftDecode("keqi")
        val liveData = gameListApi.getGameList(type, viewModel!!.getRoomTitle(), null)

        val resource = toFlowResource(liveData)
        // Collection runs in viewModel12's scope on the default dispatcher, so its lifetime
        // follows that view model, not this holder.
        resource.collectInScope(viewModel12.viewModelScope, Coroutines.CoroutineDispatchers.DEFAULT)
        resource.holderData(lifecycleOwner) { config ->
            hasItems = !config?.getGameList().isNullOrEmpty()
            actionButton.setVisible(!config?.getGameList().isNullOrEmpty())

            if (!config?.getGameList().isNullOrEmpty()) {
                val tracker = AnalyticsTracker("keqicpmwxcfsxxsr".decodeString())
                put2("izirxcegxmsr", tracker, shiftDecode("wls{"), "vssqcx}ti", viewModel!!.modeLiveData.value.toString())
                EventSender.applyFlag(tracker, false, 3)
            }
        }

        // Observe invite result
        viewModel!!.inviteLiveData.observe(lifecycleOwner) { result ->
            result ?: return@observe
            // Null results are skipped above; a result with both item and label hides the button,
            // and any other result falls back to hasItems.
            if (result.item == null || result.label == null) {
                actionButton.setVisible(hasItems)
            } else {
                actionButton.setVisible(false)
            }
        }
    }

    override fun onRoomInfo(liveRoomInfo: LiveRoomInfo) {
        // No-op
    }

    private inner class ClickHandler(private val view: View) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Blocks repeat taps so quick double taps cannot open two dialogs; ClickRestoreTask
            // re-enables clicks later.
            view.isClickable = false

            val tracker = AnalyticsTracker("keqicpmwxcfsxxsr".decodeString())
            put2("izirxcegxmsr", tracker, "gpmgo".decodeString(), "vssqcx}ti", viewModel!!.modeLiveData.value.toString())
            EventSender.applyFlag(tracker, false, 3)

            GameListDialog.Launcher.show(
                host!!.supportFragmentManager,
                viewModel!!.modeLiveData.value ?: -1,
                "jvsqcpmzi".decodeString()
            )

            // Restore clickable after delay
            view.postDelayed(ClickRestoreTask(view), 600L)
        }

        private inner class ClickRestoreTask(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }
}

// Rotates printable ASCII characters within the 94-character range starting at '!'
private fun shiftDecode(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        // Only codes 33 to 127 are rotated and others pass through unchanged; '%' (37) gives 0 +
        // 33, '!', while '!' (33) gives -4, then 90, then 123, '{'.
        if (code <= 127 && code >= 33) {
            var shifted = (code - 37) % 94
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
