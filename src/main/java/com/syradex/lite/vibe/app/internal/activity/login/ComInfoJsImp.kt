/*
 * Bridges a web page in a WebView to app features through @JavascriptInterface methods. The page
 * calls a method, usually with an event id; the code does the work (reads user data, picks and
 * uploads images, PDFs or video, shows gift, payment or animation dialogs, opens screens) and
 * answers by loading a script URL built from JsHelper.toJsonPayload into the same WebView. The
 * constructor attaches observers to two activity-scoped view models, so asynchronous upload
 * results reach the page through imageReturn and uploadContentReturn. Those observers answer
 * whatever eventId is stored when the result arrives, so overlapping requests share the latest id.
 * initPickPdfLauncher must run before uploadPDF can launch a picker, and release undoes it.
 */
package com.syradex.lite.vibe.app.internal.activity.login

import analytics.AnalyticsTracker
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.text.Layout
import android.text.TextPaint
import android.text.TextUtils
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.home.HomeActivity
import app.main.ui.live.invite.InviteRoomActivity
import app.live.room.activity.LiveRoomActivity
import app.main.ui.module.page.WallRoomActivity
import app.account.view.AnchorIncomeActivity
import app.account.view.ProfileEditActivity
import app.main.ui.module.page.detail.VideoGuideActivity
import app.profile.avatar.WebActivity
import avatar.AlbumImageSaveJob
import app.avatar2.AvatarUploadJob
import app.avatar2.MediaUploadViewModel
import app.avatar2.PayOrderKey
import app.avatar2.PublishViewModel
import avatar.WelcomeMessageJob
import picker.PictureListener as PictureCallback
import app.fragment.DeviceUtils
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.base.BaseJsImp
import com.syradex.lite.vibe.app.lib_commons.model.ContentData
import com.syradex.lite.vibe.app.lib_commons.model.GameRankEnterCarInfo
import com.syradex.lite.vibe.app.lib_commons.model.SendGiftFromType
import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.syradex.lite.vibe.app.lib_commons.model.web.UploadStatus
import com.syradex.lite.vibe.app.lib_commons.web.JsHelper
import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView
import com.luck.picture.lib.entity.LocalMedia
import vmutil.CommonUtils
import anchor.recall.ShowContentState
import device2.DeviceInfo2
import dialogs.BannerEffectListener
import app.dialog3.DismissDialogOnClick
import app.dialog3.DismissListener
import app.dialog3.EffectCallback
import dialogs.EffectsDismissListener
import dialogs.EntranceEffectListener
import app.dialog3.LogAnimListener
import app.call.model.ConfigSlotG as GameBalanceUpdateEvent
import app.call.model.SwitchImageMainPageEvent
import event.QualityReviewEvent
import eventbus.EventBus
import game.OpenWebGameEvent
import app.live.model2.MicGiftSendInfo
import app.json3.GsonHolder as GsonProvider
import json.JsonBuilder
import jsonutil.JsonUtil
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.livedata2.LiveRoomNotification
import app.live.action.BaseLiveRoomActivity
import app.offline.GarveFenHelper
import org.json.JSONArray
import org.json.JSONObject
import app.diag.PaymentLauncher
import payment.PaymentController
import app.dialog7.PictureSelectorFactory as PhotoPicker
import app.live.gift.RechargeRewardPanel
import app.screen.ScreenMetrics
import app.strings.ReviewConfig
import support.DeviceInfo
import app.activation.FeatureSubmitTask
import support.TimeUtils
import app.di.FlagHelpers
import app.guide.MediaUploadUtils
import upload.Router
import app.guide.UploadTask
import app.user.UserRepository
import session.SessionManager
import app.activity.ActivityTracker2
import util.ChatLinkOpener
import app.activity.ClickUtils
import common.DialogFactory
import app.activity.LevelConfigs
import logging.Logger
import app.bonus2.ProfileDialog as VideoUploadController
import app.ui6.ViewUtils
import java.util.Locale

/**
 * One instance serves one WebView; activity, web and dialog come from BaseJsImp and are read by
 * almost every method here.
 */
class ComInfoJsImp : BaseJsImp {
    /**
     * Shared reply id. Methods that start asynchronous work overwrite it, and the LiveData
     * observers and the PDF callbacks read it later, so a second request made before the first
     * finishes takes over the reply.
     */
    var eventId = 0
    /**
     * Set alongside eventId by showGiftPanel, showRechargeDialog and startPay(Int).
     */
    var eventName: String = ""
    /**
     * Activity-scoped upload view model; stays null when the constructor returns early (no
     * activity, destroyed activity, or dialog host), in which case no upload result is ever
     * relayed back through the observers below.
     */
    var uploadModel: MediaUploadViewModel? = null
    /**
     * Activity-scoped; its resultState feeds uploadContentReturn, and deleteAlbum and
     * sendYxWelcome do nothing while it is null.
     */
    private var updateUserModel: PublishViewModel? = null
    /**
     * Created at most once, by initVideoUploadController, and released in release.
     */
    private var mVideoUploadController: VideoUploadController? = null
    /**
     * While true, an onResume lifecycle notice schedules a cancel reply for the PDF upload; the
     * launcher callback and that delayed check both reset it to false.
     */
    private var pdfSelecting = false

    //选择图片
    private val pictureSelector by lazy {
        // Lazy, so the picker is created on the first picker call; every gallery or camera method
        // then reuses this one instance and reconfigures it.
        PhotoPicker.create(activity)
    }

