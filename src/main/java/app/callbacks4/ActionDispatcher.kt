/*
 * Adapts several unrelated callback interfaces to one object whose constructor argument `wrapped`
 * is the real receiver. Each callback casts `wrapped` to the one type it serves, so an instance
 * works only for the callbacks that match what was passed in, and any other call throws
 * ClassCastException. Only onConfigureTab reads `kind`, which chooses between a FollowFragment
 * target and a RoomTabs target. The follow-list handler routes clicks by view id into follow
 * coroutines, event reporting or a sync job. The result handler turns a picker's ActivityResult
 * into either a cover upload or an empty-string answer to WebBridge's pending callback.
 */
package app.callbacks4

import android.app.Dialog
import android.net.Uri
import android.view.View
import android.view.ViewConfiguration
import androidx.activity.result.ActivityResult
import androidx.lifecycle.coroutineScope
import app.account.view.AccountSwitchActivity
import app.activation.CoroutineHelper
import app.activity.ClickUtils
import logging.Logger
import app.share.util2.ShareUtils
import app.activity.ToastUtils
import app.adapterbase.BaseBinderAdapter
import app.block.SessionObserver
import app.block.UserFollowSyncJob
import app.callbacks4.ImageCaptureController
import app.collections.ListJoiner
import app.diag.MatchType
import app.follow2.FollowFragment
import app.guide.ChatTextStyler
import app.live.room3.RoomTabs
import app.account.LoginClickHandler
import app.profile.FollowActionCoroutine
import app.profile.FollowListFragment
import app.activityresult.ResultCallback
import app.strings.ReviewConfig
import app.ui.tabs.TabStyler
import app.user.UserRepository
import app.util.AppUtils
import app.utils.CoroutineLauncher
import app.viewmodel2.WebBridge
import app.ui5.LongClickHandler
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.FollowInfo
import com.syradex.lite.vibe.app.lib_commons.model.UserAccountInfo
import java.util.ArrayList
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

