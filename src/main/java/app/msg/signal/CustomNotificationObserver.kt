/*
 * Receives every CustomNotification from the NIM SDK observer, filters it, parses its content
 * through NotificationParser and routes the resulting command by cmdId. Most commands end as
 * EventBus posts, repository or preference updates, analytics reports or dialogs on the top
 * activity; onEvent does the routing and small private helpers handle the longer cases.
 * Server-call commands take a separate path: receiveServerCall and sendServerCall push them into a
 * rendezvous Channel. A single consumer coroutine started in init either downloads the command's
 * hover video first and re-queues it with an updated downloadStatus, or launches the call. The
 * companion holds state shared by all instances, such as the log-collection timestamp and the
 * character-shift helper.
 */
package app.msg.signal

import android.app.Activity
import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.N1_2
import androidx.fragment.app.FragmentActivity
import analytics.AnalyticsTracker
import app.anchor.AnchorIncomeNotifier
import app.anchor.AnchorOnlineDispatcher
import uiutil.ActivityChecks
import app.diag.PaySuccessTracker
import eventbus.EventBus
import app.call.CallDurationStore
import app.bootstrap2.CallType
import app.call.ServerCallLauncher
import app.call9.CallManager
import app.call.model.CallStatus
import app.core2.CallRecordApi
import app.calltrace.CallReporter
import app.core2.TrackingState as CallTrace
import app.live.room.activity.LiveRoomActivity
import app.client.feature.live.ui2.LiveRoomUi2Activity
import com.syradex.lite.vibe.app.live.intimate.PrivateRoomActivity
import app.client.feature.voice.room.ui3.LiveRoomUi3Activity
import app.codec.StringCodec.decode
import app.dialogs.CampaignRewardDialogs
import support.CampaignDialogManager
import app.dialog3.ImagePreviewDialog
import app.dialog3.ToastHelper
import app.download.DownloadApi
import app.call.model.IntKey as AnchorLevelEvent
import app.call.model.ConfigSlotG as BalanceRefreshEvent
import app.events.CallWaitingEvent
import app.events.CallWarningEvent as CoinsNotEnoughEvent
import app.call.model.DecorationsHolder as DecorationsUpdatedEvent
import app.call.model.CallStatus as FansLevelEvent
import app.events.GameRecoRefreshEvent
import app.events.LiveTabRefreshEvent
import app.events.NewVersionEvent
import app.call.model.TripleString as PunishEvent
import app.events.PunishTipEvent
import app.call.model.IntFlag as PurchaseCountEvent
import app.events.RankRefreshEvent
import app.call.model.SearchRefreshEvent as SearchEntranceRefreshEvent
import app.call.model.UserHolder as UserInfoUpdatedEvent
import app.call.model.OptionalConfig as WantGiftEvent
import app.floating.AuditPassEvent
import app.floating.FruitPartyFloatEvent
import app.api5.ChatPayload as GameWinShareEvent
import app.floating.LuckyGiftFloatEvent
import app.follow.FollowEventType
import app.follow.FollowManager
import app.follow.UserCache
import app.gate.Gate
import app.callbacks4.DispatchRunnable
import app.json3.JsonUtil
import app.blockdialog.LevelUpDialog.LevelUpLauncher
import app.chat.message3.LevelUpdateManager
import app.live.cmd.EmptyNotifyCmd as AnchorBonusCmd
import app.live.cmd.BagPropertyCmd
import app.live.cmd.BonusScoreCmd
import app.live.cmd.CmdWrapper
import app.live.cmd.CommandType
import app.live.cmd.CountCmd
import app.live.cmd.EarnTaskListCmd
import app.live.cmd.EmptyCmd
import app.live.cmd.RankRewardCmd as GameCampaignRewardCmd
import app.live.cmd.GiftAvatarCmd
import app.live.cmd.GiftDrawCmd
import app.live.cmd.LiveRoomInfoCmd
import app.live.cmd.LuckyGiftCmd
import app.live.cmd.MemberLevelCmd
import app.live.cmd.NotificationParser
import app.live.cmd.RankCmd
import app.live.cmd.RankRewardCmd
import app.live.cmd.RechargeActivityCmd
import app.live.cmd.RedDotCmd
import app.live.cmd.RefreshLiveTabCmd
import app.live.cmd.TargetUidCmd
import app.live.cmd.TextCmd
import app.livedata2.LiveRoomNotification as LiveRoomEvent
import app.livedata2.LiveGiftNotification as PkEvent
import app.live.reward.LiveUidCmd
import app.live.reward.RewardWinnerCmd
import app.logexport.LogCollector
import logging.LogHelper as LogBuilders
import app.msg.pk.PkAnchorStatusCmd
import app.msg.pk.PkStartCmd as PkEndCmd
import app.msg.pk.PkModeInfo
import app.msg.pk.PkResultCmd
import app.msg.pk.PkRoomGalvoVioCmd
import app.msg.pk.PkScoreCmd
import app.pay.PurchaseReporter
import app.pay.RechargeActManager
import app.guide.SystemCallHandler
import com.syradex.lib.cloudconfig.core.ConfigManager
import app.recharge.PayActFlags
import app.registry.SignalRegistry
import app.di.EventReporter
import app.reward.RewardBalance
import app.live.features.TaggedValue as RoomEvent

import app.flags2.StatsReporter
import app.fragment.PrefsStore
import app.di.FlagHelpers
import app.support.FeatureSwitches
import cover.AnchorTaskUpdateEvent as AnchorTaskRefreshEvent
import app.update.UpdateChecker
import app.user.CoinBalanceSync
import app.user.UserRepository
import app.common.isSameUser
import app.activity.ActivityTracker2 as ActivityTracker
import app.activity.DialogFactory as DialogUtils
import app.dialog3.DismissClickListener3
import logging.Logger
import app.activity.RedDotStore
import app.util.UserConfigStore
import app.wallet.WalletUpdateEvent
import com.google.gson.Gson
import com.syradex.lib.images.LayoutInflaters

import com.syradex.lite.vibe.app.DatingApplication
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.CallExtraInfo
import com.syradex.lite.vibe.app.lib_commons.model.bag.PersonalDecorationsData
import com.syradex.lite.vibe.app.msg.nimsdk.clientcmd.CallWaitCmd
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.AccountBlockCmd
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.AnchorLiveEndCmd
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.AnchorMoneyCmd
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.AnchorOnlineCmd
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.AnchorPunishCmd
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.AnchorRewardCmd
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.AnchorTipCmd
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.AuditPassCmd
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.BeAnchorCmd
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.CallBackCmd
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.CallOffRefreshCmd
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.CoinUpdateCmd
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.CommonCampaignDialogCmd
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.CustomDialogCmd
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.FixedDurationCmd
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.FollowedCmd
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.InviteLiveRoomCmd
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.KickOutRoomCmd
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.KickOutThemePartyRoomCmd
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.LastMinuteGuidePayCmd
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.LevelUpdateCmd
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.LiveHighlightsCmd
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.OnlineCmd
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.OnlineSignalCmd
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.PaySuccessCmd
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.RefreshGameRecoCmd
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.RefreshSearchEntranceCmd
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.ServerCallCmd
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.SystemCallCmd
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.TraderCmd
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.WantGiftCmd
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.user.CallEndToLiveRoomCmd
import com.netease.nim.uikit.common.util.string.MD5
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.model.CustomNotification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.utils.CoroutineLauncher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.LogOutlines
import unnamed.StringOutlines
import params.TrackerParams
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.lang.ref.WeakReference
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import app.call.message.MessageHelper
import app.call5.CallBackCmdRouter
import app.codec.StringCodec
import app.dialog3.CouponDialogHelper
import app.guide.CoinRepository
import app.notify.NotificationStore
import payment.PayRequest
import app.di.EventReporter as TrackerDispatcher
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd
import kotlinx.coroutines.delay

/**
 * One instance both observes notifications and, from init, registers itself with SignalRegistry;
 * creating a second instance would start a second consumer coroutine with its own channel and a
 * second registration.
 */
