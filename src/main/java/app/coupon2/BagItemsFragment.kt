/*
 * Shows a three-column grid of bag items of one kind, read from the fragment arguments, with a
 * preview above the grid that depends on that kind. loadItems fetches the items into BagViewModel,
 * and its bagItems feed the adapter. Tapping a cell stores it as selectedItem and posts false to
 * selectionState. The selectedItem observer enables the caption and refreshes the one preview view
 * that initLogic created, so previews update only once initLogic has run. Pressing the caption, or
 * play on the car preview, passes the selection to doSet and posts true, which hides the grid and
 * shows the title.
 */
package app.coupon2

import android.text.TextUtils
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.N1_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.AppResources
import app.activity.ClickUtils
import app.activity.LevelConfigs
import app.bag2.BagStateLogger
import app.bag2.BagViewModel
import app.bag2.SelectFirstBagItem
import app.binding2.ListContentBinding
import app.chat4.BaseFragment
import app.coupon3.BagItem
import app.fragment.AppUtils
import app.game2.BundleUtil
import app.live.room4.BadgeIconHelper
import app.report2.ReportSender
import app.strings.ReviewConfig
import app.ui.home.HomeTabsActivity
import app.ui5.setOnItemClick
import app.ui6.ViewUtils
import com.bumptech.glide.Glide
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.internal.widget.ChatBubbleLayout
import com.syradex.lite.vibe.app.internal.widget.bag.BagEnterCarView
import com.syradex.lite.vibe.app.internal.widget.bag.BagEnterMessageView
import com.syradex.lite.vibe.app.internal.widget.bag.BagUserCardView
import com.syradex.lite.vibe.app.lib_commons.model.SelriLioType
import com.syradex.lite.vibe.app.lib_commons.widget.AvatarImageView
import app.decoration.GridItemDecoration
import image.ImageRes
import network.Requests
import remote.RemoteDataSource
import request.RequestLauncher

class BagItemsFragment : BaseFragment() {
    /**
     * ViewModelProvider(this) scopes the ViewModel to this fragment, so it lives as long as the
     * fragment and is not shared with the host activity.
     */
    val viewModel: BagViewModel by lazy {
        ViewModelProvider(this)[BagViewModel::class.java]
    }
    /**
     * Read lazily from the arguments, using a key built by decodeChars. With no arguments it is
     * null, and every type-dependent branch below then returns early.
     */
    val type: String? by lazy {
        arguments?.let { BundleUtil.getString(decodeChars("q}cfekcx}ti"), it) }
    }
    /**
     * Built once, on first use, with the type value at that moment.
     */
    private val adapter by lazy { BagItem(type) }


    /**
     * Only one of these five preview views is created, chosen by type in initLogic. The others
     * stay null, so the observer's ?. calls on them do nothing.
     */
    var avatarView: AvatarImageView? = null
    var userCardView: BagUserCardView? = null
    var chatBubbleView: ChatBubbleLayout? = null
    var enterMessageView: BagEnterMessageView? = null
    var enterCarView: BagEnterCarView? = null

    /**
     * Resolved once on first access. If the host is not HomeTabsActivity it is null, and the user
     * card and message preview keep their layout defaults.
     */
    private val userInfo by lazy { (activity as? HomeTabsActivity)?.serviceHolder?.value }

    /**
     * Set in initViews. Every use goes through ?., so calls made before binding exists do nothing.
     */
    var binding: ListContentBinding? = null

