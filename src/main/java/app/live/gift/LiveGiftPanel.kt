/*
 * Connects a live-room gift panel to shared gift and room view models, and sends gifts with the
 * arguments bound to it. A main-thread event with tag 4180 drives the flow: it binds scene, tag,
 * mic user, room id and mic index, applies the gift to the gift view model, then calls the
 * companion sendGift, which builds GiftSender.GiftParams from that bound state. bindView must run
 * first, because it sets both lateinit view models, passes live getters to GiftPanelPresenter and
 * keeps roomToken in step with room info. onGiftSent resolves a GiftController to animate and show
 * the result unless the scene is "intimacy_space", then posts a GiftResult on the EventBus in
 * every case.
 */
package app.live.gift

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import bDV.bD
import builderutil.LogLines
import combo.ComboTrigger
import com.syradex.lite.vibe.app.lib_commons.model.GiftInfo
import com.syradex.lite.vibe.app.lib_commons.model.GiftResultInfo
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import com.syradex.lite.vibe.app.lib_commons.model.gift.ComboLuckyGift
import com.syradex.lite.vibe.app.live.data.MicGiftUserInfo
import logging.ErrorLogs
import eventbus.EventBus
import eventbus.Subscribable
import app.live.features.TaggedValue
import app.call.model.GiftResult
import app.live.model2.GiftShowParams
import app.gift6.GiftController
import logging.Logger
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe as jY
import com.syradex.lib.ralratia.RalraTia
import stringchecks.StringChecks
import strings.StringTable
import unnamed.StringBuilders
import app.ui5.LifecycleViewHelper
import app.bag3.GiftSender
import app.bag3.LiveRoomViewModel