    /**
     * Event ids that have already been answered; imageReturn and uploadContentReturn drop any
     * later reply for an id in this list. The list only grows.
     */
    private val returnImgEvent = ArrayList<Int>()
    /**
     * URLs already sent to the page. A second event whose result is the same URL is also dropped;
     * empty messages are never recorded here.
     */
    private val returnImgUrl = ArrayList<String>()
    /**
     * Receives the status of uploadPhoto(List); the gallery cancel path posts a failure status
     * here directly.
     */
    val uploadPhotoLiveData = MutableLiveData<UploadStatus>()
    /**
     * Receives the status of the PDF upload started by uploadPdfFile.
     */
    val uploadPdfFileLiveData = MutableLiveData<UploadStatus>()
    /**
     * Null until initPickPdfLauncher runs; uploadPDF does nothing while it is null.
     */
    private var pickPdfLauncher: ActivityResultLauncher<Intent>? = null
    constructor(
        activity: AppCompatActivity?,
        view: WebView,
        dialog: Dialog? = null
    ) : super(activity, view, dialog) {
        // Observers are attached only for a live activity without a dialog host, so a
        // dialog-hosted bridge never relays upload results from these view models.
        if (activity == null || activity.isDestroyed || dialog != null) {
            return
        }

        // ViewModelProvider(activity) returns the instance kept in the activity's store, so other
        // code in the same activity that asks for these classes shares them.
        updateUserModel = ViewModelProvider(activity).get(PublishViewModel::class.java)
        uploadModel = ViewModelProvider(activity).get(MediaUploadViewModel::class.java)
        //web页面上传相册图片结果
        uploadModel?.urlLiveData?.observe(activity,
            Observer { imgUrl: String ->
                Logger.info(
                    ReviewConfig.decodeString("GsqMrjsNwMqt"),
                    "viwypx2qwkA" + imgUrl + " ezexevGligoMrjsA" + (uploadModel?.authToken ?: ReviewConfig.decodeString("")))
                // A non-empty authToken is sent instead of the image URL. onGetAvatarResult clears
                // it before each avatar upload, so it only replaces the URL when set during that
                // upload.
                if (uploadModel?.authToken != null && uploadModel?.authToken!!.isNotEmpty()) {
                    // The elvis fallback to imgUrl applies only if authToken turns null between
                    // the check and this call.
                    imageReturn(eventId, uploadModel?.authToken ?: imgUrl)
                } else imageReturn(eventId, imgUrl)
            })
        //上传图片错误
        uploadModel?.errorLiveData?.observe(activity, Observer { msg: String ->
            Logger.info(ReviewConfig.decodeString("GsqMrjsNwMqt"), "viwypx2qwkA$msg")
            // Only this exact message text opens ChatLinkOpener; any error still produces an empty
            // reply below.
            if (msg == "The picture is illegal, please modify") ChatLinkOpener.open(msg)
            // The reply goes to the stored eventId and marks that id as answered, so a later
            // success for the same id is dropped.
            imageReturn(eventId, ReviewConfig.decodeString(""))
        })
        // An attach result triggers a save of the first attachment's large image; the save's
        // outcome comes back through the resultState observer below, not here.
        uploadModel?.attachLiveData?.observe(activity, Observer { attach: ContentData ->
            Logger.info(ReviewConfig.decodeString("GsqMrjsNwMqt"), ReviewConfig.decodeString("viwypx2qwkA") + attach.attachment?.get(0))
            val imgBigUrl = attach.attachment?.get(0)?.imgBigUrl
            // Without a large image URL nothing is saved and the page gets no reply from this
            // path.
            if (imgBigUrl != null) {
                updateUserModel?.let {
                    // The job gets the view model and the item id so it can report through
                    // resultState.
                    CommonUtils.getViewModelScope(it).launch(
                        block = AlbumImageSaveJob(imgBigUrl, ReviewConfig.decodeString("erglsvcmr"), it, attach.itemId)
                    )
                }
            }
        })
        // The PayOrderKey fields map to uploadContentReturn's URL (sessionId), item id (payToken)
        // and extra state (provider); the URL is the key used for de-duplication.
        updateUserModel?.resultState?.observe(activity, Observer { getContentResp: PayOrderKey ->
            uploadContentReturn(eventId, getContentResp.sessionId, getContentResp.payToken, getContentResp.provider)
        })
    }

    /**
     * WebView calls bridge methods on its own background thread, so the reply is posted to the
     * view's thread, where loadUrl must run.
     */
    @JavascriptInterface
    fun getUserInfo(eventId: Int) {
        // With no host activity the page gets no reply at all.
        activity ?: return
        web.post{
            val userData = UserRepository.getUserInfo2()
            val userDataStr = userData?.let {
                // With no stored user the fallback string is sent in place of JSON.
                JsonUtil.toJson(it)
            } ?: ReviewConfig.decodeString("")
            val _str = JsHelper.toJsonPayload(eventId, ReviewConfig.decodeString("kixYwivMrjs"), userDataStr)
            // The payload is placed inside a fixed script prefix, and ")" closes the call.
            web.loadUrl(ReviewConfig.decodeString("nezewgvmtx>srEttJyrgxmsrGeppfego,") + _str + ")")
        }

    }

    /**
     * Reads the token from the user store, with a fixed default when the key is missing, and
     * replies on the view's thread.
     */
    @JavascriptInterface
    fun getToken(eventId: Int){
        Logger.d(ReviewConfig.decodeString("GsqMrjsNwMqt"),"kixXsoir $eventId")
        if(activity==null){
            return
        }
        web.post {
            val token = UserRepository.store.store()
                .getString(ReviewConfig.decodeString("oi}cl9cxsoir"), ReviewConfig.decodeString(""))
            val _str = JsHelper.toJsonPayload(eventId, ReviewConfig.decodeString("kixXsoir"), token)
            web.loadUrl(ReviewConfig.decodeString("nezewgvmtx>srEttJyrgxmsrGeppfego,") + _str + ")")
        }
    }