    companion object {
        const val DEFAULT_INDEX = 0

        // Rotates printable ASCII characters to recover an encoded key.
        private fun decodeChars(encoded: String): CharArray {
            // The output always has the same length as the input, one char per position.
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var code = encoded[i].code
                // Only codes 33 to 127 are shifted; any other character is copied unchanged.
                if (code <= 127 && code >= 33) {
                    // Subtracting 37, wrapping modulo 94 and adding 33 places every shifted code
                    // in 33..126. For example, 100 becomes 63, stays 63, then becomes 96.
                    code -= 37
                    var shifted = code % 94
                    // Kotlin's % keeps the sign of the dividend, so codes below 37 give a negative
                    // remainder that needs 94 added. For example, 34 gives -3, then 91, then 124.
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            return chars
        }
    }

    override fun initViews() {
        // If rootView is null, binding stays null and later setup is skipped through the ?. calls.
        binding = rootView?.let { ListContentBinding.bind(it) }
    }

    override fun getLayoutId(): Int {
        return R.layout.pes
    }

    override fun initData() {
        binding?.list?.setOnItemClick(false) { view, position ->
            adapter.getItem(position)?.let {
                // Selecting an item and posting false keeps the grid visible so the user can keep
                // choosing.
                viewModel.select(it)
                // postValue hands the value to the main thread, so observers see it after this
                // callback returns.
                viewModel.selectionState.postValue(false)
            }
        }
        ClickUtils.setThrottledClickListener(binding?.caption) {
            // Without a type nothing can be applied, and no event is reported.
            if (type == null) return@setThrottledClickListener
            // With no selected item a press does nothing, so no doSet call and no event.
            viewModel.selectedItem.value?.let {
                viewModel.doSet(type!!, it)
                viewModel.selectionState.postValue(true)
                ReportSender.statusEvent(
                    ReviewConfig.decodeString("wls{"),
                    getTypeKey()
                )
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Two status events are sent on every resume, both tagged with the same key from
        // getTypeKey.
        ReportSender.statusEvent(
            ReviewConfig.decodeString("gpmgo"),
            getTypeKey()
        )
        ReportSender.statusEvent(
            ReviewConfig.decodeString("wls{"),
            getTypeKey()
        )
    }

    override fun initLogic() {
        binding?.let { binding ->
            binding.list.layoutManager = GridLayoutManager(context, 3).also {
                it.orientation = RecyclerView.VERTICAL
            }
            // Spacing is 8dp converted to pixels and truncated to Int.
            binding.list.addItemDecoration(
                GridItemDecoration(
                    3,
                    AppUtils.dipToPxFloat(8).toInt(),
                    false
                )
            )
            binding.list.adapter = adapter
        }

        // Shadows the property with a non-null local. With no type, no preview view is added.
        val type = type ?: return
        // Each branch checks type against a key from decodeChars. Only the first branch whose
        // check passes runs; if none passes, no preview is created.
        when {
            N1_2.fg(decodeChars("glexcjveqi"), type) -> {
                chatBubbleView = ChatBubbleLayout(requireContext(), null, 0)
                // -2 is WRAP_CONTENT. The bubble is centred horizontally, 40dp below the top of
                // the frame.
                binding?.frame?.addView(chatBubbleView, FrameLayout.LayoutParams(-2, -2).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                    topMargin = AppUtils.dipToPxFloat(40).toInt()
                })
            }

            N1_2.fg(decodeChars("tvsjmpicjveqi"), type) -> {
                userCardView = BagUserCardView(requireContext(), null, 0)
                binding?.frame?.addView(userCardView, FrameLayout.LayoutParams(-2, -2).apply {
                    gravity = Gravity.CENTER
                })
                // The card's name, avatar, badges, level, address and age come from userInfo and
                // are filled only here. Later selections change only the item data, through
                // setData.
                userCardView?.let { cardView ->
                    val userInfo = userInfo ?: return@let
                    cardView.binding.nameText.text = userInfo.nickName ?: ""
                    cardView.binding.avatarImage.loadAvatar(
                        userInfo.avatarUrl,
                        placeholder = ImageRes(R.mipmap.px5)
                    )
                    BadgeIconHelper.showBadges(
                        cardView.binding.coverImage,
                        cardView.binding.badgeImage,
                        userInfo.uid
                    )
                    // A negative level hides the level image, but the icon is still loaded into
                    // it.
                    AppUtils.setVisible(cardView.binding.levelImage, userInfo.level >= 0)
                    LevelConfigs.loadLevelIcon(
                        userInfo.level,
                        cardView.binding.levelImage,
                        userInfo.isAnchor
                    )
                    val addressNew = userInfo.addressNew
                    // TextUtils.isEmpty treats null as empty, so a missing address also hides the
                    // text.
                    if (TextUtils.isEmpty(addressNew)) {
                        AppUtils.setVisible(cardView.binding.addressText, false)
                    } else {
                        AppUtils.setVisible(cardView.binding.addressText, true)
                        cardView.binding.addressText.text = addressNew
                    }
                    cardView.binding.ageText.text = userInfo.age.toString()
                    val ageText = cardView.binding.ageText
                    // Male is checked first. If neither flag is set, the age text keeps its layout
                    // background and gets no icon.
                    if (userInfo.isMale) {
                        ageText.setBackgroundResource(R.drawable.hi4)
                        AppResources.getDrawableById(R.mipmap.mni)?.let { drawable ->
                            ageText.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
                        }
                    } else if (userInfo.isFemale) {
                        ageText.setBackgroundResource(R.drawable.hi_)
                        AppResources.getDrawableById(R.mipmap.mqa)?.let { drawable ->
                            ageText.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
                        }
                    }
                }
            }

            N1_2.fg(decodeChars("ezexevcjveqi"), type) -> {
                avatarView = AvatarImageView(requireContext())
                // A fixed 125dp square, centred in the frame.
                binding?.frame?.addView(avatarView, FrameLayout.LayoutParams(
                    AppUtils.dipToPxFloat(125).toInt(),
                    AppUtils.dipToPxFloat(125).toInt()
                ).apply {
                    gravity = Gravity.CENTER
                })
                // The avatar is loaded once here; each selection then changes only its source
                // through setSource.
                avatarView?.loadAvatar(userInfo?.avatarUrl, placeholder = ImageRes(R.mipmap.px5))
            }

            N1_2.fg(decodeChars("irxv}cgev"), type) -> {
                enterCarView = BagEnterCarView(requireContext(), null, 0)
                binding?.frame?.addView(enterCarView, FrameLayout.LayoutParams(-2, -2).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                })
                // The frame stays hidden until a selection arrives. The selectedItem observer
                // makes it visible again.
                ViewUtils.setGone(binding?.frame)
                // The play button repeats the caption's action. this.type is used because the
                // local type shadows the property.
                enterCarView?.setOnClickPlay {
                    if (this.type == null) return@setOnClickPlay
                    viewModel.selectedItem.value?.let {
                        viewModel.doSet(this.type!!, it)
                        viewModel.selectionState.postValue(true)
                        ReportSender.statusEvent(
                            ReviewConfig.decodeString("wls{"),
                            getTypeKey()
                        )
                    }
                }
            }

            N1_2.fg(decodeChars("irxv}cferriv"), type) -> {
                enterMessageView = BagEnterMessageView(requireContext(), null, 0)
                binding?.frame?.addView(enterMessageView, FrameLayout.LayoutParams(-2, -2).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                    topMargin = AppUtils.dipToPxFloat(30).toInt()
                })
                // As with the car preview, the frame is hidden until the first selectedItem update
                // shows it.
                ViewUtils.setGone(binding?.frame)
            }

            else -> {}
        }
    }

