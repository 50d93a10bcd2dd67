/*
 * Bundles unrelated callbacks into one class whose only state is `target`, the real receiver. Each
 * override casts `target` to the one type it serves, so an instance is usable only through the
 * interface that matches what it was built with. The callbacks cover a CMS banner click that opens
 * either a banner dialog or a page, a date picker confirm, pull-to-refresh, a piecewise curve, a
 * settings-option click and coupon tab setup.
 */
package app.callbacks4

import android.util.Pair
import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.activity.AppResources
import app.activity.ClickUtils
import app.adapterbase.BaseBinderAdapter
import app.audit.FollowCallController
import app.banner2.PrivateRoomListFragment
import app.bag3.BannerUrls
import androidx.core.os.bundleOf
import app.collections.ListJoiner
import app.collection.NoItems
import app.coupon2.CouponTabsFragment
import function.Mapper
import app.home.gamelist.CmsBannerAdapter
import app.live.gift.BannerFragment
import app.live.ui3.CmsBannerDialogFragment
import app.telsaren.Curve
import app.telsaren.CurveParams
import app.profile.ProfileEditFragment
import com.syradex.lib.cloudconfig.core.ConfigManager
import app.strings.ReviewConfig
import app.text.StringUtils
import analytics.trackEvent
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.CmsBannerInfo
import com.syradex.lite.vibe.app.lib_commons.model.SettingOption
import com.syradex.lite.vibe.app.lib_commons.thirdlib.timepicker.DateTimePicker
import com.syradex.lite.vibe.app.lib_commons.thirdlib.timepicker.number_picker.NumberPicker
import com.syradex.lite.vibe.app.live.dialog.CmsWebViewWithBannerDialogParams
import com.youth.banner.listener.OnBannerListener