class CustomNotificationObserver : Observer<CustomNotification> {
    private var anchorGetMoneyDialog: WeakReference<Dialog>? = null
    /**
     * One dispatcher per observer, so whatever state dispatchThrottled keeps carries over between
     * successive SpFollowOnline commands.
     */
    private val onlineNotify = AnchorOnlineDispatcher()
    /**
     * Created with default capacity, which in kotlinx.coroutines is a rendezvous channel: each
     * send suspends until the consumer loop in init takes the command, so commands are handled
     * strictly one at a time.
     */
    private val serverCallChannel = Channel<ServerCallCmd>()
    /**
     * Created on first use, only when a level-update command arrives.
     */
    private val levelUpdateHandler: LevelUpdateManager by lazy { LevelUpdateManager() }
    /**
     * Fixed to true; it enables the hover-video download stage in the consumer loop and is passed
     * on to ServerCallLauncher.launch.
     */
    private val mOpenFakeVideoCall = true

    init {
        Logger.info(decode("GywxsqRsxmjmgexmsrSfwivziv"), decode("wxevx wivziv gepp"))
        // The consumer runs in GlobalScope on Dispatchers.Default for the life of the process, as
        // nothing in this class closes the channel or cancels the job.
        GlobalScope.launch {
            for (cmd in serverCallChannel) {
                // A command reaches the download stage only on its first pass: whenever
                // downloadHoverVideo re-queues a command it has already set downloadStatus to 1 or
                // 2, so the second pass goes to startServerCall. Example: a command with a
                // hoverVideo URL and status 0 is downloaded, gets status 1 and its file path, is
                // re-sent, and is then launched.
                if (mOpenFakeVideoCall && cmd.hoverVideo != null && cmd.downloadStatus == 0) {
                    downloadHoverVideo(cmd)
                } else {
                    // Called inline, so the loop takes no further command until this launch, or a
                    // download above, has finished.
                    startServerCall(cmd)
                }
            }
        }
        // The callback gets this observer; SignalRegistry.dispatch is later fed by PBNotify
        // commands in onEvent.
        SignalRegistry.register(MainScope(), NotificationObserverCallback(this))
    }

    /**
     * Builds the call parameters from a queued command and hands them to ServerCallLauncher;
     * called only from the consumer loop.
     */
    private suspend fun startServerCall(cmd: ServerCallCmd) {
        // A command without uid or channelId is dropped here with no report; receiveServerCall
        // fills uid from the sender account, so a null sender ends the call at this point, after
        // any download stage.
        val uid = cmd.uid ?: return
        val channelId = cmd.channelId ?: return
        val userInfo = cmd.toUserInfo()
        UserCache.save(userInfo)
        StringOutlines.logConcat("glerrip mh mw  ", StringBuilder(), channelId, decode("GywxsqRsxmjmgexmsrSfwivziv"))
        // Rate defaults to 30 and is replaced only by a parsable cmd.rate: "45" gives 45, while
        // null or "4.5" keeps 30 because toInt rejects decimals.
        var rate = 30
        try {
            val rateText = cmd.rate
            if (rateText != null) {
                rate = rateText.toInt()
            }
        } catch (e: NumberFormatException) {
            // Keeps the default rate when the value is not a number.
        }
        // An empty tag is rebuilt from the current time and uid before it is written to the
        // tracking state and to CallExtraInfo.
        var callTagId = cmd.callTagId
        if (callTagId.length == 0) {
            callTagId = CallManager.buildTrackingId(System.currentTimeMillis(), uid)
        }
        // The uid and tag are written to the shared tracking state before switching threads;
        // handleAnchorReward and PrivateRoomCallHandler read the same TrackingState.
        CallTrace.getInstance().activeDetail = uid
        CallTrace.getInstance().setStarted(String(shiftChars("GeppWivzivEgxmzmx}cwxevxGepp6")), callTagId, true)
        // The call is always tagged as a video call, whatever the command carries.
        val info = CallExtraInfo(CallType.VIDEO, callTagId = callTagId)
        // The consumer loop runs on Dispatchers.Default; the launch itself is moved to the main
        // thread and the loop resumes only after it returns.
        withContext(Dispatchers.Main) {
            ServerCallLauncher.launch(cmd, userInfo, info, uid, channelId, rate, mOpenFakeVideoCall)
        }
    }