class ActionDispatcher(
    @JvmField val wrapped: Any?,
    @JvmField val kind: Int,
): ImageCaptureController.Listener, BaseBinderAdapter.ItemLongClickListener,
        BinarySearchSeeker.SeekTimestampConverter,
        TabLayoutMediator.TabConfigurationStrategy,
        BaseBinderAdapter.ItemClickListener,
        ResultCallback<Any?> {
    /**
     * Returns the density-scaled minimum fling velocity of the wrapped ViewConfiguration, boxed as
     * Any.
     */
    override fun getMinimumFlingVelocity(): Any {
        return (wrapped as ViewConfiguration).scaledMinimumFlingVelocity
    }

    /**
     * Looks up the FollowInfo at position in the fragment's adapter and blocks repeat clicks on
     * the view. A deleted entry stops with a toast before anything else runs; otherwise the
     * handler dispatches on the clicked child's id, and ids other than the three handled do
     * nothing.
     */
    override fun onItemChildClick(adapter: BaseBinderAdapter?, view: View?, position: Int) {
        val fragment = wrapped as FollowListFragment
        val item = fragment.adapter!!.getItem(position) as FollowInfo?
        ClickUtils.disableClickDefault(view)

        if (item != null && item.isDeleted) {
            ToastUtils.mainLooperLazy
            ToastUtils.showLongToast(fragment.getString(R.string.sdl))
            return
        }
        // A null item, where the adapter returned nothing for this position, is ignored without a
        // toast.
        if (item == null) return
        when (view!!.id) {
            R.id.ljt -> {
                val activity = fragment.getActivity() ?: return
                val itemForAction = item
                // Runs the follow action in the fragment lifecycle's coroutine scope, so the work
                // is cancelled once that lifecycle is destroyed.
                CoroutineLauncher.launch(
                    fragment.lifecycle.coroutineScope,
                    null,
                    null,
                    FollowActionCoroutine(fragment, activity, itemForAction, null),
                    3
                )
            }

            R.id.ftm -> {
                val activity = fragment.getActivity() ?: return
                // This relation is passed on together with the uid, while the event below switches
                // on fragment.relation instead.
                val effectiveRelation = fragment.getEffectiveRelation()

                CoroutineHelper.launchWithContext(
                    activity,
                    item.uid,
                    effectiveRelation,
                    null,
                    null,
                    null
                )

                // Only the Following and Follower lists send an event; every other relation sends
                // none.
                when (fragment.relation) {
                    MatchType.Following -> {
                        val key = "pmoicezexevcgpmgo"
                        // Builds the event name by shifting each character whose code is in
                        // 33..127 down by 4 within a 94-wide cycle; codes outside that range are
                        // copied unchanged. Because mod with a positive divisor is never negative,
                        // low codes wrap to the top: 33 gives (33 - 37).mod(94) + 33 = 90 + 33 =
                        // 123.
                        val decrypted = buildString(key.length) {
                            key.forEach { ch ->
                                var c = ch.code
                                if (c in 33..127) {
                                    c = (c - 37).mod(94) + 33
                                }
                                append(c.toChar())
                            }
                        }
                        FollowListFragment.sendEvent(decrypted, item.uid)
                    }

                    MatchType.Follower -> {
                        val key = "pmoicqicezexevcgpmgo"
                        // Applies the same character shift as the Following branch, but to a
                        // different key.
                        val decrypted = buildString(key.length) {
                            key.forEach { ch ->
                                var c = ch.code
                                if (c in 33..127) {
                                    c = (c - 37).mod(94) + 33
                                }
                                append(c.toChar())
                            }
                        }
                        FollowListFragment.sendEvent(decrypted, item.uid)
                    }

                    else -> {}
                }
            }

            // Shows the lazily created dialog, if there is one, before the sync starts.
            R.id.fmp -> {
                (fragment.dialogLazy.value as Dialog?)?.show()

                val viewModel = fragment.viewModel
                val uid = item.uid
                // The sync job starts only when the uid is known and SessionObserver currently has
                // a scope; otherwise only the dialog appears.
                if (uid != null) {
                    SessionObserver.scope?.let { scope ->
                        scope.launch { UserFollowSyncJob(uid).run() }
                    }
                }
            }
        }
    }

    /**
     * Switches to the tapped account after confirmation. A null uid becomes the empty string, and
     * tapping the account that UserRepository already reports as current shows nothing.
     */
    override fun onItemClick(adapter: BaseBinderAdapter, view: View, position: Int) {
        val context = wrapped as AccountSwitchActivity

        val startIndex = AccountSwitchActivity.START_INDEX
        val dataItem = (adapter.data[position]) as UserAccountInfo

        val uidFromDataItem = dataItem.uid
        var uid = if (uidFromDataItem != null) uidFromDataItem else ""

        val lastUid = UserRepository.getUid()
        if (lastUid != uid) {
            // The confirm button hands the chosen uid to LoginClickHandler.
            AppUtils.showConfirmDialog(
                context,
                ChatTextStyler.getStringById(R.string.nhf),
                confirmBtnText = ChatTextStyler.getStringById(R.string.sa6).orEmpty(),
                onConfirmClick = LoginClickHandler(context, uid)
            )
        }

    }

    /**
     * Kind 4 builds FollowFragment tabs from string resource ids; any other kind labels RoomTabs
     * tabs directly with their titles.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        when (kind) {
            4 -> {
                // FollowFragment 的 onConfigureTab
                val fragment = wrapped as FollowFragment

                (ListJoiner.getOrNull(i, fragment.tabTitles) as Int?)?.let { titleResId ->
                    val intValue = titleResId
                    // A position with no title resource leaves the tab unconfigured; otherwise a
                    // custom tab view is inflated with the unselected text colour.
                    val unselectedTextColor = TabStyler.getUnselectedTextColorRes(false)
                    TabStyler.inflateTabView(
                        fragment.layoutInflater,
                        tab,
                        intValue,
                        false,
                        unselectedTextColor,
                        0
                    )
                }
            }
            else -> {
                // RoomTabs 的 onConfigureTab
                val rt = wrapped as RoomTabs
                tab.view.setOnLongClickListener(LongClickHandler(1))
                // rt.titles must hold an entry for every position the mediator asks for, because
                // get throws on an index out of range.
                tab.setText(rt.titles.get(i))
            }
        }
    }

    /**
     * Maps a seek time to the FLAC sample number that the binary search works in; for a 44100 Hz
     * stream, 2,000,000 us gives 88200.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        val metadata = wrapped as FlacStreamMetadata
        val sampleNumber: Long = metadata.getSampleNumber(timeUs)
        return sampleNumber
    }

    /**
     * Handles the file picker's result for the web bridge. RESULT_OK (-1) collects the chosen
     * URIs, a cancel (0) or a missing Intent answers the pending callback with an empty string,
     * and any other code that comes with data does nothing.
     */
    override fun onResult(result: Any?) {
        val bridge = this.wrapped as WebBridge
        val activityResult = result as ActivityResult

        val currentNumber: AtomicInteger = WebBridge.requestCounter

        if (activityResult.resultCode == -1) {
            val data = activityResult.data

            val urisSet = ArrayList<Uri>()
            val clipData = data?.getClipData()
            // A multi-selection arrives as ClipData, while a single pick arrives only through
            // getData, so both paths feed the same list.
            if (data != null && clipData != null) {
                val urisFromClip = urisSet
                val count: Int = clipData.getItemCount()
                var i: Int = 0
                while (i < count) {
                    // 获取当前位置的item的uri并添加到uris集合中
                    urisFromClip.add(clipData.getItemAt(i).getUri())
                    i++
                }
            } else {
                data?.getData()?.let { uri ->
                    urisSet.add(uri)
                }
            }

            Logger.info(
                ReviewConfig.decodeString("NwFvmhkiGeppfego"),
                ReviewConfig.decodeString("ytpsehJmpi yvmwA") + urisSet.size
            )

            // When nothing was selected, the callback is answered once with an empty string and
            // then cleared, so a later result cannot invoke it again.
            if (urisSet.isEmpty()) {
                val callback = bridge.pendingCallback
                if (callback != null) {
                    val emptyUrl = String(CharArray(0))
                    callback.invoke(emptyUrl)
                }
                bridge.pendingCallback = null
            } else {
                // Only the first URI is uploaded, even when several were picked.
                val uri = urisSet[0];
                Logger.info(
                    ReviewConfig.decodeString("NwFvmhkiGeppfego"),
                    ReviewConfig.decodeString("ytpsehThj yvpA") + uri
                )
                val appService = bridge.getAppService()
                // When getAppService returns null, no upload starts.
                if (appService != null) {
                    val hostActivity = bridge.hostActivity
                    val lifecycleScope = ShareUtils.getLifecycleScope(hostActivity)
                    val uploadLiveData = bridge.uploadStatusLiveData
                    // The upload runs in the host activity's lifecycle scope and reports its
                    // progress through the bridge's status LiveData.
                    appService.uploadCover(
                        hostActivity,
                        uri,
                        lifecycleScope,
                        uploadLiveData
                    )
                }
            }
        } else if (activityResult.resultCode == 0 || activityResult.data == null) {
            val callback = bridge.pendingCallback
            if (callback != null) {
                val emptyUrl = String(CharArray(0))
                callback.invoke(emptyUrl)
            }
            bridge.pendingCallback = null
        }
    }
}
