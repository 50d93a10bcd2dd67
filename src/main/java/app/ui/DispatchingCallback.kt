/*
 * Packs several listener roles into one object: an IME image-commit handler, load-more and item
 * long-click listeners for list adapters, a synchronization critical section and a value
 * transform. For each callback, the constructor's kind chooses which concrete type instance is
 * cast to. A kind that does not match the instance's class fails with ClassCastException when that
 * callback runs. The object keeps no state beyond instance and kind.
 */
package app.ui

import android.content.ClipData
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.util.Pair
import android.view.View
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.activation.CoroutineHelper
import logging.Logger
import app.activity.ToastUtils
import app.adapterbase.BaseBinderAdapter
import app.di.DefaultFlags
import app.banner2.PrivateRoomListFragment
import app.block.UserInfoRepository
import app.call.report.CallInfoBuilder
import app.content.ContentInfoPayload.ContentBuilder
import app.content.ContentInfoPayload.ContentBuilder31
import app.content.ContentInfoPayload.ContentBuilderLegacy
import app.content.ReceiveContentHelper
import app.feed.PhotoWallItem
import app.home4.PhotoWallFragment
import app.live.room3.PlayGameRewardFragment
import logging.ErrorLogger
import app.profile.ProfileEditFragment
import app.report2.ReportSender
import app.strings.ReviewConfig
import app.text.StringConcat
import app.user.UserRepository
import app.di.FlagHelpers as ParamHelper
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.internal.activity.search.ImageMainWrapperActivity
import com.syradex.lite.vibe.app.lib_commons.model.PhotoWallConfigDetailData
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import com.syradex.lite.vibe.app.live.data.PlayGameRewardBoxInfo
import com.netease.nimlib.notification.b
import com.netease.nimlib.util.f
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.SessionAckInfo
import com.netease.nimlib.session.j
import kotlinx.coroutines.launch
import unnamed.MediaExtractorFactory
import unnamed.NonBlockingByteChannel

