/*
 * Routes callbacks from several unrelated screens through one object. The `target` it was built
 * with is cast to whichever screen class `type` selects, so each interface method acts on a
 * different concrete class. Item-child clicks switch on types 3, 4, 5 and 6, with any other value
 * meaning the game-list dialog. Load-more requests split between type 2 and everything else. The
 * picker, track-selection and completer callbacks each cast `target` to one fixed class. A
 * mismatched target/type pair fails with ClassCastException at the cast, and analytics names and
 * keys pass through StringDecoder or the private shiftDecode before use.
 */
package app.dispatch3

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.viewModelScope
import app.main.ui.profile.pages.ProfilePageActivity
import app.main.ui.profile.pages.detail.ProfileDetailActivity
import app.main.ui.profile.pages.detail.ProfileInfoActivity
import app.main.ui.profile.pages.extra.ProfileExtraActivity
import app.main.ui.profile.pages.sub.ProfileSubActivity
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.RandomTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.internal.activity.GameCategoryDetailActivity
import com.syradex.lite.vibe.app.internal.activity.user.UserTopIdolRankActivity
import com.syradex.lite.vibe.app.lib_commons.model.MeItem
import com.syradex.lite.vibe.app.lib_commons.model.RankItemInfo
import com.luck.picture.lib.PictureSelectorActivity
import app.activation.CoroutineHelper
import app.activity.ToastUtils
import app.adapterbase.BaseBinderAdapter
import analytics.AnalyticsTracker
import eventparams.TrackerParams as EventParams
import analytics.AnalyticsTracker as TrackEvent
import app.api.FlagService
import app.audit.LiveWebDialog
import app.audit.FollowCallController
import app.bonus2.PhotoWallHolder
import app.block.UserInfoRepository
import app.bridge6.ServiceLocator
import app.codec.StringCodec as StringDecoder
import app.collections.ListJoiner
import app.diag.MatchType
import app.feed.PhotoWallItem
import app.flow.FlowLauncher
import app.flow.FlowUtils
import app.fragment.PrefsStore
import app.gate.Gate
import app.home4.RecommendFragment
import app.live.model2.EntranceIcon
import app.live.room3.RankListFragment
import app.live.ui3.GameListDialog
import app.logexport.LogArchiver
import app.picker.ItemCallback
import app.profile.MeFragment
import app.profile.MeItemBinder
import app.strings.MessageBuilder
import app.update.UpdateChecker
import app.utils.AppDispatchers
import app.utils.AppScope
import app.utils.Coroutines

/**
 * The caller must pair target and type correctly: switching methods read type to choose the cast,
 * and the other methods cast target unconditionally.
 */
