/*
 * Bridges a game page running in a WebView to native code. The page's script calls the
 * @JavascriptInterface methods, and callJs sends replies back by loading a script string on the
 * WebView. Many calls are handed to the GemPurchaseDialog controller, which handles recharge
 * sheets, gem dialogs, purchases and session events. Others post EventBus events that fold or
 * close the game. getConfig is the handshake: the page names a callback, receives the launch
 * request built from gameConfig, and then gets action updates chosen by entranceType. entranceType
 * also decides whether closing the game finishes the activity or only posts a status event.
 */
package com.syradex.lite.vibe.app.web

import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import cipher.StringCipher
import com.google.gson.Gson
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.lib_commons.base.BaseJsImp
import com.syradex.lite.vibe.app.lib_commons.model.live.LiveGameConfig
import eventbus.EventBus
import app.bootstrap2.GameMode
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import app.banner.MallInfoScene as MallScene
import app.live.features.TaggedValue
import org.json.JSONObject
import app.purchase.GameConfig2
import app.purchase.GameLaunchRequest
import app.purchase.GemPurchaseDialog
import app.purchase.GemType
import app.audit.FollowCallController
import app.audit.LiveWebDialog
import app.bridge6.ServiceLocator
import cover.GameStatusEvent
import tasks.ViewTask
import app.user.UserRepository

/**
 * controller is the target of most bridge calls. liveId and gameConfig may be absent, and the
 * calls that use them fall back to empty or default values. entranceType is one of the companion
 * constants and defaults to ENTRANCE_LIVE.
 */
