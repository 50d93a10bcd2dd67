/*
 * Fills two horizontal ranked lists, one per PK side, from default lists, from room info, or from
 * EventBus notifications delivered on the main thread. bindView must run before any data callback,
 * because the lists and adapters are lateinit and every refresh path writes to them. The
 * companion's openPkPage writes user, room and mode values into TabbedFragment's static fields,
 * shows or adds that dialog by tag, and records an analytics event. onLiveStatus dismisses the
 * stored dialog once the room leaves PK.
 */
package live.pk

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import app.activity.LifecycleCallbackObserver
import logging.Logger
import app.bag3.CountdownController
import app.callbacks4.UiActionRunnable
import app.clicks.DialogReleaser
import app.clicks.TabbedFragment
import app.live.model2.PkRoomState
import app.live.room.LiveRoomBase
import app.livedata2.LiveGiftNotification
import app.msg.pk.PkResultCmd
import app.msg.pk.PkRoomGalvoVioCmd
import app.room.util.AppUtils
import app.strings.StringDecoder
import app.di.DefaultFlags
import app.widget.ConfigurableItemDecoration
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.live.PKRoomGalvoVioInfo
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import eventbus.Subscribable
import galvovio.GalvoVioDelegate
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe as jY

@Subscribable
class PkRoomFragment2(host: View, lifecycleOwner: LifecycleOwner) : LiveRoomBase(host, lifecycleOwner) {
    /**
     * Scoped to the host through ViewModelProvider, so other users of that owner get the same
     * instance; its label is compared with the room id to skip refreshes.
     */
    lateinit var countdownViewModel: CountdownController
    /**
     * Copied into TabbedFragment.pageCount by openPkPage; starts at 0.
     */
    var roomType: Int = 0
    lateinit var leftList: RecyclerView
    lateinit var rightList: RecyclerView
    lateinit var pkEmptyView: View
    lateinit var giftEmptyView: View
    lateinit var leftAdapter: GalvoVioDelegate
    lateinit var rightAdapter: GalvoVioDelegate

    override fun onInitData() {
        loadGiftRanks()
    }

    override fun bindView(root: android.view.View) {
        val owner = host
        countdownViewModel = ViewModelProvider(owner).get(CountdownController::class.java)
        leftList = root.findViewById(R.id.i2n)
        rightList = root.findViewById(R.id.i21)
        pkEmptyView = root.findViewById(R.id.i3x)
        giftEmptyView = root.findViewById(R.id.i3s)
        leftAdapter = GalvoVioDelegate(false)
        rightAdapter = GalvoVioDelegate(true)
        // Each list gets its own layout manager because a LayoutManager can be attached to only
        // one RecyclerView, while the single decoration instance is shared by both lists.
        val linearLayoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
        val linearLayoutManager2 = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
        val decoration = ConfigurableItemDecoration()
        DefaultStyleInitializer(decoration)
        leftList.setAdapter(leftAdapter)
        leftList.setLayoutManager(linearLayoutManager)
        leftList.addItemDecoration(decoration)
        rightList.setAdapter(rightAdapter)
        rightList.setLayoutManager(linearLayoutManager2)
        rightList.addItemDecoration(decoration)
        // Posted so the action runs later on the UI thread instead of inside bindView.
        leftList.post(UiActionRunnable(this, 3))
        pkEmptyView.setOnClickListener(ToggleOnClickListener(pkEmptyView, this))
        giftEmptyView.setOnClickListener(ToggleOffClickListener(giftEmptyView, this))
    }

    override fun onRelease() {
    }

    override fun onLiveStatus(pk: PkRoomState) {
        // Only a non-PK state acts, dismissing the dialog held in TabbedFragment.instance if one
        // is set.
        if (!pk.isPkLive) {
            val current = TabbedFragment.instance
            current?.dismiss()
        }
    }

    override fun onRoomInfo(info: LiveRoomInfo) {
        if (info.isPkLive()) {
            // If the countdown label already equals this room id, both lists keep their current
            // data.
            if (countdownViewModel.label == info.roomId) return
            Logger.d(
                StringDecoder.decode("VssqTOKmjxVeroGsrxvsppiv"),
                StringDecoder.decode("irxivVssqYthexiHexe"),
            )
            val mmsg = info.pkInfo
            // A missing pkInfo or side passes null to setNewData for that list.
            leftAdapter.setNewData(mmsg?.selfInfo?.topRankList)
            rightAdapter.setNewData(mmsg?.pkTargetInfo?.topRankList)
        }
    }

