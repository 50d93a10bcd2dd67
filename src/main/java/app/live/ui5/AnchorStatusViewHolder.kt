/*
 * Drives an overlay inflated from a ViewStub that holds a loading view, the anchor avatar and a
 * status text over the live room. The busy flag is set from room info and from tagged events
 * handled on the main thread, and it decides whether the avatar stays visible when the overlay
 * hides and whether buffering may show the overlay. The views are lateinit, so bindView must
 * inflate the stub before any event, observer or resume touches them. Observers added in
 * observeLiveRoom show or hide the overlay on showing and token changes, and reload the avatar on
 * each room info.
 */
package app.live.ui5

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import app.ui6.startFadeInAnimation
import org.greenrobot.eventbus.Subscribe as EventSubscriber
import app.image3.ImageLoader
import app.live.features.TaggedValue
import app.live.room.LiveRoomBase
import app.msg.pk.PkAnchorStatusCmd
import logging.Logger
import app.strings.StringTable
import app.activity.AppResources
import app.text.StringDecoder
import app.ext.setVisible
import org.greenrobot.eventbus.ThreadMode
import eventbus.Subscribable

@Subscribable
class AnchorStatusViewHolder(
    view: View,
    private val owner: LifecycleOwner,
    private val stubId: Int
) : LiveRoomBase(view, owner, false) {
    /**
     * Set once when the stub inflates; while it is non-null, bindView skips inflating again and
     * only shows the overlay.
     */
    private var overlayView: View? = null
    private lateinit var loadingView: View
    private lateinit var avatarView: ImageView
    private lateinit var statusText: TextView
    /**
     * True while the anchor is busy; it keeps the avatar visible in hideOverlay and stops
     * buffering and event 4098 from changing the status.
     */
    private var busy = false

    private fun hideOverlay() {
        loadingView.clearAnimation()
        loadingView.setVisible(false)
        // The avatar follows busy, so hiding the overlay keeps the avatar only in the busy state.
        avatarView.setVisible(busy)
        Logger.debug(TAG, StringDecoder.decode("lmhiPsehmrk"))
    }

    override fun onInitData() {
        // Uses the avatar from room params first and falls back to the view model's current room
        // info; a null URL is passed to the loader unchanged.
        val avatarUrl = roomParams?.anchorInfo?.avatarUrl
            ?: viewModel.roomInfoLiveData.value?.anchorInfo?.avatarUrl

        Logger.debug(TAG, StringDecoder.decode("ezexevYvp ") + (avatarUrl != null))
        ImageLoader.loadUrlWithPlaceholder(avatarView.context, avatarView, avatarUrl, 0f, R.mipmap.ps7)
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: TaggedValue) {
        when (event.tag) {
            4098 -> if (!busy) {
                updateStatus(false)
            }
            // updateStatus writes its own text, so the text for nmj must be set after it or it
            // would be overwritten.
            4100 -> {
                hideOverlay()
                updateStatus(true)
                statusText.text = AppResources.getStringById(R.string.nmj)
            }
            // The status is cleared only if it was busy, but busy is reset in every case.
            4112 -> {
                if (busy) {
                    updateStatus(false)
                }
                busy = false
            }
            4114 -> {
                // A hard cast, so a value that is not a Boolean throws here.
                val status = event.value as Boolean
                busy = status
                if (status) {
                    hideOverlay()
                }
                Logger.debug(TAG, StringDecoder.decode("IZIRXcERGLSVcPIEZI ") + busy)
                updateStatus(busy)
            }
            4124 -> busy = false
            4134 -> {
                // A value that is not a PkAnchorStatusCmd ends the handler.
                val anchor = event.value as? PkAnchorStatusCmd ?: return
                val isRemote = anchor.anchorUid == viewModel.userIdLiveData.value.toString()

                Logger.info(
                    TAG,
                    StringDecoder.decode("IZIRXcVSSQcERGLSVcWXEXYWcGLERKI erglsvYmhA") + anchor.anchorUid +
                        StringDecoder.decode(" mwPieziA") + anchor.isStarted() +
                        StringDecoder.decode(" mwWeqiErglsvA") + isRemote
                )

                when {
                    anchor.isStarted() -> {
                        // For the R.id.oad stub, a start whose anchor uid differs from the current
                        // user id is ignored.
                        if (stubId == R.id.oad && !isRemote) {
                            Logger.info(TAG, StringDecoder.decode("rsx gyvvirx erglsv vssq"))
                            return
                        }
                        busy = true
                        hideOverlay()
                        updateStatus(true)
                    }
                    // An end only clears busy when the anchor uid matches the current user id.
                    anchor.isEnded() -> {
                        if (isRemote) {
                            busy = false
                            updateStatus(false)
                        }
                    }
                }
            }
        }
    }

    override fun onRoomInfo(roomInfo: LiveRoomInfo) {
        // Missing anchor info counts as not busy.
        busy = roomInfo.anchorInfo?.isBusyStatus() ?: false
        // A PK live hides the status; it wins over busy and skips hiding the overlay.
        if (roomInfo.isPkLive()) {
            updateStatus(false)
            Logger.debug(TAG, StringDecoder.decode("srVssqMrjsGlerkih lmhi f} to qshi"))
            return
        }
        // Room info that is neither PK nor busy leaves the views as they are.
        if (busy) {
            updateStatus(busy)
            hideOverlay()
            Logger.info(TAG, StringDecoder.decode("srVssqMrjsGlerkih mwErglsvPiezi"))
        }
    }

    override fun onResumed() {
        // Resuming while busy stops the loading animation but leaves the avatar and status alone.
        if (busy) {
            loadingView.clearAnimation()
            loadingView.setVisible(false)
        }
    }

    override fun bindView(view: View) {
        if (overlayView == null) {
            // If the id is not a ViewStub, overlayView stays null and the next bindView tries
            // again.
            val viewStub = rootView.findViewById<View>(stubId) as? ViewStub
            overlayView = viewStub?.inflate()?.apply {
                loadingView = findViewById(R.id.lhl)
                avatarView = findViewById<ImageView>(R.id.lhb)
                statusText = findViewById<TextView>(R.id.iqp).apply {
                    // For the R.id.oad stub, the status text fills its parent with no background
                    // or padding, at 18sp.
                    if (stubId == R.id.oad) {
                        setBackgroundResource(0)
                        // This cast assumes the status text sits in a LinearLayout.
                        val params = (layoutParams as LinearLayout.LayoutParams).apply {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                            height = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                        setPadding(0, 0, 0, 0)
                        layoutParams = params
                        textSize = 18f
                    }
                }
            }
        }
        showOverlay()
    }

    private fun showOverlay() {
        Logger.debug(TAG, StringDecoder.decode("wls{Psehmrk mwWls{Gsziv"))
        avatarView.setVisible(true)
        loadingView.setVisible(true)
        loadingView.startFadeInAnimation()
    }

    private fun updateStatus(isOn: Boolean) {
        // The avatar and text share one visibility; the text is nmm for the R.id.oad stub and nmg
        // otherwise.
        avatarView.setVisible(isOn)
        statusText.setVisible(isOn)
        val txt = AppResources.getStringById(
            if (stubId == R.id.oad) R.string.nmm else R.string.nmg
        )
        Logger.debug(
            TAG,
            StringDecoder.decode("wls{ErglsvPieziYMA") + isOn + StringDecoder.decode("0pieziWxvA") + txt
        )
        statusText.text = txt
    }

    override fun observeLiveRoom() {
        super.observeLiveRoom()

        viewModel.isShowingLiveData.observe(owner) { showing ->
            if (showing) showOverlay() else hideOverlay()
        }

        viewModel.tokenLiveData.observe(owner) { token ->
            when (token) {
                "live_Buffering" -> if (!busy) {
                    showOverlay()
                    avatarView.setVisible(false)
                }
                "live_playing" -> hideOverlay()
            }
        }

        viewModel.roomInfoLiveData.observe(owner) { info ->
            ImageLoader.loadUrlWithPlaceholder(avatarView.context, avatarView, info?.anchorInfo?.avatarUrl, 0f, R.mipmap.ps7)
        }
    }

    companion object {
        /**
         * The getter decodes the tag again on every access.
         */
        private val TAG: String
            get() = StringDecoder.decode("hu1VssqKeqiPsehmrkGsrxvsppiv")
    }

    override fun onRelease() {
        // Nothing to release
    }
}
