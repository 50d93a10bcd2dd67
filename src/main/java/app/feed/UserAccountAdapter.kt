/*
 * Binds UserAccountInfo rows into the plv layout: avatar, nickname, coins and level, login method
 * and its identifier. A marker is shown when the row's uid equals UserRepository.getUid().
 * ReviewConfig flags can hide coins and level or strip the coins text's drawables.
 */
package app.feed

import android.widget.ImageView
import android.widget.TextView
import app.activity.LevelConfigs
import app.adapterbase.BaseBinderAdapter
import AdapterBase.BaseViewHolder
import app.guide.ChatTextStyler
import app.image3.ImageLoader
import app.strings.ReviewConfig
import app.ui6.ViewUtils
import app.user.UserRepository
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.UserAccountInfo

class UserAccountAdapter : BaseBinderAdapter(R.layout.plv, null) {
    override fun convert(helper: BaseViewHolder?, data: Any?) {
        // Both the row and the holder are asserted non-null, so a null one throws
        // NullPointerException.
        val item = data as UserAccountInfo?
        item!!.run {
            val avatarIv = helper!!.getView<ImageView>(R.id.ivAvatar)
            val coinsTv = helper.getView<TextView>(R.id.ijp)
            val levelIv = helper.getView<ImageView>(R.id.lcp)
            ImageLoader.loadUrlWithDefaults(
                context,
                avatarIv,
                avatarUrl,
                placeholderRes = R.mipmap.px5
            )
            // loginMethod picks which identifier is shown. An unmatched or null method yields an
            // empty string, and a null identifier field yields a decoded default.
            var loginInfo: String = when (loginMethod) {
                ReviewConfig.decode("tlsri") -> phone ?: ReviewConfig.decode("")
                ReviewConfig.decode("ksskpi") -> gmail ?: ReviewConfig.decode("")
                ReviewConfig.decode("jegifsso") -> facebookName ?: ReviewConfig.decode("")
                else -> ""
            }
            helper.setText(R.id.ius, nickName)
            if (ReviewConfig.checkTertiaryFlag()) {
                ViewUtils.setGone(coinsTv)
                ViewUtils.setGone(levelIv)
            } else {
                coinsTv.text = coins.toString()
                // The level icon is chosen from this account's getLevel() and isAnchor().
                LevelConfigs.loadLevelIcon(getLevel(), helper.getView(R.id.lcp), isAnchor())
            }

            helper.setText(
                R.id.iom,
                ChatTextStyler.formatStringById(R.string.nhl, loginMethod ?: "")
            )
            helper.setText(R.id.iog, loginInfo)
            helper.setVisible(R.id.llj, UserRepository.getUid() == uid)
            // The identifier line is hidden whenever the chosen value is empty.
            helper.setVisible(R.id.iog, loginInfo.isNotEmpty())
            // Under the review-version check the coins text loses all four compound drawables.
            if (ReviewConfig.checkReviewVersion()) {
                helper.getView<TextView>(R.id.ijp)
                    .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        }
    }

}
