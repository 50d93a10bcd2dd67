/*
 * FloatLiveRoomUpdater refreshes a floating video view from the presenter's current userInfo when
 * run as a coroutine body. After a short delay it creates a FloatPlayerController once, then
 * follows one of two paths. For a living user with a channel token, it joins the room and may
 * start an IO job that fetches enter-ticket info; that result, cached in presenter.pair, decides
 * whether a cover image masks the stream. Otherwise it plays an HLS or MP4 URL through the shared
 * FloatStreamPlayer.playerHolder. It shares playerController, job, pair and stateFlow with the
 * presenter, and finally sets the free-card flag and may hide the badge and avatar views.
 */
package app.guide

import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.ImageView
import app.api4.DenaryServiceHolder
import app.config.ConfigManager2
import app.core3.AppApplication
import logging.LogHelper
import app.format.LogLineBuilder
import app.fragment.DeviceUtils
import app.ui6.ViewUtils as ViewVisibilityHelper
import logging.AppLog
import app.media4.PlayerManager
import app.player.FloatPlayerController
import app.account.BuilderUtil as LogFormatter
import app.playback.Failure as TicketFailure
import app.playback.Success as TicketSuccess
import app.role.UserRoleChecker
import app.share.util2.ShareUtils
import app.stream.FloatStreamPlayer
import app.strings.StringObfuscationHelper
import app.ticket.EnterTicketInfo
import app.ticket.EnterTicketScene
import app.ui6.ViewUtils as ImageViewRecycler
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.syradex.lib.images.ImageResources
import com.syradex.lite.vibe.app.internal.widget.customlayout.FloatVideoView
import com.syradex.lite.vibe.app.lib_commons.model.PartOpenInfo
import com.syradex.lite.vibe.app.lib_commons.model.UserConfigData
import com.syradex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo
import com.syradex.lite.vibe.app.lib_commons.model.live.LivePlayUrlEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import kotlin.random.Random

