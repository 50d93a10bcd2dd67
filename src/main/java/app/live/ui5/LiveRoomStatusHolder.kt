/*
 * Drives a live room's anchor status overlay, made of a loading view, the anchor avatar cover and
 * a title or subtitle. What shows depends on the shared isLive flag. Room info, main-thread
 * EventBus events, PK status callbacks and the view model's showing state all update that flag,
 * and pkMode stops several of those paths from changing views. bindView must run before anything
 * else because it binds the lateinit views every other method touches. For room type zero it
 * schedules a delayed preview that onRoomInfo cancels through loadJob and isUpdating, so real room
 * info takes over from the preview.
 */
package app.live.ui5

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.DB
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.activity.ActivityState
import app.activity.AppResources
import logging.Logger
import app.ui6.startFadeInAnimation as fadeIn
import app.ext.setGone
import app.ext.setVisible
import app.image3.ImageLoader
import app.live.features.TaggedValue
import app.live.model2.PkRoomState
import app.live.room.LiveRoomBase
import app.msg.pk.PkAnchorStatusCmd
import app.strings.ReviewConfig
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import eventbus.Subscribable
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 直播间主播状态视图
 * 控制加载动画、主播头像封面和状态标题的显示
 */
@Subscribable
class LiveRoomStatusHolder(view: View, lifecycleOwner: LifecycleOwner) : LiveRoomBase(view, lifecycleOwner) {

    companion object {
        val TAG = decodeTextViaDb("hu1") + LiveRoomStatusHolder::class.java.simpleName
        val placeholderImage = R.mipmap.ps7

        @JvmStatic
        fun showContent(holder: LiveRoomStatusHolder) {
            Logger.d(TAG, decodeText("wls{Psehmrk mwWls{Gsziv"))
            holder.updateAvatar(holder.getAvatarUrl())
            holder.showAvatar()
            holder.loadingView.setVisible(true)
            holder.loadingView.fadeIn()
        }

        // 解码混淆的字符串（可打印字符循环位移）
        private fun decodeText(encoded: String): String {
            // Only codes 33 to 127 are shifted; spaces and non-ASCII characters pass through
            // unchanged, and output stays within 33 to 126.
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var c = encoded[i].code
                if (c <= 127 && c >= 33) {
                    c -= 37
                    var rem = c % 94
                    // Kotlin's remainder keeps the sign, so code 34 gives -3 and becomes 91, then
                    // 124; code 40 gives 3 and becomes 36.
                    if (rem < 0) {
                        rem += 94
                    }
                    c = rem + 33
                }
                chars[i] = c.toChar()
            }
            return String(chars)
        }

