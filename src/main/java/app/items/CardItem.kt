/*
 * Builds a card from an inflated binding and fills it from the item's fields. It loads images into
 * the two icon views, sets click handlers on the card and the left icon, and sets a title whose
 * first character is replaced by an image loaded from imageUrl. durationMillis is set to five
 * seconds.
 */
package app.items

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import app.databinding.ListBaseBinding
import app.fragment.DeviceUtils
import app.image3.ImageLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.R
import kotlin.time.DurationUnit

data class CardItem(
    val title: String?,
    val subtitle: String?,
    val imageUrl: String?,
    val caption: String?,
    val iconRes: Int = R.mipmap.px5,
    val onClick: (String)->Unit
) : TypedAnimatedViewFactory() {
    override val durationMillis = CommonUtils.durationOfUnits(5, DurationUnit.SECONDS)
    override fun createHolder(context: Context): BoundViewHolder {
        val binding: ListBaseBinding = ListBaseBinding.inflate(LayoutInflaters.from(context))
        return BoundViewHolder(binding)
    }

    override fun bindHolder(holder: ItemViewHolder, onResume: () -> Unit) {
        with((holder as BoundViewHolder).viewModel) {
            root.apply {
                val context = root.context
                with (ImageLoader.serviceLazy) {
                    // The title and subtitle strings are passed as the URLs for rightIcon and
                    // thumbView, with iconRes as the placeholder.
                    ImageLoader.loadUrlWithDefaults(context, rightIcon, title, placeholderRes = iconRes)
                    ImageLoader.loadUrlWithDefaults(context, thumbView, subtitle, placeholderRes = iconRes)
                }
                root.setOnClickListener(ActionClickListener(root, onResume) {
                    // The callback gets the uid the card is about (caption; IntimacyLevelController
                    // passes the target uid there); a null one is passed on as an empty string.
                    onClick(caption?:"")
                })
                leftIcon.setOnClickListener(DebouncedClickListener(leftIcon, onResume))
                val wwt = context.getString(R.string.s8m)
                titleView.apply {
                    text = wwt
                    // On restricted devices the title keeps the plain resource text and no image
                    // is loaded.
                    if (DeviceUtils.isRestricted(context)) return@apply
                    imageUrl?.let {
                        Glide.with(this)
                            .`as`(Drawable::class.java)
                            .load(it)
                            .into(object : CustomTarget<Drawable>(-1, -1) {
                                override fun onLoadCleared(placeholder: Drawable?) {}
                                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                    // 设置图标大小
                                    val intrinsicWidth = resource.intrinsicWidth.takeIf { it > 0 } ?: 24
                                    val intrinsicHeight = resource.intrinsicHeight.takeIf { it > 0 } ?: 24
                                    val size = CommonUtils.getImageSizePx(context, 36, 14)
                                    // Width scales size.width by the drawable's width-to-height
                                    // ratio and is at least 20; for example, size.width 30 and a
                                    // 48×24 drawable give 30 * 48 / 24 = 60, while the height
                                    // stays size.height.
                                    val targetWidth = (size.width * intrinsicWidth / intrinsicHeight.toFloat()).toInt().coerceAtLeast(20)
                                    val targetHeight = size.height

                                    resource.setBounds(0, 0, targetWidth, targetHeight)
                                    // 创建 Span 对象
                                    val span = VerticalImageSpan(resource.getFixDrawable())
                                    val spannable = SpannableString(wwt).apply {
                                        // The span covers only index 0, so the image replaces the
                                        // first character of the title text.
                                        setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                        // Inside apply, text resolves to titleView's text, so the
                                        // spannable is set on the title view.
                                        text = this
                                    }
                                }
                            })
                    }

                }
            }
        }
    }
}
