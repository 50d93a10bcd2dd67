/*
 * Holds the state behind one chat screen, keyed by a chat id and chat type read from the saved
 * state. Message and user-info flows come from the SessionManager entry for that id. That chat
 * user's info, the signed-in user's info, the free-message count, the free-chat flag and a
 * free-times status are combined into uiState, which decides whether the input stays open, shows a
 * lock or shows the exhausted prompt. Calls launched in viewModelScope fetch price and item data
 * into shared flows, write a reward countdown into the user cache and cache a sorted content list.
 * Subscription and refresh calls keep their jobs so that a later call can cancel an earlier one.
 */
package app.chat6

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.zM
import app.activity.ActivityState
import logging.Logger
import app.block.ContentListLoader
import app.chat.input.ContentBindingBase as EventReporter
import app.chat.input.NoOpEventListener
import app.coroutine2.AppScopes
import app.offline.GarveFenHelper
import app.intimacy.ServiceLocator
import app.playback.Failure
import app.playback.Success
import app.prefs2.StoredNullableDelegate
import app.prefs2.StoredValueDelegate
import app.remote3.SeptenaryServiceHolder
import app.room.util.AppUtils
import app.session5.SessionManager
import app.fragment.PrefsStore
import app.strings.ReviewConfig
import app.member.RewardStatus
import app.sync5.FileInfo2
import app.token.KeyedTag
import app.token.TokenHandle
import app.token.TokenState
import app.user.UserInfoCache
import app.user.UserInfoUpdater
import app.user.UserRepository
import com.syradex.lite.vibe.app.lib_commons.constants.ChatScreenType
import com.syradex.lite.vibe.app.lib_commons.model.ContentData
import com.syradex.lite.vibe.app.lib_commons.model.ImMaterial
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.ext.compiledBlock
import com.syradex.lite.vibe.app.lib_commons.model.user.UserBasicInfo
import app.utils.Q5

class ChatViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * Read from the saved state, and null when the key is absent; every loader below returns early
     * or falls back when it is null.
     */
    val chatId: String? by StoredNullableDelegate<String>(
        savedStateHandle, ReviewConfig.decodeString("eggsyrx")
    )
    /**
     * Falls back to ChatScreenType.Default when the saved state has no value, which makes
     * inputConfig pick the no-op listener.
     */
    val chatType: ChatScreenType by StoredValueDelegate<ChatScreenType>(
        savedStateHandle, ReviewConfig.decodeString("glexcwgviircx}ti"), ChatScreenType.Default
    )

    private val repository = SessionManager.INSTANCE

    /** The input panel's event reporter for this chat type, made on first use. */
    val inputConfig = lazy {
        // For LiveDialog the scene number picks the reporter's label: 0, 1 and 2 each get their
        // own label, and any other value reuses the label for 0.
        when (val type = chatType) {
            ChatScreenType.Default -> NoOpEventListener()
            is ChatScreenType.LiveDialog -> {
                val scene = type.chatType
                val groupId = AppUtils.selectVariantName()
                when (scene) {
                    0 -> EventReporter(groupId, decodeShifted("pmzi"))
                    1 -> EventReporter(groupId, decodeShifted("keqi"))
                    2 -> EventReporter(groupId, decodeShifted("tevx}"))
                    else -> EventReporter(groupId, decodeShifted("pmzi"))
                }
            }
        }
    }

    /** The session the chat's prefs are keyed by (SessionManager.buildKey): the chat id. */
    val sessionKey: String?
        get() = chatId

    /**
     * A null chatId falls back to the SessionManager entry under an empty key, so callers always
     * get a flow and never get null.
     */
    fun getMessageFlow() = chatId?.let { SessionManager.getEntry(it).flows } ?: SessionManager.getEntry("").flows
    fun getUserInfoFlow() = chatId?.let { SessionManager.getEntry(it).userInfoFlow } ?: SessionManager.getEntry("").userInfoFlow

    /**
     * Starts false and stops collecting five seconds after the last subscriber leaves, so uiState
     * may briefly see false again after a resubscribe.
     */
    private val isFreeImEnabled = UserRepository.freeChatFlow.stateIn(
        scope = viewModelScope, started = SharingStarted.WhileSubscribed(5000), initialValue = false
    )

    private val rewardStatus = MutableStateFlow<RewardStatus?>(value = null)
    val rewardStatusFlow = rewardStatus.asStateFlow()

    private val _loading = zM<Boolean>()
    /**
     * Seeded from the user info that is already loaded, or 0 if there is none; the collector in
     * init keeps it current after that.
     */
    private val freeImTimes = MutableStateFlow(value = getUserInfoFlow().value?.freeImTimes ?: 0)
    @JvmField
    val quickMsgMaterial = MutableStateFlow(value = ImMaterial())

    val quickMsgs = quickMsgMaterial.map { it.quickMsg }.stateIn(
        scope = viewModelScope, started = SharingStarted.WhileSubscribed(5000), initialValue = emptyList()
    )

    private val _effect = MutableSharedFlow<Any>()
    val chatEffect = _effect.asSharedFlow()

    val itemList = MutableStateFlow<List<KeyedTag>>(value = emptyList())
    val itemListFlow = itemList.asStateFlow()

    val priceInfo = MutableSharedFlow<FileInfo2>()
    val priceInfoFlow = priceInfo.asSharedFlow()

    /**
     * Starts at the NONE status, which computeScreenState maps to an unlocked input.
     */
    private val freeTimesStatus = MutableStateFlow(TokenHandle(TokenState.IM_FREE_TIMES_EXHAUSTED_NONE))

    /**
     * Starts eagerly, and its first value is computed synchronously from the current value of each
     * of the five inputs, so the screen has a state before any flow emits.
     */
    val uiState = combine(
        getUserInfoFlow(), UserRepository.userInfoFlow, freeImTimes, isFreeImEnabled, freeTimesStatus,
        ::computeScreenState
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        computeScreenState(
            chatUserInfo = getUserInfoFlow().value,
            userInfo = UserRepository.userInfoFlow.value,
            freeImTimes = freeImTimes.value,
            isFreeChatEnabled = isFreeImEnabled.value,
            freeImStatus = freeTimesStatus.value)
    )

    /**
     * Keyed by the subscribe flag, so it holds at most two jobs: the last subscribe job and the
     * last unsubscribe job.
     */
    private val jobMap = LinkedHashMap<Boolean, Job>()
    private var loadJob: Job? = null
    private var contentList: List<ContentData>? = null

    init {
        viewModelScope.launch {
            getUserInfoFlow().filterNotNull().collect { userInfo ->
                freeImTimes.value = userInfo.freeImTimes
            }
        }
        viewModelScope.launch(AppScopes.defaultDispatcher) {
            _loading.value = true
        }
    }

    fun setSubscription(sub: Boolean) {
        Logger.info(ReviewConfig.decodeString("GlexWgviirZmi{Qship"), ReviewConfig.decodeString("psehYwivMrjs ") + chatId)
        chatId?.let { id ->
            if (sub) {
                // Subscribing cancels both pending jobs, while unsubscribing cancels only the
                // previous unsubscribe; the new job then replaces whatever was stored under the
                // same key.
                jobMap.values.forEach { it.cancel() }
            } else {
                jobMap[false]?.cancel()
            }
            jobMap[sub] = viewModelScope.launch {
                SessionManager.getEntry(id).setSubscription(enabled = sub)
            }
        }
    }

    fun isChatLocked(): Boolean {
        val config = ActivityState.userConfigState
        val id = chatId ?: ""
        return ActivityState.isCustomerSeat(chatId = id)
    }

    suspend fun loadContentList(): List<ContentData> {
        // A list that was loaded before is returned as it is. If the loader returned null, null is
        // stored, so the next call fetches again.
        contentList?.let { return it }
        return chatId?.let {
            ContentListLoader.fetchContentList(
                keyword = it, isTemp = true
            )?.let{ listItems ->
                listItems.sortedWith(VideoFirstComparator)
            }
        }.also {
            contentList = it
        } ?: emptyList()
    }

    /**
     * Moves entries whose attachmentType is "video" ahead of the others; because sortedWith is
     * stable, the non-video entries keep their relative order.
     */
    object VideoFirstComparator : Comparator<ContentData?>{
        override fun compare(o1: ContentData?, o2: ContentData?): Int {
            // o1 是视频: 返回负数 (表示 o1 在 o2 前)
            if (o1?.attachmentType == "video") return -1
            // o2 是视频: 返回正数 (表示 o2 在 o1 前)
            if (o2?.attachmentType == "video") return 1
            // 其他情况: 保持相对顺序
            return 0
        }
    }

    fun reloadUserInfo(){
        Logger.info(ReviewConfig.decodeString("GlexWgviirZmi{Qship"), ReviewConfig.decodeString("psehYwivWxexyw ") + chatId)
        val currentChatId = chatId
        currentChatId?.let { id ->
            loadJob?.cancel()
            loadJob = viewModelScope.launch(Q5.fg) {
                SessionManager.getEntry(id).refresh()
            }
        }
    }

    fun startCountdown() {
        viewModelScope.launch {
            val chatId = chatId ?: return@launch
            // A chat id that is not numeric ends the call without any request or log.
            val uid = chatId.toLongOrNull() ?: return@launch
            val result = ServiceLocator.getService().fetchIntimacyInfo(uid = uid)
            when (result) {
                is Success -> {
                    Logger.debug(ReviewConfig.decodeString("GlexWgviirZmi{Qship"), ReviewConfig.decodeString("kixMrxmqeg}MQVi{evhWxexyw wyggiww"))
                    val data = result.value.data
                    priceInfo.emit(data)
                    // The countdown is sizeBytes only when data.enabled is true; otherwise 0 is
                    // written, which clears the countdown in the cache.
                    val duration = if (data.enabled) data.sizeBytes else 0L
                    updateDuration(uid, duration)
                }

                is Failure -> result.error.takeUnless { it is CancellationException }?.also { error ->
                    Logger.error(ReviewConfig.decodeString("GlexWgviirZmi{Qship"), ReviewConfig.decodeString("ythexiMrxmqeg}MQVi{evhWxexyw ")
                            + error.message.orEmpty())
                    updateDuration(uid, duration = 0)
                }
            }
        }
    }

    /** A message flagged for the reply reward: the reward status and its countdown are fetched again. */
    fun markReplyRewarded() = startCountdown()

    /** A finished call clears the reward status that is shown. */
    fun clearRewardBadge() {
        rewardStatus.value = null
    }

    /**
     * Builds an updater that copies the cached UserBasicInfo for this uid with the new
     * intimacyImRewardCd, casts it to a suspend block and runs it inside UserInfoCache.scope, so
     * the write happens in the cache's context.
     */
    private suspend fun updateDuration(uid: Long, duration: Long){
        val uidStr = uid.toString()
        @Suppress("UNCHECKED_CAST")
        val update = UserInfoUpdater(uidStr, { info: UserBasicInfo -> info.copy(intimacyImRewardCd = duration) }, null)
            as Function2<CoroutineScope, Continuation<Unit>, Any?>
        withContext(UserInfoCache.scope, compiledBlock(update))
    }

    /**
     * Compares the chat id against four fixed ids; a match keeps the input unlocked in
     * computeScreenState, whatever the free-times status.
     */
    fun isSeparatorId()= chatId in listOf(
        ReviewConfig.decodeString("========"),
        ReviewConfig.decodeString("=======<"),
        ReviewConfig.decodeString("=======;"),
        ReviewConfig.decodeString("=======:")
    )

    private fun computeScreenState(
        chatUserInfo: UserInfo?, userInfo: UserInfo?, freeImTimes: Int, isFreeChatEnabled: Boolean, freeImStatus: TokenHandle
        ): ToggleState {
        // A null user info counts as not VIP, and the free-chat flag alone also counts as VIP
        // here.
        val isUserVip = userInfo?.checkIsVip() == true
            val isVip = isUserVip || isFreeChatEnabled

            // The stored preference defaults to true, so when it was never written the input stays
            // unlocked.
            val allowFreeIm = PrefsStore.getBooleanOrDefault(decodeShifted("jmvwxcvizmi{cwmrgic7c4c5"), true)
            val hasRemainingFreeTimes = chatUserInfo != null && freeImTimes > 0
            // Any one of these four conditions unlocks the input. For example, a non-VIP user with
            // the preference set to false, 0 free messages and no interviewee flag falls through
            // to the status lookup, and a LOCK status then yields ShowLock.
            val isFreeImEnabled = GarveFenHelper.isInterviewee() || allowFreeIm || hasRemainingFreeTimes || isVip

            Logger.debug(ReviewConfig.decodeString("GlexWgviirZmi{Qship"), 
                ReviewConfig.decodeString("qetGlexWgviirWxexi ") 
                    + isFreeImEnabled + " " + isVip + " " + allowFreeIm + " " + hasRemainingFreeTimes
                )
            Logger.debug(ReviewConfig.decodeString("GlexWgviirZmi{Qship"), 
                ReviewConfig.decodeString("qetGlexWgviirWxexi glexHixempGsrjmk> ") + freeImStatus)
            val inputFragment = when {
                isFreeImEnabled || isSeparatorId() -> LockState.Default
                else -> {
                    // Only reached when all four unlock conditions are false and the chat is not a
                    // separator id; the when covers every TokenState value.
                    when (freeImStatus.value) {
                        TokenState.IM_FREE_TIMES_EXHAUSTED_NONE -> LockState.Default
                        TokenState.IM_FREE_TIMES_EXHAUSTED_LOCK -> LockState.ShowLock
                        TokenState.IM_FREE_TIMES_EXHAUSTED_RECHARGE_POPUP -> LockState.FreeImExhaust
                    }
                }
            }

            // Carries the computed flags along with the lock state, so the screen can show why the
            // input is open.
            val newState = ToggleState(isVip, allowFreeIm, hasRemainingFreeTimes, inputFragment)
        return newState
        }

    fun fetchFreeTimes() {
        viewModelScope.launch {

            val chatId = this@ChatViewModel.chatId ?: return@launch
            val uid = chatId.toLongOrNull() ?: return@launch
            // Chats where ActivityState reports a customer seat are skipped, and itemList keeps
            // its previous value.
            if (isChatLocked()) {
                Logger.info(ReviewConfig.decodeString("GlexWgviirZmi{Qship"), ReviewConfig.decodeString("mw wiex"))
                return@launch
            }

            when (val result = SeptenaryServiceHolder.lazyInstance.value.fetchItems(uid)) {
                is Success -> {
                    Logger.debug(ReviewConfig.decodeString("GlexWgviirZmi{Qship"), ReviewConfig.decodeString("kixXstGst}{vmxiv wyggiww"))
                    // Replaces the whole list on success; a failure leaves the last list in place.
                    itemList.value = result.value.items
                }

                is Failure -> result.error.takeUnless { it is CancellationException }?.also { error ->
                    Logger.error(ReviewConfig.decodeString("GlexWgviirZmi{Qship"), ReviewConfig.decodeString("kixXstGst}{vmxiv jempih ")
                            + error.message.orEmpty())
                }
            }
        }
    }

    // Shifts each printable ASCII character back by four places, wrapping within '!'..'~'.
    private fun decodeShifted(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            if (code <= 127 && code >= 33) {
                // Wrap example: '#' (35) gives (35 - 37) % 94 = -2, which becomes 92 after adding
                // 94, so the result is 92 + 33 = 125, which is '}'. Characters outside 33..127 are
                // copied unchanged.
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