    @JavascriptInterface
    fun getCommonParams(eventId: Int) {
        // Stored before any work, so a later upload result answered through the observers uses
        // this id.
        this.eventId = eventId
        val commonParams = DeviceInfo2.collectInfo()
        // Throws IllegalStateException on the bridge thread when RalraTia has no PaymentController
        // instance; the page then gets no reply.
        val paymentController2 = (RalraTia.RalraTiaCompanion.resolveInstance(
            PaymentController::class.java
        )
            ?: throw IllegalStateException("Riih mqtp " + PaymentController::class.java + " mrxivjegi"))

        val paymentParams2 =
            paymentController2.getPaymentParams()
        val address=ReviewConfig.decodeString("xliqi")
        // 62 is not in the list, so the second value is always the one used
        val ids = intArrayOf(5, 6, 4, 15, 16, 17, 18, 22, 28, 33, 31, 32, 35, 41, 37, 38, 40, 47, 50, 51, 54, 43, 56)
        commonParams[address]=ReviewConfig.decodeString(if (62 in ids) "hevo" else "pmklx")
        // putAll runs after the fixed entry, so a payment parameter with the same key replaces it,
        // and replaces any device value under a shared key too.
        commonParams.putAll(paymentParams2)
        val jsonObject = JsonUtil.toJson(commonParams)
        Logger.d(ReviewConfig.decodeString("GsqMrjsNwMqt"),"kixGsqqsrTeveqw> izirxMh A ${eventId}0 teveqwQet A $jsonObject")
        val _str= JsHelper.toJsonPayload(eventId, ReviewConfig.decodeString("kixGsqqsrTeveqw"), jsonObject)
        // lifecycleScope runs on the main thread and is cancelled once the activity is destroyed,
        // so no reply is sent after that.
        run {
            activity?.lifecycleScope?.launch {
                web.loadUrl(shiftDecode("nezewgvmtx>srEttJyrgxmsrGeppfego,") + _str + ")")
            }
        }
    }

    @JavascriptInterface
    fun saveCompleteInfo(eventId: Int) {
        // Hands the raw id to the user store; nothing is sent back to the page.
        UserRepository.store.saveInfoComplete(eventId)
    }
    @JavascriptInterface
    fun getSupportedRouter(eventId: Int) {
        // Describes every Router.Route as its key mapped to an array of its parameter values, for
        // example a route with two parameters gives key: [v1, v2]. Routes sharing a key keep only
        // the last one put.
        web.post {
            val routes = runCatching {
                val json = JSONObject()
                for (route in Router.Route.values()) {
                    val params = route.params
                    val values = ArrayList<Any?>(params.size)
                    for (param in params) {
                        values.add(param.value)
                    }
                    json.put(route.key, JSONArray(values))
                }
                json
            }.getOrNull()
            val _str = JsHelper.toJsonPayload(
                eventId,
                ReviewConfig.decodeString("kixWyttsvxihVsyxiv"),
                routes?.toString() ?: ReviewConfig.decodeString("")
            )
            web.loadUrl(ReviewConfig.decodeString("nezewgvmtx>srEttJyrgxmsrGeppfego,") + _str + ")")
        }
    }
    @JavascriptInterface
    fun getCountry(eventId: Int) {
        // The JSON text is joined by hand from country code, time zone and device country, so the
        // values are inserted without escaping.
        val data= (ReviewConfig.decodeString("!&gsyrxvmiw&>") + TimeUtils.countryCode + "0&perkyeki&>" + TimeUtils.timeZone +
                ReviewConfig.decodeString("0&gsy&>&") + DeviceInfo.getInstance().getCountry() + ReviewConfig.decodeString("&#")).let {
            JsHelper.toJsonPayload(eventId,ReviewConfig.decodeString("kixGsyrxv}"),it)
        }
        activity?.lifecycleScope?.launch {
            web.loadUrl(shiftDecode("nezewgvmtx>srEttJyrgxmsrGeppfego,") + data + ")")

        }
    }
    @JavascriptInterface
    fun getUserState(eventId: Int) {
        // LinkedHashMap keeps the two flags in insertion order in the JSON.
        val stateMap = LinkedHashMap<String,Boolean>()
        val mediaInviteRoomActivity = ActivityTracker2.findActivityOfClass(LiveRoomActivity::class.java)
        val inviteRoomActivity = ActivityTracker2.findActivityOfClass(InviteRoomActivity::class.java)

        // True when either a LiveRoomActivity or an InviteRoomActivity is tracked.
        val inRoom = mediaInviteRoomActivity != null || inviteRoomActivity != null
        // In a room, the first flag means the room session has a non-empty id; outside a room it
        // means a WallRoomActivity is open. Example: only a wall room open gives first flag true
        // and inRoom false.
        val hasAccumulateGift = if (inRoom) {
            // The live room's session is used first; the invite room's session is used only when
            // the live room is absent, is not a BaseLiveRoomActivity or has no session.
            val session = (mediaInviteRoomActivity as? BaseLiveRoomActivity)?.session
                ?: (inviteRoomActivity as? BaseLiveRoomActivity)?.session
            session != null && session.getSessionId().length > 0
        } else {
            val wallRoomActivity = ActivityTracker2.findActivityOfClass(WallRoomActivity::class.java)
            wallRoomActivity != null
        }
        stateMap[ReviewConfig.decodeString("mwctpe}mrkckeqi")]=hasAccumulateGift
        stateMap[ReviewConfig.decodeString("mwcmrcpmzicvssq")]=inRoom
        val json = JsonUtil.toJson(stateMap)
        Logger.d(ReviewConfig.decodeString("GsqMrjsNwMqt"),"kixYwivWxexi> izirxMh A ${eventId}0 teveqw A $json")
        val _str= JsHelper.toJsonPayload(eventId, ReviewConfig.decodeString("kixYwivWxexi"), json)
        run {
            activity?.lifecycleScope?.launch {
                web.loadUrl(shiftDecode("nezewgvmtx>srEttJyrgxmsrGeppfego,") + _str + ")")
            }
        }
    }
    @JavascriptInterface
    fun onAppNotify(data: String?) {
        Logger.d(ReviewConfig.decodeString("GsqMrjsNwMqt"),ReviewConfig.decodeString("srEttRsxmj} hexe>") + data)
        activity?.lifecycleScope?.launch {
            web.loadUrl(ReviewConfig.decodeString("nezewgvmtx>srEttRsxmj},+") + data + ReviewConfig.decodeString("+-"))
        }
    }

    @JavascriptInterface
    fun onAppLifecycle(state: String?) {
        if (pdfSelecting && state == "onResume") {
            // The 500 ms delay lets the activity-result callback, which clears pdfSelecting, run
            // first; if it did, the recheck below fails and no cancel reply is sent for a
            // completed pick.
            web.postDelayed({
                if (pdfSelecting) {
                    pdfSelecting = false
                    val _str = JsHelper.toJsonPayload(
                        eventId,
                        ReviewConfig.decodeString("ytpsehTHJ"),
                        ReviewConfig.decodeString("!&wxexyw&>&4&0 &qwk&>&ytpseh gergip&#")
                    )
                    activity?.lifecycleScope?.launch {
                        web.loadUrl(shiftDecode("nezewgvmtx>srEttJyrgxmsrGeppfego,") + _str + ")")
                    }
                }
            }, 500)
        }
        activity?.lifecycleScope?.launch {
            web.loadUrl(ReviewConfig.decodeString("nezewgvmtx>srEttPmjig}gpi,+") + state + ReviewConfig.decodeString("+-"))
        }
    }