/** One callback object whose [kind] selects the role it plays for [instance]. */
internal class DispatchingCallback(
    val instance: Any?,
    val kind: Int,
) : Logger3, SynchronizationGuard.CriticalSection<Any?>, BaseBinderAdapter.ItemLongClickListener,
    BaseBinderAdapter.RequestLoadMoreListener, f.a {

    /**
     * Returns true only when performReceiveContent leaves nothing unconsumed. On API 25+ with bit
     * 1 of flags set (flags 3 gives 3 and 1 = 1), read permission is requested first, and a
     * failure returns false without delivering anything.
     */
    override fun commitImageContent(inputContentInfo: Logger2, flags: Int, bundle: Bundle?): Boolean {
        val view = instance as View
        var extras = bundle
        if (Build.VERSION.SDK_INT >= 25 && flags and 1 != 0) {
            try {
                inputContentInfo.impl.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val contentInfo = inputContentInfo.impl.getInputContentInfo() as Parcelable
            if (extras == null) {
                extras = Bundle()
            } else {
                // The bundle is copied so the caller's bundle stays unchanged when the content
                // info is added.
                extras = Bundle(extras)
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo)
        }
        val impl = inputContentInfo.impl
        val data = ClipData(impl.description, ClipData.Item(impl.getContentUri()))
        val c: ContentBuilder
        // Both paths set the same clip and source 2; only the builder class depends on the API
        // level.
        if (Build.VERSION.SDK_INT >= 31) {
            c = ContentBuilder31(data, 2)
        } else {
            val legacyBuilder = ContentBuilderLegacy()
            c = legacyBuilder
            legacyBuilder.clip = data
            legacyBuilder.source = 2
        }
        c.setLinkUri(impl.getLinkUri())
        c.setExtras(extras)
        // A null remainder means the view consumed all of the content, which is the only case
        // reported as success.
        val remaining = ReceiveContentHelper.performReceiveContent(view, c.build())
        if (remaining == null) {
            return true
        }
        return false
    }

    /**
     * kind 3 pages PrivateRoomListFragment; every other kind is treated as ProfileEditFragment.
     */
    override fun onLoadMoreRequested() {
        when (kind) {
            3 -> {
                val r = instance as PrivateRoomListFragment
                r.isLoadingMore = true
                r.loadData(false)
            }
            else -> {
                val r = instance as ProfileEditFragment
                val viewModel = r.userViewModel
                val uid = UserRepository.getUid()
                val contentType = r.selectedTabIndex
                // uid and tab index are read before the launch. The load runs in viewModelScope,
                // so it is cancelled when the ViewModel is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.loadContentList(uid, -1, contentType, 32, false)
                }
            }
        }
    }

    /**
     * Used as the critical section: it passes instance, cast to Uploader, to Uploader.hW and
     * returns that result.
     */
    override fun execute(): Any? = Uploader.hW(instance as Uploader)

    override fun onItemLongClick(
        adapter: BaseBinderAdapter,
        view: View,
        position: Int,
    ) {
        // kind 2 handles PhotoWallFragment items. Any other kind treats instance as
        // PlayGameRewardFragment and the adapter data as PlayGameRewardBoxInfo.
        when (kind) {
            2 -> {
                val r = instance as PhotoWallFragment
                val activity = r.activity ?: return
                val photoWallItem = r.adapter.getItem(position) as PhotoWallItem?
                val detailData: PhotoWallConfigDetailData? = photoWallItem?.detailData
                // An item with detail data sends one event, starts ImageMainWrapperActivity, logs
                // and returns, so it never opens a profile.
                if (detailData != null) {
                    val logValue = ReviewConfig.decodeString("vikmsr")
                    val sourceValue = ReviewConfig.decodeString("tlsxsc{epp")
                    val transServer = detailData.transServer
                    val eventValue = ReviewConfig.decodeString("gpmgo")
                    val tracker = AnalyticsTracker(ReviewConfig.decodeString("jmpxivctstcyt"))
                    ParamHelper.putParams("x}ti", tracker, eventValue, "jmpxiv", logValue)
                    ParamHelper.putParams("glsswi", tracker, transServer, "jvsq", sourceValue)
                    DefaultFlags.report(tracker, false, 3)
                    // Assigned to the static field before startActivity, so it already holds this
                    // item's transServer when the intent is sent.
                    ImageMainWrapperActivity.decodedText = transServer
                    r.requireActivity().startActivity(
                        Intent(
                            r.requireActivity(), ImageMainWrapperActivity::class.java
                        )
                    )
                    Logger.d(
                        ReviewConfig.decodeString("MqekiGlsswiJvekqirx"),
                        StringConcat.concat(
                            "lerhpiGpmgoMxiq x}tiAgsy xverwWivzivA", StringBuilder(), transServer,
                            " jmpxivX}tiA", logValue
                        )
                    )
                    return
                }
                val userInfo: UserInfo? = (r.adapter.getItem(position) as PhotoWallItem?)?.userInfo
                val uid = userInfo?.uid ?: ""
                val properties = UserInfoRepository.getCachedUser(uid)
                // A cached user marked deleted gets a toast instead of a profile. A null userInfo
                // is looked up with an empty uid.
                if (properties != null && properties.isDeleted) {
                    ToastUtils.showLongToast(activity.getString(R.string.sdl))
                    return
                }
                val targetUid = userInfo?.uid ?: ""
                val pageType = r.pageType
                val url = userInfo?.recoCover?.url
                val urlLow = userInfo?.recoCover?.urlLow
                userInfo?.showIntro
                // Opens the profile before reporting. The page tag falls back to a ReviewConfig
                // value when no sub-tag is selected.
                CoroutineHelper.openProfile(activity, targetUid, pageType, url, urlLow, null)
                val pageKey = ReviewConfig.decodeString("geppcjvsqcxef")
                val tagEnum = r.currentSubTag?.tagEnum
                CallInfoBuilder.putPageTag(pageKey, tagEnum ?: ReviewConfig.decodeString(""))
                val tracker = AnalyticsTracker(ReviewConfig.decodeString("tmgc{eppcgpmgo"))
                tracker.putParam(ReviewConfig.decodeString("jvsq"), r.pageType.name)
                tracker.putParam(ReviewConfig.decodeString("xevkixcymh"), userInfo?.uid)
                tracker.putParam(ReviewConfig.decodeString("tmgcyvp"), userInfo?.imageWallPicUrl)
                val subTagKey = ReviewConfig.decodeString("xvemxwcx}ti")
                tracker.putParam(subTagKey, r.currentSubTag?.tagEnum)
                val reqIdKey = ReviewConfig.decodeString("viuyiwxcmh")
                // The return value of putLongParam becomes the next key. Its value depends on
                // callRebateMinute: a positive count selects the first encoded string, while 0 or
                // a null userInfo selects the second.
                tracker.putParam(
                    NonBlockingByteChannel.putLongParam(userInfo?.reqId ?: 0L, tracker, reqIdKey, "mwchmwgsyrx"),
                    ReviewConfig.decodeString(
                        if (userInfo != null && userInfo.callRebateMinute > 0) "5" else "4"
                    )
                )
                tracker.putParam(ReviewConfig.decodeString("erglsvctivwsrepcxek"), r.defaultTagEnum)
                DefaultFlags.report(tracker, false, 3)
            }
            else -> {
                val r = instance as PlayGameRewardFragment
                // position indexes adapter.data directly, so it must be inside the list's bounds.
                val item: PlayGameRewardBoxInfo = adapter.data[position] as PlayGameRewardBoxInfo
                r.updateHint(item)
                // If an element is not a PlayGameRewardBoxInfo, the cast throws, the error is
                // logged and the loop stops, so later elements keep their flags.
                try {
                    for (boxInfo in adapter.data) (boxInfo as PlayGameRewardBoxInfo).isSelected = false
                } catch (e: Exception) {
                    ErrorLogger.log(
                        "hu1wigyvmx}JsvIegl ivvsv ", StringBuilder(), e,
                        ReviewConfig.decodeString("|lw1psk")
                    )
                }
                // Set after the clearing loop so the tapped item ends up selected. Both adapters
                // must be non-null here.
                item.isSelected = true
                r.gridAdapter!!.notifyDataSetChanged()
                r.listAdapter!!.setNewData(item.rewardContentList)
                val eventName = ReviewConfig.decodeString("vizmi{ctegoeki")
                // A rewardType of "daily" picks the first encoded label; any other value, or null,
                // picks the second.
                val s = ReviewConfig.decodeString(
                    if ((r.rewardType.value as String?) == "daily") "he}ctegoeki" else "{iioctegoeki"
                )
                ReportSender.sendOptionalDetails(
                    eventName,
                    s,
                    item.taskId,
                    r.roomParams.let {
                        // A null roomParams reports "-1" as the room type, and the room id falls
                        // back to a ReviewConfig value.
                        it?.roomType ?: -1
                    }.toString(),
                    null,
                    r.roomParams?.let {
                        MediaExtractorFactory.roomParamsId(it)
                    } ?: ReviewConfig.decodeString(""),
                    16,
                )
            }
        }
    }

    /**
     * kind 6 passes a SessionAckInfo to b.u with instance cast to b. Any other kind passes an
     * IMMessage to j.al with instance cast to a Pair.
     */
    override fun transform(value: Any?): Any? = when (kind) {
        6 -> b.u(instance as b, value as SessionAckInfo?)
        else -> j.al(instance as Pair<*, *>, value as IMMessage?)
    }
}
