/*
 * Shows a live room's minimized game card and logs analytics when it appears or is tapped.
 * onInitData loads per-game resources from stored JSON into resourceList, and bindView finds the
 * views and wires two throttled click handlers. Event-bus subscribers then drive the card. A
 * GameInfo event stores the game, sets the view model's game id, shows the card and loads the icon
 * of the matching resource, while a JSON status event rewrites statusText and starts a countdown.
 * GameStatusEvents hide the card, and invite updates toggle it only while a game id is set;
 * pendingTask holds the countdown, which is cancelled before a new one starts and when a result
 * arrives.
 */
package app.live.gift

import analytics.AnalyticsTracker
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.N1_2
import androidx.constraintlayout.widget.ConstraintLayout
import app.activity.AppResources
import app.activity.ClickUtils
import app.activity.launchFlow
import logging.Logger
import app.device.JsonUtil
import app.di.FlagHelpers
import app.fragment.AppUtils
import app.fragment.PrefsStore
import app.image3.ImageLoader
import app.live.features.TaggedValue
import app.live.room.LiveRoomBase
import app.share.util2.ShareUtils
import app.strings.StringTable
import app.text.WindowInsetsHandler
import app.ui6.ViewUtils
import app.user.UserRepository
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.GameResources
import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import cover.GameStatusEvent
import eventbus.AppEventBus as EventPoster
import eventbus.Subscribable
import gamestate.GameStateMessage
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.Subscribe as jY

@Subscribable
class LiveGameCard(view: View, ue1: androidx.lifecycle.LifecycleOwner) : LiveRoomBase(view, ue1) {

    /**
     * Job of the running countdown; cancelled by startCountdown before a replacement, by a result
     * status, and by the close button.
     */
    var pendingTask: Job? = null
    /**
     * Last GameInfo received under tag 4183; both click handlers log its name, falling back to a
     * decoded constant while it is null.
     */
    var gameInfo: GameInfo? = null
    /**
     * Resources parsed in onInitData and searched by gameId to pick the icon shown on the card.
     */
    var resourceList: ArrayList<GameResources>? = null
    lateinit var iconView: ImageView
    lateinit var statusText: TextView
    lateinit var containerLayout: ConstraintLayout
    /**
     * When true, a new game shows the card even while viewModel.isMelraRaVisible is set.
     */
    var keepVisible = false

    /**
     * Both conditions must hold, and a null game id counts as length 0, so (true, null) hides the
     * card, as does (false, "x").
     */
    fun updateLayoutVisibility(isPickStart: Boolean) {
        AppUtils.setVisible(
            containerLayout,
            isPickStart && (viewModel.gameIdLiveData.value?.length ?: 0) > 0
        )
    }

