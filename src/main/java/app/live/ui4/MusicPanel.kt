/*
 * Drives a live-room music panel: it shows the selected songs and the device library, starts,
 * pauses and resumes audio mixing, and keeps two volumes in step with a seek bar. Playback goes
 * through an ILivePusher when ensureRtc has created one, and otherwise through
 * RtcManager.engineWrapper. The playButton tag holds the player state: onPlayStateChanged writes
 * it and onPlayButtonClick reads it to pick an action. EventBus subscribers react to room, call
 * and plugin events, and bindView must run first, because most methods do nothing while binding is
 * null.
 */
package app.live.ui4

import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator

import com.airbnb.lottie.LottieAnimationView
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.database.DatingDataBase
import com.syradex.lite.vibe.app.lib_commons.model.MusicInfo
import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.syradex.lite.vibe.app.pusher.cmm_interface.ILivePusher

import RoomParamsHelper
import app.call.model.CallParticipant
import codec.StringCodec
import app.activity.AppResources
import app.activity.ClickUtils
import logging.Logger
import app.activity.ToastUtils
import app.user2.MusicDao
import app.databinding2.PlayerPanelBinding
import eventbus.Subscribable
import app.live.room.LiveRoomBase
import localmusic.LocalMusicLoader
import app.media5.PageKey
import app.home.gamelist.MusicListAdapter
import app.account.NavClickListener
import app.live.model.StatusEvent
import report.AppReporter
import app.live.model2.TaggedValue
import app.config8.RtcManager
import analytics.AnalyticsTracker as TrackEvent
import app.di.EventReporter
import app.user.UserRepository
import app.live.model2.TaggedValue as UtilButtonEvent
import app.ui6.ViewUtils as ViewExt
import app.ui6.ViewUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 音乐播放面板，管理歌曲列表、播放/暂停与音量调节。
 */
