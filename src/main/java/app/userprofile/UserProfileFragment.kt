/*
 * Renders a user profile section: it binds the layout, watches the activity-scoped
 * LiveStatusViewModel for user data and fills the intro, interest tags, languages, level badge,
 * rank entry, gallery and certificate image from each update. initViews must run before
 * initListeners, because the observer reads the lateinit viewModel that only initViews assigns.
 * Each emission stores the user in userInfo. The click handlers set up in initData read that field
 * when clicked, so they act on the latest data rather than on the data present when they were
 * attached. A private helper turns rotated string literals into the keys used for preferences and
 * intent extras.
 */
package app.userprofile

import analytics.AnalyticsTracker as AnalyticsEvent
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.experience.WebPayActivity
import app.live.room.ui.MediaPreviewActivity
import app.chat4.BaseFragment
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.internal.activity.user.UserTopFansRankActivity
import com.syradex.lite.vibe.app.internal.activity.user.UserTopIdolRankActivity
import com.syradex.lite.vibe.app.internal.widget.user.GalleryItem
import com.syradex.lite.vibe.app.internal.widget.user.GalleryItemView
import com.syradex.lite.vibe.app.internal.widget.user.UserGalleryView
import com.syradex.lite.vibe.app.lib_commons.model.PreviewMediaData
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import app.fragment.PrefsStore
import common.ViewVisibility
import app.prefs.PrefsAccess
import app.binding2.UserProfileBaseBinding
import app.image3.ImageLoader
import app.list2.ItemAdapter
import app.list2.ItemKey
import app.offline.GarveFenHelper
import utils.ResUtils
import analytics.AnalyticsTracker
import app.strings.ReviewConfig
import app.feed.TagTextAdapter
import tracking.EventSender
import app.activity.ClickUtils
import app.activity.LevelConfigs
import app.activity.ToastUtils
import app.room.util.AppUtils
import app.avatar2.ContentViewModel
import app.avatar2.LiveStatusViewModel
import app.ui6.ViewUtils

