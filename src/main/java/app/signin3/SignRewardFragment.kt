/*
 * Shows a centered sign-in reward dialog whose data, title and source arrive through fragment
 * arguments. FragmentLauncher writes those arguments, and lazy properties read them back under the
 * same keys. setupView fills the list, triggers a side effect for each known reward type and
 * schedules a delayed task. It then reports an opening event, and onDestroy reports a closing one
 * through the same reportEvent. Reporting is skipped entirely for the task source.
 */
package app.signin3

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.DB
import androidx.appcompat.widget.N1_2
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.binding2.RecyclerBinding2
import app.bundle.BundleReader
import app.call.model.ConfigSlotE
import app.dispatch3.DelayedRunnable
import eventparams.TrackerParams
import app.fragment.AppUtils
import app.model6.EmptyMarker
import app.strings.StringTable.ReviewConfig
import app.ui5.BaseBottomDialog
import app.user.CoinRepository
import app.user.SyncCoinsAction
import app.utils.acf
import app.utils.gK
import app.user.UserRepository
import app.decoration.SpacingItemDecoration
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.signin.SignRewardData
import eventbus.EventBus
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.di.EventReporter

class SignRewardFragment : BaseBottomDialog() {

    private lateinit var binding: RecyclerBinding2
    /**
     * Null when the fragment has no arguments or the stored parcelable is not a SignRewardData, so
     * setupView must tolerate a missing payload.
     */
    private val rewardData by lazy {
        val args = arguments
        val rawData = if (args != null) {
            BundleReader.readParcelable(decodeChars("vi{evhchexe"), args) as SignRewardData?
        } else {
            null
        }
        if (rawData is SignRewardData) rawData else null
    }
    private val pageTitle by lazy { arguments?.getString(ReviewConfig.decodeString("vi{evhcjvsq"), ReviewConfig.decodeString("")) }
    private val sourceTag by lazy { arguments?.getString(ReviewConfig.decodeString("vi{evhcx}ti"), ReviewConfig.decodeString("")) }

    private object RewardAdapterFactory : () -> app.signin2.SignInRewardBinder {
        override fun invoke(): app.signin2.SignInRewardBinder = app.signin2.SignInRewardBinder()
    }

    /**
     * The factory runs once, on first access, so every use shares one adapter instance.
     */
    private val rewardAdapter: app.signin2.SignInRewardBinder by lazy(RewardAdapterFactory)

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun isCancelableOnTouchOutside(): Boolean = false
    override fun getGravity(): Int = Gravity.CENTER

    /**
     * This assignment fills the lateinit binding, so setupView can run only after getBinding.
     */
    override fun getBinding(): ViewDataBinding? {
        binding = DataBindingUtil.inflate<RecyclerBinding2>(layoutInflater, R.layout.ojr, null, false, null)
        binding.bindItem(this)
        return binding
    }

    override fun initViews() {}

    override fun setupView() {
        // With no reward data, the list stays without an adapter and no type handling happens.
        rewardData?.let { data ->
            rewardAdapter.submitList(data.rewards)
            binding.recyclerView.addItemDecoration(
                SpacingItemDecoration(AppUtils.dipToPxInt(6), AppUtils.dipToPxInt(6), 0, 0, 0, 1)
            )
            binding.recyclerView.adapter = rewardAdapter
        }
        // Rewards with a null type, or with a type matching none of the three cases, are skipped.
        rewardData?.rewards?.forEach { reward ->
            val type = reward.type
            if (type != null) {
                // Reward types are matched by hash first, then by the decoded name.
                when (type.hashCode()) {
                    3059345 -> {
                        if (N1_2.fg(decodeChars("gsmr"), type)) {
                            // The previous coin sync job is cancelled before a new one is stored,
                            // so repeated coin rewards never leave two syncs running.
                            CoinRepository.sharedState?.cancel()
                            // The app-wide scope keeps the sync running after the dialog closes.
                            CoinRepository.sharedState = gK.fg(acf.u, null, null, SyncCoinsAction(2, null), 3)
                        }
                    }
                    -433962749 -> {
                        if (N1_2.fg(decodeChars("jviicgevh"), type)) {
                            EventBus.post(ConfigSlotE())
                        }
                    }
                    116765 -> {
                        if (N1_2.fg(decodeChars("zmt"), type)) {
                            EventBus.post(EmptyMarker())
                        }
                    }
                    else -> {}
                }
            }
        }
        // The delayed task is posted through the recycler view, 3000 ms after setup.
        binding.recyclerView.postDelayed(DelayedRunnable(this, 9), 3000L)
        reportEvent(String(decodeChars("wls{")))
    }