    /**
     * Resets the left list to PKRoomGalvoVioInfo.add(3, true) and the right to add(3, false); runs
     * from onInitData and after a successful result notification.
     */
    fun loadGiftRanks() {
        Logger.d(StringDecoder.decode("VssqTOKmjxVeroGsrxvsppiv"), StringDecoder.decode("mrmxVeroHexe"))
        val mmsg = PKRoomGalvoVioInfo.add(3, true)
        val amsg = PKRoomGalvoVioInfo.add(3, false)
        leftAdapter.setNewData(mmsg)
        rightAdapter.setNewData(amsg)
    }

    /**
     * Main-thread delivery is needed because the handler writes to the adapters; other codes are
     * ignored.
     */
    @jY(threadMode = ThreadMode.MAIN)
    fun onPKRoomEvent(notification: LiveGiftNotification) {
        when (notification.code) {
            0x11004 -> {
                // The payload must be a PkResultCmd or the cast throws; a failed result leaves the
                // lists unchanged.
                if ((notification.payload as PkResultCmd).isResultSuccess()) loadGiftRanks()
            }
            0x11007 -> {
                // One PkRoomGalvoVioCmd replaces both sides, me on the left and target on the
                // right.
                val values = notification.payload as PkRoomGalvoVioCmd
                leftAdapter.setNewData(values.me)
                rightAdapter.setNewData(values.target)
                Logger.d(
                    StringDecoder.decode("VssqTOKmjxVeroGsrxvsppiv"),
                    StringDecoder.decode("IZIRXcTOcVSSQcKMJXcVEROcGLERKI"),
                )
            }
        }
    }

    companion object {
        fun openPkPage(fragment: PkRoomFragment2, boo: Boolean) {
            val userId: String = fragment.viewModel.userIdLiveData.getValue() ?: String(charArrayOf())
            val roomId: String = fragment.viewModel.currentCode()
            val key1 = TabbedFragment.firstKey
            val activity = fragment.host
            val roomType1: Int = fragment.roomType
            // Dialog work is skipped for a missing, finishing or destroyed host, but the analytics
            // event below still runs.
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                // These static fields are written before the transaction, so they hold this call's
                // values when the dialog is shown or added.
                TabbedFragment.firstKey = userId
                TabbedFragment.secondKey = roomId
                TabbedFragment.startAtFirst = boo
                TabbedFragment.pageCount = roomType1
                val owner: LifecycleOwner? = AppUtils.findLifecycleOwner(activity)
                if (owner is LifecycleOwner) {
                    val lifecycle: Lifecycle? = owner.lifecycle
                    if (lifecycle is Lifecycle) {
                        val observer = DialogReleaser
                        // An owner that is already destroyed runs DialogReleaser at once;
                        // otherwise it is tied to the lifecycle through LifecycleCallbackObserver.
                        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                            observer.invoke()
                        } else {
                            lifecycle.addObserver(LifecycleCallbackObserver(lifecycle, observer))
                        }
                    }
                }
                val manager: FragmentManager = activity.getSupportFragmentManager()
                val transaction: FragmentTransaction = manager.beginTransaction()
                // Looking up the tag first means a repeat call shows the existing dialog instead
                // of adding a second one.
                val abc: Fragment? = manager.findFragmentByTag(StringDecoder.decode("TOVssqGsrxvmfyxiVeroHmepsk"))
                if (abc != null) {
                    transaction.show(abc)
                } else {
                    val dialog = TabbedFragment()
                    // Only a newly created dialog is stored here, and that is the one onLiveStatus
                    // dismisses.
                    TabbedFragment.instance = dialog
                    transaction.add(
                        dialog,
                        StringDecoder.decode("TOVssqGsrxvmfyxiVeroHmepsk"),
                    )
                }
                // Avoids the IllegalStateException a plain commit throws after state is saved,
                // though the change may not survive a restore.
                transaction.commitAllowingStateLoss()
            }
            val pageUrl: String = StringDecoder.decode("gpmgo")
            val defaultFlag = StringDecoder.decode("tocvero")
            val tracker = AnalyticsTracker(defaultFlag)
            tracker.putParam(StringDecoder.decode("x}ti"), pageUrl)
            DefaultFlags.applyFlag(tracker, false, 3)
        }
    }
}
