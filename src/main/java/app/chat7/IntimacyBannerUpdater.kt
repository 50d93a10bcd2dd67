/*
 * Updates the chat title and footer from an InstallTask loaded for this session. A non-null value
 * shows the footer, switches the title to intimacy mode, loads three icons, writes the degree
 * label, sets top spacing by screen type, and copies the view model's banner list into the title.
 * A null value hides the footer and restores the default title. Views are reached through nullable
 * titleView and footerView, so absent views are skipped.
 */
package app.chat7

import android.view.View
import logging.Logger
import app.fragment.AppUtils
import app.fragment.DeviceUtils
import app.image3.ImageLoader
import app.strings.StringTable
import app.sync5.InstallTask
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.constants.ChatScreenType
import com.syradex.lite.vibe.app.thirdlib.nimsdk.ui.ChatTitleIntimacyView
import com.syradex.lite.vibe.app.thirdlib.nimsdk.ui.ChatTitleView

// Shows the intimacy title and banner when detail is present, otherwise the default title.
class IntimacyBannerUpdater(
    private val binding: ChatFragment2,
    private val title: String,
) {
    suspend operator fun invoke(sessionValue: InstallTask?) {
        // This check runs before logging or touching any view, so a destroyed context leaves
        // everything unchanged.
        if (AppUtils.isContextDestroyed(binding.context)) {
            return
        }
        Logger.d(
            StringTable.decodeString("GlexWgviirJvekqirx"),
            StringTable.decodeString("gsppigx pewx mrxmqeg} hixemp ") + sessionValue
        )
        if (sessionValue != null) {
            binding.footerView?.visibility = View.VISIBLE
            binding.titleView?.let { it.titleType = ChatTitleView.TitleType.Intimacy }
            binding.titleView?.let { view ->
                val userUrl = sessionValue.owner?.userInfo?.avatar
                // The label shows the task's size after toInt.
                val degree = sessionValue.size.toInt()
                val userId = sessionValue.digest ?: StringTable.decodeString("")
                view.intimacyView?.apply {
                    // The end icon loads the constructor's title string, and the start icon loads
                    // the owner's avatar. Both use scale 1.0F and R.mipmap.px5. The bottom icon
                    // loads userId through the fallback loader.
                    ImageLoader.loadUrlWithDefaults(
                        context,
                        viewBinding.endIcon,
                        title,
                        1.0F,
                        R.mipmap.px5
                    )
                    ImageLoader.loadUrlWithDefaults(
                        context,
                        viewBinding.startIcon,
                        userUrl,
                        1.0F,
                        R.mipmap.px5
                    )
                    ImageLoader.loadWithFallbackDefaults(context, viewBinding.bottomIcon, userId)
                    // Shifts each printable character to build the label prefix.
                    val chars = CharArray(3)
                    for (index in 0 until 3) {
                        var code = "PZ2"[index].code
                        if (code <= 127 && code >= 33) {
                            code -= 37
                            var wrapped = code % 94
                            if (wrapped < 0) {
                                wrapped += 94
                            }
                            code = wrapped + 33
                        }
                        chars[index] = code.toChar()
                    }
                    // The label is the built prefix followed by the degree. For example, degree 12
                    // gives the prefix and then "12".
                    viewBinding.messageView.text =
                        StringBuilder().append(String(chars)).append(degree).toString()
                }
            }
            binding.titleView?.let { view ->
                val paddingTop =
                    when (binding.viewModel.screenType()) {
                        ChatScreenType.Default -> {
                            binding.titleTopSpace() - DeviceUtils.dp2(8)
                        }

                        is ChatScreenType.LiveDialog -> {
                            DeviceUtils.dp2(6)
                        }
                    }
                view.intimacyView?.apply { topSpaceHeight = paddingTop }
            }
            binding.titleView?.let { view ->
                val badges = binding.viewModel.bannerList.value.map {
                    ChatTitleIntimacyView.BannerItem(it.key, it.value, it.kind)
                }
                view.banner = badges
            }
        } else {
            // Only visibility and title type are reset here. The intimacy view keeps its last
            // icons, label and banners.
            binding.footerView?.visibility = View.GONE
            binding.titleView?.let { it.titleType = ChatTitleView.TitleType.Default }
        }
    }
}