// Undoes the four-place rotation applied to printable ASCII characters.
private fun decodeShifted(text: String): String {
    // Each character is rewritten into a new array of the same length, so the result is always as
    // long as the input.
    val chars = CharArray(text.length)
    for (i in text.indices) {
        var code = text[i].code
        // Only codes 33 through 127 are shifted. Space, control characters and non-ASCII
        // characters are copied unchanged.
        if (code <= 127 && code >= 33) {
            // Worked numbers: code 40 becomes 3, stays 3 after the modulo, and ends as 36. Code 34
            // becomes -3 and is corrected below to 91, which ends as 124.
            code -= 37
            var shifted = code % 94
            // Kotlin's % keeps the sign of the dividend, so a negative remainder is lifted into
            // 0..93 here. Without this, codes 33 to 36 would fall below the printable range.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}

class UserProfileFragment : BaseFragment() {
    /**
     * Null until initViews binds rootView. Every method checks it, so nothing touches views when
     * binding failed.
     */
    private var binding: UserProfileBaseBinding? = null
    /**
     * Assigned only in initViews. Reading it in initListeners before that would throw an
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: LiveStatusViewModel

    /**
     * Latest non-null value from userStatus. It is kept even for blocked or deleted users, so
     * click handlers can still see those users.
     */
    private var userInfo: UserInfo? = null
    /**
     * Interests string last rendered. It lets the observer skip rebuilding the tag adapter when
     * the string has not changed.
     */
    private var lastInterests: String? = null

    override fun initViews() {
        binding = rootView?.let { UserProfileBaseBinding.bind(it) }
        // Creates the activity-scoped view model; the instance itself is not kept.
        ViewModelProvider(requireActivity())[ContentViewModel::class.java]
        viewModel = ViewModelProvider(requireActivity())[LiveStatusViewModel::class.java]
    }

    override fun getLayoutId() = R.layout.pb6

    override fun initData() {
        binding?.let {
            ClickUtils.setThrottledClickListener(it.DL) {
                // The web page opens only for a regular user, and only when the stored flag is
                // false. The flag defaults to true, so nothing happens until it has been stored.
                if (userInfo?.isUser == true && !PrefsStore.getBooleanOrDefault(decodeShifted("jmvwxcvizmi{cwmrgic7c4c5"), true)) {
                    val url = WebPayActivity.urlPrefix + decodeShifted("*xevkixcymhA") + userInfo?.uid
                    WebPayActivity.Launcher.start(requireActivity(), url, false)
                }
            }

            ClickUtils.setThrottledClickListener(it.Le) {
                val rankInfo = userInfo?.userRankInfo
                // A missing user, missing rank info or hidden rank shows a toast and stops, unless
                // the profile is the viewer's own, in which case the rank screen still opens.
                if (userInfo == null || rankInfo == null || !rankInfo.showRank) {
                    if (userInfo?.isMe != true) {
                        ToastUtils.showShortRes(R.string.nnv)
                        return@setThrottledClickListener
                    }
                }

                // Anchors go to the fans rank screen and everyone else goes to the idol rank
                // screen. Both branches log an event with the same interaction mappings and the
                // user's role before starting the activity with the uid as an extra.
                if (userInfo?.isAnchor == true) {
                    val t = ReviewConfig.decodeString("gpmgo"); val c = AppUtils.selectVariantName(); val l = userInfo?.statUserRole ?: ReviewConfig.decodeString("")
                    val event = AnalyticsEvent(ReviewConfig.decodeString("tvsjmpictekiwcxstcjerw"))
                    AnalyticsTracker.putTwoMappings("izirxcegxmsr", event, t, "vspi", c)
                    event.put(ReviewConfig.decodeString("xevkixcvspi"), l)
                    EventSender.logNameOrSkip(event, false, 3)
                    val context = requireActivity()
                    val uid = userInfo?.uid ?: ReviewConfig.decodeString("")
                    val intent = Intent(context, UserTopFansRankActivity::class.java)
                    context.startActivity(intent.putExtra(decodeShifted("xevkixYmh"), uid))
                } else {
                    val t = ReviewConfig.decodeString("gpmgo"); val c = AppUtils.selectVariantName(); val l = userInfo?.statUserRole ?: ReviewConfig.decodeString("")
                    val event = AnalyticsEvent(ReviewConfig.decodeString("tvsjmpictekiwcxstcmhsp"))
                    AnalyticsTracker.putTwoMappings("izirxcegxmsr", event, t, "vspi", c)
                    event.put(ReviewConfig.decodeString("xevkixcvspi"), l)
                    EventSender.logNameOrSkip(event, false, 3)
                    val context = requireActivity()
                    val uid = userInfo?.uid ?: ReviewConfig.decodeString("")
                    val intent = Intent(context, UserTopIdolRankActivity::class.java)
                    context.startActivity(intent.putExtra(decodeShifted("xevkixYmh"), uid))
                }
            }

            ClickUtils.setThrottledClickListener(it.C0) {
                // Does nothing unless a certificate URL is present. This is the same test that
                // decides whether the certificate image is shown at all.
                if (userInfo?.anchorStarCertUrl.isNullOrBlank()) return@setThrottledClickListener
                val list = ArrayList<PreviewMediaData>()
                // A single-item list is built, with the certificate URL used as both media and
                // cover, and preview starts at index 0.
                list.add(
                    PreviewMediaData(
                        mediaName = ReviewConfig.decodeString(""),
                        mediaType = ReviewConfig.decodeString("tmgxyvi"),
                        mediaUrl = userInfo?.anchorStarCertUrl.orEmpty(),
                        coverUrl = userInfo?.anchorStarCertUrl.orEmpty(),
                    )
                )
                MediaPreviewActivity.Launcher.start(
                    requireActivity(),
                    0,
                    list,
                    false,
                    userId = userInfo?.uid,
                    isVideo = userInfo?.canExperienceCall,
                    allowCall = (GarveFenHelper.isInterviewee() && userInfo?.hasRelation() == true),
                    sourceId = ReviewConfig.decodeString("jvsqctvsjmpi"), // 场景标识
                )
            }
        }
    }

    override fun initLogic() {
        val b = binding ?: return
        // The constant comparison never holds, so these views stay as laid out.
        if (62 == intArrayOf(50)[0] && (ReviewConfig.checkFeatureFlag() || ReviewConfig.checkReviewVersion())) {
            ViewUtils.setGone(b.Ge)
            ViewUtils.setGone(b.DL)
            ViewUtils.setGone(b.Le)
            ViewUtils.setGone(b.GP)
            ViewUtils.setGone(b.Oa)
        }
    }

    override fun initListeners() {
        // Without a binding, no observer is registered, so the profile views are never filled.
        if (binding == null) return
        viewModel.userStatus.observe(this) {
            if (it == null) return@observe
            userInfo = it
            if (it.isBlocked()) return@observe
            val b = binding ?: return@observe
            // A null isDeleted also stops rendering here, because only an explicit false passes
            // the check.
            if (userInfo?.isDeleted != false) return@observe
            b.J3.text =
                if (userInfo?.intro.isNullOrEmpty()) ResUtils.getStringById(R.string.nnu) else userInfo?.intro

            val interests = userInfo?.interests
            // The adapter is rebuilt when the string differs from the last one, and also whenever
            // either value is null.
            if (lastInterests == null || interests == null || lastInterests != interests) {
                if (!interests.isNullOrEmpty()) {
                    val result = ArrayList<ItemKey>()
                    ViewUtils.setVisible(b.IU)
                    ViewUtils.setVisible(b.AG)
                    // The string is split on the separator, empty pieces are dropped, each tag
                    // gets a '#' prefix, and the list is capped at five. For example, seven
                    // non-empty pieces yield five tags, and "a", "", "b" yields "#a" and "#b".
                    if (interests.contains(ReviewConfig.decodeString("0"), false)) {
                        for (text in interests.split(ReviewConfig.decodeString("0"))) {
                            if (text.isNotEmpty()) result.add(ItemKey(5, "#$text", false))
                            if (result.size == 5) break
                        }
                    } else {
                        // Without a separator, the whole string becomes one item of a different
                        // kind and gets no '#' prefix.
                        result.add(ItemKey(4, interests, false))
                    }
                    requireActivity()
                    val itemAdapter = ItemAdapter(result)
                    b.AG.bindAdapter(itemAdapter, true)
                } else {
                    // Empty or null interests hide both the header and the list.
                    ViewUtils.setGone(b.IU)
                    ViewUtils.setGone(b.AG)
                }
                lastInterests = interests
            }

            val language = userInfo?.language
            // A null language leaves the previous language tags in place. A separator splits the
            // string, keeping any empty pieces; a non-empty string becomes one tag; an empty
            // string falls back to a default entry.
            if (language != null) {
                val langList =
                    if (language.contains(ReviewConfig.decodeString("0"), false))
                        language.split(ReviewConfig.decodeString("0"))
                    else if (language.isNotEmpty())
                        listOf(language)
                    else
                        listOf(ReviewConfig.decodeString("Irkpmwl"))

                // The flexbox manager lays out tags in a row and wraps them onto new lines, packed
                // toward the start edge.
                b.KW.layoutManager = FlexboxLayoutManager(requireContext()).apply {
                    flexDirection = FlexDirection.ROW;
                    flexWrap = FlexWrap.WRAP;
                    justifyContent = JustifyContent.FLEX_START
                }
                b.KW.adapter = TagTextAdapter().apply { setList(langList) }
            }


            //V2等级
            val isVisibleV2Level =
                userInfo?.displayLevelIcon != null && ((userInfo?.levelV2 ?: 0) >= 0 && (62 != intArrayOf(50)[0] || !ReviewConfig.checkFeatureFlag() && !ReviewConfig.checkReviewVersion()))
            // Because the constant comparison never holds, visibility here depends on
            // displayLevelIcon being set and levelV2 (0 when null) not being negative.
            ViewVisibility.setShown(b.Ge, isVisibleV2Level)
            ViewVisibility.setShown(b.DL, isVisibleV2Level)

            val level = userInfo?.levelV2 ?: 0
            // A null isUser counts as a non-user, which selects the alternate label, background
            // and level style.
            val nonUser = userInfo?.isUser != true
            val levelItem = b.DL
            levelItem.labelText?.setText(if (nonUser) R.string.s_r else R.string.sa2)
            levelItem.backgroundView?.setBackgroundResource(if (nonUser) R.mipmap.pxm else R.mipmap.pw7)
            LevelConfigs.showLevel(level, levelItem.levelView, nonUser)

            userInfo?.let { info -> b.Le.setData(info) }

            // The minimum level is floored at 0. With a minimum of 10, a regular user at level 4
            // has the gallery hidden; non-users always reach the else branch.
            if (userInfo?.isUser == true && (userInfo?.levelV2 ?: 0) < maxOf(PrefsAccess.minGalleryLevel(), 0)) {
                ViewVisibility.setShown(b.Oa, false)
            } else {
                // Shown again on each emission, which undoes a GONE set by an earlier update where
                // both lists were empty.
                ViewVisibility.setShown(b.Oa, true)

                // Map user gallery lists into renderable items.
                val videoItems = userInfo?.avatarFrameList?.mapNotNull { item ->
                    val id = item.itemId ?: return@mapNotNull null
                    // Entries without an itemId are dropped, and a null list becomes empty. Only
                    // an "svga" resource type maps to SVGA; any other type, including null, is
                    // treated as an image.
                    GalleryItem.VideoItem(
                        id = id,
                        url = item.resItem?.rscUrl,
                        type = if (item.resItem?.rscType == "svga") GalleryItemView.MediaType2.SVGA else GalleryItemView.MediaType2.IMAGE
                    )
                } ?: emptyList()

                val imageItems = userInfo?.entryCarList?.mapNotNull { item ->
                    val id = item.itemId ?: return@mapNotNull null
                    // Image items use the resource icon as their URL and, as above, skip entries
                    // without an id.
                    GalleryItem.ImageItem(
                        id = id,
                        url = item.resItem?.icon
                    )
                } ?: emptyList()

                val gallery = b.Oa
                // && binds tighter than ||, so the gallery hides when both lists are empty. For
                // example, zero videos and two images keep it visible.
                val shouldHideGallery = videoItems.isEmpty() && imageItems.isEmpty() || 62 == intArrayOf(50)[0] && (ReviewConfig.checkFeatureFlag() || ReviewConfig.checkReviewVersion())

                if (shouldHideGallery) {
                    gallery.visibility = View.GONE
                } else {
                    val titleText = gallery.titleText
                    // Each section title is formatted with its own item count before the rows are
                    // bound beneath it.
                    titleText.text = gallery.context.getString(R.string.npo, videoItems.size)
                    val secondTitle = gallery.emptyText
                    secondTitle.text = gallery.context.getString(R.string.npu, imageItems.size)
                    UserGalleryView.bindSection(titleText, gallery.firstRow, videoItems)
                    UserGalleryView.bindSection(secondTitle, gallery.secondRow, imageItems)
                }
            }

            userInfo?.let { info -> b.GP.setData(info) }

            // The certificate label and image are shown or hidden together, and the image loads
            // only when the URL is not blank.
            val hasAnchorStar = !userInfo?.anchorStarCertUrl.isNullOrBlank()
            if (hasAnchorStar) {
                ViewUtils.setVisible(b.Ax)
                ViewUtils.setVisible(b.C0)
                ImageLoader.load(requireContext(), b.C0, userInfo?.anchorStarCertUrl)
            } else {
                ViewUtils.setGone(b.Ax)
                ViewUtils.setGone(b.C0)
            }
        }
    }

    override fun getLayoutDirection(): Int {
        // Arabic locales, as judged by AppUtils, get right-to-left layout; all other locales get
        // left-to-right.
        return if (AppUtils.isArabicLocale(requireActivity())) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
    }
}