        // 解码混淆的字符串（位移由 DB.hW 计算）
        private fun decodeTextViaDb(encoded: String): String {
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var c = encoded[i].code
                if (c <= 127 && c >= 33) {
                    var shifted = DB.hW(c, 33, 4, 94)
                    // Adding 94 makes a negative result non-negative before the 33 offset, keeping
                    // output within the printable range.
                    if (shifted < 0) {
                        shifted += 94
                    }
                    c = shifted + 33
                }
                chars[i] = c.toChar()
            }
            return String(chars)
        }
    }

    /**
     * Shared flag that decides whether the avatar cover and live title show, and it is rewritten
     * by room info, bus events and PK commands.
     */
    var isLive = false
    lateinit var titleView: TextView
    lateinit var avatarView: ImageView
    var subtitleView: TextView? = null
    lateinit var loadingView: View

    /**
     * Delayed preview started by bindView; onRoomInfo cancels it and sets it to null.
     */
    var loadJob: Job? = null
    /**
     * Set once room info arrives so a pending preview does not overwrite it, and cleared again by
     * onRelease.
     */
    var isUpdating = false

    override fun bindView(view: View) {
        with(rootView) {
            loadingView = findViewById(R.id.lcr)
            subtitleView = findViewById(R.id.ixn)
            avatarView = findViewById(R.id.ldz)
            titleView = findViewById(R.id.ilz)
        }

        // Only room type zero gets the preview; other types wait for room info or the showing
        // observer.
        if (roomParams?.isRoomTypeZero() == true) {
            updateAvatar(getAvatarUrl())
            loadJob = lifecycleOwner.lifecycleScope.launch {
                delay(10)
                // Skips the preview if room info arrived during the 10 ms delay.
                if (!isUpdating) {
                    showContent(this@LiveRoomStatusHolder)
                }
            }
        }
    }

    override fun observeLiveRoom() {
        super.observeLiveRoom()
        viewModel.isShowingLiveData.observe(lifecycleOwner) { isShowing ->
            if (isShowing) {
                showContent(this)
            } else if (!pkMode) {
                hideLoading()
            }
        }
    }

    override fun onInitData() {
        val url = getAvatarUrl()
        Logger.info(TAG, "${decodeText("ezexevYvp ")}${url != null}")
        updateAvatar(url)
    }

    override fun onRelease() {
        isUpdating = false
    }

    override fun onRoomInfo(info: LiveRoomInfo) {
        isUpdating = true
        loadJob?.cancel()
        loadJob = null

        if (info.isStatusAvailable()) {
            val anchor = info.anchorInfo
            // isLive is true when there is no anchor info, the anchor is busy, or the anchor is
            // not living.
            isLive = anchor == null || anchor.isBusyStatus() || !anchor.isLivingStatus()
            
            when {
                // PK takes priority: the title is hidden even when isLive is true.
                info.isPkLive() -> {
                    hideLoading()
                    setTitleVisible(false)
                    Logger.d(TAG, decodeText("srVssqMrjsGlerkih lmhi f} to qshi"))
                }
                isLive -> {
                    hideLoading()
                    setTitleVisible(isLive)
                    Logger.d(TAG, decodeText("srVssqMrjsGlerkih mwErglsvPiezi"))
                }
            }
        } else {
            // With no usable status, both loading and avatar are hidden whatever isLive holds.
            hideLoading()
            hideAvatar()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(k: TaggedValue) {
        // Events are ignored unless the room is a timed room.
        if (!isTimedRoom()) return

        when (k.tag) {
            // Hides the title only if it was showing, then clears isLive.
            4112 -> {
                if (isLive) {
                    setTitleVisible(false)
                }
                isLive = false
                Logger.d(TAG, "${ReviewConfig.decodeString("mwErglsvPiezi7A")}${isLive}${ReviewConfig.decodeString("0mwErglsvToA")}${pkMode}")
            }
            4114 -> {
                // The value must be a Boolean, or the cast throws; isLive is updated even in PK
                // mode, but views are not.
                isLive = k.value as Boolean
                if (pkMode) return
                if (isLive) {
                    hideLoading()
                }
                Logger.d(TAG, "${decodeText("IZIRXcERGLSVcPIEZI ")}$isLive")
                setTitleVisible(isLive)
            }
            4134 -> {
                (k.value as? PkAnchorStatusCmd)?.let { cmd ->
                    val isCurrent = cmd.anchorUid == viewModel.userIdLiveData.value.toString()
                    Logger.info(TAG, "${ReviewConfig.decodeString("mwWeqiErglsvA")}$isCurrent")
                    
                    if (cmd.isStarted()) {
                        isLive = isCurrent
                        Logger.d(TAG, "${(StringBuilder()).append(ReviewConfig.decodeString("mwErglsvPieziA")).append(isLive).append(ReviewConfig.decodeString("0mwErglsvToA")).append(pkMode)}")
                        if (pkMode) return
                        hideLoading()
                        setTitleVisible(true)
                    } else if (cmd.isEnded() && isCurrent) {
                        isLive = false
                        setTitleVisible(false)
                    }
                    Logger.d(TAG, "${(StringBuilder()).append(ReviewConfig.decodeString("mwErglsvPiezi6A")).append(isLive).append(ReviewConfig.decodeString("0mwErglsvToA")).append(pkMode)}")
                }
            }
            4098 -> {
                // Hides the title unless isLive says it should stay.
                if (!isLive) {
                    setTitleVisible(false)
                }
            }
        }
    }

    override fun onLiveStatus(w: PkRoomState) {
        Logger.d(TAG, "${ReviewConfig.decodeString("srW{mxglVssqQshi mwErglsvToA")}${pkMode}${ReviewConfig.decodeString("0mwErglsvPieziA")}${isLive}")
        if (pkMode) {
            hideLoading()
        } else {
            setTitleVisible(isLive)
        }
    }

    override fun onResumed() {
        // On resume, a live state removes any leftover loading animation.
        if (isLive) {
            loadingView.clearAnimation()
            loadingView.setVisible(false)
        }
    }

    fun hideLoading() {
        loadingView.clearAnimation()
        loadingView.setVisible(false)
        // Hiding the loading view reveals the avatar only when isLive is true.
        avatarView.setVisible(isLive)
        Logger.d(TAG, "${decodeText("lmhiPsehmrk mwErglsvPieziA")}${isLive}")
    }

    fun hideAvatar() {
        avatarView.setVisible(false)
        Logger.d(TAG, decodeTextViaDb("lmhiErglsvGsziv"))
    }

    fun showAvatar() {
        avatarView.setVisible(true)
        Logger.d(TAG, "${decodeTextViaDb("wls{ErglsvGsziv6A")}$isLive")
    }

    fun setTitleVisible(visible: Boolean) {
        // Timed rooms with the live-content switch on use the subtitle and remove the title; all
        // others do the reverse.
        if (isTimedRoom() && ActivityState.getUserConfig()?.switchConfig
                ?.showContentInLive == true
        ) {
            subtitleView?.setVisible(visible)
            titleView.setGone()
        } else {
            titleView.setVisible(visible)
            subtitleView.setGone()
        }

        // Showing also reloads the avatar and writes the same string to both text views.
        if (visible) {
            showAvatar()
            updateAvatar(getAvatarUrl())
            val text = AppResources.getStringById(R.string.nmg)
            Logger.d(TAG, (StringBuilder()).append(ReviewConfig.decodeString("wls{ErglsvPieziYMA")).append(visible).append(ReviewConfig.decodeString("0pieziWxvA")).append(text).toString())
            titleView.text = text
            subtitleView?.text = text
        } else {
            hideAvatar()
        }
    }

    fun getAvatarUrl(): String? {
        // Prefers the room parameters' anchor and falls back to the anchor in the live room info.
        return roomParams?.getAnchorInfo()?.getAvatarUrl()
            ?: viewModel.roomInfoLiveData.value?.anchorInfo?.avatarUrl
    }

    fun updateAvatar(avatarUrl: String?) {
        // Private rooms never load an avatar.
        if (isPrivateRoom()) return
        Logger.d(TAG, "${decodeText("psehGszivMqeki ")}${avatarUrl}")
        // A null URL is passed as an empty string along with the placeholder image.
        ImageLoader.loadIfChanged(avatarView, avatarUrl ?: "", placeholderImage)
    }
}