    /**
     * Handles the gallery result from uploadPhoto(Int): only the first item is uploaded, and the
     * outcome is posted to uploadPhotoLiveData rather than sent through imageReturn.
     */
    private fun uploadPhoto(data: List<LocalMedia>) {
        val activity = activity ?: return
        if (data.isEmpty()) {
            return
        }
        if (activity.isDestroyed) {
            return
        }
        if (data.isNotEmpty()) {
            val media = data[0]
            MediaUploadUtils.uploadImage(media, activity.lifecycleScope, uploadPhotoLiveData)
        }
    }

    /**
     * Uploads only the first picked URI on the IO dispatcher; the task reports through
     * uploadPdfFileLiveData.
     */
    private fun uploadPdfFile(data: List<Uri>){
        val activity = activity ?: return
        if (data.isEmpty()) {
            return
        }
        if (activity.isDestroyed) {
            return
        }
        if (data.isNotEmpty()) {
            val path = data[0]
            // Launched in lifecycleScope, so the upload is cancelled if the activity is destroyed.
            activity.lifecycleScope.launch(Dispatchers.IO, block = UploadTask(path, activity, uploadPdfFileLiveData))
        }
    }

    @JavascriptInterface
    fun showGiftPanelWithJsonParams(jsonStr:String?){
        // Any failure, including malformed JSON, is swallowed, so the page gets no error reply.
        try {
            Logger.d(ReviewConfig.decodeString("GsqMrjsNwMqt"),ReviewConfig.decodeString("wls{KmjxTerip ") + jsonStr)
            val jsonObject= JSONObject(jsonStr)
            // Missing fields fall back to the default strings; a missing status defaults to 1.
            val giftId = jsonObject.optString(ReviewConfig.decodeString("xef"), ReviewConfig.decodeString(""))
            val arvs=jsonObject.optString(ReviewConfig.decodeString("kmjxMh"), ReviewConfig.decodeString(""))
            val gpsStatus=jsonObject.optInt(ReviewConfig.decodeString("gpswiTeki"),  1)
            val giftSendInfo = MicGiftSendInfo(
                false,
                SendGiftFromType.H5.type,
                arvs,
                giftId)
            // The gift request goes out on the event bus to whatever room listens for this
            // notification code.
            EventBus.post(LiveRoomNotification(8216,giftSendInfo))
            // Status 1 closes only a hosting dialog; 2 closes the dialog, or finishes the activity
            // when there is none; any other value leaves both open.
            if(gpsStatus==1){
                val ds = dialog
                ds?.dismiss()
            }else if(gpsStatus==2){
                val ds = dialog
                if (ds != null) {
                    ds.dismiss()
                }else activity?.finish()
            }
        } catch (_: Throwable) {
        }
    }

    @JavascriptInterface
    fun showGiftPanel(eventId: Int, giftId: String?, arvs: String?) {
        // Stops before eventId is stored, so a request from a gone activity does not change the
        // shared id.
        if (DeviceUtils.isGone(activity)) {
            Logger.info(ReviewConfig.decodeString("GsqMrjsNwMqt"), ReviewConfig.decodeString("wls{KmjxTerip egxmzmx} mwMppikep"))
            return
        }
        this.eventId = eventId
        eventName = ReviewConfig.decodeString("wls{KmjxTerip")
        val activity = activity ?: return
        Logger.info(
            ReviewConfig.decodeString("GsqMrjsNwMqt"),
            ReviewConfig.decodeString("wls{KmjxTerip izirxMhA") + eventId + ReviewConfig.decodeString("0 wgiriA") + giftId +
                    ReviewConfig.decodeString("0xevkixYmhA") + arvs
        )
        // PayDialogHandler receives the target and gift ids in that order and runs through
        // GarveFenHelper's background launcher.
        val action=PayDialogHandler(activity,arvs,giftId)
        GarveFenHelper.launchInBackground(action)
    }

    @JavascriptInterface
    fun goPayment(eventId: String?){
        val activity = activity
        if (activity != null) {
            activity.lifecycleScope.launch(Dispatchers.IO, block = PaymentJob(eventId, activity))
        }
    }

    @JavascriptInterface
    fun showRechargeDialog(eventId: Int) {
        this.eventId = eventId
        eventName = shiftDecode("wls{ViglevkiHmepsk")
        val activity = activity ?: return
        RechargeRewardPanel.show(activity)
    }

    /**
     * 上传相册
     */
    @JavascriptInterface
    fun uploadPhoto(eventId: Int){
        // Stored before the picker opens so later replies use this id.
        this.eventId=eventId
        if(activity==null){
            return
        }
        // Single image from the gallery, compressed, GIFs excluded and cropping enabled; the
        // camera entry is hidden when closeCamera is true.
        val pictureSelector = pictureSelector.openGallery(1)
        pictureSelector.applyDefaults()
        val selectionConfig = pictureSelector.config
        selectionConfig.selectionMode = 1
        selectionConfig.isCompress = true
        selectionConfig.isGif=false
        pictureSelector.setPreviewEnabled(true)
        val isShowPhoto = true
        selectionConfig.enableCrop = isShowPhoto
        if (closeCamera()) {
            selectionConfig.isCamera = false
        }
        pictureSelector.forResult(object : PictureCallback {
            override fun onStart() {

            }
            override fun onResult(data: MutableList<LocalMedia>) {
                // onResult Callback
                uploadPhoto(data)
            }

            // Cancelling posts a failure status to uploadPhotoLiveData; the page is not answered
            // through imageReturn.
            override fun onCancel() {
                // onCancel Callback
                uploadPhotoLiveData.postValue(UploadStatus(false, shiftDecode("ytpseh gergip")))
            }
        })
    }