// Shifts every printable ASCII character by -37 within the 94-character printable range.
private fun decodeShifted(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (index in encoded.indices) {
        var code = encoded[index].code
        // Only codes 33 to 127 are shifted; spaces and other characters pass through unchanged.
        // For example, code 33 minus 37 gives -4, and -4 % 94 is -4, so 94 is added to give 90,
        // and 90 + 33 = 123.
        if (code <= 127 && code >= 33) {
            code -= 37
            var shifted = code % 94
            // Kotlin's % keeps the sign of the dividend, so a negative remainder is wrapped back
            // into 0 to 93 here.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[index] = code.toChar()
    }
    return String(chars)
}

/**
 * Implements suspend (CoroutineScope) -> Unit, so an instance can be passed directly as the block
 * of a coroutine builder such as launch.
 */
class FloatLiveRoomUpdater(private val presenter: FloatVideoController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits 100 ms before reading presenter state; the delay is cancellable, so a cancelled
        // scope stops here and nothing below runs.
        delay(100L)
        val sessionCounter = FloatVideoController.sessionCounter
        val controller = presenter
        val view = controller.findVideoView()
        // Both the view and userInfo are needed; if either is missing, the run logs and returns
        // with all player state left as it was.
        if (view == null || controller.userInfo == null) {
            val errorTag = StringObfuscationHelper.decodeString("|lw1JpsexZmhisYxmp")
            val errorMessage = StringObfuscationHelper.decodeString("ivvsv jpsex zmi{ rypp sv ywiv rsx gyvvirx")
            AppLog.info(errorTag, errorMessage)
            return
        }
        val playerController = controller.playerController
        val owner = controller.owner
        // The controller is built only when the presenter has none, so the result callback and
        // click listener are added to the view once per controller creation, not on every run.
        if (playerController == null) {
            val videoView = controller.findVideoView()
            if (videoView != null) {
                val callback = StringResultCallback(controller)
                videoView.listeners.add(callback)
            }
            if (videoView != null) {
                videoView.setChildClickListener(StreamEventListener(controller))
            }
            if (controller.isFromUser) {
                decodeShifted("jvsqcywivcmrjs")
            } else {
                decodeShifted("jvsqcmqcglex")
            }
            val uidHandler = UidMatchHandler(controller)
            val newController = FloatPlayerController(view, owner, uidHandler)
            controller.playerController = newController
            newController.isBlocked = controller.fromUser
            newController.start()
        }
        val livePlayUrl: LivePlayUrlEntity? = controller.userInfo!!.livePlayUrl
        val liveChannelInfo: LiveChannelInfo? = controller.userInfo!!.liveChannelInfo
        // The live path needs both a living status and a non-null channel token; any other case
        // falls through to the playback-URL path in the else branch.
        if (controller.userInfo!!.isLivingStatus() && liveChannelInfo?.token != null) {
            val currentPair = controller.pair
            // pair caches the liveId and flag from the last ticket lookup. A new lookup runs only
            // when there is no pair or the pair holds another liveId, and any earlier job is
            // cancelled first so that only one lookup is in flight.
            if (currentPair == null || currentPair.first != controller.userInfo!!.liveId) {
                controller.job?.cancel()
                // The fetch runs on IO in the owner's lifecycle scope, and presenter state and
                // views are touched only after the switch to Main.
                controller.job = ShareUtils.getLifecycleScope(owner).launch(Dispatchers.IO) {
                    val service = DenaryServiceHolder.getInstance()
                    val liveId = controller.userInfo!!.liveId
                    val scene = EnterTicketScene.GET_ENTER_TICKET_INFO_SCENE_SMALL_WINDOW
                    val result = service.fetchBadge(liveId, scene)
                    if (result is TicketSuccess) {
                        val ticketInfo = result.value as EnterTicketInfo
                        withContext(Dispatchers.Main) {
                            val pairLiveId = controller.userInfo!!.liveId
                            // The flag is true only when ticketSwitch is exactly 1 and hasPay is
                            // false; a paid user or any other switch value gives false.
                            val hidden = ticketInfo.ticketSwitch == 1L && !ticketInfo.hasPay
                            controller.pair = Pair(pairLiveId, hidden)
                            AppLog.info(
                                StringObfuscationHelper.decodeString("|lw1JpsexZmhisYxmp"),
                                StringObfuscationHelper.decodeString("gligo wyggiww ") +
                                    ticketInfo.ticketSwitch + " " + ticketInfo.hasPay
                            )
                            // The code after launch does not wait for this job and used the older
                            // pair, so the cover is applied again here, but only when stateFlow
                            // holds 1 and the new pair's flag is true.
                            if (controller.stateFlow.value == 1) {
                                val pair = controller.pair
                                if (pair != null && pair.second) {
                                    val coverController = controller.playerController
                                    if (coverController != null) {
                                        val liveVaguePic = controller.userInfo!!.liveVaguePic
                                        var cover: String? = liveVaguePic
                                        // With no liveVaguePic, a random entry from the configured
                                        // liveMaskingImg list is used; a null config or a null or
                                        // empty list leaves the cover null. With three images,
                                        // nextInt(3) picks index 0, 1 or 2.
                                        if (liveVaguePic == null) {
                                            val config: UserConfigData? = ConfigManager2.userConfig
                                            val liveMaskingImg = config?.liveMaskingImg
                                            cover = if (liveMaskingImg == null || liveMaskingImg.isEmpty()) {
                                                null
                                            } else {
                                                liveMaskingImg.elementAt(
                                                    Random.Default.nextInt(liveMaskingImg.size)
                                                )
                                            }
                                        }
                                        coverController.setCoverImage(cover, true)
                                    }
                                }
                            }
                        }
                    }
                    if (result is TicketFailure) {
                        val error = result.error
                        // Cancellation, such as from the job.cancel above when the liveId changes,
                        // is not logged.
                        if (error !is CancellationException) {
                            AppLog.info(
                                StringObfuscationHelper.decodeString("|lw1JpsexZmhisYxmp"),
                                StringObfuscationHelper.decodeString("gligo ivvsv ") + error
                            )
                        }
                    }
                }
            }
            val floatMode = FloatVideoView.FLOAT_MODE
            view.setLiveMode(true)
            // The anchor uid is written onto the channel info before joinRoom so the controller
            // receives it with the channel.
            liveChannelInfo.anchorUid = controller.userInfo!!.uidInt
            val joinController = controller.playerController
            joinController?.joinRoom(liveChannelInfo)
            var showLive = true
            var checkTicket = true
            // For part-open rooms, the ticket check is skipped and showLive stays true, unless
            // livePartOpenInfo exists with showRealLive set.
            if (controller.userInfo!!.livePartOpen == true) {
                val livePartOpenInfo: PartOpenInfo? = controller.userInfo!!.livePartOpenInfo
                if (livePartOpenInfo == null || !livePartOpenInfo.showRealLive) {
                    checkTicket = false
                }
            }
            // With the check on, showLive takes the cached pair's flag only when the pair belongs
            // to the current liveId. A missing or stale pair gives false until the IO job above
            // stores a fresh one.
            if (checkTicket) {
                val pairLiveId = controller.pair?.first
                if (pairLiveId == controller.userInfo!!.liveId) {
                    val ticketPair = controller.pair
                    showLive = if (ticketPair == null) {
                        false
                    } else {
                        ticketPair.second
                    }
                } else {
                    showLive = false
                }
            }
            val floatTag = StringObfuscationHelper.decodeString("|lw1JpsexZmhisYxmp")
            LogHelper.logFlag("eksve jpsex pmzi ", StringBuilder(), showLive, floatTag)
            val coverController = controller.playerController
            if (coverController != null) {
                var liveVaguePic = controller.userInfo!!.liveVaguePic
                // This uses the same random fallback as the job above, so repeated runs may pick a
                // different masking image each time.
                if (liveVaguePic == null) {
                    val config: UserConfigData? = ConfigManager2.userConfig
                    if (config != null) {
                        val liveMaskingImg = config.liveMaskingImg
                        liveVaguePic = if (liveMaskingImg == null || liveMaskingImg.isEmpty()) {
                            null
                        } else {
                            liveMaskingImg.elementAt(
                                Random.Default.nextInt(liveMaskingImg.size)
                            )
                        }
                    } else {
                        liveVaguePic = null
                    }
                }
                coverController.setCoverImage(liveVaguePic, showLive)
            }
        } else {
            AppLog.info(
                StringObfuscationHelper.decodeString("|lw1JpsexZmhisYxmp"),
                StringObfuscationHelper.decodeString("tpe} zmhis")
            )
            // With a null livePlayUrl nothing is played, and only the mask is hidden further down.
            if (livePlayUrl != null) {
                var hlsUrl = livePlayUrl.hlsUrl
                val mp4Url = livePlayUrl.mp4Url
                // A null or empty hlsUrl falls back to mp4Url, which may itself be null or empty
                // and is then caught by the emptiness check below.
                if (hlsUrl == null || hlsUrl.isEmpty()) {
                    hlsUrl = mp4Url
                }
                val floatTag = StringObfuscationHelper.decodeString("|lw1JpsexZmhisYxmp")
                val builder = StringBuilder()
                LogLineBuilder.appendValue("tpe} zmhis texl>", builder, hlsUrl, "0jvsq>")
                AppLog.info(floatTag, builder.append(controller.source).toString())
                var coverUrl: String? = livePlayUrl.mp4CoverImgUrl
                // Without an mp4 cover image, the user's avatar URL is used as the cover.
                if (coverUrl == null) {
                    coverUrl = controller.userInfo!!.avatarUrl
                }
                val empty = TextUtils.isEmpty(hlsUrl)
                // With no URL to play, the whole view is hidden, and the else branch below only
                // logs the error flag.
                if (empty) {
                    ViewVisibilityHelper.setVisible(view, false)
                }
                if (!empty && !view.hasPlayerError) {
                    val streamPlayer = view.playerController
                    val listener = view.playerListener
                    // On the first playback for this view, a FloatStreamPlayer is created and the
                    // shared playerHolder is set up: it is initialised with the application,
                    // attached to the player view, muted to volume 0 and given the view's
                    // listener.
                    if (streamPlayer == null) {
                        val newPlayer = FloatStreamPlayer()
                        view.playerController = newPlayer
                        val playerView: StyledPlayerView? = view.playerView
                        newPlayer.source = listener
                        newPlayer.playerView = playerView
                        val manager: PlayerManager = FloatStreamPlayer.playerHolder
                        val application = AppApplication.instance
                        manager.init(application, true)
                        manager.attachView(playerView)
                        manager.setVolume(0.0f)
                        manager.addListener(newPlayer.source)
                    }
                    val playerView: StyledPlayerView? = view.playerView
                    ViewVisibilityHelper.setVisible(playerView, true)
                    val layout: FrameLayout? = view.placeholderLayout
                    if (layout != null) {
                        ViewVisibilityHelper.setVisible(layout, false)
                    }
                    ViewVisibilityHelper.setVisible(view, true)
                    if (!view.playing) {
                        view.startPlayback()
                    }
                    view.showingLive = true
                    view.pendingReload = false
                    view.currentUrl = hlsUrl
                    // Listeners on the view, including the StringResultCallback added when the
                    // controller was built, receive the chosen URL.
                    for (resultListener in view.listeners) {
                        resultListener?.onResult(hlsUrl)
                    }
                    // The cover view is made visible whenever there is a cover URL, but Glide
                    // loads it with the py2 placeholder only when the network is unavailable.
                    if (!TextUtils.isEmpty(coverUrl)) {
                        val coverImage: ImageView? = view.coverImage
                        if (coverImage != null) {
                            ViewVisibilityHelper.setVisible(coverImage, true)
                        }
                        val targetImage: ImageView? = view.coverImage
                        if (targetImage != null && !DeviceUtils.isNetworkAvailable(view.context)) {
                            ImageResources.applyPlaceholder(
                                Glide.with(view.context).load(coverUrl),
                                com.syradex.lite.vibe.app.R.mipmap.py2
                            ).into(targetImage)
                        }
                    }
                    // A resume that was marked pending is carried out now that the player view and
                    // URL are in place.
                    if (view.pendingResume) {
                        view.resumePending()
                    }
                    // playerHolder is shared, so its currentUrl and playing state tell whether
                    // this exact URL is already playing in some view.
                    val manager: PlayerManager = FloatStreamPlayer.playerHolder
                    val playing = manager.isActivelyPlaying()
                    val currentPlayer = view.playerController
                    // The view's listener is registered with the manager again and set as the
                    // player source, whether or not the player was just created.
                    if (currentPlayer != null) {
                        currentPlayer.source = listener
                        manager.addListener(listener)
                    }
                    val videoTag = StringObfuscationHelper.decodeString("hu1JpsexZmhisZmi{")
                    val startMessage = StringObfuscationHelper.decodeString("wxevxTpe}Zmhis zmhisYvp>") + hlsUrl + StringObfuscationHelper.decodeString("0tpe}mrk>") + playing
                    AppLog.d(videoTag, startMessage)
                    // When the same URL is already playing, the player is reset and reattached
                    // instead of reloaded. The source is set again only when forceRetry is set,
                    // and forceRetry is then cleared.
                    if (hlsUrl == manager.currentUrl && playing) {
                        view.resetPlayer()
                        val resetPlayer = view.playerController
                        resetPlayer?.attachPlayer()
                        if (view.forceRetry) {
                            val retryTag = StringObfuscationHelper.decodeString("hu1JpsexZmhisZmi{")
                            val retryMessage = StringObfuscationHelper.decodeString("wxevxTpe}Zmhis0mwTpe}mrkA") + playing + StringObfuscationHelper.decodeString("0zmhisYvpA") + hlsUrl
                            AppLog.d(retryTag, retryMessage)
                            val attachTarget = view.playerController
                            attachTarget?.attachPlayer()
                            val sourceTarget = view.playerController
                            sourceTarget?.setSource(hlsUrl, listener)
                            if (view.playerController != null) {
                                manager.setVolume(0.0f)
                            }
                            view.forceRetry = false
                        }
                    } else {
                        // Otherwise playback is started first when playState equals that string.
                        // The player is then attached and given the new source, muted, and
                        // forceRetry is cleared.
                        if (StringObfuscationHelper.decodeString("tstypev") == view.playState) {
                            view.startPlayback()
                        }
                        val retryTag = StringObfuscationHelper.decodeString("hu1JpsexZmhisZmi{")
                        val retryMessage = StringObfuscationHelper.decodeString("wxevxTpe}Zmhis0mwTpe}mrkA") + playing + StringObfuscationHelper.decodeString("0zmhisYvpA") + hlsUrl
                        AppLog.d(retryTag, retryMessage)
                        val attachTarget = view.playerController
                        attachTarget?.attachPlayer()
                        val sourceTarget = view.playerController
                        sourceTarget?.setSource(hlsUrl, listener)
                        if (view.playerController != null) {
                            manager.setVolume(0.0f)
                        }
                        view.forceRetry = false
                    }
                } else {
                    // This branch runs for an empty URL or an earlier player error, and it only
                    // logs the hasPlayerError flag.
                    val videoTag = StringObfuscationHelper.decodeString("hu1JpsexZmhisZmi{")
                    val errorBuilder = StringBuilder()
                    errorBuilder.append(StringObfuscationHelper.decodeString("jsvfmhhir zmhis teywi>"))
                    LogFormatter.logFlag(errorBuilder, view.hasPlayerError, videoTag)
                }
            }
            // The mask is hidden on every non-live run, even when there is no livePlayUrl.
            view.setMaskVisible(false)
        }
        // This and the steps below run after both the live and the playback paths.
        view.setFreeCard(controller.userInfo!!.canExperienceCall)
        val uid = controller.userInfo!!.uid
        // The run returns here unless UserRoleChecker matches the uid or the user is a party
        // anchor; only then are the badge and avatar views hidden.
        if (!UserRoleChecker.matchesUid(ConfigManager2, uid)) {
            if (!controller.userInfo!!.isPartyAnchor) {
                return
            }
        }
        val badgeView: ImageView? = view.badgeView
        if (badgeView != null) {
            ImageViewRecycler.setInvisible(badgeView)
        }
        val avatarView: ImageView? = view.avatarView
        if (avatarView != null) {
            ImageViewRecycler.setInvisible(avatarView)
        }
    }
}
