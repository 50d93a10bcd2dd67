/*
 * Binds ContentData rows into the phh layout. A footer row gets fixed local images with its badges
 * hidden. Any other row loads its first attachment's image through Glide and shows lock, select
 * and review badges from its fields. addFooter and hasFooter keep the footer at position 0, and
 * convert tells it apart by isFooter, so both rely on that flag. The select icon's click is handed
 * to ItemClickListener2 with this adapter and the holder.
 */
package app.feed

import android.view.View
import android.widget.ImageView
import app.activity.DensityUtils
import app.adapterbase.BaseBinderAdapter
import AdapterBase.BaseViewHolder
import app.guide.ChatTextStyler
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CenterCropTransform
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransform
import com.bumptech.glide.Glide
import com.syradex.lib.images.ImageResources
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.ContentData

/**
 * content view adapter
 */
class ContentListAdapter2 : BaseBinderAdapter(R.layout.phh, null) {

    /**
     * Does nothing when the row or holder is null. Both branches set the visibility of each badge
     * view, so a recycled holder does not keep the other kind of row's badges.
     */
    override fun convert(helper: BaseViewHolder?, data: Any?) {
        val item = data as ContentData?
        if (item != null && helper != null) {
            val verifyStatusIv = helper.getView<ImageView>(R.id.llz)
            val coverIv = helper.getView<ImageView>(R.id.li0)
            val selectIv = helper.getView<ImageView>(R.id.llg)
            val ivLock = helper.getView<ImageView>(R.id.ivLock)
            val reviewImageBg = helper.getView<View>(R.id.lcw)
            if (item.isFooter) {
                selectIv.visibility = View.GONE
                ivLock.visibility = View.GONE
                // The drawable lookup may yield null; then the cover's background is left as it
                // was.
                ChatTextStyler.getDrawableById(R.drawable.hhw)
                    ?.let {
                        coverIv.background = it
                    }
                coverIv.setImageResource(R.mipmap.m2k)
                verifyStatusIv.visibility = View.INVISIBLE

                // INVISIBLE keeps the review badge and its backdrop taking up layout space, while
                // select and lock use GONE.
                reviewImageBg.visibility = View.INVISIBLE
            } else {
                // Only the first attachment is used. When attachment is null this whole branch is
                // skipped and the views keep whatever they showed before.
                item.attachment?.get(0)?.let {
                    val context = helper.itemView.context
                    selectIv.visibility = View.VISIBLE

                    // One option set, center crop then 8 dp rounded corners, is applied to both
                    // the px4 placeholder thumbnail and the main image, so the placeholder has the
                    // same shape as the loaded cover.
                    val optionsExt = RequestOptions()
                        .transform(
                            CenterCropTransform(),
                            RoundedCornersTransform(DensityUtils.dpToPx(context, 8f))
                        )

                    Glide.with(context)
                        .load(it.imgUrl)
                        .thumbnail(
                            ImageResources.loadDrawableRequest(
                                Glide.with(context),
                                R.mipmap.px4
                            ).apply(
                                optionsExt
                            )
                        )
                        .apply(optionsExt)
                        .into(coverIv)

                    // visibility 1 shows the lock; every other value, 0 included, hides it.
                    if (item.visibility == 1) {
                        ivLock.visibility = View.VISIBLE
                    } else {
                        ivLock.visibility = View.GONE
                    }

                    if (item.isSelect) {
                        selectIv.setImageResource(R.mipmap.m2x)
                    } else {
                        selectIv.setImageResource(R.mipmap.m2s)
                    }

                    selectIv.setOnClickListener(
                        ItemClickListener2(
                            item,
                            this,
                            helper,
                            0
                        )
                    )
                    // Review status is compared as a string. "1" hides the badge and its backdrop.
                    // "-1" shows badge m4h. Anything else, null included, shows badge m4c. Both
                    // shown cases also show the backdrop.
                    if (item.reviewStatus == "1") {
                        verifyStatusIv.visibility = View.INVISIBLE
                        reviewImageBg.visibility = View.INVISIBLE
                    } else if (item.reviewStatus == "-1") {
                        verifyStatusIv.setImageResource(R.mipmap.m4h)
                        verifyStatusIv.visibility = View.VISIBLE
                        reviewImageBg.visibility = View.VISIBLE
                    } else {
                        verifyStatusIv.setImageResource(R.mipmap.m4c)
                        verifyStatusIv.visibility = View.VISIBLE
                        reviewImageBg.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /** The rows as content items: every row of this adapter, the footer too, is a ContentData. */
    @Suppress("UNCHECKED_CAST")
    val items: MutableList<ContentData>
        get() = data as MutableList<ContentData>

    /**
     * 添加 footer
     */
    fun addFooter() {
        // Inserts the footer at position 0 only if it is not already there, so repeated calls add
        // at most one footer.
        if (!hasFooter()) {
            val footer = ContentData()
            footer.isFooter = true
            addData(0, footer)
        }
    }

    /**
     * 是否为 footer
     */
    fun hasFooter(): Boolean {
        // Looks only at position 0, the slot addFooter uses; a footer row at any other position is
        // not found.
        val footer = getItem(0)

        return footer != null && (footer as ContentData).isFooter
    }
}
