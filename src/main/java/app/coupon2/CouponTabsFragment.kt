/*
 * Hosts the coupon tabs: a ViewPager2 with one CouponListFragment per title, linked to a TabLayout
 * through a mediator, plus an image added to the container. Each page receives its type string in
 * its arguments. Coupons are loaded through the shared view model when listeners are set up. A
 * payment success event only sets a flag, so the reload waits for the next resume.
 */
package app.coupon2

import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import logging.Logger
import app.bag2.CouponViewModel
import app.binding2.TabContainerBinding
import app.callbacks4.CallbackDispatcher
import app.chat4.BaseFragment
import app.fragment.AppUtils
import app.report2.ReportSender
import app.strings.ReviewConfig
import com.google.android.material.tabs.TabLayoutMediator
import com.syradex.lib.images.wrapper.ImageViewWrapper
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.PaySuccessCmd
import eventbus.Subscribable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 优惠券
 */
@Subscribable
class CouponTabsFragment : BaseFragment() {
    private var binding: TabContainerBinding? = null
    private var tabMediator: TabLayoutMediator? = null

    private val viewModel: CouponViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CouponViewModel::class.java)
    }
    /**
     * Set by paySuccess and cleared on resume. Several payments before one resume cause a single
     * reload.
     */
    private var pendingRefresh = false

    // 标题
    companion object {
        /**
         * The order fixes each tab's position and, through createFragment, its page type. The size
         * sets the page count and the offscreen limit.
         */
        val TAB_TITLES = arrayListOf(
            R.string.s29, // 可用
            R.string.s2b, // 已使用
            R.string.nj1, // 已过期
        )
    }

    override fun initViews() {
        binding = rootView?.let { TabContainerBinding.bind(it) }
    }

    override fun getLayoutId(): Int {
        return R.layout.pey
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        ReportSender.sendStatus(ReviewConfig.decode("gpmgo"), ReviewConfig.decode("gsytsr"))
        ReportSender.sendStatus(ReviewConfig.decode("wls{"), ReviewConfig.decode("gsytsr"))
        // The flag is cleared before reloading, so later resumes do not repeat the reload.
        if (pendingRefresh) {
            pendingRefresh = false
            refreshCoupons()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccess(cmd: PaySuccessCmd) {
        Logger.info(ReviewConfig.decode("Q}GsytsrJvek"), ReviewConfig.decode("vijviwl kixHexe"))
        pendingRefresh = true
    }

    override fun initLogic() {
        val binding = this.binding
        // Without a binding the tabs are not set up. The image is still created, but the null-safe
        // call skips adding it.
        if (binding != null) {
            tabMediator = TabLayoutMediator(
                binding.tabs,
                binding.pager,
                true,
                false,
                CallbackDispatcher(this),
            )
            binding.tabs.addOnTabSelectedListener(TabStyler())
            binding.pager.setAdapter(TabPagerAdapter(this))
            // Swiping is off, so pages change only through the tabs.
            binding.pager.setUserInputEnabled(false)
            // With three titles the limit is 2, so all pages stay created beside the visible one.
            binding.pager.setOffscreenPageLimit(TAB_TITLES.size - 1)
            // Attached after the adapter is set, because the mediator builds its tabs from the
            // adapter.
            tabMediator?.attach()
        }
        val viewItem = ImageViewWrapper(requireContext())
        viewItem.setImageResource(R.mipmap.mkn)
        val params = FrameLayout.LayoutParams(AppUtils.dipToPxFloat(117).toInt(), AppUtils.dipToPxFloat(96).toInt())
        params.gravity = Gravity.CENTER_HORIZONTAL
        params.topMargin = AppUtils.dipToPxFloat(20).toInt()
        viewItem.layoutParams = params
        this.binding?.container?.addView(viewItem)
    }

    override fun initListeners() {
        refreshCoupons()
    }

    private fun refreshCoupons() {
        viewModel.loadCoupons()
    }

    private class TabPagerAdapter(
        host: Fragment,
    ) : FragmentStateAdapter(host) {
        override fun getItemCount(): Int {
            return TAB_TITLES.size
        }

        override fun createFragment(position: Int): Fragment {
            // An unmatched title falls back to the first tab's type.
            val type = when (TAB_TITLES[position]) {
                R.string.s29 -> String(unshift("yrywihcgsytsr"))
                R.string.s2b -> String(unshift("ywihcgsytsr"))
                R.string.nj1 -> String(unshift("i|tmvihcgsytsr"))
                else -> String(unshift("yrywihcgsytsr"))
            }
            val bundle = Bundle()
            // The key is shifted with the same helper CouponListFragment uses to read it.
            bundle.putString(String(unshift("x}ti")), type)
            val fragment = CouponListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}

// Moves each character in 33..127 back by four, wrapping around within 33..126.
private fun unshift(source: String): CharArray {
    val chars = CharArray(source.length)
    for (i in source.indices) {
        var code = source[i].code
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
