/*
 * Passes callbacks from a swipe refresh, a future resolver, two dkz.bD item callbacks, an
 * analytics ListenerSet, a tab mediator and a network listener on to the object in target. Every
 * override casts target to the type it needs, so an instance only works through the interface that
 * matches the target it was built with; any other call throws ClassCastException. Only fg reads
 * callbackKind, which picks one of four target types; the other overrides ignore it.
 * requireService gets implementations from RalraTia, and decodeLiteral maps printable characters
 * through a fixed rotation.
 */
package app.dispatch3

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.account.view.OcrActivity
import app.activation.CoroutineHelper
import app.activity.ToastUtils
import anchor.recall.ViewerInfo
import app.audit.FollowCallController
import app.clicks.TabbedFragment
import app.collections.CollectionUtil
import app.dialog3.ContentListFragment
import app.dialog7.PictureSelectorFactory
import eventbus.EventBus
import app.home3.SettleFragment
import app.home4.RecommendFragment
import app.live.features.TaggedValue
import app.live.room.ui.MediaPreviewActivity
import app.live.ui3.GameListDialog
import app.offline.GarveFenHelper
import app.photo.PhotoResultCallback
import app.diag.MatchType
import app.strings.StringTable
import app.fragment.AppUtils
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.internal.activity.user.UserTopFansRankActivity
import com.syradex.lite.vibe.app.lib_commons.model.ContentData
import com.syradex.lite.vibe.app.lib_commons.model.RankItemInfo
import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.netease.nimlib.chatroom.d_2
import com.netease.nimlib.push.network.a
import com.netease.nimlib.push.network.b

/**
 * @description 回调适配器，把多种监听回调转发给 target
 */
