/*
 * Renders a chat message whose attachment is a gift card: a title, an avatar, a description, a
 * gender badge with a count, a horizontal strip of content thumbnails and an optional send button
 * with an animation. inflateContentView runs first and caches the child views in a GiftViews
 * holder. It also sets up the thumbnail list's layout and spacing and rounds the corners of two
 * views. bindContentView later fills those cached views from the current message and wires the
 * click handlers. It does nothing until the views have been cached. Each thumbnail strip is backed
 * by a fresh ContentThumbnailAdapter built from the attachment's gift list.
 */
package app.chat.viewholder

import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activation.CoroutineHelper
import app.activity.ClickUtils
import logging.Logger
import app.binding2.AbstractAvatarBinding2
import app.blockdialog.GiftPanelDialog
import app.collections.CollectionUtil
import app.core2.TrackingState
import app.decoration.SpacingItemDecoration
import app.diag.MatchType
import app.fragment.AppUtils
import app.image3.ImageLoader
import app.strings.ReviewConfig
import app.ui5.BaseRecyclerAdapter
import com.airbnb.lottie.LottieAnimationView
import com.syradex.lib.images.ImageResources
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.ContentData
import com.netease.nim.base.common.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase

class GiftMessageViewHolder2(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter) {

    /**
     * Looks up each child view once per inflated item so binding does not search the tree again.
     * Every field is nullable because findViewById returns null when the layout has no view with
     * that id.
     */
    class GiftViews(val itemView: View) {
        val container: View? = itemView.findViewById(R.id.ft5)
        val title: TextView? = itemView.findViewById(R.id.ius)
        val avatar: ImageView? = itemView.findViewById(R.id.lcp)
        val description: TextView? = itemView.findViewById(R.id.ioc)
        val badge: TextView? = itemView.findViewById(R.id.iln)
        val thumbnailList: RecyclerView? = itemView.findViewById(R.id.i3w)
        val contentText: TextView? = itemView.findViewById(R.id.ijy)
        val overlay: View? = itemView.findViewById(R.id.l3k)
        val bannerImage: ImageView? = itemView.findViewById(R.id.l9u)
        val actionButton: TextView? = itemView.findViewById(R.id.ipa)
        val animationView: LottieAnimationView? = itemView.findViewById(R.id.frw)
    }

    /**
     * Binds one thumbnail per ContentData entry. The item count comes straight from the size of
     * contents, so an empty list draws nothing.
     */
    class ContentThumbnailAdapter(
        val context: Context,
        val contents: List<ContentData>
    ) : BaseRecyclerAdapter(context) {
        override fun getLayoutId(): Int = R.layout.pfa

        override fun getItemCount(): Int = contents.size

        override fun onBindItem(holder: BaseRecyclerAdapter.BindingViewHolder, position: Int) {
            // Returns without binding when the holder's binding is missing or is not the expected
            // binding type.
            val binding = holder.binding as AbstractAvatarBinding2? ?: return
            val thumb = binding.iconView
            // The tag is rewritten on every bind because recycled views would otherwise keep the
            // position of an earlier item.
            thumb.tag = position
            val attachment = contents[position].attachment
            // Takes the image URL of the attachment's first element. It stays null when the
            // attachment is null or elementOrNull yields nothing, and that null is passed straight
            // to the loader.
            val previewUrl = attachment
                ?.let { CollectionUtil.elementOrNull(it) }
                ?.imgUrl
            ImageLoader.loadWithTransforms(
                context,
                thumb,
                previewUrl,
                8f,
                null,
                null,
                null,
                240
            )
            val videoType = contents[position].attachmentType
            // The overlay icon shows only when the attachment type equals the exact string video.
            // Any other value, including null, hides it.
            binding.avatarView.visibility = if (videoType == "video") View.VISIBLE else View.GONE
        }

        override fun setupBinding(binding: ViewDataBinding?) {
            val bb = binding as AbstractAvatarBinding2? ?: return
            val thumb = bb.iconView ?: return
            // The listener is attached once when the binding is created, not on every bind, so
            // recycled thumbnails keep a single listener.
            thumb.setOnClickListener(MediaClickListener(thumb, this, thumb))
        }
    }

    /**
     * Built once per view holder from dp values converted to pixels: 16dp in the first two slots
     * and 6dp in the fifth.
     */
    val spacingDecoration: SpacingItemDecoration = AppUtils.dipToPxInt(16).let { horizontal ->
        SpacingItemDecoration(
            horizontal,
            horizontal,
            0,
            0,
            AppUtils.dipToPxInt(6),
            0
        )
    }
    /**
     * Stays null until inflateContentView runs. bindContentView returns early while it is null.
     */
    var views: GiftViews? = null