class ClickDispatcher(
    @JvmField val target: Any,
    @JvmField val type: Int,
) : CallbackToFutureAdapter.Resolver<Any>, TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    BaseBinderAdapter.OnItemClickListener, BaseBinderAdapter.OnLoadMoreListener,
    ItemCallback {

    /**
     * flag is stored in sK even when the activity is finishing; everything after that runs only
     * while it is not.
     */
    override fun onResult(result: List<Any?>, flag: Boolean) {
        with(target as PictureSelectorActivity) {
            sK = flag
            if (!isFinishing) {
                // When the result is empty, KW's items are emptied first if it holds any, before
                // setData receives the empty list.
                if (result.size == 0) {
                    val adapter = KW
                    if (adapter.getDataSize() > 0) {
                        adapter.items.clear()
                    }
                }
                KW.setData(result)
                // GP_3 gets a zero-distance scroll notification before the smooth scroll back to
                // position 0.
                GP_3.onScrolled(0, 0)
                GP_3.smoothScrollToPosition(0)
                J3()
            }
        }
    }

    /**
     * Builds nothing itself: it forwards the definition, together with the target cast to
     * RandomTrackSelection.Factory, to that class's static u.
     */
    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection =
            RandomTrackSelection.Factory.u(target as RandomTrackSelection.Factory, definition)

    /**
     * Stores the completer on the ClosingFuture target so that it can resolve the future later;
     * CallbackToFutureAdapter keeps the returned string only as a debug tag.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any? {
        val future = target as ClosingFuture
        future.completer = completer
        return "ClosingDeferrableSurfaceFuture[session=$future]"
    }

    override fun onItemChildClick(adapter: BaseBinderAdapter, view: View, position: Int) {
        when (type) {
            3 -> {
                target as UserTopIdolRankActivity
                // A null uid is replaced by an empty string before being passed with
                // MatchType.GalvoVio.
                val data = adapter.data[position] as RankItemInfo
                CoroutineHelper.launchWithContext(target, data.uid ?: "", MatchType.GalvoVio)
            }
            4 -> {
                target as PhotoWallHolder
                // Every child click on this holder forwards option 2 with the tapped position.
                target.selectOption(2, position)
            }
            5 -> {
                target as RecommendFragment
                val activity = target.activity
                // A detached fragment has no activity to toast or launch from, so the click does
                // nothing then.
                if (activity != null) {
                    // getItem may yield null and the cast is to a nullable type, so a missing row
                    // still reaches the branches below with user null and an empty uid.
                    val item = target.adapterHolder.value.getItem(position) as PhotoWallItem?
                    val user = item?.userInfo
                    val findUser = UserInfoRepository.findUser(user?.uid ?: "")
                    // A user the repository marks as deleted gets a toast instead of navigation,
                    // and no analytics event is sent.
                    if (findUser != null && findUser.isDeleted) {
                        ToastUtils.showLongToast(activity.getString(R.string.sdl))
                    } else {
                        val uid = user?.uid ?: ""
                        val url = user?.recoCover?.url
                        val urlLow = user?.recoCover?.urlLow
                        user?.showIntro
                        CoroutineHelper.launchWithContext(
                            activity,
                            uid,
                            target.source,
                            url,
                            urlLow
                        )
                        // The event is reported only after the launch call, and only on the
                        // non-deleted path.
                        val eventValue = StringDecoder.decode("gpmgo")
                        val userId = user?.uid ?: StringDecoder.decode("")
                        val sourceName = target.sourceArgument ?: StringDecoder.decode("")
                        val event = TrackEvent(StringDecoder.decode("gvywlchmwgsyrxcpmwx"))
                        EventParams.putParams("izirxcegxmsr", event, eventValue, "erglsvcmh", userId)
                        event.put(StringDecoder.decode("erglsvctivwsrepcxek"), sourceName)
                        AnalyticsTracker.report(event)
                    }
                }
            }
            6 -> {
                target as MeFragment
                // An item that is null or not a MeItem is ignored, as is an icon id with no branch
                // below.
                val item = adapter.getItem(position)
                if (item != null && item is MeItem) {
                    when (item.picResId) {
                        R.mipmap.m5v -> {
                            // Each navigation branch is guarded by target.activity, so a detached
                            // fragment does nothing in it.
                            target.activity?.let {
                                ProfilePageActivity.start(it, ProfilePageActivity.PAGE_M5V, false)
                                val eventValue = StringDecoder.decode("gpmgo")
                                val event = TrackEvent(StringDecoder.decode("Kiqwcgirxiv"))
                                event.put(StringDecoder.decode("x}ti"), eventValue)
                                AnalyticsTracker.report(event)
                            }
                        }
                        R.mipmap.m9c -> {
                            target.activity?.let {
                                AnalyticsTracker.report(TrackEvent(StringDecoder.decode("jiihfegocgpmgo")))

                                // The archive runs on the background dispatcher in AppScope, so it
                                // is not tied to the fragment's lifecycle and does not hold up the
                                // navigation below.
                                val archiver = LogArchiver()
                                Coroutines.launch(AppScope, AppDispatchers.background) {
                                    archiver.archive()
                                }

                                // The red dot is cleared locally first, then the flag update is
                                // launched in the view model's scope; userViewModel!! throws if
                                // the view model is unset while the dot is showing.
                                if (target.showTaskRedDot) {
                                    target.showTaskRedDot = false
                                    target.updateMenuItem(false, R.mipmap.m9c, null)
                                    val key = StringDecoder.decode("qicjiihfego")
                                    val viewModel = target.userViewModel!!
                                    FlowLauncher.launchIn(
                                        FlowUtils.prepare(FlagService.get().update(key)),
                                        viewModel.viewModelScope
                                    )
                                }

                                // Navigation happens whether or not the dot was shown.
                                ProfileDetailActivity.start(it, StringDecoder.decode("qi"))
                            }
                        }
                        R.mipmap.m9m -> {
                            target.activity?.let {
                                ServiceLocator.startActivity(it, ProfileExtraActivity::class.java, null)
                                // Follows the same clear-then-update order as the m9c branch, but
                                // the menu item is rebuilt with a MeItemBinder for target instead
                                // of null.
                                if (target.eggClaimed) {
                                    target.eggClaimed = false
                                    target.updateMenuItem(false, R.mipmap.m9m, MeItemBinder(target))
                                    val key = shiftDecode("qicfek")
                                    val viewModel = target.userViewModel!!
                                    FlowLauncher.launchIn(
                                        FlowUtils.prepare(FlagService.get().update(key)),
                                        viewModel.viewModelScope
                                    )
                                }
                                val eventValue = shiftDecode("gpmgo")
                                val event = TrackEvent(StringDecoder.decode("tivwsrepcgirxivctegoeki"))
                                event.put(StringDecoder.decode("izirxcegxmsr"), eventValue)
                                AnalyticsTracker.report(event)
                            }
                        }
                        R.mipmap.m9n -> {
                            target.activity?.let {
                                it.startActivity(Intent(it, ProfileInfoActivity::class.java))
                            }
                        }
                        R.mipmap.m9t -> {
                            target.activity?.let {
                                ProfilePageActivity.start(it, ProfilePageActivity.PAGE_M9T, false)
                                val eventValue = StringDecoder.decode("gpmgo")
                                val event = TrackEvent(StringDecoder.decode("Mrzmxexmsrcvi{evh"))
                                event.put(StringDecoder.decode("izirxcegxmsr"), eventValue)
                                AnalyticsTracker.report(event)
                            }
                        }
                        R.mipmap.m9r -> {
                            // This event is reported before the activity check, so it is sent even
                            // when the fragment is detached.
                            AnalyticsTracker.report(TrackEvent(shiftDecode("ythexicirxivcgpmgo")))
                            target.activity?.let {
                                if (Gate.isAllowed(it)) {
                                    UpdateChecker.Helper.promptUpdate(it)
                                    // This return leaves onItemChildClick entirely, which is what
                                    // keeps the toast below from showing after an update prompt.
                                    return
                                }
                                ToastUtils.showShortRes(R.string.nn7)
                            }
                        }
                        R.mipmap.m9x -> {
                            target.activity?.let { activity ->
                                ProfilePageActivity.start(activity, ProfilePageActivity.PAGE_M9X, false)
                            }
                        }
                        R.mipmap.mfp -> {
                            target.activity?.let {
                                ProfilePageActivity.start(it, ProfilePageActivity.PAGE_MFP, false)
                                val typeValue = StringDecoder.decode("gpmgo")
                                val eventValue = StringDecoder.decode("xvehiceggsyrx")
                                val event = TrackEvent(StringDecoder.decode("viwippivcxvehiceggsyrx"))
                                EventParams.putParams("x}ti", event, typeValue, "izirxcegxmsr", eventValue)
                                AnalyticsTracker.report(event)
                            }
                        }
                        R.mipmap.mfk -> {
                            target.activity?.let {
                                // Unlike the other page launches, this one passes true as the
                                // third argument.
                                ProfilePageActivity.start(it, ProfilePageActivity.PAGE_MFK, true)
                            }
                        }
                        R.mipmap.mtq -> {
                            target.activity?.let {
                                ProfilePageActivity.start(it, ProfilePageActivity.PAGE_MTQ, false)
                            }
                        }
                        R.mipmap.msd -> {
                            target.activity?.let {
                                val bundle = Bundle()
                                // The bundle carries one string extra to ProfileSubActivity
                                // through ServiceLocator.
                                bundle.putString(StringDecoder.decode("xewocjvsq"), StringDecoder.decode("tivwsrepcgirxiv"))
                                ServiceLocator.startActivity(it, ProfileSubActivity::class.java, bundle)
                                // The sub-page dot is persisted through PrefsStore, unlike the m9c
                                // and m9m dots, which go through FlagService.
                                if (target.showSubPageRedDot) {
                                    target.showSubPageRedDot = false
                                    target.updateMenuItem(false, R.mipmap.msd, null)
                                    PrefsStore.putBoolean(StringDecoder.decode("qicwmkrcmrcjmvwx"), false)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Any type other than 3 to 6 lands here.
                target as GameListDialog
                // An entry that is not an EntranceIcon becomes null through the safe cast, and the
                // click is then ignored.
                val item = ListJoiner.getOrNull(position, adapter.data) as? EntranceIcon
                if (item != null) {
                    // Opened from a live room, or when isSupported is set, the link goes to
                    // LiveWebDialog; otherwise it goes to FollowCallController. Both paths pass an
                    // empty string when link() is null.
                    if (target.sourceArgument == "from_live" || target.isSupported) {
                        // A service that cannot be resolved is fatal: an IllegalStateException is
                        // thrown with a message assembled by MessageBuilder around the interface
                        // class.
                        val service = RalraTia.RalraTiaCompanion.resolveInstance(LiveWebDialog::class.java)
                            ?: throw IllegalStateException(
                                MessageBuilder.append("Riih mqtp ", StringBuilder(), LiveWebDialog::class.java, " mrxivjegi")
                                    .toString()
                            )
                        (service as LiveWebDialog).openUrl(target.requireActivity(), item.link() ?: "")
                    } else {
                        val service = RalraTia.RalraTiaCompanion.resolveInstance(FollowCallController::class.java)
                            ?: throw IllegalStateException(
                                MessageBuilder.append("Riih mqtp ", StringBuilder(), FollowCallController::class.java, " mrxivjegi")
                                    .toString()
                            )
                        (service as FollowCallController).openPage(target.requireActivity(), item.link() ?: "")
                    }
                }
            }
        }
    }

    /**
     * The RecyclerView adapter calls this when the list end is reached; type decides which screen
     * fetches the next page.
     */
    override fun onLoadMoreRequested() {
        when (type) {
            2 -> {
                target as GameCategoryDetailActivity
                // Paging state for this screen is kept inside loadPage itself.
                target.loadPage()
            }
            else -> {
                target as RankListFragment
                // The pre-increment stores the new page before the request, so with page at 1 the
                // search asks for page 2 and the field already holds the page being fetched.
                val page = ++target.page
                // viewModel!! throws if the fragment's view model is not set when paging starts.
                target.viewModel!!.search(page, target.title, target.subtitle)
            }
        }
    }

    // Inline form of the string decoding: printable ASCII is rotated back by 4 within 33..126.
    private fun shiftDecode(encoded: String): String {
        // The output has the same length as the input, since each character maps to exactly one
        // character.
        val chars = CharArray(encoded.length)
        for (index in encoded.indices) {
            var code = encoded[index].code
            // Characters outside 33..127 are copied through unchanged, so spaces and non-ASCII
            // text survive as they are.
            if (code <= 127 && code >= 33) {
                code -= 37
                // Kotlin's % keeps the sign of the dividend, so codes 33 to 36 give a negative
                // remainder that is lifted by 94; for example, 35 becomes -2, then 92, then 125,
                // wrapping to the top of the range.
                var shifted = code % 94
                if (shifted < 0) {
                    shifted += 94
                }
                // Adding 33 back puts every result inside 33..126, whatever the input code within
                // the range was.
                code = shifted + 33
            }
            chars[index] = code.toChar()
        }
        return String(chars)
    }
}