class CallbackAdapter(
    val target: Any,
    val callbackKind: Int
) : CallbackToFutureAdapter.Resolver<Void>, dkz.bD.bD_2, ListenerSet.Event<Any>, dkz.bD.aK,
    SwipeRefreshLayout.OnRefreshListener, TabLayoutMediator.TabConfigurationStrategy, a.a_2 {

    override fun onRefresh() {
        (target as RecommendFragment).let {
            // pageIndex is set back to 0 before requestData(true) runs, so the request uses the
            // first page index.
            it.pageIndex = 0
            it.requestData(true)
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any {
        val job = target as CoroutineJob
        // The job keeps the completer so it can finish the future later. The returned string is
        // only the label that CallbackToFutureAdapter shows in the future's toString.
        job.completer = completer
        return "StartStreamingFuture[session=" + job + "]"
    }

    override fun eI(d: dkz.bD<*, *>, view: View, i: Int) {
        (target as SettleFragment).let { fragment ->
            when (view.id) {
                R.id.ior -> {
                    // getItemSafe combined with as? leaves viewerInfo null for a null result or
                    // for an item that is not a ViewerInfo, and then the click does nothing.
                    val viewerInfo = CollectionUtil.getItemSafe(index = i, data = d.hv_2) as? ViewerInfo
                    viewerInfo?.apply {
                        // A viewer whose utype is t_anchor, c_anchor or l_anchor gets a toast
                        // instead of a call. Every other utype, null included, starts a call.
                        if (this.utype == "t_anchor" || this.utype == "c_anchor" || this.utype == "l_anchor") {
                            ToastUtils.showShortToast(decodeLiteral("Qiwwekmrk fix{iir erglsvw mwr\u2019x epps{ih"))
                        } else {
                            // requireService throws IllegalStateException when RalraTia has no
                            // FollowCallController, and that exception escapes this click handler.
                            requireService<FollowCallController>().startCall(
                                ctx = fragment.requireActivity(),
                                uid = this.uid.toString(),
                                mediaType = StringTable.decode("PmziGeppIrh"),
                                roomType = StringTable.decode("PmziGeppIrh")
                            )
                        }
                    }
                }

                R.id.ivAvatar -> {
                    val viewerInfo = CollectionUtil.getItemSafe(index = i, data = d.hv_2) as? ViewerInfo
                    viewerInfo?.let {
                        requireService<FollowCallController>().showPrompt(fragment.hostActivity, viewerInfo.uid.toString())
                    }
                }
            }
        }
    }

    override fun fg(d: dkz.bD<*, *>, view: View, i: Int) {
        when (callbackKind) {
            5 -> {
                (target as UserTopFansRankActivity).apply {
                    // A null uid is passed on as an empty string.
                    var url = (d.hv_2[i] as RankItemInfo).uid ?: ""
                    CoroutineHelper.launchWithContext(context = this, uid = url, matchType = MatchType.GalvoVio)
                }
            }

            6 -> {
                (target as ContentListFragment).apply {
                    d.getItem(i)?.let {
                        // Only a footer ContentData calls addContent; a null item or any other
                        // item is ignored.
                        if (it is ContentData && it.isFooter) {
                            this.addContent()
                        }
                    }
                }
            }

            1 -> {
                val activity = target as OcrActivity
                val item = d.getItem(i)
                if (item is ContentData) {
                    // 判断是否是加号
                    if (item.isFooter) {
                        // The footer item opens a gallery picker with selectionMode 1, a 3:4
                        // aspect ratio, compressQuality 30, isGif false and rotation off.
                        // Free-style crop is enabled unless GarveFenHelper.isInterviewee() returns
                        // true, and the result goes to PhotoResultCallback.
                        val model = PictureSelectorFactory.create(activity).openGallery(1)
                        // applyDefaults runs before the config fields are set, so anything it
                        // writes to config can be overwritten by the assignments below.
                        model.applyDefaults()
                        val config = model.config
                        config.selectionMode = 1
                        config.freeStyleCropEnabled = !GarveFenHelper.isInterviewee()
                        config.isGif = false
                        config.isCompress = true
                        config.compressQuality = 30
                        model.withAspectRatio(3, 4)
                        config.rotateEnabled = false
                        model.setCropOption(true)
                        config.enableCrop = true
                        model.forResult(PhotoResultCallback(activity))
                    } else {
                        // Any other ContentData opens a preview that holds just this item,
                        // starting at position 0.
                        MediaPreviewActivity.Launcher.start(
                            activity,
                            0,
                            arrayListOf(item.toPreviewMediaData())
                        )
                    }
                }
            }

            else -> {
                (target as GameListDialog).let {
                    // This branch handles every callbackKind other than 1, 5 and 6.
                    val item = CollectionUtil.getItemSafe(index = i, data = d.hv_2) as? GameInfo
                    item?.let { info ->
                        it.viewModel.fetchDetail(info.gameId ?: "")
                        // A from_live source or a supported game posts the two TaggedValue events.
                        // Otherwise a card for the game is shown through FollowCallController,
                        // with a null gameUrl, gameName or gameId sent as an empty string.
                        if (it.sourceArgument.value == "from_live" || it.isSupported) {
                            EventBus.postEvent(TaggedValue(4193, info))
                            EventBus.post(TaggedValue(4196, null))
                        } else {
                            it.viewModel.fetchDetail(info.gameId ?: "")
                            requireService<FollowCallController>().showCard(
                                it.requireActivity(),
                                info.gameUrl ?: "",
                                info.type,
                                info.gameName ?: "",
                                info.gameId ?: "",
                                decodeLiteral("keqicgirxiv")
                            )
                        }
                        // The dialog closes after either path, but only when the item at i is a
                        // GameInfo. dismissAllowingStateLoss also works after the host has saved
                        // its state.
                        it.dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    override fun invoke(p1: Any) {
        DefaultAnalyticsCollector.VX(target as AnalyticsListener.EventTime, p1 as AnalyticsListener)
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        (target as TabbedFragment).let {
            // 创建一个新的自定义视图
            val customView = LayoutInflaters.from(it.context).inflate(R.layout.pms, null)
            // Every tab gets its own newly inflated view. Only the tab at position 1 gets a 25dp
            // start margin on its avatar.
            when (position) {
                1 -> {
                    var ivAvatar = customView.findViewById<ImageView>(R.id.ivAvatar)
                    // Because inflate was given a null root, the avatar's params come from its
                    // parent in the layout, which this cast requires to be a LinearLayout. The
                    // changed params are assigned back so the view picks them up.
                    var layoutParams = ivAvatar.layoutParams as LinearLayout.LayoutParams
                    layoutParams.marginStart = AppUtils.dipToPxFloat(25).toInt()
                    ivAvatar.layoutParams = layoutParams
                }
            }
            tab.customView = customView
        }
    }

    override fun onNetworkEvent(event: b.a) {
        d_2.u(target as d_2, event)
    }

}

/** 取得 T 的实现，找不到时抛出异常 */
private inline fun <reified T : Any> requireService(): T {
    // Throws IllegalStateException when RalraTia has no implementation of T.
    val service = RalraTia.RalraTiaCompanion.resolveInstance(T::class.java)
        ?: throw IllegalStateException("Riih mqtp " + T::class.java + " mrxivjegi")
    return service as T
}

/** 还原混淆过的字符串字面量 */
private fun decodeLiteral(text: String): String {
    // Uses the same rotation as decodeLiteral in BackgroundTask.kt: codes 33 to 127 become ((code
    // - 37) mod 94) + 33, and all others pass through. Example: 127 gives 90, then 123.
    val chars = CharArray(text.length)
    for (index in text.indices) {
        var code = text[index].code
        if (code <= 127 && code >= 33) {
            code -= 37
            var shifted = code % 94
            // % returns a negative remainder for codes 33 to 36; adding 94 lifts it into the range
            // 0 to 93.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[index] = code.toChar()
    }
    return String(chars)
}