    fun reportEvent(action: String) {
        // This compares against a plain literal rather than a decoded key, so the source passed to
        // show must match it exactly.
        if (sourceTag == "task") {
            return
        }
        // A decoded default name stands in when no title was supplied.
        val sActivityName = pageTitle ?: String(decodeChars("stircettpmgexmsr"))
        val level = UserRepository.getLevel().toString()
        AnalyticsTracker(ReviewConfig.decodeString("wmkrcmrcvi{evh")).apply {
            TrackerParams.putPair("izirxcegxmsr", this, action, "jvsq", sActivityName)
            putParam(ReviewConfig.decodeString("ywivcpizip"), level)
            // The event carries the action, the page title or its default, and the user's current
            // level.
            EventReporter.Sender.report(this, false, 3)
        }
    }

    override fun onViewReady() {}

    override fun onDestroy() {
        super.onDestroy()
        val cs = CharArray(5)
        for (i in 0 until 5) {
            var charAt = "gpswi"[i].code
            if (charAt <= 127 && charAt >= 33) {
                var shifted = DB.hW(charAt, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                charAt = shifted + 33
            }
            cs[i] = charAt.toChar()
        }
        // A second event, with a different action, closes the pair that setupView opens.
        reportEvent(String(cs))
    }

    object FragmentLauncher {
        fun show(activity: FragmentActivity?, d: SignRewardData?, p: String?, s: String?) {
            val activity = activity ?: return
            // Committing a transaction for a finishing or destroyed activity is avoided by
            // returning early.
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
            val fm: FragmentManager = activity.supportFragmentManager
            val ft = fm.beginTransaction()
            val prev = fm.findFragmentByTag(ReviewConfig.decodeString("Vi{evhGpemqHmepsk"))
            // When a fragment with this tag already exists, no second dialog is created and the
            // existing one is shown again.
            if (prev != null) {
                ft.show(prev)
            } else {
                val f = SignRewardFragment().apply {
                    arguments = Bundle().apply {
                        // These three keys must match the ones read by rewardData, pageTitle and
                        // sourceTag, or the dialog opens empty.
                        putParcelable(ReviewConfig.decodeString("vi{evhchexe"), d)
                        putString(ReviewConfig.decodeString("vi{evhcjvsq"), p)
                        putString(ReviewConfig.decodeString("vi{evhcx}ti"), s)
                    }
                }
                ft.add(f, ReviewConfig.decodeString("Vi{evhGpemqHmepsk"))
            }
            // This commit is allowed even after the activity's state is saved, at the cost of
            // losing the transaction if that state is later restored.
            ft.commitAllowingStateLoss()
        }
    }

    companion object {
        const val STATE_DEFAULT = 0
    }
}

// Shifts every printable ASCII character of the encoded constant back into place.
private fun decodeChars(encoded: String): CharArray {
    val cs = CharArray(encoded.length)
    for (i in encoded.indices) {
        var charAt = encoded[i].code
        if (charAt <= 127 && charAt >= 33) {
            // This decoder is private to this file. Like the one beside CouponExposureReporter, it
            // subtracts 37, wraps modulo 94 and adds 33, so code 33 becomes 123.
            charAt -= 37
            var shifted = charAt % 94
            if (shifted < 0) {
                shifted += 94
            }
            charAt = shifted + 33
        }
        cs[i] = charAt.toChar()
    }
    return cs
}