    override fun initListeners() {
        // The observer is bound to this fragment's lifecycle, so it stops receiving updates once
        // the fragment is destroyed.
        viewModel.selectionState.observe(this) {
            // true shows the title and makes the grid invisible, which keeps its space rather than
            // collapsing it; false does the reverse.
            binding?.title?.let { title -> AppUtils.setVisible(title, it) }
            if (it) {
                ViewUtils.setInvisible(binding?.list)
            } else {
                ViewUtils.setVisible(binding?.list)
            }
        }
        viewModel.bagItems.observe(this) {
            // Each new list replaces the adapter's contents.
            adapter.setList(it)
        }
        viewModel.selectedItem.observe(this) {
            // The caption is disabled for an item already being worn, so the current item cannot
            // be set again.
            binding?.caption?.isEnabled = !it.isNowWearing
            binding?.subtitle?.text = it.getExpireTimeStr()
            // Without a type, only the caption state and expiry text are updated.
            val type = type ?: return@observe
            when {
                N1_2.fg(decodeChars("glexcjveqi"), type) -> {
                    // The chat, car and message previews make the frame visible here. The card and
                    // avatar previews never hide it, so they do not need to.
                    ViewUtils.setVisible(binding?.frame)
                    chatBubbleView?.setChatFrameRsc(it.resItem?.chatFrameRsc)
                }

                N1_2.fg(decodeChars("tvsjmpicjveqi"), type) -> {
                    userCardView?.setData(it.resItem)
                }

                N1_2.fg(decodeChars("ezexevcjveqi"), type) -> {
                    avatarView?.setSource(it.resItem?.rscUrl, it.resItem?.rscType)
                }

                N1_2.fg(decodeChars("irxv}cgev"), type) -> {
                    ViewUtils.setVisible(binding?.frame)
                    enterCarView?.setData(it.resItem)
                }

                N1_2.fg(decodeChars("irxv}cferriv"), type) -> {
                    ViewUtils.setVisible(binding?.frame)
                    enterMessageView?.let { messageView ->
                        val resItem = it.resItem ?: return@observe
                        // The title, badges and level are refreshed from userInfo on every
                        // selection, even when the resource has not changed.
                        userInfo?.let { userInfo ->
                            messageView.binding.titleView.text = AppResources.getFormattedString(
                                R.string.s2a,
                                userInfo.nickName ?: ""
                            )
                            BadgeIconHelper.showBadges(
                                messageView.binding.coverImage,
                                messageView.binding.badgeImage,
                                userInfo.uid
                            )
                            // The level visibility rule and level icon are applied to arrowImage.
                            AppUtils.setVisible(
                                messageView.binding.arrowImage,
                                userInfo.level >= 0
                            )
                            LevelConfigs.loadLevelIcon(
                                userInfo.level,
                                messageView.binding.arrowImage,
                                userInfo.isAnchor
                            )
                        }
                        if (resItem.isAnim) {
                            // If the new URL matches the one already shown, the running animation
                            // is left alone rather than restarted.
                            if (resItem.rscUrl != messageView.currentResItem?.rscUrl) {
                                messageView.binding.animEffectView.apply {
                                    // Any playback in progress is stopped before the new resource
                                    // starts.
                                    if (isPlaying) {
                                        setPlaying(false)
                                        stopPlayback()
                                    }
                                }
                                // currentResItem is updated before play, so the next comparison
                                // sees the new URL.
                                messageView.currentResItem = resItem
                                ViewUtils.setInvisible(messageView.binding.iconView)
                                ViewUtils.setVisible(messageView.binding.animEffectView)
                                // 2 is passed for MP4 resources and 1 for all others.
                                val animType =
                                    if (messageView.currentResItem?.rscType == SelriLioType.MP4.value) {
                                        2
                                    } else {
                                        1
                                    }
                                // The key is the URL's hashCode as a string. For a null URL, the
                                // String? hashCode extension gives 0, so the key is "0".
                                messageView.binding.animEffectView.play(
                                    animType,
                                    messageView.currentResItem?.rscUrl.hashCode().toString(),
                                    messageView.currentResItem?.rscUrl,
                                    false
                                )
                            }
                        } else {
                            // currentResItem is also updated for static items. Returning later to
                            // an earlier animated URL therefore counts as a change and plays it
                            // again.
                            messageView.currentResItem = resItem
                            ViewUtils.setVisible(messageView.binding.iconView)
                            ViewUtils.setGone(messageView.binding.animEffectView)
                            // Glide.with(view) ties the image load to the view's lifecycle.
                            Glide.with(messageView)
                                .load(resItem.rscUrl)
                                .into(messageView.binding.iconView)
                        }
                    }
                }

                else -> {}
            }
        }

        // Items are fetched only after all observers are registered, so the first result reaches
        // the adapter and the selection observer.
        loadItems()
    }