// ==================================================================================
// 设计意图
// ==================================================================================
// 直播间礼物面板处理者
// 负责初始化礼物面板，创建礼物面板presenter，并发送礼物
@Subscribable
class LiveGiftPanel(view: View, owner: LifecycleOwner) :
    LifecycleViewHelper(view, owner, true) {
    lateinit var giftViewModel: GiftSender
    lateinit var roomViewModel: LiveRoomViewModel
    var scene: String = StringTable.decodeString("")
    var roomToken: String = StringTable.decodeString("")
    var tag = StringTable.decodeString("")
    var roomId = StringTable.decodeString("")
    var micGiftUserInfo: MicGiftUserInfo? = null
    /**
     * Stays -1 until bindArguments stores the index it is given; sendGift passes it on as micId.
     */
    var micIndex = -1
    /**
     * Container for gift animations; bindArguments sets it and detach clears it, so an animation
     * checked after detach receives a null view.
     */
    var view: ViewGroup? = null

    /**
     * Only writes a log line; the bound arguments and view models are kept.
     */
    override fun onDetachView() {
        Logger.info(
            StringTable.decodeString("WirhKmjxGsrxvsppiv"),
            StringTable.decodeString("srHiwxvs}")
        )
    }

    fun detach() {
        this.view = null
        val tagName = StringTable.decodeString("WirhKmjxGsrxvsppiv")
        val builder = StringBuilder()
        builder.append(StringTable.decodeString("wgiriA"))
        StringBuilders.appendValueAndLabel(builder, scene, " vssqX}tiA")
        Logger.d(
            tagName,
            builder.append(micIndex).append(StringTable.decodeString(" gpievGsrxemrivZmi{")).toString()
        )
    }

    /**
     * Falls back to an empty string while the gift view model has no combo state; sendGift sends
     * this value with the gift parameters.
     */
    val pkg: String
        get() = giftViewModel.comboState?.desc ?: ""

    // 事件 4180 携带礼物面板参数：先绑定参数，再发送礼物
    @jY(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: TaggedValue) {
        if (event.tag == 4180) {
            // A value that is not GiftShowParams ends the handler with nothing bound, applied or
            // sent.
            val params = event.value as? GiftShowParams ?: return
            bindArguments(
                params.container,
                params.senderName,
                params.receiverName,
                params.userInfo?.let { MicGiftUserInfo(it) },
                params.roomId,
                params.count
            )
            // Must follow bindArguments, since applyGift reads the micGiftUserInfo that call just
            // stored.
            applyGift(params.giftInfo, params.comboCount)
            Logger.info(
                StringTable.decodeString("WirhKmjxGsrxvsppiv"),
                StringTable.decodeString("IZIRXcWIRHcKMJXcMRJS mrjsA") + params + " " + this
            )
            LiveGiftPanel.sendGift(
                this,
                params.giftInfo,
                params.giftIcon,
                params.giftUrl,
                params.comboCount,
                params.sequence,
                params.text,
                params.effectUrl,
                params.userInfo,
                params.targetId,
                params.duration,
                params.extra,
                params.priority
            )
        }
    }

    override fun bindView(view: View) {
        Logger.d(
            StringTable.decodeString("WirhKmjxGsrxvsppiv"),
            StringTable.decodeString("mrmxZmi{ ") + this
        )
        // Both view models are built from the host activity's store, factory and creation extras,
        // not the view's own owner.
        val activity = hostActivity
        val store = activity.viewModelStore
        val factory = activity.defaultViewModelProviderFactory
        val extras = activity.defaultViewModelCreationExtras
        val provider = bD(store, factory, extras)
        val modelClass = GiftSender::class
        val className = modelClass.qualifiedName
        requireNotNull(className) { "Local and anonymous classes can not be ViewModels" }
        // The key has the same "DefaultKey:<class name>" form that androidx.lifecycle uses for its
        // own default keys.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$className"
        this.giftViewModel = provider.u(modelClass, key)

        val store2 = activity.viewModelStore
        val factory2 = activity.defaultViewModelProviderFactory
        val extras2 = activity.defaultViewModelCreationExtras
        val provider2 = bD(store2, factory2, extras2)
        val modelClass2 = LiveRoomViewModel::class
        val className2 = modelClass2.qualifiedName
        requireNotNull(className2) { "Local and anonymous classes can not be ViewModels" }
        val key2 = "androidx.lifecycle.ViewModelProvider.DefaultKey:$className2"
        this.roomViewModel = provider2.u(modelClass2, key2)

        // The lambdas are read whenever they are called, so the presenter always sees the tag, mic
        // user and room id from the latest bindArguments rather than the values present at bind
        // time.
        GiftPanelPresenter(view,
            owner,
            giftViewModel,
            { -> this.tag },
            { micGiftUserInfo },
            { -> roomId })

        roomViewModel.roomInfoLiveData.observe(owner) {
            // A null room info leaves an empty token, which sendGift then replaces with
            // nowPlayingRoomToken.
            this.roomToken = it?.token ?: ""
        }

        // GiftResultHandler is attached to the result flow only when the value checked here is
        // zero or below.
        if (giftViewModel.resultFlow.aK_4.nc <= 0) {
            giftViewModel.resultFlow.kg(owner, GiftResultHandler(this))
        }
    }

    fun onGiftSent(
        result: GiftResultInfo,
        userInfo: UserInfo?,
        extraInfo: String?,
        luckyGift: ComboLuckyGift?,
        showResult: Boolean
    ) {
        // In the "intimacy_space" scene no animation or show runs, but the GiftResult below is
        // still posted.
        if ("intimacy_space" != this.scene) {
            result.giftInfo?.let { giftInfo ->
                try {
                    // A failed lookup or cast is caught below and logged, and the post after this
                    // block still runs.
                    val controller = RalraTia.RalraTiaCompanion.resolveInstance(GiftController::class.java) as GiftController
                    controller.checkAnim(
                        this.hostActivity, giftInfo, result.singleComboAmount, this.view, true
                    )
                    // Only "summon_bell" with isAdvanceGive other than 1 swaps the scene for the
                    // string built below; every other case passes the scene through unchanged.
                    val sceneName = if (this.scene == "summon_bell") {
                        if (result.isAdvanceGive == 1) {
                            this.scene
                        } else {
                            // 内置字符串逐字符还原
                            val chars = CharArray(2)
                            // A character code from 33 to 127 is shifted down by 37 and wrapped
                            // modulo 94 back into 33..126, and any other code is copied unchanged.
                            // For example 40 becomes 3, then 36, and 34 becomes -3, then 91, then
                            // 124.
                            for (index in 0 until 2) {
                                var code = "mq"[index].code
                                if (code <= 127 && code >= 33) {
                                    code -= 37
                                    var rem = code % 94
                                    if (rem < 0) {
                                        rem += 94
                                    }
                                    code = rem + 33
                                }
                                chars[index] = code.toChar()
                            }
                            String(chars)
                        }
                    } else {
                        this.scene
                    }
                    val showController = RalraTia.RalraTiaCompanion.resolveInstance(GiftController::class.java) as GiftController
                    showController.showGift(
                        this.hostActivity,
                        giftInfo,
                        result,
                        sceneName,
                        this.roomId,
                        result.type,
                        userInfo,
                        extraInfo,
                        luckyGift,
                        this.roomToken,
                        showResult
                    )
                } catch (e: Exception) {
                    val tagName = StringTable.decodeString("WirhKmjxGsrxvsppiv")
                    ErrorLogs.logWithError("wirhKmjxSfwivziv ivvsv>", StringBuilder(), e, tagName)
                }
            }
        }
        // The post happens for every scene, even after an exception in the show block was caught.
        EventBus.post(
            GiftResult(
                result,
                result.type,
                result.sendResult,
                result.sendGiftFrom,
                userInfo,
                this.scene,
                extraInfo,
                luckyGift
            )
        )
    }

    fun applyGift(giftInfo: GiftInfo, comboCount: Int) {
        val viewModel = giftViewModel
        // With no mic user bound, an empty user id is passed to setGift.
        val userId = micGiftUserInfo?.uid ?: ""
        viewModel.setGift(giftInfo, userId, comboCount)
    }

    fun bindArguments(
        container: ViewGroup?,
        scene: String,
        tag: String,
        micGiftUserInfo: MicGiftUserInfo?,
        roomId: String,
        micIndex: Int
    ) {
        // All later sends read these fields, so calling this again replaces the target for every
        // following gift.
        this.view = container
        this.scene = scene
        this.tag = tag
        this.micGiftUserInfo = micGiftUserInfo
        this.roomId = roomId
        this.micIndex = micIndex

        val tagName = StringTable.decodeString("WirhKmjxGsrxvsppiv")
        val builder = StringBuilder()
        LogLines.appendLabeledPair("wixHexe wgiriA", builder, scene, " vssqX}tiA", micIndex)
        Logger.d(
            tagName,
            builder.append(StringTable.decodeString(" gsrxemrivA")).append(container).toString()
        )
    }

    //礼物发送逻辑
    companion object {
        fun sendGift(
            giftPanel: LiveGiftPanel,
            giftInfo: GiftInfo,
            giftIcon: String,
            giftUrl: String,
            comboCount: Int,
            sequence: Int,
            text: String? = null,
            effectUrl: String? = null,
            userInfo: UserInfo? = null,
            targetId: String? = null,
            duration: Int = 1,
            extra: String? = null,
            priority: Int? = null,
            luckyCount: Int = -1
        ) {
            // An empty scene means bindArguments has not run. The call logs an error and sends
            // nothing.
            if (TextUtils.isEmpty(giftPanel.scene)) {
                Logger.error(
                    StringTable.decodeString("WirhKmjxGsrxvsppiv"),
                    StringTable.decodeString("WirhKmjxGsrxvsppiv qywx ywi wixHexe,- xs mrmx teveqw")
                )
                return
            }

            // The token from room info is preferred, and nowPlayingRoomToken is read only when
            // that token is still empty.
            if (giftPanel.roomToken.isEmpty()) {
                giftPanel.roomToken = giftPanel.roomViewModel.nowPlayingRoomToken
            }

            val mode = giftPanel.roomViewModel.modeLiveData.value
            // Mode 1 takes the game id from room info, which may be null. Mode 2 takes the name
            // value. Any other mode, including null, gives an empty string.
            val modeHhandler = when (mode) {
                1 -> giftPanel.roomViewModel.roomInfoLiveData.value?.gameInfo?.gameId

                2 -> giftPanel.roomViewModel.nameLiveData.value

                else -> ""
            }
            val giftParams = GiftSender.GiftParams(
                giftInfo,
                giftPanel.scene,
                if (effectUrl == null || StringChecks.isBlank(effectUrl)) {
                    giftPanel.micGiftUserInfo?.uid ?: ""
                } else {
                    effectUrl
                },
                userInfo,
                giftPanel.roomId,
                giftIcon,
                giftUrl,
                giftPanel.pkg,
                giftPanel.giftViewModel.comboState?.count ?: 0,
                comboCount,
                giftPanel.roomToken,
                sequence,
                text,
                targetId,
                phoneMode = duration,
                // 内置字符串逐字符还原
                desc = if (!StringChecks.isBlank(giftPanel.tag) && effectUrl != null &&
                    StringChecks.contains(effectUrl, giftPanel.tag, false)
                ) {
                    var code = "5"[0].code
                    if (code <= 127 && code >= 33) {
                        code -= 37
                        val rem = code % 94
                        code = (if (rem < 0) rem + 94 else rem) + 33
                    }
                    String(charArrayOf(code.toChar()))
                } else {
                    var code = "6"[0].code
                    if (code <= 127 && code >= 33) {
                        code -= 37
                        val rem = code % 94
                        code = (if (rem < 0) rem + 94 else rem) + 33
                    }
                    String(charArrayOf(code.toChar()))
                },
                micId = giftPanel.micIndex,
                mode = giftPanel.roomViewModel.roomMode,
                gameId = modeHhandler,
                extra = extra,
                luckyCount = luckyCount,
                triggerType = ComboTrigger.Normal,
                priority = priority,
                userId = giftPanel.roomViewModel.userIdLiveData.value
            )
            giftPanel.giftViewModel.sendGift(giftParams, false)
        }
    }
}