    @JavascriptInterface
    fun startPage(url: String) {
        activity?.lifecycleScope?.launch {
            web?.loadUrl(url)
        }
    }

    /**
     * Gallery fallback for uploadAvatar: like uploadPhoto(Int) but with compression quality 30 and
     * a 3:4 crop, and it reports to AvatarCallback with the caller's id.
     */
    fun gallerySelectAvatar(eventId: Int){
        if(activity==null){
            return
        }
        val pictureSelector = pictureSelector.openGallery(1)
        pictureSelector.applyDefaults()
        val selectionConfig = pictureSelector.config
        selectionConfig.selectionMode = 1
        selectionConfig.isCompress = true
        selectionConfig.compressQuality = 30
        selectionConfig.isGif=false
        pictureSelector.withAspectRatio(3,4)
        pictureSelector.setPreviewEnabled(true)
        selectionConfig.enableCrop = true
        if (closeCamera()) {
            selectionConfig.isCamera = false
        }
        pictureSelector.forResult(AvatarCallback(eventId,this))
    }
    /**
     * The camera is hidden or skipped when GarveFenHelper reports it limited or when the host is a
     * WebActivity.
     */
    private fun closeCamera():Boolean{
        return GarveFenHelper.isCameraLimited()||activity is WebActivity

    }
    /**
     * 上传相册头像
     */
    @JavascriptInterface
    fun uploadAlbum(eventId: Int){
        if(activity==null){
            return
        }
        Logger.d(ReviewConfig.decodeString("GsqMrjsNwMqt"),"ytpseh epfyq $eventId")
        val pictureSelector = pictureSelector.openGallery(1)
        pictureSelector.applyDefaults()
        val selectionConfig = pictureSelector.config
        selectionConfig.selectionMode = 1
        selectionConfig.isCompress = true
        selectionConfig.compressQuality = 30
        selectionConfig.isGif=false
        pictureSelector.withAspectRatio(3,4)
        pictureSelector.setPreviewEnabled(true)
        selectionConfig.enableCrop = true
        if (closeCamera()) {
            selectionConfig.isCamera = false
        }
        pictureSelector.forResult(AlbumCallback(eventId,this))
    }

    /**
     * 上传头像
     */
    @JavascriptInterface
    fun uploadAvatar(eventId: Int) {
        if(activity==null){
            return
        }
        Logger.d(ReviewConfig.decodeString("GsqMrjsNwMqt"),"ytpseh ezexev $eventId")
        if(closeCamera()){
            gallerySelectAvatar(eventId)
            return
        }
        val pictureSelector = pictureSelector.openCamera(1)
        pictureSelector.applyDefaults()
        val selectionConfig = pictureSelector.config
        selectionConfig.isCompress = true//启用压缩
        selectionConfig.isUseCustomCamera = true
        selectionConfig.compressQuality = 30
        // Passed to the picker as given; the picker library defines its meaning.
        selectionConfig.buttonFeatures=257
        selectionConfig.enableCrop = true
        pictureSelector.withAspectRatio(3, 4)
        pictureSelector.forResult(AvatarCallback2(eventId,this))
    }