    /**
     * Makes sure the command's hover video is on disk, then re-queues the command with
     * downloadStatus, downloadTime and, on success, videoFilePath updated. The file is named by
     * the MD5 of the URL, so the same URL always maps to the same file and a later command for it
     * is served from disk without a request.
     */
    private suspend fun downloadHoverVideo(cmd: ServerCallCmd) {
        val hoverVideo = cmd.hoverVideo ?: return
        // A command that has already been through more than three attempts is dropped here without
        // being re-queued, so startServerCall never sees it.
        if (cmd.downloadTime > 3) {
            return
        }
        val stringMD5 = MD5.getStringMD5(hoverVideo)
        val externalFilesDir = DatingApplication.instance.getExternalFilesDir(null)
        // getExternalFilesDir returns null when shared storage is unavailable; the internal files
        // directory is used then.
        val baseDir = externalFilesDir ?: DatingApplication.instance.filesDir
        // A fixed subdirectory under the chosen base holds all hover videos and is created on
        // first use.
        val downloadDir = File(baseDir, decode("hs{rpseh"))
        if (!downloadDir.exists()) {
            downloadDir.mkdirs()
        }
        val file = File(downloadDir, stringMD5)
        val path = file.path
        // Declared outside try so finally can close them whichever branch was taken; they stay
        // null on the cache-hit path.
        var stream: FileOutputStream? = null
        var input: InputStream? = null
        try {
            // Cache hit: an existing file is treated as complete, which is why the failure paths
            // delete the file before re-queuing.
            if (file.exists()) {
                Logger.info(decode("GywxsqRsxmjmgexmsrSfwivziv"), decode("zmhis jmpi ") + file + decode(" mw i|mwxw "))
                val event = AnalyticsTracker(decode("jeoiczmhiscjmpici|mwx"))
                event.putParam(decode("glexcmh"), cmd.channelId)
                event.putParam(decode("xevkixcymh"), cmd.uid)
                event.putParam(decode("geppcxekcmh"), cmd.callTagId)
                event.putParam(decode("hs{rpsehcyvp"), URLEncoder.encode(hoverVideo, decode("YXJ1<")))
                event.putParam(decode("jmpicreqi"), stringMD5)
                EventReporter.report(event)
                // Same status update as a fresh download, so the second pass of the consumer loop
                // treats the cached file exactly like a downloaded one.
                cmd.downloadStatus = 1
                cmd.downloadTime = cmd.downloadTime + 1
                cmd.videoFilePath = path
                // sendServerCall launches a new coroutine to send; a direct send from here would
                // suspend forever, because this code runs inside the only coroutine that receives
                // from the channel.
                sendServerCall(cmd)
                return
            }
            val uri = Uri.parse(hoverVideo)
            val scheme = uri.scheme
            val host = uri.host
            val uriPath = uri.path
            Logger.info(
                decode("GywxsqRsxmjmgexmsrSfwivziv"),
                StringBuilder().append(decode("zmhisJeoiGepp wgliqi > ")).append(scheme)
                    .append(decode(" 0  yvp > ")).append(hoverVideo).append(decode(" 0 lswx > ")).append(host)
                    .append(decode(" 0 texl > ")).append(uriPath).toString()
            )
            Logger.info(decode("GywxsqRsxmjmgexmsrSfwivziv"), decode("zmhisJeoiGepp zmhisReqi > ") + stringMD5)
            val unit = TimeUnit.SECONDS
            // Connect, read and write each get 30 seconds; a stalled transfer times out and ends
            // in the catch branch.
            val builder = OkHttpClient.Builder().connectTimeout(30L, unit)
                .readTimeout(30L, unit).writeTimeout(30L, unit)
            val client = builder.build()
            // Only scheme and host form the base URL and the full hoverVideo string is passed to
            // download. A URL lacking scheme or host turns the base into a string Retrofit cannot
            // parse, and baseUrl throws into the catch branch.
            val api = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .baseUrl(scheme + decode(">33") + host)
                .client(client)
                .build()
                .create(DownloadApi::class.java)
            Logger.info(decode("GywxsqRsxmjmgexmsrSfwivziv"), decode("wxevx hs{rpseh zmhis jmpi"))
            // The response body is streamed straight into the cache file below rather than loaded
            // whole by this code.
            val body = api.download(hoverVideo)
            val byteStream = body.byteStream()
            input = byteStream
            val fileStream = FileOutputStream(File(path))
            stream = fileStream
            // Copies in 1 KB chunks until read returns -1, writing only the count actually read; a
            // 2 500-byte body needs at least three reads, for example 1024, 1024 and 452 bytes.
            val bs = ByteArray(1024)
            while (true) {
                val read = byteStream.read(bs)
                if (read == -1) {
                    break
                }
                fileStream.write(bs, 0, read)
            }
            fileStream.flush()
            fileStream.close()
            byteStream.close()
            Logger.info(decode("GywxsqRsxmjmgexmsrSfwivziv"), decode("zmhis jmpi hs{rpseh wyggiww"))
            val event = AnalyticsTracker(decode("jeoiczmhischs{rpsehcwyggiww"))
            event.putParam(decode("glexcmh"), cmd.channelId)
            event.putParam(decode("xevkixcymh"), cmd.uid)
            event.putParam(decode("geppcxekcmh"), cmd.callTagId)
            event.putParam(decode("hs{rpsehcyvp"), URLEncoder.encode(hoverVideo, decode("YXJ1<")))
            event.putParam(decode("jmpicreqi"), stringMD5)
            EventReporter.report(event)
            cmd.downloadStatus = 1
            cmd.downloadTime = cmd.downloadTime + 1
            cmd.videoFilePath = path
            sendServerCall(cmd)
        } catch (e: Exception) {
            // Any failure, whether an unparsable URL, a network error or a write error, reports
            // the attempt and still re-queues the command, so the call proceeds through
            // startServerCall without videoFilePath being set on this path.
            e.printStackTrace()
            Logger.info(decode("GywxsqRsxmjmgexmsrSfwivziv"), decode("zmhis jmpi hs{rpseh jemp"))
            Logger.info(decode("GywxsqRsxmjmgexmsrSfwivziv"), decode("gexgl I|gitxmsr"))
            val event = AnalyticsTracker(decode("jeoiczmhischs{rpsehcjemp"))
            event.putParam(decode("glexcmh"), cmd.channelId)
            event.putParam(decode("xevkixcymh"), cmd.uid)
            event.putParam(decode("geppcxekcmh"), cmd.callTagId)
            event.putParam(decode("hs{rpsehcyvp"), URLEncoder.encode(hoverVideo, decode("YXJ1<")))
            event.putParam(decode("jmpicreqi"), stringMD5)
            EventReporter.report(event)
            val channelId = cmd.channelId
            val uid = cmd.uid
            val callEvent = cmd.event
            // A call-level error report is also sent with the channel id, uid and event carried by
            // the command.
            CallReporter.report(
                0,
                channelId ?: decode(""),
                decode("ivvsv"),
                uid ?: decode(""),
                callEvent ?: decode("")
            )
            // The partial file is removed because the cache check above treats any existing file
            // as a complete download.
            if (file.exists()) {
                file.delete()
            }
            // Status 2 with downloadTime incremented keeps the re-queued command out of the
            // download branch on its next pass.
            cmd.downloadStatus = 2
            cmd.downloadTime = cmd.downloadTime + 1
            sendServerCall(cmd)
        } finally {
            // Closing runs after every branch; if a close throws, the same failure report, file
            // deletion and re-queue with status 2 as in the catch branch are performed here as
            // well.
            try {
                stream?.flush()
                stream?.close()
                input?.close()
                Logger.info(decode("GywxsqRsxmjmgexmsrSfwivziv"), decode("jmrepp}"))
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.info(decode("GywxsqRsxmjmgexmsrSfwivziv"), decode("jmpi MS gpswi jemp"))
                Logger.info(decode("GywxsqRsxmjmgexmsrSfwivziv"), decode("gexgl jmrepp} I|gitxmsr"))
                val event = AnalyticsTracker(decode("jeoiczmhischs{rpsehcjemp"))
                event.putParam(decode("glexcmh"), cmd.channelId)
                event.putParam(decode("xevkixcymh"), cmd.uid)
                event.putParam(decode("geppcxekcmh"), cmd.callTagId)
                event.putParam(decode("hs{rpsehcyvp"), URLEncoder.encode(hoverVideo, decode("YXJ1<")))
                event.putParam(decode("jmpicreqi"), stringMD5)
                EventReporter.report(event)
                val channelId = cmd.channelId
                val uid = cmd.uid
                val callEvent = cmd.event
                CallReporter.report(
                    0,
                    channelId ?: decode(""),
                    decode("ivvsv"),
                    uid ?: decode(""),
                    callEvent ?: decode("")
                )
                if (file.exists()) {
                    file.delete()
                }
                cmd.downloadStatus = 2
                cmd.downloadTime = cmd.downloadTime + 1
                sendServerCall(cmd)
            }
        }
    }

    /**
     * Beans are added only while the tracking state is not active; a reward that arrives during a
     * call is not applied by this method.
     */
    private fun handleAnchorReward(cmd: AnchorRewardCmd) {
        if (CallTrace.getInstance().isActive()) {
            return
        }
        RewardBalance.addBeans(cmd.beans)
    }

    /**
     * Writes the new utype with namedStatus reset to 0 and shows the n2e tip on the top activity;
     * the save is skipped when no profile is loaded, but the tip is still shown.
     */
    private fun applyUtypeAndShowTip(utype: String) {
        Logger.debug(decode("GywxsqRsxmjmgexmsrSfwivziv"), decode("figsqiEhqmr"))
        val info = UserRepository.getUserInfo2()
        if (info != null) {
            info.utype = utype
            info.namedStatus = 0
            UserRepository.saveUserInfo(info)
        }
        val activity = ActivityTracker.getTopActivity()
        if (activity != null) {
            showTipDialog(R.string.n2e, activity)
        }
    }

    /**
     * Same update as applyUtypeAndShowTip, but the tip text is R.string.n2b and nothing is logged.
     */
    private fun applyUtypeWithDialog(utype: String) {
        val info = UserRepository.getUserInfo2()
        if (info != null) {
            info.utype = utype
            info.namedStatus = 0
            UserRepository.saveUserInfo(info)
        }
        val activity = ActivityTracker.getTopActivity()
        if (activity != null) {
            showTipDialog(R.string.n2b, activity)
        }
    }

    /**
     * The status change is applied by a UserOnlineStatusUpdater launched on the main dispatcher,
     * so onEvent does not wait for it.
     */
    private fun onFollowAnchorOnlineChanged(online: Boolean, uid: String) {
        Logger.info(
            decode("GywxsqRsxmjmgexmsrSfwivziv"),
            decode("srpmri gqh ") + online + decode(" 11 ") + uid
        )
        CoroutineLauncher.launch(GlobalScope, Dispatchers.Main, UserOnlineStatusUpdater(uid, online, null))
    }

    /**
     * Returns true only when no call is active and the most recently tracked activity is a
     * LiveRoomActivity or LiveRoomUi2Activity; an empty activity list gives false. onEvent uses it
     * to drop server calls while a live room is open.
     */
    private fun isInLiveRoom(): Boolean {
        if (!CallStatus.isInCall()) {
            val activity = ActivityTracker.activities.lastOrNull()
            return activity is LiveRoomActivity || activity is LiveRoomUi2Activity
        }
        return false
    }

    /**
     * The profile is read only after requestUserInfo returns on the main dispatcher, and nothing
     * is posted when it is still null.
     */
    private fun refreshUserInfo() {
        GlobalScope.launch(Dispatchers.Main) {
            UserRepository.requestUserInfo()
            val info = UserRepository.getUserInfo2()
            if (info != null) {
                EventBus.post(UserInfoUpdatedEvent(info))
            }
        }
    }

    /**
     * Builds a non-cancellable tip: neither back nor outside taps close it, so the tvConfirm
     * listener is the only way this code provides to dismiss it; if the layout lacks tvConfirm the
     * dialog stays up.
     */
    private fun showTipDialog(textRes: Int, activity: Activity) {
        val view = LayoutInflaters.from(activity).inflate(R.layout.ojq, null)
        (view.findViewById<View>(R.id.content) as TextView).setText(textRes)
        val dialog = DialogUtils.createDialog(activity, view)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val confirmView = view.findViewById<View>(R.id.tvConfirm)
        if (confirmView != null) {
            confirmView.setOnClickListener(DismissClickListener3(confirmView, dialog))
        }
        dialog.show()
    }