    fun loadItems() {
        val viewModel = viewModel
        // A null type sends an empty string as the list argument.
        val request = Requests.create(RemoteDataSource.getService().getBagList(type ?: ""))
        // compareAndSet installs each handler only if none is set yet. The success handler
        // receives this fragment's viewModel.
        request.onSuccess.compareAndSet(null, SelectFirstBagItem(viewModel))
        request.onError.compareAndSet(null, BagStateLogger)
        // viewModelScope cancels the request when the ViewModel is cleared.
        RequestLauncher.launch(request, viewModel.viewModelScope)
    }

    /**
     * Compares type with values from ReviewConfig.decodeString and returns the matching report
     * key. For two kinds the encoded input and output strings are identical. Any unmatched or null
     * type falls through to an empty key.
     */
    fun getTypeKey(): String {
        return when (type) {
            ReviewConfig.decodeString("glexcjveqi") -> ReviewConfig.decodeString("glexcwx}pi")

            ReviewConfig.decodeString("tvsjmpicjveqi") -> ReviewConfig.decodeString("tvsjmpicgevh")

            ReviewConfig.decodeString("ezexevcjveqi") -> ReviewConfig.decodeString("ezexevcjveqi")

            ReviewConfig.decodeString("irxv}cgev") -> ReviewConfig.decodeString("irxv}cgev")

            ReviewConfig.decodeString("irxv}cferriv") -> ReviewConfig.decodeString("irxvergicfyffpi")

            else -> ""
        }
    }
}