class CallbackDispatcher(
    @JvmField val target: Any?,
): Mapper<Any?, Any?>, Curve, TabLayoutMediator.TabConfigurationStrategy,
    SwipeRefreshLayout.OnRefreshListener,
    BaseBinderAdapter.ItemLongClickListener,
    NumberPicker.OnPickListener,
    OnBannerListener<Any?>,
    com.netease.nimlib.p.f.a
{
    // Tracks the click, then routes the banner's deep link. Wrap-content web links open in a
    // banner dialog when the remote flag allows it; everything else goes to
    // FollowCallController.openPage.
    override fun OnBannerClick(data: Any?, position: Int) {
        val fragment = this.target as BannerFragment

        val cmsBannerInfo = data as CmsBannerInfo
        ClickUtils.disableClickDefault((fragment.bannerAdapter!!.getViewHolder() as CmsBannerAdapter.CmsBannerHolder).itemView)
        trackEvent(
            ReviewConfig.decodeString("gpmgo"),
            ReviewConfig.decodeString("pmzicvssq"),
            ReviewConfig.decodeString(""),
            ReviewConfig.decodeString(""),
        cmsBannerInfo.bannerId.toString())
        // The source label depends on the entry type, checked in order: primary first, then any
        // non-secondary entry, then secondary.
        val from = when {
            fragment.isPrimaryEntry() -> ReviewConfig.decodeString("glexcvssq")
            !fragment.isSecondaryEntry() -> ReviewConfig.decodeString("pmzicvssq")
            else -> ReviewConfig.decodeString("tvmzexicvssq")
        }
        // An empty deep link stops here, after the click has already been tracked.
        if (StringUtils.isEmpty(cmsBannerInfo.deeplink)) return
        var deepLinkUrl = cmsBannerInfo.deeplink;
        // Only links of type "web" get the source appended; other types pass through unchanged.
        if (cmsBannerInfo.deeplinkType == "web") {
            deepLinkUrl = BannerUrls.appendBannerFrom(
                deepLinkUrl,
                from
            );
        }
        // The config flag defaults to true when the entry has no value, which makes the dialog
        // path the default.
        val usePopup = ConfigManager.getConfigEntry(ReviewConfig.decodeString("fewi"), ReviewConfig.decodeString("jyrcvssq"))
            .getBoolean(ReviewConfig.decodeString("oi}c{ifzmi{c{mxlcferriv"), true)
        if (usePopup && cmsBannerInfo.isWrapContentWebDeepLink()) {
            fragment.loadingDialog?.dismiss()
            val supportFragmentManager = fragment.hostActivity!!.supportFragmentManager
            // The dialog receives every banner that qualifies for the wrap-content dialog, or an
            // empty list when the banner list has no value.
            val cmsWebViewWithBannerDialogParams =
                CmsWebViewWithBannerDialogParams(
                    cmsBannerInfo.bannerId,
                    fragment.bannerViewModel!!.cmsBannerList.al()
                        ?.filter { it.isWrapContentWebDeepLink() }
                        ?: NoItems.INSTANCE,
                    from)
            val cmsBannerDialogFragment0 = supportFragmentManager.findFragmentByTag(
                ReviewConfig.decodeString("Gqw[ifZmi{[mxlFerrivHmepsk")
            )
            // Any earlier dialog under the same tag is dismissed first, so only one banner dialog
            // is shown.
            if (cmsBannerDialogFragment0 is CmsBannerDialogFragment) {
                cmsBannerDialogFragment0.dismiss()
            }
            val cmsBannerDialogFragment = CmsBannerDialogFragment()
            val arguments = bundleOf(
                ReviewConfig.decodeString("Gqw[ifZmi{[mxlFerrivHmepskTeveqw") to
                    cmsWebViewWithBannerDialogParams
            )
            cmsBannerDialogFragment.arguments = arguments
            cmsBannerDialogFragment.show(
                supportFragmentManager,
                ReviewConfig.decodeString("Gqw[ifZmi{[mxlFerrivHmepsk")
            )
            // The new dialog replaces loadingDialog, so the next click dismisses it; the dismiss
            // callback hands cleanup back to the fragment.
            fragment.loadingDialog = cmsBannerDialogFragment
            cmsBannerDialogFragment.dismissCallback =
                BannerFragment.ClearDialogCallback(fragment)
        } else {
            val resolveInstance = RalraTia.RalraTiaCompanion.resolveInstance(FollowCallController::class.java)
            val followCallController =
                (resolveInstance ?: throw IllegalStateException(("Riih mqtp ") + FollowCallController::class.java + (" mrxivjegi"))) as FollowCallController
            val activity = fragment.hostContext
            followCallController.openPage(activity, deepLinkUrl)
        }

    }

    // Commits the picker's working time as the picked value, then redraws the display, then
    // notifies listeners, in that order.
    override fun onPositiveClick() {
        val dateTimePicker = target as DateTimePicker
        val newCalendar = dateTimePicker.timeLazy.value
        dateTimePicker.pickedTime = newCalendar
        val picker = dateTimePicker
        picker.refreshDisplay()
        picker.notifyChanged()
    }

    // Shows the refresh spinner, then calls loadData(true) to reload the list.
    override fun onRefresh() {
        val swipeRefr = target as PrivateRoomListFragment
        swipeRefr.swipeRefresh?.setRefreshing(true)
        swipeRefr.loadData(true)
    }

    // Ignores the Void result and returns the wrapped FetchTask; an argument that is neither null
    // nor Void throws ClassCastException.
    override fun apply(arg: Any?): Any? {
        val task = target as FetchTask
        val ignored = arg as Void?
        return task
    }

    // Computes a piecewise curve: inputs at or above d use (a*input + b)^g, and smaller inputs are
    // scaled linearly by c. With a = 1, b = 0, c = 2, d = 0.5 and g = 2, an input of 0.8 gives
    // 0.64 and an input of 0.2 gives 0.4.
    override fun applyCurve(input: Double): Double {
        val params = target as CurveParams
        val a = params.a

        return if (input >= params.d) {
            val computed = (a * input) + params.b
            Math.pow(computed, params.g)
        } else {
            input * params.c
        }

    }

    // Looks up the option at position. The result is null when the options have no value or the
    // position is out of range, and in that case nothing happens.
    override fun onItemClick(adapter: BaseBinderAdapter, view: View, position: Int) {
        val fragment = target as ProfileEditFragment

        val vm = fragment.settingsViewModel
        val optionsList = vm.options.al();

        val item = optionsList?.let { list ->
            val index = position

            ListJoiner.getOrNull(index, list) as SettingOption?
        };
        if (item != null) {
            val mutableLive = vm.selectedOption
            // The option is passed to selectedOption first, and null second, in that order.
            mutableLive.jY(item)
            mutableLive.jY(null)
        }
    }

    // Labels each coupon tab through an inflated custom view, using the static TAB_TITLES ids. A
    // position without an id, or a fragment without an activity, leaves the tab as it was.
    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        val coupon = target as CouponTabsFragment
        val resId = ListJoiner.getOrNull(i, CouponTabsFragment.TAB_TITLES) as Int?
        // 自定义tab
        if (resId != null) {
            val title = AppResources.getStringById(resId)
            val customView = coupon.activity?.layoutInflater?.inflate(R.layout.pp_, null)
            if (customView != null) {
                customView.findViewById<TextView>(R.id.i1o)?.text = title
                tab.setCustomView(customView)
            }
        }

    }

    override fun transform(parameters: Any?): Any? {
        return com.netease.nimlib.biz.d.j.a.u(
            target as com.netease.nimlib.biz.d.j.a,
            parameters as Pair<*, *>
        )
    }

}