@Subscribable
class MusicPanel(
    view: View,
    owner: LifecycleOwner,
) : LiveRoomBase(view, owner, false) {

    /**
     * Set in bindView from the database holder's chatDao and read once to load the saved song
     * list.
     */
    @JvmField
    var musicDao: MusicDao? = null
    /**
     * After inflate() the stub has no parent, so bindView inflates and wires the panel only on its
     * first call.
     */
    var emptyStub: ViewStub? = null
    var panelRoot: View? = null
    @JvmField
    var binding: PlayerPanelBinding? = null

    /**
     * Stays null until ensureRtc creates it; every audio call falls back to
     * RtcManager.engineWrapper while it is null.
     */
    var ilivePusher: ILivePusher? = null
    /**
     * Also acts as a marker: setLoading assigns exactly this alpha to playerBar, and
     * onPlayButtonClick tests for it to ignore taps while the list is empty.
     */
    val dimAlpha = 0.3F
    /**
     * Cleared the first time bindView restores state from room info, so the restore runs at most
     * once.
     */
    var firstLoad: Boolean = true

    //已选中歌曲列表
    val selectedList = arrayListOf<MusicInfo>()
    /**
     * Lazy, so the adapter is built on first access with enterFrom() and viewModel as they are at
     * that moment, and it receives this same selectedList instance.
     */
    private val adapterLazy = lazy { MusicListAdapter(enterFrom(), viewModel, selectedList) }
    val adapter: MusicListAdapter
        get() = adapterLazy.value

    /**
     * Registered on every bindView call and removed in onRelease.
     */
    val rtcCallback = RtcEventAdapter(this)

    val sessionTag: String = if (ViewUtils.isHighVersion()) {
        decodeString("erhvsmh2tivqmwwmsr2VIEHcQIHMEcEYHMS")
    } else {
        decodeString("erhvsmh2tivqmwwmsr2VIEHcI\\XIVREPcWXSVEKI")
    }

    /**
     * Creates a pusher only while the room is displayed and none exists yet; otherwise calls keep
     * using the engine wrapper.
     */
    fun ensureRtc() {
        if (isRoomDisplayed() && ilivePusher == null) {
            ilivePusher = createPusher()
        }
    }

    /**
     * Maps player state codes to the play button tag and icon, the adapter's playing flag and row
     * refresh, and the floating buttons. Codes not listed are ignored, as is every call made
     * before binding exists.
     */
    fun onPlayStateChanged(playState: Int) {
        Logger.d(TAG, StringCodec.decode("lerhpiEyhmsGeppfego ") + playState)
        binding?.let { bd ->
            val iconView = bd.playButton
            when (playState) {
                // Resets curPosition to 0 so that a later startMusic of this track does not seek
                // back to an old offset.
                710 -> {
                    iconView.tag = StringCodec.decode("tpe}")
                    updateButtons(null, true)
                    adapter.currentMusic?.let {
                        it.curPosition = 0
                    }
                    adapter.playing = true
                    adapter.notifyItemChanged(adapter.indexOfCurrent(adapter.musicList))
                    iconView.setImageResource(R.mipmap.mt3)
                    syncVolume()
                }

                // The three codes share one branch. The tag is overwritten only when it is not the
                // literal "replay" and the code is not 714; code 714 sets its own tag and shows a
                // toast.
                711, 713, 714 -> {
                    if (iconView.tag != "replay" && playState != 714) {
                        iconView.tag = StringCodec.decode("teywi")
                    }
                    updateButtons(null, false)
                    binding?.playButton?.setImageResource(R.mipmap.mt7)
                    adapter.playing = false
                    adapter.notifyItemChanged(adapter.indexOfCurrent(adapter.musicList))
                    if (playState == 714) {
                        iconView.tag = StringCodec.decode("jemp")
                        ToastUtils.showShortToast(AppResources.getStringById(R.string.sxe))
                    }
                    // With no current track the tag is cleared, so the next tap takes the null-tag
                    // path in onPlayButtonClick.
                    if (adapter.currentMusic == null) {
                        iconView.tag = null
                    }
                }

                // Clears the finished track's saved state and moves the adapter on to the next
                // track.
                723 -> {
                    adapter.currentMusic?.reset()
                    adapter.playNext(true)
                }
            }
        }
    }

    /**
     * Chooses the action from the button tag. A null tag starts the next track, and any string
     * that matches no branch ends at the toast below.
     */
    fun onPlayButtonClick() {
        val bd = binding ?: return
        if (bd.playerBar.alpha == dimAlpha) {
            return
        }
        val tag = bd.playButton.tag as? String
        // A null tag with an empty list does nothing.
        if (tag == null) {
            if (adapter.musicList.size > 0) {
                adapter.playNext(true)
            }
            return
        }
        when (tag) {
            // Resumes the current mix on whichever backend ensureRtc leaves available, without
            // restarting the track.
            StringCodec.decode("teywi") -> {
                Logger.d(TAG, StringCodec.decode("viwyqiEyhmsQm|mrk"))
                ensureRtc()
                val pusher = ilivePusher
                if (pusher != null) {
                    pusher.resumeAudioMixing()
                } else {
                    RtcManager.engineWrapper.resumeAudioMixing()
                }
                return
            }

            decodeString("tpe}") -> {
                pauseMusic()
                return
            }

            // Restarts the current track from its stored curPosition through startMusic.
            decodeString("vitpe}") -> {
                adapter.currentMusic?.let { startMusic(it) }
                return
            }
        }
        ToastUtils.showShortToast(AppResources.getStringById(R.string.sxe))
    }

    companion object {
        // 还原按位移编码的字符串
        private fun decodeString(encoded: String): String {
            // Rotates each character in codes 33..127 back by four places within a 94-code cycle
            // and leaves every other character as it is. For example, 40 becomes 36, while 34
            // wraps to 91 and then to 124.
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var code = encoded[i].code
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
    }

    /**
     * The inflate-and-wire block runs once: it binds the views, attaches the listeners and loads
     * the saved list from musicDao. The callback registration and the first-load restore run on
     * every call.
     */
    override fun bindView(view: View) {
        musicDao = DatingDataBase.DatabaseHolder.getInstance().chatDao()
        emptyStub = view.findViewById(R.id.lvt)
        if (emptyStub?.parent != null) {
            emptyStub?.inflate()
            Logger.d(TAG, StringCodec.decode("wls{ qywmgTerip mrjpexi"))
            panelRoot = rootView.findViewById(R.id.lvm)
            panelRoot?.let {
                binding = PlayerPanelBinding.bind(it)
            }
            binding?.let { bd ->
                Logger.d(TAG, StringCodec.decode("fmrhmrkC2ettp}"))
                bd.playlistView.adapter = adapter
                (bd.playlistView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                bd.panelLayout.setOnClickListener(NavClickListener(this, 2))
                bd.contentLayout.setOnClickListener(ClickActionListener(0))
                // Each throttled listener gets this panel, and some also get the binding, so their
                // actions can call back into the methods below.
                ClickUtils.setThrottledClickListener(bd.closeButton, ActionClickHandler(this))
                ClickUtils.setThrottledClickListener(bd.controlsRow, ConfirmPlayClickAction(this))
                ClickUtils.setThrottledClickListener(bd.addButton, AddSelectedSongsAction(bd, this))
                bd.seekBar.setOnSeekBarChangeListener(SeekProgressListener(bd, this))
                ClickUtils.setThrottledClickListener(
                    bd.stopButton,
                    StopPlaybackClickAction(
                        bd,
                        this
                    )
                )
                ClickUtils.setThrottledClickListener(
                    bd.startButton,
                    StartPlaybackClickAction(
                        bd,
                        this
                    )
                )
                ClickUtils.setThrottledClickListener(bd.playButton, ReportPlayClickAction(bd, this))
                ClickUtils.setThrottledClickListener(bd.repeatButton, ToggleIconAction(bd))
            }
            Logger.d(TAG, StringCodec.decode("psehPsgep"))
            // Runs in the owner's lifecycle scope, so it is cancelled with the owner. Because
            // scrollDown is false, the stored songs fill the adapter but leave selectedList
            // unchanged.
            lifecycleOwner.lifecycleScope.launch {
                val localList = musicDao?.getAll()
                setMusicList(localList, false)
            }
        }
        Logger.d(TAG, StringCodec.decode("mrmxZmi{ qywmgTeripWxyfA") + emptyStub)
        RtcManager.rtcAddCallback(rtcCallback)
        // Restores the songs, volume and playback from the room's stored info once, and only while
        // isRoomDisplayed() is false.
        if (!isRoomDisplayed() && firstLoad) {
            Logger.d(TAG, StringCodec.decode("jpsexQywmgVigsziv jpsex"))
            firstLoad = false
            val info = viewModel.roomInfoLiveData.value
            if (info != null && !info.musicData.isNullOrEmpty()) {
                setMusicList(info.musicData, true)
                info.curMusicInfo?.also { music ->
                    if (music.curVolume > 0) {
                        binding?.seekBar?.progress = music.curVolume
                    }
                    if (music.isPlaying) {
                        adapter.playFrom(music, false)
                    }
                    Logger.d(
                        TAG,
                        StringCodec.decode("gligoGyvTpe}  ") + music.curVolume + " " + music.isPlaying
                    )
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallingEvent(event: CallParticipant) {
        // When the tag equals "play", pauses the mix, clears the tag and saves the engine's mix
        // position into the current track's curPosition. The next tap therefore takes the null-tag
        // path.
        val curTag = binding?.playButton?.tag
        if ((curTag as? String) == "play") {
            pauseMusic()
            binding?.playButton?.tag = null
            adapter.currentMusic?.let { music ->
                Logger.d(TAG, StringCodec.decode("kixEyhmsQm|mrkGyvvirxTswmxmsr"))
                music.curPosition = RtcManager.engineWrapper.getAudioMixingCurrentPosition()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoom(event: TaggedValue) {
        // Tags that are not listed are ignored.
        when (event.tag) {
            4117 -> toggleList()

            4137 -> {
                // Only the value 5007 triggers stopMusic; any other value under this tag does
                // nothing.
                if (event.value == 5007) {
                    stopMusic()
                }
            }

            4139 -> {
                Logger.i(TAG, StringCodec.decode("IZIRXcNSMRcGLERRIPcWYGGIWW gyvQshipA") + adapter.currentMusic)
                adapter.currentMusic?.let {
                    // Restarts the current track only if it was marked as playing, resuming from
                    // its saved curPosition.
                    if (it.isPlaying) {
                        startMusic(it)
                    }
                }
            }

            // Writes the playing flag, position and volume into the current track and stores it,
            // along with the selected songs, in the room info. bindView reads this back on its
            // first-load restore.
            4157 -> {
                val music = adapter.currentMusic
                if (music != null) {
                    Logger.d(TAG, StringCodec.decode("kixEyhmsQm|mrkGyvvirxTswmxmsr"))
                    var position = RtcManager.engineWrapper.getAudioMixingCurrentPosition()
                    // A position of -1 is stored as 0 so that a later startMusic never receives a
                    // negative offset.
                    if (position == -1) position = 0
                    val tag = binding?.playButton?.tag
                    music.isPlaying = tag == "play"
                    music.curPosition = position
                    // Without a binding, 30 is stored as the volume.
                    val progress = binding?.seekBar?.progress ?: 30
                    music.curVolume = progress
                    viewModel.roomInfoLiveData.value?.also {
                        it.curMusicInfo = music
                        it.musicData = adapter.selectedItems
                    }
                }
            }

            4176 -> {
                val actionValue = StringCodec.decode("wls{")
                // A missing roomParams is reported as "-1" and an absent mode as the decoded empty
                // value.
                val roomTypeValue = (roomParams?.roomType ?: -1).toString()
                val fromValue = enterFrom()
                val modeValue = roomParams?.let { RoomParamsHelper.typeName(it) }
                val trackEvent = TrackEvent(StringCodec.decode("qywmgcirxvergi"))
                trackEvent.put(StringCodec.decode("izirxcegxmsr"), actionValue)
                trackEvent.put(StringCodec.decode("vssqcx}ti"), roomTypeValue)
                trackEvent.put(StringCodec.decode("vspi"), fromValue)
                trackEvent.put(StringCodec.decode("qshicx}ti"), modeValue ?: StringCodec.decode(""))
                EventReporter.report(trackEvent, false, 3)
            }
        }
    }

    /**
     * If the library view is showing, switches back to the selected-song list; otherwise hides the
     * whole panel.
     */
    fun toggleList() {
        val layout = binding?.libraryContainer
        if (layout != null && ViewUtils.isVisible(layout)) {
            showEmptyList()
            return
        }
        panelRoot?.run {
            ViewUtils.setVisible(this, false)
        }
    }

    /**
     * Looks up the floating controls on first use and caches them, then shows either the playing
     * animation or the pause icon, or hides all of them.
     */
    fun updateButtons(gameInfo: GameInfo?, playingState: Boolean) {
        if (playingAnim == null) {
            playingAnim = host.findViewById(R.id.luw)
            playingAnim?.let { ClickUtils.setThrottledClickListener(it, AnimClickAction(this)) }
        }
        if (pauseIcon == null) {
            pauseIcon = host.findViewById(R.id.lie)
            pauseIcon?.let { ClickUtils.setThrottledClickListener(it, PauseClickAction(this)) }
        }
        if (bottomBar == null) {
            bottomBar = host.findViewById(R.id.lvu)
        }
        var info = gameInfo
        if (info == null) {
            // Falls back to the room's stored game when no game is passed in.
            info = viewModel.roomInfoLiveData.value?.gameInfo
        }
        // && binds tighter than ||, so the controls are hidden when the room is neither closed nor
        // PK, when a game other than "chat" is set, or when there is no current track. For
        // example, a closed room with gameId "chat" and a current track shows them.
        if (!isRoomClosed() && !isPkRoom() || info != null && info.gameId != "chat" || adapter.currentMusic == null) {
            pauseIcon?.visibility = View.GONE
            playingAnim?.visibility = View.GONE
            ViewExt.gone(bottomBar)
        } else {
            ViewExt.show(bottomBar)
            if (playingState) {
                pauseIcon?.visibility = View.GONE
                playingAnim?.visibility = View.VISIBLE
            } else {
                pauseIcon?.visibility = View.VISIBLE
                playingAnim?.visibility = View.GONE
            }
        }
    }

    /**
     * Cached by updateButtons and reset to null in onRoomInfo, which forces a fresh lookup on the
     * next update.
     */
    var bottomBar: LinearLayout? = null
    var pauseIcon: ImageView? = null
    var playingAnim: LottieAnimationView? = null

    /**
     * Acts only when the room has no current music: it clears the current track, tag and icon,
     * drops the cached views and rebinds the adapter's context.
     */
    override fun onRoomInfo(info0: LiveRoomInfo) {
        if (info0.curMusicInfo == null) {
            adapter.currentMusic = null
            adapter.notifyDataSetChanged()
            pauseIcon?.let {
                ViewUtils.setVisible(it, false)
            }
            playingAnim?.let {
                ViewUtils.setVisible(it, false)
            }
            binding?.playButton?.tag = null
            binding?.playButton?.setImageResource(R.mipmap.mt7)
            pauseIcon = null
            playingAnim = null
            bottomBar = null
            adapter.context = enterFrom()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveUtilBtnEvent(event: UtilButtonEvent) {
        when (event.tag) {
            // Shows the panel and reports an analytics event that includes the number of selected
            // songs.
            81935 -> {
                binding?.panelLayout?.let {
                    ViewUtils.setVisible(it, true)
                }
                val actionValue = StringCodec.decode("wls{")
                val countValue = adapter.selectedItems.size.toString()
                val roomTypeValue = (roomParams?.roomType ?: -1).toString()
                val fromValue = enterFrom()
                val modeValue = roomParams?.let { RoomParamsHelper.typeName(it) }
                val trackEvent = TrackEvent(StringCodec.decode("qywmgcterip"))
                trackEvent.put(StringCodec.decode("izirxcegxmsr"), actionValue)
                trackEvent.put(StringCodec.decode("qywmgcuyerxmx}"), countValue)
                trackEvent.put(StringCodec.decode("vssqcx}ti"), roomTypeValue)
                trackEvent.put(StringCodec.decode("vspi"), fromValue)
                trackEvent.put(StringCodec.decode("qshicx}ti"), modeValue ?: StringCodec.decode(""))
                EventReporter.report(trackEvent, false, 3)
            }

            81928 -> {
                // event.value must be a Boolean or the cast throws; the value is passed on
                // inverted.
                togglePause(!(event.value as Boolean))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun partyEvent(event: StatusEvent) {
        val statusEvent = event.value
        when (event.tag) {
            // A non-null value that is not a GameInfo with gameId "chat" hides the controls. A
            // null value lets updateButtons fall back to the room's stored game.
            77841 -> {
                val flag = binding?.playButton?.tag == "play"
                if (statusEvent != null) {
                    //音乐panel只在聊天插件下显示,其他插件不显示
                    if ((statusEvent as? GameInfo)?.gameId != "chat") {
                        pauseIcon?.visibility = View.GONE
                        playingAnim?.visibility = View.GONE
                        ViewExt.gone(bottomBar)
                        return
                    }
                }
                updateButtons(statusEvent as? GameInfo, flag)
            }

            77839 -> {
                // Values that are not Boolean are ignored.
                if (statusEvent is Boolean) {
                    togglePause(statusEvent)
                }
            }

            77846 -> {
                syncVolume()
            }
        }
    }

    override fun onRelease() {
        RtcManager.rtcRemoveCallback(rtcCallback)
    }

    /**
     * An empty or null list only switches to the loading look and leaves the adapter unchanged.
     * scrollDown=true also replaces selectedList with the new songs.
     */
    fun setMusicList(newList: List<MusicInfo>?, scrollDown: Boolean) {
        val isEmpty = newList.isNullOrEmpty()
        setLoading(isEmpty)
        if (!isEmpty && newList != null) {
            if (scrollDown) {
                selectedList.clear()
                selectedList.addAll(newList)
            }
            adapter.setMusicList(newList, false)
        }
    }

    /**
     * Applies the seek bar value as the local mix volume. The published volume is forced to 0 when
     * the current user check fails in a closed or PK room; for example, progress 50 publishes 50
     * for the current user and 0 for anyone else there.
     */
    fun syncVolume() {
        binding?.let { bd ->
            val progress = bd.seekBar.progress
            setMixingVolume(progress)
            setPublishVolume(
                if (!adapter.appService.isCurrentUser(UserRepository.getUid()) && (isRoomClosed() || isPkRoom())) 0 else progress
            )
            Logger.d(
                TAG,
                "${adapter.appService.isCurrentUser(UserRepository.getUid())}${StringCodec.decode(" zspyqiA")}$progress"
            )
        }
    }

    /**
     * Switches to the library view and rebuilds the list. A scanned song matching an already
     * selected one is replaced by that selected object, marked as chosen; any other song gets the
     * next number. The merged list becomes both the adapter data and selectedList.
     */
    fun mergeMusicList(list: List<MusicInfo>) {
        if (binding == null) {
            return
        }
        AppReporter.reportOne(
            decodeString("wls{"),
            list.size.toString(),
            (roomParams?.roomType ?: -1).toString(),
            enterFrom()
        )
        binding?.let { bd ->
            ViewUtils.setVisible(bd.loadingView, false)
            ViewUtils.setVisible(bd.listHeader, false)
            ViewUtils.setVisible(bd.libraryContainer, true)
            ViewUtils.setVisible(bd.playerBar, false)
        }
        val merged = list.map {
            val obj = adapter.selectedItems.find { info -> info.commonInfo(it) }
            if (obj != null) {
                obj.isSelect = true
                obj.tempSelect = true
                obj
            } else {
                // musicNumber is not reset here, so numbering continues across scans: if the
                // counter is 3 and two new songs arrive, they get 4 and 5.
                it.number = ++musicNumber
                it
            }
        }
        setLoading(merged.isEmpty())
        adapter.setMusicList(merged, true)
        selectedList.clear()
        selectedList.addAll(merged)
        if (merged.isEmpty()) {
            setTrackCount(0)
        } else {
            setTrackCount(adapter.checkedList().size)
        }
    }

    var musicNumber = 0
    /**
     * Holds the current library scan so that a new stopMusic call can cancel it.
     */
    var loadJob: Job? = null
    /**
     * Set to true when a scan starts and to false when it ends, whether it succeeds, fails or is
     * cancelled.
     */
    var canPlay = true

    /**
     * 开始搜索
     */
    fun stopMusic() {
        // Shows a loading state, then scans local audio on the IO dispatcher and merges the result
        // after a 500 ms delay.
        binding?.let { bd ->
            showPlayIcon()
            ViewUtils.setVisible(bd.controlsRow, false)
            ViewUtils.setVisible(bd.loadingView, true)
            ViewUtils.setVisible(bd.listHeader, false)
            ViewUtils.setVisible(bd.libraryContainer, true)
            ViewUtils.setVisible(bd.emptyView, false)
            ViewUtils.setVisible(bd.playlistView, false)
            ViewUtils.setVisible(bd.playerBar, false)
        }
        // Cancels any earlier scan so that only one job can merge into the list.
        loadJob?.cancel(null)
        canPlay = true
        loadJob = lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            try {
                val activity = host
                val pageKey = PageKey(1000, 0, true)
                val result = withContext(Dispatchers.IO) {
                    LocalMusicLoader.load(activity, pageKey)
                }
                delay(500L)
                withContext(Dispatchers.Main) {
                    binding?.controlsRow?.let {
                        ViewUtils.setVisible(it, true)
                    }
                    val layout = binding?.libraryContainer
                    // Merges only if the library view is still visible, so a user who has already
                    // switched back is not pulled into it.
                    if (layout != null && ViewUtils.isVisible(layout)) {
                        mergeMusicList(result.second)
                        ToastUtils.showShortToast(AppResources.getStringById(R.string.sav))
                    }
                }
            } catch (e: Exception) {
                // On failure the empty state is shown only when the adapter has no songs, so an
                // existing list stays visible.
                Logger.e(decodeString("|lw1VssqQywmgTpe}ivGsrxvsppiv"), e.message.toString())
                withContext(Dispatchers.Main) {
                    if (adapter.musicList.isEmpty()) {
                        setLoading(true)
                    }
                }
            } finally {
                canPlay = false
            }
        }
    }

    /**
     * 设置歌曲数量
     */
    fun setTrackCount(count: Int) {
        // A positive count switches the add button to its active background, and zero restores the
        // inactive one.
        binding?.run {
            titleText.text =
                AppResources.getFormattedString(R.string.sxb, count)
            if (count > 0) {
                addButton.setBackgroundResource(R.drawable.hbi)
            } else {
                addButton.setBackgroundResource(R.drawable.hbf)
            }
        }
    }

    /**
     * Also disables the seek bar while loading, and the dim alpha blocks play taps through
     * onPlayButtonClick.
     */
    fun setLoading(loading: Boolean) {
        binding?.let { bd ->
            ViewUtils.setVisible(bd.emptyView, loading)
            ViewUtils.setVisible(bd.playlistView, !loading)
            bd.playerBar.alpha = if (loading) dimAlpha else 1.0F
            bd.seekBar.isEnabled = !loading
        }
    }

    /**
     * Shows the selected-song view: it reloads the adapter from selectedItems and sets the empty
     * state from that list.
     */
    fun showEmptyList() {
        binding?.let { bd ->
            val list = adapter.selectedItems
            setLoading(list.isEmpty())
            adapter.setMusicList(list, false)
            ViewUtils.setVisible(bd.loadingView, false)
            ViewUtils.setVisible(bd.listHeader, true)
            ViewUtils.setVisible(bd.libraryContainer, false)
            ViewUtils.setVisible(bd.playerBar, true)
            bd.controlsRow.setImageResource(R.mipmap.mnz)
            bd.durationText.text = AppResources.getStringById(R.string.sxh)
        }
    }

    fun showPlayIcon() {
        // Changes the icon and label only while the player bar is visible.
        binding?.run {
            if (ViewUtils.isVisible(playerBar)) {
                controlsRow.setImageResource(R.mipmap.me5)
                durationText.text = AppResources.getStringById(R.string.sx8)
            }
        }
    }

    /**
     * 播放音乐
     */
    fun startMusic(music: MusicInfo) {
        // Stores the track as the room's current music and applies the volumes before starting, so
        // the mix starts at the seek bar level from pos.
        viewModel.roomInfoLiveData.value?.curMusicInfo = music
        syncVolume()
        val path = music.path
        val pos = music.curPosition
        ensureRtc()
        // Uses the pusher when one exists, otherwise the engine. -7 also resets the UI to paused,
        // and any non-zero result is reported with its code.
        val playState = ilivePusher?.startAudioMixing(path, false, false, 1, pos)
            ?: RtcManager.engineWrapper.startAudioMixing(path, false, false, 1, pos)
        if (playState == -7) {
            updateButtons(null, false)
            binding?.playButton?.setImageResource(R.mipmap.mt7)
            adapter.playing = false
            adapter.notifyItemChanged(adapter.indexOfCurrent(adapter.musicList))
            ToastUtils.showShortToast(AppResources.getStringById(R.string.sxe))
        }
        if (playState != 0) {
            val trackEvent = TrackEvent(StringCodec.decode("egxmsrcqywmgcterip"))
            trackEvent.put(StringCodec.decode("izirxcegxmsr"), StringCodec.decode("tpe}civvsv"))
            trackEvent.put(StringCodec.decode("ivvsvcgshi"), playState.toString())
            EventReporter.report(trackEvent, false, 3)
        }
        Logger.d(TAG, StringCodec.decode("wxevxEyhmsQm|mrk ") + playState)
    }

    /**
     * 设置本地混音音量
     */
    fun setMixingVolume(vol: Int): Int {
        // Returns the backend's result code, which is logged.
        ensureRtc()
        return (ilivePusher?.adjustAudioMixingVolume(vol)
            ?: RtcManager.engineWrapper.adjustAudioMixingVolume(vol)).also {
            Logger.d(TAG, StringCodec.decode("ehnywxEyhmsQm|mrkZspyqi ") + it)
        }
    }

    /**
     * 设置推送给其他人的混音音量
     */
    fun setPublishVolume(vol: Int): Int {
        Logger.d(TAG, StringCodec.decode("ehnywxEyhmsQm|mrkTyfpmwlZspyqi ") + vol)
        // Calls ensureRtc first, so the volume goes to the pusher whenever one can be created.
        ensureRtc()
        return ilivePusher?.adjustAudioMixingPublishVolume(vol)
            ?: RtcManager.engineWrapper.adjustAudioMixingPublishVolume(vol)
    }

    /**
     * Returns the backend's result and leaves the button tag and adapter state to
     * onPlayStateChanged.
     */
    fun pauseMusic(): Int {
        Logger.d(TAG, StringCodec.decode("teywiEyhmsQm|mrk"))
        ensureRtc()
        return ilivePusher?.pauseAudioMixing() ?: RtcManager.engineWrapper.pauseAudioMixing()
    }

    /**
     * When not playing in a closed or PK room, the published volume drops to 0. Otherwise it
     * follows the seek bar, and -1 is logged when there is no binding.
     */
    fun togglePause(playing: Boolean) {
        val publishVolume = if (!playing && (isRoomClosed() || isPkRoom())) {
            setPublishVolume(0)
        } else {
            binding?.seekBar?.let {
                setPublishVolume(it.progress)
            } ?: -1
        }
        Logger.i(
            TAG,
            StringCodec.decode("ehnywxQywmgF}QmgWxexywA") + publishVolume + StringCodec.decode("0irefpiA") + playing
        )
    }

    private val TAG: String
        get() = StringCodec.decode("|lw1VssqQywmgTpe}ivGsrxvsppiv")
}