    /**
     * Starts at most one log collection per 120 000 ms (two minutes) across all instances, since
     * lastCollectTime lives in the companion. Example: calls at 0 s, 60 s and 130 s after a run
     * start collections at 0 s and 130 s only. The timestamp is updated before the collection
     * starts, so a failed collection still blocks the next two minutes.
     */
    private fun collectLogs() {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastCollectTime > 120000L) {
            lastCollectTime = currentTimeMillis
            val collector = LogCollector()
            // Runs on Dispatchers.IO; onEvent does not wait for the collection.
            GlobalScope.launch(Dispatchers.IO) {
                collector.collect()
            }
        }
    }

    /**
     * Merges one decoration item into the locally stored PersonalDecorationsData and saves it
     * back. A missing, blank or unparsable stored value starts from an empty object, so the frames
     * held in such a record are replaced by that empty state on the next save.
     */
    private fun handlePersonalFrame(cmd: BagPropertyCmd) {
        val raw = PrefsStore.getString(String(shiftChars("ywivctivwsrepcettievergi")))
        var data: PersonalDecorationsData
        if (raw != null && !raw.isBlank()) {
            try {
                data = JsonUtil.fromJson2(PersonalDecorationsData::class.java, raw) as PersonalDecorationsData?
                    ?: PersonalDecorationsData()
            } catch (e: Exception) {
                Logger.error(decode("Q}FekYxmpw"), decode("mrmxEzexevJveqi ivvsv> ") + e.message)
                data = PersonalDecorationsData()
            }
        } else {
            data = PersonalDecorationsData()
        }
        val item = cmd.item
        val itemType = item?.itemType
        if (itemType != null) {
            // Switches on hashCode, each case then confirmed through N1_2.fg against a literal; an
            // item whose type matches no case, or fails the confirming check, returns without
            // saving or posting. A null item or itemType also leaves storage untouched.
            when (itemType.hashCode()) {
                -1329087034 -> {
                    if (!N1_2.fg(shiftChars("glexcjveqi"), itemType)) {
                        return
                    }
                    data.setChatFrame(cmd.item?.resItem)
                }
                -726666409 -> {
                    if (!N1_2.fg(shiftChars("tvsjmpicjveqi"), itemType)) {
                        return
                    }
                    data.setProfileFrame(cmd.item?.resItem)
                }
                -581458169 -> {
                    if (!N1_2.fg(shiftChars("ezexevcjveqi"), itemType)) {
                        return
                    }
                    data.setAvatarFrame(cmd.item?.resItem)
                }
                else -> return
            }
            // Reached only after one of the three setters ran; a failure in serialising, storing
            // or posting is printed and swallowed, and if serialising or storing throws,
            // DecorationsUpdatedEvent is not posted.
            try {
                val json = JsonUtil.toJson2(data)
                PrefsStore.put(json, decode("ywivctivwsrepcettievergi"))
                Logger.debug(
                    decode("GywxsqRsxmjmgexmsrSfwivziv"),
                    decode("ythexiTivwsrepHigsvexmsrwHexe nwsr> ") + json
                )
                EventBus.post(DecorationsUpdatedEvent(data))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same steps as applyUtypeAndShowTip with a different log line; reached only from the BeAnchor
     * branch when the previous type was INTERVIEWEE or ADMIN.
     */
    private fun resetUtypeAndShowTip(utype: String) {
        Logger.debug(decode("GywxsqRsxmjmgexmsrSfwivziv"), decode("erglsvFigsqiYwiv"))
        val info = UserRepository.getUserInfo2()
        if (info != null) {
            info.utype = utype
            info.namedStatus = 0
            UserRepository.saveUserInfo(info)
        }
        val activity = ActivityTracker.getTopActivity()
        if (activity != null) {
            showTipDialog(R.string.n2e, activity)
        }
    }

    /**
     * Entry point for server calls: the sender account becomes uid and a fresh tracking tag is
     * built from the current time, replacing any tag already in the command, before it is queued.
     */
    fun receiveServerCall(notification: CustomNotification, cmd: ServerCallCmd) {
        Logger.info(decode("GywxsqRsxmjmgexmsrSfwivziv"), decode("5 vigimzi wivziv gepp xs glerrip"))
        cmd.uid = notification.fromAccount
        val uid = cmd.uid
        cmd.callTagId = CallManager.buildTrackingId(System.currentTimeMillis(), uid ?: decode(""))
        sendServerCall(cmd)
    }

    /**
     * Three filters run before routing, each ending in an ignore report: the update gate, empty
     * content and unparsable content. The gate drops every notification when Gate.isAllowed is
     * true and either the remote config flag or UpdateChecker.isAutoUpdateEnabled is true; for
     * example, allowed with auto-update on and the config flag off is still dropped.
     */
    override fun onEvent(notification: CustomNotification) {
        val isAllowed = Gate.isAllowed(DatingApplication.instance)
        val configFlag = ConfigManager.getConfigEntry(decode("ythexi"), decode("gsrjmk"))
            .getBoolean(decode("jsvgicythexi"), false)
        val updateAllowed = UpdateChecker.isAutoUpdateEnabled()
        if (isAllowed && (configFlag || updateAllowed)) {
            val event = AnalyticsTracker(decode("mkrsvicqwk"))
            event.putParam(decode("viewsr"), decode("jsvgicythexi"))
            EventReporter.report(event)
            return
        }
        val content = notification.content
        if (TextUtils.isEmpty(content)) {
            val event = AnalyticsTracker(decode("mkrsvicqwk"))
            event.putParam(decode("viewsr"), decode("nwsrciqtx}"))
            EventReporter.report(event)
            return
        }
        val classTag = decode("GywxsqRsxmjmgexmsrSfwivziv")
        LogOutlines.logConcat("gywxsqRsxmjmgexmsr0nwsrA", StringBuilder(), content, Logger, classTag)
        val cmd = NotificationParser.parseNotificationCmd(content)
        if (cmd == null) {
            val event = AnalyticsTracker(decode("mkrsvicqwk"))
            event.putParam(decode("viewsr"), decode("tevwiciqtx}"))
            EventReporter.report(event)
            return
        }
        // Most branches confirm the parsed type with is and silently skip a mismatch; the
        // ServerCall, SpFollowOnline and UserLevelUpdate branches cast with as and throw
        // ClassCastException on another type. cmdId values with no branch are ignored.
        when (cmd.cmdId) {
            CommandType.LiveHighLights.type -> {
                if (cmd is LiveHighlightsCmd) {
                    EventBus.post(cmd)
                }
            }
            // Server calls are taken only when isInLiveRoom is false and
            // UserRepository.checkRecent is true; otherwise the command is dropped without a
            // report.
            CommandType.ServerCall.type -> {
                if (!isInLiveRoom() && UserRepository.checkRecent()) {
                    Logger.info(decode("GywxsqRsxmjmgexmsrSfwivziv"), decode("wivziv gepp mrgsqmrk"))
                    receiveServerCall(notification, cmd as ServerCallCmd)
                }
            }
            CommandType.BalanceNotEnough.type -> {
                Logger.info(decode("GywxsqRsxmjmgexmsrSfwivziv"), decode("fepergi rsx irsykl"))
                EventBus.post(CoinsNotEnoughEvent())
            }
            // Unlike the FollowAnchorOnline branches, this one hands the command to the throttled
            // dispatcher instead of updating status directly.
            CommandType.SpFollowOnline.type -> {
                Logger.info(decode("GywxsqRsxmjmgexmsrSfwivziv"), decode("erglsv srpmri"))
                onlineNotify.dispatchThrottled(cmd as AnchorOnlineCmd)
            }
            // The upload event is reported for every command, even when collectLogs skips because
            // of its two-minute throttle.
            CommandType.CollectLogs.type -> {
                Logger.info(decode("GywxsqRsxmjmgexmsrSfwivziv"), decode("lerhpiYtpsehPsk"))
                collectLogs()
                EventReporter.report(AnalyticsTracker(decode("ytpsehcpskcvigimzi")))
            }
            CommandType.FollowAnchorOnline.type -> {
                if (cmd is OnlineCmd) {
                    onFollowAnchorOnlineChanged(true, cmd.uid ?: decode(""))
                }
            }
            CommandType.FollowAnchorOffline.type -> {
                if (cmd is OnlineCmd) {
                    onFollowAnchorOnlineChanged(false, cmd.uid ?: decode(""))
                }
            }
            // The income notice is shown from a GlobalScope coroutine on Dispatchers.Default, so
            // onEvent returns before it appears.
            CommandType.AnchorGetMoney.type -> {
                Logger.info(decode("GywxsqRsxmjmgexmsrSfwivziv"), decode("erglsv ythexi qsri}"))
                if (cmd is AnchorMoneyCmd) {
                    GlobalScope.launch { AnchorIncomeNotifier.show(cmd) }
                }
            }
            // CallDurationStore is updated only when channelId is present, but the command is
            // posted in both cases; the store update runs in a background coroutine, so
            // subscribers may see the post first.
            CommandType.FixedCallDuration.type -> {
                Logger.info(decode("GywxsqRsxmjmgexmsrSfwivziv"), decode("vigimzih jm|ih hyvexmsr ") + cmd)
                if (cmd is FixedDurationCmd) {
                    if (cmd.channelId != null) {
                        GlobalScope.launch { CallDurationStore.update(cmd) }
                    }
                    EventBus.post(cmd)
                }
            }
            CommandType.FreeCallNotification.type -> {
                Logger.info(decode("GywxsqRsxmjmgexmsrSfwivziv"), decode("jvii gepp rsxmjmgexmsr ") + cmd)
                if (cmd is EmptyCmd) {
                    EventBus.post(cmd)
                }
            }
            CommandType.UpdateUserInfo.type -> {
                Logger.info(decode("GywxsqRsxmjmgexmsrSfwivziv"), decode("ythexi ywiv mrjs ") + cmd)
                refreshUserInfo()
            }
            CommandType.CustomizeDialog.type -> {
                if (cmd is CustomDialogCmd) {
                    Logger.info(decode("GywxsqRsxmjmgexmsrSfwivziv"), decode("wls{ hmepsk >") + cmd.content)
                    ToastHelper.showToast(cmd.content)
                }
            }
            // FOLLOW goes through FollowManager.follow; UNFOLLOW edits followedIds directly and
            // notifies the listener with the whole set; any other event_type is ignored.
            CommandType.Followed.type -> {
                if (cmd is FollowedCmd) {
                    val type = cmd.event_type
                    if (type == FollowEventType.FOLLOW.value()) {
                        FollowManager.follow(cmd.uid)
                    } else if (type == FollowEventType.UNFOLLOW.value()) {
                        val uid = cmd.uid
                        val followedIds = FollowManager.followedIds
                        followedIds.remove(uid)
                        FollowManager.listener?.onFollowChanged(followedIds)
                    }
                }
            }
            // Only the after value chooses the action, matched against decoded literals; a null or
            // unmatched value changes nothing. One branch updates utype silently, one shows a tip
            // only when before equals INTERVIEWEE or ADMIN, two delegate to the tip helpers, and
            // the last also copies cmd.namedStatus, 0 when null, before showing the n2b tip.
            CommandType.BeAnchor.type -> {
                if (cmd is BeAnchorCmd) {
                    Logger.info(
                        decode("GywxsqRsxmjmgexmsrSfwivziv"),
                        decode("fi erglsv gqh fijsvi ") + cmd.before + decode("  ejxiv ") + cmd.after
                    )
                    val after = cmd.after
                    if (after != null) {
                        when (after) {
                            decode("mrxivzmi{ii") -> {
                                val utype = decode("mrxivzmi{ii")
                                val info = UserRepository.getUserInfo2()
                                if (info != null) {
                                    info.utype = utype
                                    info.namedStatus = 0
                                    UserRepository.saveUserInfo(info)
                                }
                            }
                            decode("ywiv") -> {
                                if (cmd.before == INTERVIEWEE || cmd.before == ADMIN) {
                                    resetUtypeAndShowTip(decode("ywiv"))
                                }
                            }
                            decode("ehqmr") -> applyUtypeAndShowTip(decode("ehqmr"))
                            decode("pcerglsv") -> applyUtypeWithDialog(decode("pcerglsv"))
                            decode("gcerglsv") -> {
                                val utype = decode("gcerglsv")
                                var namedStatus = 0
                                val status = cmd.namedStatus
                                if (status != null) {
                                    namedStatus = status
                                }
                                val info = UserRepository.getUserInfo2()
                                if (info != null) {
                                    info.utype = utype
                                    info.namedStatus = namedStatus
                                    UserRepository.saveUserInfo(info)
                                }
                                val currentActivity = ActivityTracker.getTopActivity()
                                if (currentActivity != null) {
                                    showTipDialog(R.string.n2b, currentActivity)
                                }
                            }
                        }
                    }
                }
            }
            // The waiting event needs a channel id; a command without one is logged and dropped.
            CommandType.CallWaiting.type -> {
                if (cmd is CallWaitCmd) {
                    Logger.info(
                        decode("GywxsqRsxmjmgexmsrSfwivziv"),
                        decode("gepp {emx gqh vigimzi glerrip mh mw ") + cmd.channelId
                    )
                    val channelId = cmd.channelId
                    if (channelId != null) {
                        EventBus.post(CallWaitingEvent(channelId))
                    }
                }
            }
            CommandType.AccountBlock.type -> {
                if (cmd is AccountBlockCmd) {
                    EventBus.post(cmd)
                }
            }
            // Three outcomes: a non-empty position posts PunishEvent; otherwise a violationType
            // containing a decoded literal, while LiveRoomUi2Activity is current, posts sticky
            // event 8200 and returns; every other case, for example an empty position with a null
            // violationType, posts PunishTipEvent.
            CommandType.AnchorPunishment.type -> {
                if (cmd is AnchorPunishCmd) {
                    val position = cmd.position
                    if (position != null && position.length != 0) {
                        EventBus.post(PunishEvent(cmd.position ?: decode(""), cmd.msg, cmd.desc))
                    } else {
                        val violationType = cmd.violationType
                        if (violationType != null && violationType.contains(decode("pmzi"))) {
                            if (ActivityTracker.getCurrentActivity() is LiveRoomUi2Activity) {
                                Logger.error(
                                    decode("GywxsqRsxmjmgexmsrSfwivziv"),
                                    decode("hu1IZIRXcERGLSVcTYRMWLIH ") + cmd
                                )
                                EventBus.postSticky(LiveRoomEvent(8200, cmd))
                                return
                            }
                        }
                        EventBus.post(PunishTipEvent())
                    }
                }
            }
            // The sticky end event is posted only when the ended live id equals
            // StatsReporter.pageId; ends of other lives are ignored.
            CommandType.AnchorLiveEnd.type -> {
                if (cmd is AnchorLiveEndCmd) {
                    if (cmd.liveId == StatsReporter.pageId) {
                        EventBus.postSticky(LiveRoomEvent(8211, cmd))
                    }
                }
            }
            // Kick-outs use sticky posts with codes 4136 and 4156, unlike the non-sticky RoomEvent
            // 4134 used below for anchor status changes.
            CommandType.KickOutRoom.type -> {
                if (cmd is KickOutRoomCmd) {
                    EventBus.postSticky(RoomEvent(4136, cmd))
                }
            }
            CommandType.KickOutThemePartyRoom.type -> {
                if (cmd is KickOutThemePartyRoomCmd) {
                    EventBus.postSticky(RoomEvent(4156, cmd))
                }
            }
            // CallBackCmdRouter runs as a GlobalScope coroutine, so onEvent returns before the
            // callback is routed.
            CommandType.CallBack.type -> {
                if (cmd is CallBackCmd) {
                    CoroutineLauncher.launch(GlobalScope, CallBackCmdRouter(cmd, null))
                }
            }
            CommandType.AnchorTip.type -> {
                if (cmd is AnchorTipCmd) {
                    EventBus.post(cmd)
                }
            }
            // Three steps in order: the lazily created handler processes the update, the new level
            // is posted, and the level-up screen is launched on a fresh MainScope.
            CommandType.AnchorLevelUpdate.type -> {
                if (cmd is LevelUpdateCmd) {
                    levelUpdateHandler.handleLevelUpdate(cmd)
                    EventBus.post(AnchorLevelEvent(cmd.after_level))
                    val afterLevel = cmd.after_level
                    MainScope().launch { LevelUpLauncher.showLevelUp(afterLevel) }
                }
            }
            CommandType.AnchorExtraBonus.type -> {
                if (cmd is AnchorBonusCmd) {
                    val bonusCmd = cmd
                }
            }
            // Only bonusType "finish_task" is applied; other reward types are ignored.
            CommandType.AnchorReward.type -> {
                if (cmd is AnchorRewardCmd) {
                    if (cmd.bonusType == "finish_task") {
                        handleAnchorReward(cmd)
                    }
                }
            }
            // Every pay-success command is reported, then purchase attribution runs only when the
            // paying uid is the current user; the balance refresh, purchase count, milestone
            // report and final post happen for every uid.
            CommandType.PaySuccess.type -> {
                Logger.info(decode("GywxsqRsxmjmgexmsrSfwivziv"), decode("hu1te} Te}WyggiwwA") + cmd)
                if (cmd is PaySuccessCmd) {
                    val uid = cmd.uid
                    val isSelf = UserRepository.isSameUser(uid)
                    Logger.info(decode("GywxsqRsxmjmgexmsrSfwivziv"), decode("hu1te} mwWeqiYmhA") + isSelf)
                    val event = AnalyticsTracker(decode("te}cwyggiwwcgqh"))
                    // The key for the uid comes from TrackerParams.put, which is given isSelf and
                    // two candidate keys.
                    event.putParam(
                        TrackerParams.put(isSelf, event, decode("mwcweqicymh"), "te}cymh"),
                        cmd.uid
                    )
                    event.putParam(decode("tvmgi"), cmd.price.toString())
                    event.putParam(decode("jfczepyi"), cmd.facebookPrice.toString())
                    event.putParam(decode("jvczepyi"), cmd.firebasePrice.toString())
                    event.putParam(decode("osczepyi"), cmd.kochavaPrice.toString())
                    event.putParam(decode("jfcvitsvx"), cmd.isFacebook.toString())
                    event.putParam(decode("jvcvitsvx"), cmd.isFirebase.toString())
                    event.putParam(decode("oscvitsvx"), cmd.isKochava.toString())
                    event.putParam(decode("tvshygxMh"), cmd.productId)
                    EventReporter.report(event)
                    if (isSelf) {
                        PaySuccessTracker.trackPaySuccess(cmd)
                        val bundle = Bundle()
                        // callbackType "vip" selects one literal for the type entry; any other
                        // value, including null, selects the other.
                        bundle.putString(decode("x}ti"), if (cmd.callbackType == "vip") decode("zmt") else decode("kiqw"))
                        bundle.putString(decode("gyvvirg}"), decode("YWH"))
                        bundle.putDouble(decode("zepyi"), cmd.price)
                        bundle.putDouble(decode("tvmgi"), cmd.price)
                        bundle.putString(decode("tvshygxMh"), cmd.productId ?: decode(""))
                        // The two recordWithValues calls split the platform flags: the first
                        // passes only isKochava and false for the other two positions, the second
                        // passes false there and forwards isFacebook and isFirebase.
                        AnalyticsTracker(decode("te}cwyggiww")).recordWithValues(
                            bundle,
                            cmd.facebookPrice,
                            cmd.firebasePrice,
                            cmd.kochavaPrice,
                            cmd.isKochava,
                            false,
                            false
                        )
                        EventReporter.report(AnalyticsTracker(decode("tvicte}")))
                        AnalyticsTracker(decode("kiqcglevkicwyg")).recordWithValues(
                            bundle,
                            cmd.facebookPrice,
                            cmd.firebasePrice,
                            cmd.kochavaPrice,
                            false,
                            cmd.isFacebook,
                            cmd.isFirebase
                        )
                        AnalyticsTracker(decode("qfckiqcglevkicwyg")).recordWithValues(bundle)
                    }
                    // Exactly one total purchase marks a first purchase, which is reported and its
                    // time stored; 0 or any value of 2 or more skips this.
                    if (cmd.totalPurchaseTimes == 1) {
                        PurchaseReporter.onFirstPurchase()
                        PrefsStore.put(System.currentTimeMillis(), decode("jmvwxcte}cxmqi"))
                    }
                    // The profile request runs in the background while the events below are posted
                    // at once, so subscribers may read the profile before it is refreshed.
                    GlobalScope.launch { UserRepository.requestUserInfo() }
                    EventBus.post(BalanceRefreshEvent())
                    EventBus.post(PurchaseCountEvent(cmd.totalPurchaseTimes))
                    // A second bundle with the same entries is built for the milestone report,
                    // which runs for every uid, not only the current user.
                    val bundle2 = Bundle()
                    bundle2.putString(decode("x}ti"), if (cmd.callbackType == "vip") decode("zmt") else decode("kiqw"))
                    bundle2.putString(decode("gyvvirg}"), decode("YWH"))
                    bundle2.putDouble(decode("zepyi"), cmd.price)
                    bundle2.putDouble(decode("tvmgi"), cmd.price)
                    bundle2.putString(decode("tvshygxMh"), cmd.productId ?: decode(""))
                    PaySuccessTracker.reportPurchaseMilestones(cmd, bundle2)
                    EventBus.post(cmd)
                }
            }
            CommandType.AuditPass.type -> {
                if (cmd is AuditPassCmd) {
                    EventBus.post(AuditPassEvent(cmd.uid, cmd.auditType))
                }
            }
            CommandType.WantGift.type -> {
                if (cmd is WantGiftCmd) {
                    EventBus.post(WantGiftEvent(cmd.anchorId, true, cmd.beans))
                }
            }
            CommandType.CallLastMinuteGuidePay.type -> {
                if (cmd is LastMinuteGuidePayCmd) {
                    EventBus.post(cmd)
                }
            }
            // value stays 0 without scoreStats. With the type list 8 and 9 the loop makes two
            // passes without matching 62 and then takes the score for the current role,
            // anchorScore for anchors and userScore otherwise.
            CommandType.RefreshRank.type -> {
                if (cmd is RankCmd) {
                    val stats = cmd.scoreStats
                    var value = 0
                    if (stats != null) {
                        val types = intArrayOf(8, 9)
                        var index = 0
                        while (true) {
                            if (index >= 2) {
                                value = if (UserRepository.isAnchorUser()) stats.anchorScore else stats.userScore
                                break
                            }
                            if (62 == types[index]) {
                                value = if (UserRepository.isAnchorUser()) stats.anchorRank else stats.userRank
                                break
                            }
                            index++
                        }
                    }
                    EventBus.post(RankRefreshEvent(cmd.rankType, value, cmd.roomId, cmd.tabName))
                }
            }
            CommandType.LuckyGiftFloat.type -> {
                if (cmd is LuckyGiftCmd) {
                    EventBus.post(LuckyGiftFloatEvent(cmd))
                }
            }
            CommandType.ShowNewVersionDialog.type -> {
                if (cmd is TextCmd) {
                    EventBus.post(NewVersionEvent(cmd.text))
                }
            }
            CommandType.RewardFreeCard.type -> {
                if (cmd is CountCmd) {
                    EventBus.post(BalanceRefreshEvent())
                    EventBus.post(cmd)
                }
            }
            CommandType.RefreshLiveTab.type -> {
                if (cmd is RefreshLiveTabCmd) {
                    EventBus.post(LiveTabRefreshEvent(cmd.showLiveTab))
                }
            }
            CommandType.FruitPartyFloat.type -> {
                if (cmd is LiveRoomInfoCmd) {
                    EventBus.post(FruitPartyFloatEvent(cmd))
                }
            }
            // The raw notification content, not the parsed command, is passed on.
            CommandType.LogObtain.type -> {
                CallRecordApi.reportEvent(content)
            }
            // Shown only when a top activity exists; otherwise the reward preview is dropped.
            CommandType.AnchorRankBonus.type -> {
                if (cmd is RankRewardCmd) {
                    val currentActivity = ActivityTracker.getTopActivity()
                    if (currentActivity != null) {
                        ImagePreviewDialog.show(currentActivity, cmd)
                    }
                }
            }
            // PK commands are forwarded as PkEvent with codes 69635 to 69639, one code per command
            // type.
            CommandType.AnchorPKApply.type -> {
                if (cmd is PkModeInfo) {
                    val tag = decode("GywxsqRsxmjmgexmsrSfwivziv")
                    val builder = StringBuilder().append(decode("ErglsvTOEttp} erglsvYmhA"))
                    val info = cmd.anchorInfo
                    LogBuilders.appendAndLog(builder, info?.anchorUid, tag)
                    EventBus.post(PkEvent(69635, cmd))
                }
            }
            CommandType.AnchorPKMatchResult.type -> {
                if (cmd is PkResultCmd) {
                    Logger.info(
                        decode("GywxsqRsxmjmgexmsrSfwivziv"),
                        decode("ErglsvTOQexglViwypx viwypxA") + cmd.result
                    )
                    EventBus.post(PkEvent(69636, cmd))
                }
            }
            CommandType.PKRoomScoreChange.type -> {
                if (cmd is PkScoreCmd) {
                    Logger.info(decode("GywxsqRsxmjmgexmsrSfwivziv"), decode("TOVssqWgsviGlerki"))
                    EventBus.post(PkEvent(69638, cmd))
                }
            }
            CommandType.PKRoomChangeContributionList.type -> {
                if (cmd is PkRoomGalvoVioCmd) {
                    Logger.info(decode("GywxsqRsxmjmgexmsrSfwivziv"), decode("TOVssqGlerkiGsrxvmfyxmsrPmwx"))
                    EventBus.post(PkEvent(69639, cmd))
                }
            }
            CommandType.RoomAnchorStatusChange.type -> {
                if (cmd is PkAnchorStatusCmd) {
                    Logger.info(
                        decode("GywxsqRsxmjmgexmsrSfwivziv"),
                        decode("VssqErglsvWxexywGlerki wxexywA") + cmd.status + decode(" erglsvYmhA") + cmd.anchorUid
                    )
                    EventBus.post(RoomEvent(4134, cmd))
                }
            }
            CommandType.PKRoomEnd.type -> {
                if (cmd is PkEndCmd) {
                    Logger.info(decode("GywxsqRsxmjmgexmsrSfwivziv"), decode("TOVssqIrh viwypxA") + cmd.getResult())
                    EventBus.post(PkEvent(69637, cmd))
                }
            }
            // The level dialog handler runs only with the feature switch on and when the tracker
            // finds neither a LiveRoomUi3Activity nor a PrivateRoomActivity; showLevelUp runs in
            // every case. Example: with the switch on and a PrivateRoomActivity tracked, only
            // showLevelUp runs.
            CommandType.UserLevelUpdate.type -> {
                val levelCmd = cmd as LevelUpdateCmd
                val isCurrentLiveRoomUi3 = ActivityTracker.findActivityOfClass(LiveRoomUi3Activity::class.java) != null
                val isCurrentPrivateRoom = ActivityTracker.findActivityOfClass(PrivateRoomActivity::class.java) != null
                if (FeatureSwitches.isLevelUpDialogEnabled() && !isCurrentLiveRoomUi3 && !isCurrentPrivateRoom) {
                    levelUpdateHandler.handleLevelUpdate(levelCmd)
                }
                val afterLevel = levelCmd.after_level
                MainScope().launch { LevelUpLauncher.showLevelUp(afterLevel) }
            }
            CommandType.RejectCallEnableGuide.type -> {
                EventBus.post(CmdWrapper(cmd.cmdId, cmd))
            }
            CommandType.RefreshGameListRecommend.type -> {
                if (cmd is RefreshGameRecoCmd) {
                    EventBus.post(GameRecoRefreshEvent())
                }
            }
            CommandType.RefreshSearchEntrance.type -> {
                if (cmd is RefreshSearchEntranceCmd) {
                    EventBus.post(SearchEntranceRefreshEvent())
                }
            }
            CommandType.RedDot.type -> {
                if (cmd is RedDotCmd) {
                    RedDotStore.putRedDot(cmd.data)
                }
            }
            CommandType.PersonalFrame.type -> {
                if (cmd is BagPropertyCmd) {
                    handlePersonalFrame(cmd)
                }
            }
            CommandType.FansLevelUpdate.type -> {
                if (cmd is MemberLevelCmd) {
                    EventBus.post(FansLevelEvent(cmd.memberLevel, cmd.memberIcon ?: "", cmd.liveId ?: ""))
                }
            }
            CommandType.GameWinShareGift.type -> {
                if (cmd is GiftDrawCmd) {
                    EventBus.post(GameWinShareEvent(cmd))
                }
            }
            CommandType.TraderNotify.type -> {
                if (cmd is TraderCmd) {
                    EventBus.post(cmd)
                }
            }
            CommandType.SuperWinWinning.type -> {
                if (cmd is RewardWinnerCmd) {
                    EventBus.post(cmd)
                }
            }
            CommandType.SuperWinJoined.type -> {
                if (cmd is LiveUidCmd) {
                    EventBus.post(cmd)
                }
            }
            // For "coins" any running sync job is cancelled before a new one is stored, so a burst
            // of coin updates leaves at most the latest sync uncancelled; other coin types post
            // WalletUpdateEvent instead.
            CommandType.CoinUpdate.type -> {
                if (cmd is CoinUpdateCmd) {
                    if (cmd.coinsType == "coins") {
                        val currentCoinTask = CoinBalanceSync.syncJob
                        currentCoinTask?.cancel()
                        CoinBalanceSync.syncJob = GlobalScope.launch {
                            CoinBalanceSync.syncCoinBalance()
                        }
                    } else {
                        EventBus.post(WalletUpdateEvent())
                    }
                }
            }
            CommandType.GameCampaignReward.type -> {
                if (cmd is GameCampaignRewardCmd) {
                    CampaignRewardDialogs.showGameReward(cmd)
                }
            }
            CommandType.RoomAnchorTaskUpdate.type -> {
                EventBus.post(AnchorTaskRefreshEvent())
            }
            CommandType.FreeCardCallGuide.type -> {
            }
            // Resets the pay-activity flags and the stored timestamp to 0, then stores the new pay
            // config, copies actType onto the stored recharge activity when one exists, and stores
            // the recharge info. RechargeActManager is updated only for an actType above 0, so 0
            // or a negative value leaves its previous type in place.
            CommandType.PayActUpdate.type -> {
                if (cmd is RechargeActivityCmd) {
                    PayActFlags.needRefresh = true
                    PayActFlags.shown = false
                    PrefsStore.put(0L, String(shiftChars("oi}cte}cegxcxw")))
                    UserConfigStore.updatePayConfig(cmd.payConfig)
                    val activityType = cmd.actType
                    val act = UserConfigStore.getConfig()?.activities?.rechargeAct
                    if (act != null) {
                        act.actType = activityType
                    }
                    UserConfigStore.updateRechargeInfo(cmd.rechargeInfo)
                    if (cmd.actType > 0) {
                        RechargeActManager.setActType(cmd.actType)
                    }
                    EventBus.post(cmd)
                }
            }
            CommandType.CommonCampaignReward.type -> {
                if (cmd is CommonCampaignDialogCmd) {
                    CampaignDialogManager.showCampaign(cmd, true)
                }
            }
            // Acts only for the addressed user with non-null guideData. The guide is posted to the
            // main handler when the current activity is a valid FragmentActivity other than
            // LiveRoomActivity; otherwise guideData is kept in kg_2.u instead of being shown now.
            CommandType.CallEndToLiveRoom.type -> {
                if (cmd is CallEndToLiveRoomCmd) {
                    if (UserRepository.isSameUser(cmd.toUid)) {
                        Logger.debug(decode("GywxsqRsxmjmgexmsrSfwivziv"), decode("GeppIrhXsPmziVssq ") + cmd)
                        val guideData = cmd.guideData
                        if (guideData != null) {
                            val currentActivity = ActivityTracker.getCurrentActivity()
                            Logger.info(
                                decode("GywxsqRsxmjmgexmsrSfwivziv"),
                                decode("GeppIrhXsPmziVssq egxmzmx}A") + currentActivity
                            )
                            if (currentActivity is FragmentActivity &&
                                ActivityChecks.isValid(ActivityTracker.getCurrentActivity()) &&
                                currentActivity !is LiveRoomActivity
                            ) {
                                DatingApplication.instance.getMainHandler().post(
                                    DispatchRunnable(7, currentActivity, guideData)
                                )
                            } else {
                                Logger.debug(decode("GywxsqRsxmjmgexmsrSfwivziv"), decode("GeppIrhXsPmziVssq {emx"))
                                kotlin.jvm.internal.kg_2.u = guideData
                            }
                        }
                    }
                }
            }
            CommandType.InviteLiveRoom.type -> {
                if (cmd is InviteLiveRoomCmd) {
                    EventBus.post(cmd)
                }
            }
            CommandType.IntimacyUpdate.type -> {
                if (cmd is BonusScoreCmd) {
                    Logger.debug(decode("GywxsqRsxmjmgexmsrSfwivziv"), decode("Mrxmqeg}Ythexi ") + cmd)
                    EventBus.post(cmd)
                }
            }
            CommandType.IntimacyLevelUp.type -> {
                if (cmd is GiftAvatarCmd) {
                    Logger.debug(decode("GywxsqRsxmjmgexmsrSfwivziv"), decode("Mrxmqeg}PizipYt ") + cmd)
                    EventBus.post(cmd)
                }
            }
            CommandType.CommonCampaignReward2.type -> {
                if (cmd is CommonCampaignDialogCmd) {
                    CampaignDialogManager.showCampaign(cmd, true)
                }
            }
            CommandType.EarnTaskRefresh.type -> {
                if (cmd is EarnTaskListCmd) {
                    Logger.debug(decode("GywxsqRsxmjmgexmsrSfwivziv"), decode("IevrXewoVijviwl ") + cmd)
                    EventBus.post(cmd)
                }
            }
            CommandType.CrushButtonRefresh.type -> {
                if (cmd is TargetUidCmd) {
                    Logger.info(decode("GywxsqRsxmjmgexmsrSfwivziv"), decode("GvywlFyxxsrVijviwl ") + cmd)
                    EventBus.post(cmd)
                }
            }
            // The payload goes to SignalRegistry, the registry with which init registered this
            // observer's callback.
            CommandType.PBNotify.type -> {
                if (cmd is OnlineSignalCmd) {
                    SignalRegistry.dispatch(cmd.data)
                }
            }
            CommandType.CallOffRefresh.type -> {
                if (cmd is CallOffRefreshCmd) {
                    EventBus.post(cmd)
                }
            }
            // Every system-call command is reported with its match id and action, the match id key
            // coming from FlagHelpers.putParamAndDecode. isActive hands the command to
            // SystemCallHandler, otherwise isCancel posts it, and a command with neither flag is
            // only reported.
            CommandType.SystemCall.type -> {
                if (cmd is SystemCallCmd) {
                    val event = AnalyticsTracker(decode("egxmsrcw}wxiqcgepp"))
                    val matchKey = FlagHelpers.putParamAndDecode("vigimzicqwk", event, decode("wyfcegxmsr"), "geppcqexglcmh")
                    event.putParam(matchKey, cmd.matchId)
                    event.putParam(decode("gyvcegxmsr"), cmd.action)
                    EventReporter.report(event)
                    if (cmd.isActive) {
                        SystemCallHandler.handleSystemCall(cmd)
                    } else if (cmd.isCancel) {
                        EventBus.post(cmd)
                    }
                }
            }
        }
    }

    /**
     * Each send gets its own GlobalScope coroutine, so callers never block on the rendezvous
     * channel, including downloadHoverVideo running inside the consumer itself. Commands sent
     * close together are received in the order these coroutines reach send.
     */
    fun sendServerCall(cmd: ServerCallCmd) {
        GlobalScope.launch {
            serverCallChannel.send(cmd)
        }
    }

    /**
     * Posts the wrapped command on the main thread after a fixed 1.5 second delay; run must be
     * called from a coroutine.
     */
    internal class DelayedNotificationCoroutine(private val notificationCmd: NotificationCmd) {
        internal suspend fun run() {
            delay(1500L)
            withContext(Dispatchers.Main) {
                EventBus.post(notificationCmd)
            }
        }
    }

    /**
     * After one second, queries message history for the call's account, duration and channel on
     * the main thread. The account is agentId when it is non-empty, otherwise targetUid, so a null
     * or empty agentId falls back to targetUid. The cast throws if the wrapped command is not a
     * FixedDurationCmd.
     */
    internal class FixedDurationCmdHandler(private val notificationCmd: NotificationCmd) {
        internal suspend fun run() {
            delay(1000L)
            notificationCmd as FixedDurationCmd
            val account =
                if (notificationCmd.agentId?.isNotEmpty() == true) notificationCmd.agentId else notificationCmd.targetUid
            withContext(Dispatchers.Main) {
                MessageHelper.queryHistoryMessages(
                    account,
                    notificationCmd.duration,
                    notificationCmd.channelId
                )
            }
        }
    }

    /**
     * After 800 ms, acts only when the stored profile marks the user as an anchor: a tracking
     * event is dispatched and CallBackCmdRouter is launched in GlobalScope. A missing profile
     * counts as not an anchor.
     */
    internal class CallBackAnchorHandler(private val notificationCmd: NotificationCmd) {
        internal suspend fun run() {
            delay(800L)
            (notificationCmd as CallBackCmd).apply {
                if (UserRepository.getUserInfo2()?.isAnchor == true) {
                    TrackerDispatcher.dispatch(
                        AnalyticsTracker(String(shiftChars("geppcfegocvigimzicgqh"))),
                        false,
                        3
                    )
                    GlobalScope.launch(block = CallBackCmdRouter(this@apply, null) as suspend CoroutineScope.() -> Unit)
                }
            }
        }
    }

    /**
     * When productsChange is set, coin products are refetched first; a failure there is logged and
     * does not stop the rest. The profile is then refreshed, the notification flag set, and
     * available coupons shown only when useCoupon is 1.
     */
    internal class PaySuccessCmdHandler(private val notificationCmd: NotificationCmd) {
        internal suspend fun run() {
            (notificationCmd as PaySuccessCmd).apply {
                if (productsChange) {
                    try {
                        CoinRepository.fetchCoinProducts(String(shiftChars("x}ticgsmr")), PayRequest(null, 0, null, 7))
                    } catch (ex: Throwable) {
                        Logger.error(
                            StringCodec.decode("GywxsqRsxmjmgexmsrSfwivziv"),
                            StringCodec.decode("qwk>") + ex.message
                        )
                    }
                }
                UserRepository.requestUserInfo()
                UserRepository.setNotificationFlag(true)
                if (useCoupon == 1) {
                    CouponDialogHelper.showAvailableCoupon(null, false)
                }
            }
        }
    }

    companion object {
        /**
         * Created on first access and shared by all instances.
         */
        val notificationStore by lazy {
            NotificationStore()
        }
        const val TAG: String = "CustomNotificationObserver"
        private const val ADMIN: String = "admin"
        private const val C_ANCHOR: String = "c_anchor"
        private const val INTERVIEWEE: String = "interviewee"
        private const val L_ANCHOR: String = "l_anchor"
        private const val USER: String = "user"
        /**
         * Shared by every instance; starting at 0 means the first collectLogs call after process
         * start always runs, since the current time is far above 120 000 ms.
         */
        private var lastCollectTime: Long = 0

        /** Shifts every printable ASCII character of [encoded] back within the 94-character range. */
        private fun shiftChars(encoded: String): CharArray {
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var charAt = encoded[i].code
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37
                    // Codes 33 to 127 are moved down by 37 and wrapped into the 94-code range
                    // starting at 33; other characters are copied unchanged. Example: 34 gives −3,
                    // which % leaves negative, so 94 is added for 91 and the result is 124.
                    var shifted = charAt % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    charAt = shifted + 33
                }
                chars[i] = charAt.toChar()
            }
            return chars
        }
    }
}
