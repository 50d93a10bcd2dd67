/*
 * Shows one coupon list, selected by a type string from the fragment's arguments. The
 * activity-scoped CouponViewModel supplies the available, expired or used list, and a CouponItem
 * adapter receives each emission. The view switches between an empty-state title and the list. For
 * the unused type, a visibility helper reports item exposure while scrolling.
 */
package app.coupon2

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.activity.ListVisibilityHelper
import logging.Logger
import app.activity.ScrollListener
import app.bag2.CouponViewModel
import app.binding2.ListHeaderBinding2
import app.chat4.BaseFragment
import app.coupon3.CouponItem
import app.dispatch2.ActionRunner
import app.fragment.AppUtils
import app.game2.BundleUtil
import app.report2.ReportSender
import app.strings.ReviewConfig
import app.ui6.ViewUtils
import com.syradex.lite.vibe.app.R

class CouponListFragment : BaseFragment() {
    var binding: ListHeaderBinding2? = null
    var scrollHelper: ListVisibilityHelper? = null

    /**
     * Read once on first use. A missing bundle or value yields an empty type, which matches no
     * branch in initListeners, so no list is observed.
     */
    val couponType: String by lazy {
        arguments?.let { BundleUtil.getString(unshift("x}ti"), it) } ?: ""
    }

    val viewModel: CouponViewModel by lazy {
        // Scoped to the activity, so every coupon page and the tab container share one view model.
        ViewModelProvider(requireActivity()).get(CouponViewModel::class.java)
    }
    val adapter: CouponItem by lazy {
        CouponItem(couponType == "unused_coupon").apply {
            onItemClick = CouponClickAction(this@CouponListFragment)
            onAction = NoActivityDialogAction(this@CouponListFragment)
        }
    }

    override fun initViews() {
        binding = rootView?.let { ListHeaderBinding2.bind(it) }
    }

    override fun getLayoutId(): Int {
        return R.layout.pev
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        ReportSender.sendTextReport(ReviewConfig.decode("gpmgo"), ReviewConfig.decode("gsytsr"), couponType)
        ReportSender.sendTextReport(ReviewConfig.decode("wls{"), ReviewConfig.decode("gsytsr"), couponType)
    }

    override fun initLogic() {
        Logger.d(
            ReviewConfig.decode("Q}GsytsrMxiqJvek"),
            ReviewConfig.decode("x}tiA") + couponType + ReviewConfig.decode("0mrmxZmi{"),
        )
        binding?.recyclerView?.adapter = adapter
        // Only pages of this literal type get an exposure helper.
        if (couponType == "unused_coupon") {
            scrollHelper = ListVisibilityHelper().also {
                it.offset = AppUtils.dipToPxFloat(80).toInt()
                it.viewId = R.id.lq0
                it.onItemVisible = CouponExposureReporter(this)
            }
            // The listener is added only if the list is visible right now. The helper is non-null
            // because it was just assigned.
            binding?.recyclerView?.takeIf { it.visibility == View.VISIBLE }?.addOnScrollListener(ScrollListener(scrollHelper!!))
        }
    }

    override fun initListeners() {
        // An unknown type gives null, and nothing is observed.
        when (couponType) {
            String(unshift("yrywihcgsytsr")) -> viewModel.availableCoupons
            String(unshift("i|tmvihcgsytsr")) -> viewModel.expiredCoupons
            String(unshift("ywihcgsytsr")) -> viewModel.usedCoupons
            else -> null
        }?.observeSafely(this) { list ->
            Logger.d(
                ReviewConfig.decode("Q}GsytsrMxiqJvek"),
                "${ReviewConfig.decode("x}tiA")}$couponType,${list?.size},$list",
            )
            adapter.submitList(list)
            // Null counts as empty and shows the title instead of the list.
            if (list.isNullOrEmpty()) {
                ViewUtils.setVisible(binding?.titleView)
                ViewUtils.setGone(binding?.recyclerView)
            } else {
                ViewUtils.setGone(binding?.titleView)
                ViewUtils.setVisible(binding?.recyclerView)
            }
            // Posting defers the runner until after this callback returns.
            binding?.recyclerView?.post(ActionRunner(this, 6))
        }
    }
}

// Moves each character in 33..127 back by four, wrapping around within 33..126.
private fun unshift(source: String): CharArray {
    val chars = CharArray(source.length)
    for (i in source.indices) {
        var code = source[i].code
        // Characters outside 33..127, such as spaces, pass through unchanged.
        if (code <= 127 && code >= 33) {
            code -= 37
            var wrapped = code % 94
            if (wrapped < 0) {
                wrapped += 94
            }
            code = wrapped + 33
        }
        chars[i] = code.toChar()
    }
    return chars
}