    override fun onInitData() {
        // Any exception while reading or parsing the stored JSON gives an empty list, so bad
        // stored data never escapes this method.
        val fromJsonList: List<GameResources> = try {
            val key123 = StringTable.ReviewConfig.decodeString("keqicqmrmqm~icviwsyvgi")
            val str = PrefsStore.getString(key123).toString() // 获取本地json数据
            // An empty stored string skips parsing; otherwise only elements that are GameResources
            // are kept.
            if (str.isEmpty()) emptyList()
            else JsonUtil.fromJsonList(
                GameResources::class.java,
                PrefsStore.getString(StringTable.ReviewConfig.decodeString("keqicqmrmqm~icviwsyvgi")).toString()
            ).filterIsInstance<GameResources>()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
        // The list is created only when null or empty; otherwise the parsed entries are appended
        // after the existing ones.
        if (resourceList.isNullOrEmpty()) {
            resourceList = ArrayList()
        }
        resourceList?.addAll(fromJsonList)
    }

    override fun bindView(view: View) {
        iconView = view.findViewById(R.id.lhf)
        statusText = view.findViewById(R.id.iqx)
        containerLayout = view.findViewById(R.id.fqt)

        // Close button: posts a GameStatusEvent, stops the countdown, then logs an analytics
        // event.
        ClickUtils.setThrottledClickListener(view.findViewById<ImageView>(R.id.lhm)) {
            EventPoster.post(GameStatusEvent(false, false, 6))
            pendingTask?.cancel(null)
            val eventId = StringTable.ReviewConfig.decodeString("gpswi")
            val gameInfoName = gameInfo?.gameName ?: StringTable.ReviewConfig.decodeString("")
            // The role value depends only on whether the current user is an anchor.
            val eventId2 =
                if (UserRepository.isAnchorUser()) StringTable.ReviewConfig.decodeString("erglsv") else StringTable.ReviewConfig.decodeString(
                    "ywiv"
                )
            val twistMode = viewModel.modeLiveData.value.toString()
            // The theme id is sent only in PK rooms; elsewhere, or when any link of the room-info
            // chain is null, a decoded constant is sent.
            val partyProfileInfo =
                if (isPkRoom()) viewModel.roomInfoLiveData.value?.profileInfo?.themeId
                    ?: StringTable.ReviewConfig.decodeString("") else StringTable.ReviewConfig.decodeString(
                    ""
                )
            // The event gets five parameters, two pairs through putTwoMappings and one through
            // putParam, before applyFlag is called with false and 3.
            val entryEvent = AnalyticsTracker(StringTable.ReviewConfig.decodeString("qmrmqm~icteki"))
            WindowInsetsHandler.putTwoMappings(
                "izirxcegxmsr", entryEvent, eventId, "keqicreqi", gameInfoName
            )
            WindowInsetsHandler.putTwoMappings(
                "vspi", entryEvent, eventId2, "vssqcx}ti", twistMode
            )
            entryEvent.putParam(StringTable.ReviewConfig.decodeString("vssqcxliqi"), partyProfileInfo)
            FlagHelpers.DefaultFlags.applyFlag(entryEvent, false, 3)
        }

        // Tapping the card posts a GameStatusEvent with both flags true and logs the same five
        // parameters as the close button, with a different first value.
        ClickUtils.setThrottledClickListener(containerLayout) {
            EventPoster.post(GameStatusEvent(true, true, 4))
            val eventId = StringTable.ReviewConfig.decodeString("stir")
            val gameInfoName = gameInfo?.gameName ?: StringTable.ReviewConfig.decodeString("")
            val eventId2 =
                if (UserRepository.isAnchorUser()) StringTable.ReviewConfig.decodeString("erglsv") else StringTable.ReviewConfig.decodeString(
                    "ywiv"
                )
            val twistMode = viewModel.modeLiveData.value.toString()
            val partyProfileInfo =
                if (isPkRoom()) viewModel.roomInfoLiveData.value?.profileInfo?.themeId
                    ?: StringTable.ReviewConfig.decodeString("") else StringTable.ReviewConfig.decodeString(
                    ""
                )
            val entryEvent =
                AnalyticsTracker(StringTable.ReviewConfig.decodeString("qmrmqm~icteki"))
            WindowInsetsHandler.putTwoMappings(
                "izirxcegxmsr", entryEvent, eventId, "keqicreqi", gameInfoName
            )
            WindowInsetsHandler.putTwoMappings(
                "vspi", entryEvent, eventId2, "vssqcx}ti", twistMode
            )
            entryEvent.putParam(
                StringTable.ReviewConfig.decodeString("vssqcxliqi"), partyProfileInfo
            )
            FlagHelpers.DefaultFlags.applyFlag(entryEvent, false, 3)
        }
    }

    override fun onRoomInfo(roomInfo: LiveRoomInfo) {}

    /**
     * Runs on the main thread, which the view calls and the LiveData value assignment below both
     * need.
     */
    @jY(threadMode = ThreadMode.MAIN)
    fun onGameStatusEvent(event: GameStatusEvent) {
        val executed = event.gameActive
        val gameStatus = event.gameEnded
        Logger.debug(
            StringTable.ReviewConfig.decodeString("VssqKeqiQmrmqm~iGsrxvsppiv"),
            StringTable.ReviewConfig.decodeString("mwStirA") + gameStatus + StringTable.ReviewConfig.decodeString(
                "0mwQmrmqm~iA"
            ) + executed
        )
        // The card is hidden when the game has ended or is not active; only gameEnded false with
        // gameActive true leaves it as it is.
        if (gameStatus || !executed) {
            ViewUtils.setGone(containerLayout)
            viewModel.gameIdLiveData.value = StringTable.ReviewConfig.decodeString("")
        }
    }

    @jY(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: TaggedValue) {
        // The payload is untyped, and each tag checks its type before use.
        val gameInfo = event.value
        when (event.tag) {
            4183 -> {
                Logger.debug(StringTable.ReviewConfig.decodeString("VssqKeqiQmrmqm~iGsrxvsppiv"), StringTable.ReviewConfig.decodeString("hexeA") + gameInfo)
                // Payloads under this tag that are not GameInfo are ignored.
                if (gameInfo is GameInfo) {
                    this.gameInfo = gameInfo
                    viewModel.gameIdLiveData.value = gameInfo.gameId
                    // The card is shown unless isMelraRaVisible is set, and keepVisible overrides
                    // that flag.
                    if (!viewModel.isMelraRaVisible || keepVisible) {
                        ViewUtils.setVisible(containerLayout)
                    }
                    // When no resource matches, gameResource is null and a null icon is passed to
                    // the loader.
                    val gameResource = resourceList?.firstOrNull { it.gameId == gameInfo.gameId }
                    statusText.setText(AppResources.getStringById(R.string.si6))
                    ImageLoader.loadWithFallbackDefaults(
                        host, iconView, gameResource?.gameMinimizeIcon
                    )
                    val infoName = gameInfo.gameName ?: ""
                    val eventId = if (UserRepository.isAnchorUser()) String(shiftDecode("erglsv")) else String(shiftDecode("ywiv"))
                    val twistMode = viewModel.modeLiveData.value.toString()
                    // String() is empty, so non-PK rooms log an empty theme here.
                    val partyProfileInfo = if (isPkRoom()) viewModel.roomInfoLiveData.value?.profileInfo?.themeId ?: String() else String()
                    // Logged once per GameInfo event, with name, role, mode and theme added in two
                    // putTwoMappings calls.
                    val entryEvent = AnalyticsTracker(StringTable.ReviewConfig.decodeString("qmrmqm~icgpmgo"))
                    WindowInsetsHandler.putTwoMappings(
                        "keqicreqi", entryEvent, infoName, "vspi", eventId
                    )
                    WindowInsetsHandler.putTwoMappings(
                        "vssqcx}ti", entryEvent, twistMode, "vssqcxliqi", partyProfileInfo
                    )
                    FlagHelpers.DefaultFlags.applyFlag(entryEvent, false, 3)
                }
            }

            4184 -> {
                // This tag carries a JSON string; other payload types and malformed JSON are
                // dropped without any effect.
                val json = gameInfo as? String
                if (json != null) {
                    val message = try {
                        JsonUtil.gson.fromJson(json, GameStateMessage::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    val status = message?.status
                    // Both the parsed message and its status must be non-null before any branch
                    // runs.
                    if (message != null && status != null) {
                        // A branch is picked by status.hashCode() and taken only if N1_2.fg with
                        // the decoded constant and status returns true; statuses matching no
                        // branch change nothing.
                        when (status.hashCode()) {
                            -934426595 -> if (N1_2.fg(shiftDecode("viwypx"), status)) {
                                // Stopping the countdown first keeps later ticks from overwriting
                                // the result text.
                                pendingTask?.cancel(null)
                                // Result 1, result 0 and any other value each map to their own
                                // string resource.
                                when (message.result) {
                                    1 -> statusText.setText(
                                        AppResources.getStringById(R.string.si7)
                                    )

                                    0 -> statusText.setText(
                                        AppResources.getStringById(R.string.si2)
                                    )

                                    else -> statusText.setText(
                                        AppResources.getStringById(R.string.si3)
                                    )
                                }
                            }

                            -493563858 -> if (N1_2.fg(shiftDecode("tpe}mrk"), status)) {
                                // The text is shown at once, before the first tick; with seconds
                                // 10 it reads the status followed by "10s".
                                statusText.setText("${message.status} ${message.seconds}s")
                                startCountdown(message.seconds, message.status)
                            }

                            -216719617 -> if (N1_2.fg(shiftDecode("fixxmrk"), status)) {
                                statusText.setText("${message.status} ${message.seconds}s")
                                startCountdown(message.seconds, message.status)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun observeLiveRoom() {
        super.observeLiveRoom()
        // Null invite values are skipped; visibility is requested when either label or item is
        // null, still gated by the game id.
        viewModel.inviteLiveData.observe(lifecycleOwner) {
            if (it != null) {
                updateLayoutVisibility(it.label == null || it.item == null)
            }
        }
    }

    override fun onRelease() {}

    fun startCountdown(elapsedTime: Int, gameInfo: String?) {
        // Cancelling first keeps at most one countdown writing to statusText.
        pendingTask?.cancel(null)
        pendingTask = launchFlow(elapsedTime, ShareUtils.getLifecycleScope(lifecycleOwner), {
            // Each value emitted by launchFlow replaces the text with the status followed by that
            // value and "s".
            statusText.setText("$gameInfo ${it}s")
        })
    }

    // Rotates each character in the printable ASCII range 33..127 over a 94-character cycle.
    private fun shiftDecode(encoded: String): CharArray {
        // Codes outside 33..127 are copied unchanged; inside, the code becomes ((code - 37) mod
        // 94) + 33, so 40 gives 3 and then 36.
        val chars = CharArray(encoded.length)
        for (index in encoded.indices) {
            var code = encoded[index].code
            if (code <= 127 && code >= 33) {
                var shifted = (code - 37) % 94
                // Kotlin's % keeps the dividend's sign, so codes 33..36 give negatives and need 94
                // added; 33 gives -4, then 90, then 123.
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[index] = code.toChar()
        }
        return chars
    }
}