    override fun inflateContentView() {
        views = GiftViews(view).also { binding ->
            binding.thumbnailList?.let { list ->
                if (list.layoutManager == null) {
                    list.layoutManager = LinearLayoutManager(list.context, LinearLayoutManager.HORIZONTAL, false)
                }
                // RecyclerView adds a decoration again each time it is passed, so removing it
                // first keeps repeated inflation from doubling the spacing.
                list.removeItemDecoration(spacingDecoration)
                list.addItemDecoration(spacingDecoration)
            }
            binding.container?.let {
                // Clips the container to 12dp rounded corners. getOutline reads the view's size
                // when the outline is requested, so the rounding follows later layout changes. The
                // guard skips clipping when the converted radius is not positive.
                val radius = AppUtils.dipToPx(12f)
                if (!(radius <= 0f)) {
                    it.outlineProvider = object : ViewOutlineProvider() {
                        override fun getOutline(view: View?, outline: Outline?) {
                            if (view != null) {
                                outline?.setRoundRect(0, 0, view.width, view.height, radius)
                            }
                        }
                    }
                    it.clipToOutline = true
                }
            }
            // Applies the same 12dp rounded clipping to the overlay.
            binding.overlay?.let {
                val radius = AppUtils.dipToPx(12f)
                if (!(radius <= 0f)) {
                    it.outlineProvider = object : ViewOutlineProvider() {
                        override fun getOutline(view: View?, outline: Outline?) {
                            if (view != null) {
                                outline?.setRoundRect(0, 0, view.width, view.height, radius)
                            }
                        }
                    }
                    it.clipToOutline = true
                }
            }
            binding.bannerImage?.let { ImageLoader.loadResource(context, it, R.mipmap.p12) }
        }
    }

    override fun getContentResId(): Int = R.layout.pfq

    override fun isShowHeadImage(): Boolean = false

    /**
     * Returns without changes when there is no context, when the attachment is not a
     * GiftAttachment, or when the views have not been cached yet.
     */
    override fun bindContentView() {
        val ctx = context ?: return
        val attachment = message.getAttachment()
        if (attachment !is app.message.GiftAttachment) return
        val binding = views ?: return

        // The view turns itself unclickable on tap and turns clickable again 600 ms later on both
        // paths, which stops a double tap from launching twice.
        binding.container?.setOnClickListener {
            it.isClickable = false
            // While the paused flag is set, a tap only writes a log entry and launches nothing.
            if (TrackingState.getInstance().paused.get()) {
                Logger.info(
                    ReviewConfig.decodeString("QwkZmi{LsphivYwivMrjsvqexmsr"),
                    ReviewConfig.decodeString("mwTvmzexiGepp vixyvr gpmgo")
                )
            } else {
                CoroutineHelper.launchWithContext(ctx, attachment.userId, MatchType.Chat)
            }
            // Re-enable clicks after a short delay
            it.postDelayed({ it.isClickable = true }, 600L)
        }

        binding.title?.text = attachment.title
        binding.avatar?.let {
            ImageLoader.loadWithFallbackDefaults(ctx, it, attachment.imageUrl, null, null, null, null, 120)
        }

        // The description is hidden when it is null or empty and shown otherwise.
        binding.description?.apply {
            visibility = if (attachment.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        binding.description?.text = attachment.description

        // Only Male and Female get an icon. Unknown yields null, which also hides the badge below.
        val genderIcon = when (attachment.gender) {
            app.message.GiftAttachment.Gender.Male -> ImageResources.getDrawableFromContext(ctx, R.mipmap.mg2)
            app.message.GiftAttachment.Gender.Female -> ImageResources.getDrawableFromContext(ctx, R.mipmap.mlv)
            app.message.GiftAttachment.Gender.Unknown -> null
        }
        binding.badge?.setCompoundDrawablesRelativeWithIntrinsicBounds(genderIcon, null, null, null)

        val badgeBg = when (attachment.gender) {
            app.message.GiftAttachment.Gender.Male -> R.drawable.dj9
            app.message.GiftAttachment.Gender.Female, app.message.GiftAttachment.Gender.Unknown -> R.drawable.dtj
        }
        binding.badge?.setBackgroundResource(badgeBg)
        // With a null count the text is set to an empty string rather than left over from a
        // recycled item.
        binding.badge?.text = attachment.count?.toString() ?: ""
        // For example, Female with a count of 3 shows the badge, while Unknown with a count of 3
        // hides it because there is no icon.
        binding.badge?.isVisible = attachment.count != null && genderIcon != null

        binding.thumbnailList?.let {
            // A new adapter is created on every bind. The list is hidden when giftList is empty.
            it.adapter = ContentThumbnailAdapter(ctx, attachment.giftList)
            it.isVisible = attachment.giftList.isNotEmpty()
        }

        binding.contentText?.text = attachment.content
        binding.actionButton?.let {
            // The button and the animation use the same condition, so they appear and disappear
            // together.
            AppUtils.setVisible(
                it,
                attachment.canSend && (62 != intArrayOf(50)[0] || !ReviewConfig.checkFeatureFlag() && !ReviewConfig.checkReviewVersion())
            )
        }
        binding.animationView?.let {
            AppUtils.setVisible(
                it,
                attachment.canSend && (62 != intArrayOf(50)[0] || !ReviewConfig.checkFeatureFlag() && !ReviewConfig.checkReviewVersion())
            )
        }
        // Builds a seven-character string argument from a fixed literal and then opens the gift
        // panel for this attachment's user.
        ClickUtils.setThrottledClickListener(binding.actionButton) {
            // Shifts printable ASCII characters within a 94-character range
            val chars = CharArray(7)
            // Codes from 33 to 127 are shifted back by 37 and wrapped into the 94-character range
            // that starts at 33; other codes pass through unchanged. For example, 33 becomes -4,
            // wraps to 90, and ends as 123.
            for (i in 0 until 7) {
                var code = "jvsqcmq"[i].code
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
            // When the context is not a FragmentActivity, the safe cast passes null to show.
            GiftPanelDialog.Launcher.show(
                ctx as? FragmentActivity,
                attachment.userId,
                attachment.title,
                attachment.giftInfo,
                String(chars)
            )
        }
    }
}