class RoomGameJsImp(
    activity: AppCompatActivity,
    web: WebView,
    private val controller: GemPurchaseDialog,
    private val liveId: String? = null,
    private val gameConfig: LiveGameConfig? = null,
    val entranceType: Int = 0 // ENTRANCE_LIVE
) : BaseJsImp(activity, web) {

    /**
     * entranceType is compared against these values. The checks in destroy and postMessage use the
     * literal 2, which is ENTRANCE_MAIN.
     */
    companion object {
        // 入口类型：直播间游戏
        const val ENTRANCE_LIVE = 0
        // 入口类型：独立游戏页
        const val ENTRANCE_GAME = 1
        // 入口类型：主页游戏
        const val ENTRANCE_MAIN = 2
        // 入口类型：组队模式
        const val ENTRANCE_PARTY = 3

        const val SKIP_BS_GAME = true
    }

    /**
     * Bridge methods are not called on the WebView's UI thread, so the load is posted to the
     * WebView. The string is appended to a prefix decoded by StringCipher, and the same text is
     * logged.
     */
    private fun callJs(string: String) {
        web.post {
            web.loadUrl(StringCipher.decode("nezewgvmtx>") + string)
            Logger.d(StringCipher.decode("FWKEQI"), StringCipher.decode("geppNw> ") + string)
        }
    }

    @JavascriptInterface
    fun checkGuide(data: String? = null) {
        Logger.d(StringCipher.decode("NS]KEQI"), StringCipher.decode("gligoKymhi"))
        web.post(ViewTask(web, 10))
    }

    /**
     * Malformed JSON in optString throws inside the try. The exception is caught and logged, and
     * no callback or action update is sent.
     */
    @JavascriptInterface
    fun getConfig(optString: String) {
        Logger.d(StringCipher.decode("FWKEQI"), StringCipher.decode("kix kixGsrjmk"))

        try {
            // The value of this field is used as the name of the page-side function that receives
            // the config.
            val resAppChannel = JSONObject(optString).optString(StringCipher.decode("nwGeppfego")).toString()
            // Without a gameConfig, a default GameLaunchRequest is serialized. Null string fields
            // of the config become empty strings, and a missing sceneMode becomes 0.
            val configString =
                gameConfig?.let {
                    GameLaunchRequest(
                        it.appChannel ?: "",
                        it.appId,
                        it.userId ?: "",
                        it.code ?: "",
                        it.roomId ?: "",
                        it.gameMode ?: "",
                        it.language ?: "",
                        GameConfig2(
                            gameConfig?.gameConfig?.sceneMode ?: 0,
                            gameConfig?.gameConfig?.currencyIcon ?: ""
                        ),
                        it.gsp,
                    )
                } ?: GameLaunchRequest()


            // The result has the form callbackName(json), so loading it calls the page's function
            // with the launch request.
            val res = resAppChannel + "(${Gson().toJson(configString)})"
            callJs(res)

            // The two updates depend on entranceType. ENTRANCE_LIVE (0) and ENTRANCE_PARTY (3) get
            // both updates. ENTRANCE_MAIN (2) gets only (2007, 1), and ENTRANCE_GAME (1) gets only
            // (2, 0).
            if (entranceType != ENTRANCE_MAIN) {
                gameActionUpdate(2, 0)
            }
            if (entranceType != ENTRANCE_GAME) {
                gameActionUpdate(2007, 1)
            }

            Logger.d(StringCipher.decode("FWKEQI"), StringCipher.decode("kixGsrjmk> nwGeppfego teveqw mw ") + res)
        } catch (e: Exception) {
            Logger.d(StringCipher.decode("FWKEQI"), StringCipher.decode("kixGsrjmk ivvsv> ") + e.message)
        }
    }

    @JavascriptInterface
    fun sendGameAction(resp: String) {
        Logger.d(StringCipher.decode("FWKEQI"), StringCipher.decode("wirhKeqiEgxmsr ") + resp)
        // getInt and getJSONObject throw when a key is missing or has the wrong type. Such input
        // ends in onFailure and nothing is forwarded.
        runCatching {
            val jsonObject = JSONObject(resp)
            val sceneMode = jsonObject.getInt(StringCipher.decode("x}ti"))
            val actionData = jsonObject.getJSONObject(StringCipher.decode("teveqw"))
            // 仅 BaiShun 游戏转发游戏事件
            if (controller.callback == GameMode.BaiShun) {
                // The event is emitted in a coroutine tied to the controller's lifecycleOwner, so
                // it runs asynchronously after this bridge call returns.
                controller.lifecycleOwner.launch {
                    controller.emitSessionEvent(sceneMode, actionData)
                }
            }
        }.onFailure {
            Logger.d(StringCipher.decode("FWKEQI"), StringCipher.decode("wirhKeqiEgxmsr jempyvi ") + it.message)
        }
    }

    @JavascriptInterface
    fun foldGame(num: String? = null) {
        Logger.d(StringCipher.decode("FWKEQI"), StringCipher.decode("jsphKeqi> "))
        EventBus.post(GameStatusEvent(false, true, 4))
    }

    @JavascriptInterface
    fun foldGameStatus(num: String) {
        Logger.d(StringCipher.decode("FWKEQI"), StringCipher.decode("jsphKeqiWxexyw> teveqw A ") + num)
        EventBus.post(TaggedValue(4184, num))
    }

    /**
     * Notifies the controller first, then posts the same fold event that foldGame posts.
     */
    @JavascriptInterface
    fun onClickFold(num: String? = null) {
        Logger.d(StringCipher.decode("NS]KEQI"), StringCipher.decode("srGpmgoJsph ") + num)
        controller.onFoldClicked()
        EventBus.post(GameStatusEvent(false, true, 4))
    }

    /**
     * The argument is only logged before the recharge sheet opens.
     */
    @JavascriptInterface
    fun gameRecharge(num: String) {
        Logger.d(StringCipher.decode("FWKEQI"), StringCipher.decode("kix keqiViglevki ") + num)
        recharge()
    }

    @JavascriptInterface
    fun recharge() {
        controller.openRechargeSheet()
    }

    @JavascriptInterface
    fun clickRecharge() {
        controller.openRechargeSheet()
    }

    @JavascriptInterface
    fun openUrl(url: String) {
        Logger.d(StringCipher.decode("NS]KEQI"), StringCipher.decode("stirYvp> nyqtYvp A ") + url)
        // Nothing happens when activity is null. The FollowCallController instance is resolved on
        // the UI thread, and an IllegalStateException is thrown there if none is registered.
        activity?.let { fragmentActivity ->
            web.post {
                val followCallController = RalraTia.RalraTiaCompanion.resolveInstance(FollowCallController::class.java)
                    ?: throw IllegalStateException(
                        StringCipher.decode("Riih mqtp ") + FollowCallController::class.java +
                            StringCipher.decode(" mrxivjegi")
                    )
                followCallController.openPage(fragmentActivity, url)
            }
        }
    }

    @JavascriptInterface
    fun openFreeGameGemPage(data: String? = null) {
        Logger.d(StringCipher.decode("NS]KEQI"), StringCipher.decode("stirJviiKeqiKiqTeki"))
        web.post {
            // The page path is appended to the main service's baseUrl. The dialog opens on
            // controller.activity, not on this bridge's activity.
            val url = ServiceLocator.getMainService().baseUrl + StringCipher.decode("3jvii1kiq1i|glerki")
            if (url.isNotEmpty()) {
                val liveWebDialog = RalraTia.RalraTiaCompanion.resolveInstance(LiveWebDialog::class.java)
                    ?: throw IllegalStateException(
                        StringCipher.decode("Riih mqtp ") + LiveWebDialog::class.java +
                            StringCipher.decode(" mrxivjegi")
                    )
                liveWebDialog.openUrl(controller.activity, url)
            }
        }
    }

    @JavascriptInterface
    fun destroy(type: String) {
        // Only the ENTRANCE_MAIN entry finishes the activity; every other entrance ignores this
        // call.
        if (entranceType == 2) activity?.finish()
    }

    @JavascriptInterface
    fun onFlatNotEnoughBalance(data: String? = null) {
        Logger.d(StringCipher.decode("NS]KEQI"), StringCipher.decode("srJpexRsxIrsyklFepergi ") + data)

        // A null data gives gem type value 1 and a false flag. Malformed JSON, a missing key, or a
        // failure in showGemDialog falls back to the recharge sheet.
        runCatching {
            val type = data?.let { JSONObject(it) }
            val num = type?.getInt(StringCipher.decode("kiqX}ti")) ?: 1
            val dataFlag = type?.getBoolean(StringCipher.decode("lewFix")) ?: false
            // 找到对应的 GemType，如果找不到则默认为 NormalGem
            val gemType = GemType.values().find { it.value == num } ?: GemType.NormalGem
            controller.showGemDialog(gemType, dataFlag)
        }.onFailure {
            controller.openRechargeSheet()
        }
    }

    @JavascriptInterface
    fun postMessage(msg: String) {
        // optString with a default of "" means missing fields never throw. Only unparsable JSON
        // reaches onFailure, where it is logged.
        runCatching {
            val json = JSONObject(msg)
            val type = json.optString(StringCipher.decode("qshypi"), "")
            val action = json.optString(StringCipher.decode("qixlsh"), "")
            val data1 = json.optString(StringCipher.decode("hexe"), "")
            val extra = json.optString(StringCipher.decode("geppfego"), "")
            Logger.d(
                StringCipher.decode("GVEWL"),
                StringCipher.decode("qshypi>") + type + StringCipher.decode("0 qixlsh>") + action +
                    StringCipher.decode("0 hexe ") + data1 + StringCipher.decode("0 geppfego ") + extra
            )

            // Only the types "data" and "ui" are handled. Any other type, or an unlisted action,
            // is silently ignored.
            when {
                type == "data" -> {
                // 当前消息来自 data
                    when (action) {
                        StringCipher.decode("kixFewiTeveqw") -> {
                            // extra is passed on as the purchase payload. The last argument is
                            // true only for the ENTRANCE_MAIN entry.
                            controller.startPurchase(
                                extra,
                                UserRepository.getUid(),
                                liveId ?: "",
                                entranceType == 2
                            )
                        }

                        StringCipher.decode("srKeqiWxexiGlerki") -> {}

                        StringCipher.decode("gpmirxViu") -> {
                            // data1 and extra are handled asynchronously in the controller's
                            // lifecycle scope.
                            controller.lifecycleOwner.launch {
                                controller.handlePageFetchWeb(data1, extra)
                            }
                        }

                        StringCipher.decode("vitsvxIzirx") -> {}

                        StringCipher.decode("srKeqiFix") -> {}

                        StringCipher.decode("stirViglevkiQshep") -> {
                            controller.openRechargeSheet()
                        }
                    }
                }

                type == "ui" -> {
                // 当前消息来自 ui
                    when (action) {
                        "closeGamePage" -> {
                            // 关闭游戏页
                            if (entranceType == 2) activity?.finish()
                            else {
                                EventBus.post(GameStatusEvent(false, true, 4))
                            }
                        }

                        "jumpNative" -> {}

                        else -> {}
                    }
                }
            }
        }.onFailure {
            Logger.d(StringCipher.decode("GVEWL"), StringCipher.decode("tswxQiwweki ivvsv ") + it.message)
        }
    }

    @JavascriptInterface
    fun gameLoaded(resp: String) {
        Logger.d(StringCipher.decode("FWKEQI"), StringCipher.decode("kix keqiPsehih"))
        val scene = MallScene.GET_MALL_INFO_SCENE_BS
        controller.apply {
            // 仅 BaiShun 游戏在加载完成后拉取商城信息
            if (callback == GameMode.BaiShun) lifecycleOwner.launch(Dispatchers.IO) {
                handleBaishunIm(scene)
            }
        }
    }

    @JavascriptInterface
    fun loadSuccess() {
        Logger.d(StringCipher.decode("NS]KEQI"), StringCipher.decode("psehWyggiww"))
        // Marks the controller's dialog state as dismissed once the page reports it has loaded.
        controller.dismissed = true
    }

    @JavascriptInterface
    fun newTppClose() {
        // Only purchaseType 2 finishes the controller's activity; any other value does nothing.
        when (controller.purchaseType) {
            2 -> {
                controller.activity.finish()
            }

            else -> {}
        }
    }

    /**
     * An unknown gemTypeValue falls back to NormalGem. When forever is 0, the gem dialog opens,
     * with its flag true only when data is 1. For example, (1, v, 0) shows the dialog with true.
     * Otherwise, only NormalGem opens the recharge sheet, and other gem types do nothing.
     */
    private fun gameRecharge(data: Int, gemTypeValue: Int, forever: Int) {
        Logger.d(
            StringCipher.decode("FWKEQI"),
            StringCipher.decode("kix keqiViglevki ") + data + " " + gemTypeValue + " " + forever
        )
        // 处理场景化充值
        val gemType = GemType.values().find { it.value == gemTypeValue } ?: GemType.NormalGem
        if (forever == 0) {
            controller.showGemDialog(gemType, data == 1)
        } else {
            when (gemType) {
                GemType.NormalGem -> controller.openRechargeSheet()
                else -> {}
            }
        }
    }

    /**
     * The map always holds the type. It then holds exactly one more entry: exitGameFlag when it is
     * non-zero, otherwise status. For example, (2007, 1) serializes to a JSON object holding 2007
     * and 1, which is wrapped as the page's update function call and sent through callJs.
     */
    private fun gameActionUpdate(type: Int, status: Int = 0, exitGameFlag: Int = 0) {
        val res = HashMap<String, Int>().apply {
            this[StringCipher.decode("x}ti")] = type
            if (exitGameFlag != 0) put(StringCipher.decode("qmrmqm~iWxexyw"), exitGameFlag)
            else put(StringCipher.decode("wls{Wxexyw"), status)
        }

        val ver: String = StringCipher.decode("keqiEgxmsrYthexi,") + Gson().toJson(res) + ")"
        Logger.d(
            StringCipher.decode("FWKEQI"),
            StringCipher.decode("keqiEgxmsrYthexi> nwGeppfego teveqw mw ") + ver
        )
        callJs(ver)
    }
}