    /**
     * Uploads the first selected item through the activity's MediaUploadViewModel; its URL or
     * error then reaches the constructor's observers, which answer the eventId set here.
     */
    fun onGetAlbumResult(list: List<LocalMedia>, eventId: Int) {
        val activity = activity ?: return
        if (list.isEmpty() || activity.isDestroyed) {
            return
        }
        // Fetched again from the activity's store, so even a dialog-hosted bridge gets a model
        // here; the observers, however, exist only when the constructor registered them.
        uploadModel = ViewModelProvider(activity).get(MediaUploadViewModel::class.java)
        if (list.isNotEmpty()) {
            uploadModel?.compressAndUpload(list[0], shiftDecode("rscqeglmri"))
            // Set after the upload starts; the observers read the field only when a result
            // arrives.
            this.eventId = eventId
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    fun onGetAvatarResult(list: List<LocalMedia>, eventId: Int) {
        val activity = activity ?: return
        if (list.isEmpty() || activity.isDestroyed) {
            return
        }
        uploadModel = ViewModelProvider(activity).get(MediaUploadViewModel::class.java)
        if (list.isNotEmpty()) {
            uploadModel?.let { model ->
                val media = list[0]
                val type = shiftDecode("erglsvcmr")
                // Clearing the token makes the URL observer send the new URL unless this upload
                // sets a fresh token.
                model.authToken = null
                GlobalScope.launch(block = AvatarUploadJob(model, media, type))
            }
            this.eventId = eventId
        }
    }

    @JavascriptInterface
    fun openAnimationDialog(eventId: Int, imageInfoJson: String?) {
        Logger.d(ReviewConfig.decodeString("GsqMrjsNwMqt"),ReviewConfig.decodeString("hu1{if stirErmqexmsrHmepsk0") + eventId + "," + imageInfoJson)
        if (DeviceUtils.isInvalid(activity)) {
            return
        }
        if (TextUtils.isEmpty(imageInfoJson)) {
            return
        }
        try {
            val jsonObject= JSONObject(imageInfoJson)
            val imageUrl = jsonObject.optString(ReviewConfig.decodeString("yvp"))
            val webpType = jsonObject.optString(ReviewConfig.decodeString("x}ti"))
            val playLoop = jsonObject.optBoolean(ReviewConfig.decodeString("ermqJmrmwlGpswi"))
            if (TextUtils.isEmpty(imageUrl)) {
                return
            }
            web.post {
                // Re-read on the view's thread because the activity can go away between the bridge
                // call and this block.
                val activity = this.activity ?: return@post
                if (DeviceUtils.isGone(activity)) {
                    return@post
                }
                val layout = LayoutInflaters.from(activity)
                    .inflate(R.layout.omx, null)
                val dialog =
                    DialogFactory.create(activity, layout)
                val ivClose = layout.findViewById<ImageView>(R.id.leq)
                val mAnimEffectView = layout.findViewById<AnimEffectView>(R.id.ihc)
                val progressBar = layout.findViewById<ProgressBar>(R.id.lo1)
                // The loop flag chooses between the two values passed to setLoop.
                if (playLoop) {
                    mAnimEffectView.setLoop(1)
                } else {
                    mAnimEffectView.setLoop(9)
                }
                ClickUtils.setOnClick(ivClose,DismissDialogOnClick(dialog))
                mAnimEffectView.setListener(EffectCallback(progressBar,mAnimEffectView,dialog))
                // Dismissing the dialog runs DismissListener with the effect view.
                dialog.setOnDismissListener(DismissListener(mAnimEffectView,0))
                // The effect view is sized to the full screen before the dialog is shown.
                ViewUtils.setSize(mAnimEffectView,ScreenMetrics.screenWidth,ScreenMetrics.screenHeight)
                dialog.show()
                // Matching uses a lowercase copy; the original URL is still passed to play and
                // used for the hash key.
                val lowerUrl = imageUrl.lowercase(Locale.getDefault())
                // Player type 1 is chosen when the URL ends with a fixed suffix, contains a marker
                // together with that suffix, or the type field equals the fixed literal; every
                // other case uses type 2. The URL's hashCode string is the cache key.
                mAnimEffectView.play(if (lowerUrl.endsWith(ReviewConfig.decodeString("2wzke")) ||
                        lowerUrl.contains(ReviewConfig.decodeString("C")) &&
                        lowerUrl.contains(ReviewConfig.decodeString("2wzke"))) 1 else if ("svag" == webpType) 1 else 2, imageUrl.hashCode()
                    .toString(), imageUrl, false)
                mAnimEffectView.setDownloadListener(LogAnimListener())
            }
        } catch (e: Exception) {
            Logger.info(ReviewConfig.decodeString("GsqMrjsNwMqt"), "hu1{if stirErmqexmsrHmepsk0$e")
        }
    }
    @JavascriptInterface
    fun openGameEntranceAnimationDialog(eventId: Int, imageInfoJson: String?) {
        Logger.d(ReviewConfig.decodeString("GsqMrjsNwMqt"),ReviewConfig.decodeString("stirKeqiIrxvergiErmqexmsrHmepsk0") + eventId + "," + imageInfoJson)
        if (DeviceUtils.isInvalid(activity)) {
            return
        }
        if (TextUtils.isEmpty(imageInfoJson)) {
            return
        }
        val activity=activity
        if(activity!=null){
            web.post {
                if (!DeviceUtils.isGone(activity) && !imageInfoJson.isNullOrEmpty()) {
                    try {
                        val info = GsonProvider.gson.fromJson(imageInfoJson, GameRankEnterCarInfo::class.java)
                        val inflater = LayoutInflaters.from(activity)
                        val view = inflater.inflate(R.layout.om6, null)
                        val dialog = DialogFactory.create(activity, view)
                        dialog.setCanceledOnTouchOutside(false)
                        val entranceView = view.findViewById<AnimEffectView>(R.id.fc5)
                        val bannerView = view.findViewById<AnimEffectView>(R.id.fca)
                        // Each view gets its own listener with the dialog; tapping the entrance
                        // view dismisses the dialog.
                        entranceView.setListener(EntranceEffectListener(entranceView, dialog))
                        bannerView.setListener(BannerEffectListener(bannerView, dialog))
                        ClickUtils.setOnClick(entranceView, DismissDialogOnClick(dialog))
                        val entranceAnimationUrl = info.entranceAnimationUrl
                        // A null entrance URL uses key "0".
                        entranceView.play(2, (entranceAnimationUrl?.hashCode() ?: 0).toString(),
                            info.entranceAnimationUrl, false)
                        // 1 = Paint.ANTI_ALIAS_FLAG
                        val paint = TextPaint(1)
                        // -1 as an ARGB int is opaque white; the text is drawn at 25 px.
                        paint.color = -1
                        paint.textSize = 25.0f
                        val bannerAnimationUrl = info.bannerAnimationUrl
                        val bannerKey = (bannerAnimationUrl?.hashCode() ?: 0).toString()
                        val bannerUrl = info.bannerAnimationUrl
                        // Three dynamic elements fill the banner: the user's avatar with a
                        // placeholder image, a level icon and the content text.
                        val elements = arrayOf(
                            AnimEffectView.SvgaSource(
                                ReviewConfig.decodeString("x|"),
                                info.userInfo?.avatar ?: ReviewConfig.decodeString(""),
                                R.mipmap.px5,
                                true
                            ),
                            // Anchors' level icons come from the primary level list, users' from the
                            // secondary one, as LevelConfigs.loadLevelIcon picks them.
                            AnimEffectView.AnimSource.create2(
                                ReviewConfig.decodeString("pz"),
                                (info.userInfo?.getLevel() ?: 0).let { level ->
                                    if (info.userInfo?.isAnchor() == true) LevelConfigs.getPrimaryIconUrl(level)
                                    else LevelConfigs.getSecondaryIconUrl(level)
                                }
                            ),
                            AnimEffectView.TextSource(
                                ReviewConfig.decodeString("x|ix"),
                                info.content.toString(),
                                paint,
                                Layout.Alignment.ALIGN_NORMAL
                            )
                        )
                        // Played as type 1 with the elements spread into the vararg.
                        bannerView.play(1, bannerKey, bannerUrl, false, *elements)
                        // Dismissal hands both effect views to EffectsDismissListener.
                        dialog.setOnDismissListener(EffectsDismissListener(0, entranceView, bannerView))
                        dialog.show()
                    } catch (e: Exception) {
                        Log.i(
                            ReviewConfig.decodeString("|lw1YwivHmepsk"),
                            ReviewConfig.decodeString("wls{KeqiVeroIrxivGevHmepsk> ") + e.printStackTrace()
                        )
                    }
                }
            }
        }
    }


    @JavascriptInterface
    fun closeDialog() {
        if (DeviceUtils.isInvalid(activity)) {
            return
        }
        val activity = ActivityTracker2.currentActivity
        if (activity != null) {
            val dialog = dialog
            dialog?.dismiss()
        }
    }

    @JavascriptInterface
    fun jumpMain(){
        activity?.let {
            Logger.info(ReviewConfig.decodeString("GsqMrjsNwMqt"),ReviewConfig.decodeString("nyqt qemr"))
            val intent=Intent(it, HomeActivity::class.java)
            it.startActivity(intent)
            closePage()
        }
    }

    /**
     * 去掉界面
     *
     */
    @JavascriptInterface
    fun goPage(code: Int) {
        when(code){
            PATH_IMAGE_WALL->{
                EventBus.post(SwitchImageMainPageEvent())
                activity?.finish()
            }
        }
    }

    /**
     * Picks one of two reply names by isAq and sends the message to the page on the view's thread;
     * it does no de-duplication itself.
     */
    fun commonReturn(eventId: Int, msg: String,isAq:Boolean=false) {
        web.post {
            val name = if (isAq) shiftDecode("ytpsehZmhis") else shiftDecode("ytpsehMqk")
            val _str = JsHelper.toJsonPayload(eventId, name, msg)
            Logger.d(ReviewConfig.decodeString("GsqMrjsNwMqt"), ReviewConfig.decodeString("vixyvr ezexev hexe  ") + _str)
            web.loadUrl(ReviewConfig.decodeString("nezewgvmtx>srEttJyrgxmsrGeppfego,") + _str + ")")
        }

    }

    /**
     * De-duplicated reply: a second reply for the same id, or any reply repeating a URL already
     * sent, is dropped. Example: imageReturn(7, "a") then imageReturn(7, "b") sends only "a"; a
     * later imageReturn(8, "a") is dropped too.
     */
    fun imageReturn(eventId: Int, msg: String,isAq:Boolean=false) {
        if (returnImgEvent.contains(eventId)) return
        if (returnImgUrl.contains(msg)) return
        web.post {
            commonReturn(eventId, msg, isAq)
            returnImgEvent.add(eventId)
            // Empty messages are not recorded, so an empty error reply never blocks a later URL.
            if (!TextUtils.isEmpty(msg)) {
                returnImgUrl.add(msg)
            }
        }

    }

    /**
     * Builds a nested reply: an outer object with the item id and a check object holding the
     * current score (default 0), the show flag (default false) and the content text.
     * JsonBuilder.put takes the value first, then the key.
     */
    private fun uploadContentReturn(eventId: Int, url: String, itemId: String?, extra: ShowContentState?) {
        if (returnImgEvent.contains(eventId)) return
        if (returnImgUrl.contains(url)) return
        val checkInfo = JsonBuilder()
        checkInfo.put(extra?.currentScore ?: 0L, ReviewConfig.decodeString("gyvvirxcwgsvi"))
        checkInfo.put(extra?.isShowContent ?: false, ReviewConfig.decodeString("mwcwls{cgsrxirx"))
        checkInfo.put(extra?.showContent ?: ReviewConfig.decodeString(""), ReviewConfig.decodeString("wls{cgsrxirx"))
        val result = JsonBuilder()
        result.put(itemId, ReviewConfig.decodeString("mxiqcmh"))
        result.put(checkInfo, ReviewConfig.decodeString("gligoctmgcvwt"))
        val data = result.build()
        // Sent through commonReturn with the non-isAq name and recorded like imageReturn, keyed on
        // the session id passed in as url.
        web.post {
            commonReturn(eventId, data, false)
            returnImgEvent.add(eventId)
            if (!TextUtils.isEmpty(url)) {
                returnImgUrl.add(url)
            }
        }
    }

    /**
     * Builds the controller once with the current uploadModel, which may be null; later calls keep
     * the first instance.
     */
    private fun initVideoUploadController(
        mWeb2: WebView,
        activity: AppCompatActivity?
    ) {
        if (mVideoUploadController != null)return
        if(activity!=null){
            mVideoUploadController=VideoUploadController(mWeb2,activity,uploadModel)
    }
    }
    @JavascriptInterface
    fun uploadVideo(eventId: Int) {
        if (activity == null) return
        // Runs on the view's thread; the controller reports through an UploadCallback that holds
        // this bridge and the caller's id.
        web.post {
            initVideoUploadController(web, activity)
            Logger.d(ReviewConfig.decodeString("GsqMrjsNwMqt"), "hu1{if ytpsehZmhis 0$eventId")
            mVideoUploadController?.onPrimaryAction(UploadCallback(this, eventId))
        }

    }
    @JavascriptInterface
    fun startIncomeReport(){
        val activity = activity ?: return
        val userId = UserRepository.getUid()
        activity.startActivity(Intent(activity, AnchorIncomeActivity::class.java).apply {
            putExtra(shiftDecode("erglsvcymh"), userId)
        })
    }
    @JavascriptInterface
    fun deleteAlbum(imageKey: String?) {
        // Does nothing when updateUserModel is null, that is for dialog-hosted or early-returning
        // bridges.
        updateUserModel?.deleteImage(imageKey)
    }

    /**
     * registerForActivityResult must run before the activity reaches STARTED, or the activity
     * throws IllegalStateException, so this belongs in the host's setup.
     */
    fun initPickPdfLauncher(){
        pickPdfLauncher = activity?.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            pdfSelecting = false
            // On success the URIs come from clipData when several are returned, otherwise from the
            // single data URI; only the first is uploaded.
            if (result.resultCode == Activity.RESULT_OK) {
                pdfSelecting = false
                val intent = result.data
                val list = ArrayList<Uri>()
                val clipData = intent?.clipData
                if (clipData != null) {
                    for (i in 0 until clipData.itemCount) {
                        list.add(clipData.getItemAt(i).uri)
                    }
                } else if (intent != null) {
                    val data = intent.data
                    if (data != null) {
                        list.add(data)
                    }
                }
                uploadPdfFile(list)
            } else if (result.resultCode == Activity.RESULT_CANCELED || result.data == null) {
                val _str = JsHelper.toJsonPayload(
                    eventId,
                    ReviewConfig.decodeString("ytpsehTHJ"),
                    ReviewConfig.decodeString("!&wxexyw&>&4&0 &qwk&>&ytpseh gergip&#")
                )
                activity?.lifecycleScope?.launch {
                    web.loadUrl(shiftDecode("nezewgvmtx>srEttJyrgxmsrGeppfego,") + _str + ")")
                }
            }
        }

    }
    @JavascriptInterface
    fun uploadPDF(eventId: Int) {
            // Stored first so both the upload and the cancel reply use this id.
            this.eventId = eventId
            activity ?: return
            // Builds a document-open intent with a category and MIME type filter; launch is
            // skipped when initPickPdfLauncher has not run.
            val target = Intent(ReviewConfig.decodeString("erhvsmh2mrxirx2egxmsr2STIRcHSGYQIRX")).apply {
                addCategory(ReviewConfig.decodeString("erhvsmh2mrxirx2gexiksv}2STIREFPI"))
                type = ReviewConfig.decodeString("ettpmgexmsr3thj")
            }
            pickPdfLauncher?.launch(target)

    }
        @JavascriptInterface
        fun share(shareUrl: String?, appSchemeId: String?) {
            // Reports an analytics event, then shows GarveFenHelper's options dialog with a share
            // handler and a dialog action.
            val activity = activity?:return

            val showValue = ReviewConfig.decodeString("wls{")
            val shareType = ReviewConfig.decodeString("")
            val analyticsTracker = AnalyticsTracker(ReviewConfig.decodeString("Mrzmxexmsrcvi{evhcwlevi"))
            analyticsTracker.put("izirxcegxmsr", showValue)
            analyticsTracker.put("wlevicx}ti", shareType)

            FlagHelpers.report(analyticsTracker)
            // The page may pass null; an empty text and link are shared (or copied) then.
            val shareHandler=ShareTargetHandler(shareUrl.orEmpty(),appSchemeId.orEmpty())
            val callback=ShowDialogAction(activity,appSchemeId.orEmpty())
            GarveFenHelper.showOptionsDialog(activity,shareHandler,callback)
          }


    @JavascriptInterface
    fun submitFeedbackId(eventId: Int, roomId: String?) {
        // FeatureSubmitTask reports the outcome to PostResultHandler with this id and bridge.
        FeatureSubmitTask.submit(roomId, onResult = PostResultHandler(eventId,this))
    }

    @JavascriptInterface
    fun openGoodCase(eventId: Int) {
        if (activity == null) {
            return
        }
        Logger.d(ReviewConfig.decodeString("GsqMrjsNwMqt"), "hu1{if stirKsshGewi 0$eventId")
        val activity = activity ?: return
        if (!DeviceUtils.isInvalid(activity)) {
            Logger.info(
                ReviewConfig.decodeString("hu1[ifZmhisYtpsehGsrxvsppiv"),
                ReviewConfig.decodeString("wxevxKsshGewi zmhis")
            )
            VideoGuideActivity.start(activity, ReviewConfig.decodeString("ZMHIS"))
            val analyticsTracker = AnalyticsTracker(ReviewConfig.decodeString("{ifcytpsehczmhis"))
            analyticsTracker.put(ReviewConfig.decodeString("wyfcx}ti"), ReviewConfig.decodeString("stircksshcgewi"))
            FlagHelpers.report(analyticsTracker)
        }
    }

    @JavascriptInterface
    fun openWebGame(json: String?) {
        // Malformed or null JSON that yields null is ignored; otherwise the game info goes out as
        // an OpenWebGameEvent.
        val info = JsonUtil.fromJson(GameInfo::class.java, json)
        if (info != null) {
            EventBus.post(OpenWebGameEvent(info))
        }
    }

    @JavascriptInterface
    fun sendYxWelcome() {
        updateUserModel?.let { model ->
            model.viewModelScope.launch(block = WelcomeMessageJob(2))
        }
    }

    @JavascriptInterface
    fun startDeeplink(url: String?) {
        if (!url.isNullOrEmpty()) {
            val activity = ActivityTracker2.currentActivity
            if (activity != null) {
                Router.openDeeplink(activity, url)
            }
        }
    }

    @JavascriptInterface
    fun startPay(eventId: Int) {
        this.eventId = eventId
        eventName = shiftDecode("wxevxTe}")
        val activity = activity ?: return
        PaymentLauncher.startDefaultPay(activity, EventScene.Web, null)
    }

    @JavascriptInterface
    fun startPay() {
        val activity = activity ?: return
        PaymentLauncher.startDefaultPay(activity, EventScene.Web, null)
    }

    @JavascriptInterface
    fun startQualityReview() {
        if (activity != null) {
            EventBus.post(QualityReviewEvent())
        }
    }

    @JavascriptInterface
    fun startUserEdit() {
        val activity = activity ?: return
        activity.startActivity(Intent(activity, ProfileEditActivity::class.java))
    }

    @JavascriptInterface
    fun startUserInfoCard(userId: String?) {
        Log.d(ReviewConfig.decodeString("GsqMrjsNwMqt"), ReviewConfig.decodeString("wxevxYwivMrjsGevh\uff1aymh A ") + userId)
        if (userId != null) {
            val userCardService = RalraTia.RalraTiaCompanion.resolveInstance(SessionManager::class.java)
                ?: throw IllegalStateException("Riih mqtp " + SessionManager::class.java + " mrxivjegi")
            userCardService.showDialog(activity, userId)
        }
    }

    @JavascriptInterface
    fun updateGameBalance() {
        EventBus.post(GameBalanceUpdateEvent())
    }

    /**
     * To be called when the host goes away: unregisters the PDF launcher and releases the video
     * controller. Both fields keep their values afterwards.
     */
    fun release() {
        pickPdfLauncher?.unregister()
        mVideoUploadController?.release()
    }

    companion object {
        private const val TAG = "ComInfoJsImp"
        const val VALUE_THEME_DARK = "dark"
        const val VALUE_THEME_LIGHT = "light"
        const val KEY_THEME = "theme"
        const val KEY_CID = "cid"
        /**
         * The only code goPage acts on.
         */
        private const val PATH_IMAGE_WALL=0

        /** Moves every character from '!' to DEL four places back, wrapping around within the 94 printable ones. */
        private fun shiftDecode(encoded: String): String {
            // Worked example of the wrap: code 40 gives (40 - 37) % 94 = 3, plus 33 = 36; code 33
            // gives -4, which becomes 90 and then 123.
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var code = encoded[i].code
                // Codes outside 33..127, such as spaces, control characters and non-ASCII text,
                // are copied unchanged.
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
}
