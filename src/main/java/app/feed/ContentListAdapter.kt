/*
 * Binds ContentData items into list cells through the base class's dx hook, and draws a footer
 * item differently from a content item. For content, the first attachment's image is loaded with
 * Glide using a rounded center crop. A play icon shows the selection state, and badges follow the
 * review status. addFooter and hasFooter both work on position 0, so a footer is always kept at
 * the head of the list. TAG is built once, when the class loads, from a decoded prefix plus the
 * simple class name.
 */
package app.feed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import app.activity.DensityUtils
import logging.Logger
import app.guide.ChatTextStyler
import app.live.ui.ActionClickListener2
import app.strings.ReviewConfig
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.syradex.lib.images.ImageResources
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.ContentAttach
import com.syradex.lite.vibe.app.lib_commons.model.ContentData
import dkz.bD
import dkz.gK
import text.TextMatcher

class ContentListAdapter : bD<Any?, gK>(R.layout.pg8, null) {
    companion object {
        val TAG: String

        /**
         * A character is shifted only when its code is in the printable range 33..127; other
         * characters are copied unchanged. If hW returns a negative value, 94 is added before
         * offsetting by 33.
         */
        init {
            // the tag prefix is decoded character by character at class load
            val chars = CharArray(3)
            for (i in 0 until 3) {
                var charAt: Int = "hu1"[i].code
                if (charAt <= 127 && charAt >= 33) {
                    var shifted: Int = androidx.appcompat.widget.DB.hW(charAt, 33, 4, 94)
                    if (shifted < 0) {
                        shifted += 94
                    }
                    charAt = shifted + 33
                }
                chars[i] = charAt.toChar()
            }
            TAG = String(chars) + ContentListAdapter::class.java.getSimpleName()
        }
    }
    /**
     * Nothing is bound when item or helper is null. A non-null item that is not a ContentData
     * fails the cast.
     */
    override fun dx(helper: gK?, item: Any?) {
        var item: ContentData? = item as ContentData?
        if (item != null && helper != null) {
            // li0 and lmf are cast to non-null types, so the layout must contain them; the other
            // views may be missing.
            var imgPic: ImageView = helper.getView(R.id.li0) as ImageView
            var imgFilter: ImageView? = helper.getView(R.id.lfq) as ImageView?
            var imgGuide: ImageView = helper.getView(R.id.lmf) as ImageView
            var imgPlay: ImageView? = helper.getView(R.id.llg) as ImageView?
            var imgModified: ImageView? = helper.getView(R.id.llz) as ImageView?
            var bg: View? = helper.getView(R.id.lcw)
            // A footer shows a centered static icon and hides the play, guide and filter overlays.
            // The modified badge and the background are made INVISIBLE rather than GONE, so they
            // still take up layout space.
            if (item.isFooter) {
                imgPic.setScaleType(ImageView.ScaleType.CENTER)
                imgGuide?.setVisibility(View.GONE)
                imgPlay?.setVisibility(View.GONE)
                imgFilter?.setVisibility(View.GONE)
                // The background is replaced only when the drawable resolves; otherwise the cell
                // keeps its previous background.
                val foot: Drawable? = ChatTextStyler.getDrawableById(R.drawable.hhw)
                if (foot != null) {
                    imgPic.setBackground(foot)
                }
                imgPic.setImageResource(R.mipmap.m2k)
                imgModified?.setVisibility(View.INVISIBLE)
                if (bg != null) {
                    bg.setVisibility(View.INVISIBLE)
                }
            } else {
                imgPic.setScaleType(ImageView.ScaleType.CENTER_CROP)
                imgGuide?.setVisibility(View.VISIBLE)
                // Only the first attachment is used. A null list, an empty list or a null first
                // element skips the image, the play icon and the badges.
                if (null != item.attachment && !item.attachment!!.isEmpty() && null != item.attachment!!.get(0)) {
                    var attach: ContentAttach = item.attachment!!.get(0)!!
                    var context: Context = helper.itemView.getContext()
                    imgPlay?.setVisibility(View.VISIBLE)
                    // The same options are applied to the thumbnail and to the main request, so
                    // the placeholder gets the same 8dp rounded crop.
                    var options: RequestOptions = RequestOptions().transform(CenterCrop(), RoundedCorners(DensityUtils.dpToPx(context, 8.0f)))
                    var showImgUrl: String? = attach.getImgUrl()
                    var useFallbackUrl: Boolean
                    // With a null image URL, useFallbackUrl stays false and Glide is given null.
                    if (null != showImgUrl) {
                        val lowerUrl: String = showImgUrl.lowercase()
                        val chars = CharArray(4)
                        for (i in 0 until 4) {
                            var charAt: Int = "lxxt"[i].code
                            // Each code in 33..127 is lowered by 37, wrapped modulo 94, and offset
                            // by 33. For example, a code of 35 gives -2, which wraps to 92 and
                            // ends as 125.
                            if (charAt <= 127 && charAt >= 33) {
                                charAt -= 37
                                var shifted: Int = charAt % 94
                                if (shifted < 0) {
                                    shifted += 94
                                }
                                charAt = shifted + 33
                            }
                            chars[i] = charAt.toChar()
                        }
                        // The URL is lowercased before matching, so letter case does not affect
                        // the result.
                        useFallbackUrl = !TextMatcher.matches(chars, lowerUrl)
                    } else {
                        useFallbackUrl = false
                    }
                    // When the decoded prefix does not match, the URL is logged and the image URL
                    // is replaced by the attachment's getUrl plus a decoded suffix.
                    if (useFallbackUrl) {
                        var msg: String = ReviewConfig.decodeString("mwPsgepZmhisA") + useFallbackUrl + ReviewConfig.decodeString("0mqkYvpA") + showImgUrl
                        Logger.d(TAG, msg)
                        showImgUrl = attach.getUrl() + ReviewConfig.decodeString("C|1sww1tvsgiwwAzmhis3wretwlsx0xc40jcntk0{c40lc40evceyxs")
                    }
                    // The px4 placeholder is shown as the thumbnail until the main image arrives.
                    Glide.with(context).load(showImgUrl).thumbnail(ImageResources.loadDrawableRequest(Glide.with(context), R.mipmap.px4).apply(options)).apply(options).into(imgPic)
                    // A selected item gets the mgx play icon; an unselected one gets mgr.
                    if (item.isSelect) {
                        imgPlay?.setImageResource(R.mipmap.mgx)
                    } else {
                        imgPlay?.setImageResource(R.mipmap.mgr)
                    }
                    imgPlay?.setOnClickListener(ActionClickListener2(item, this, helper, 1))
                    // reviewStatus "1" shows the filter badge (mgw for popular videos, mgz
                    // otherwise). "-1" shows mm2. Any other value, including null, hides the
                    // filter and shows the modified badge with the background overlay.
                    if ("1" == item.reviewStatus) {
                        imgFilter?.setImageResource(if (item.isPopularVideo()) R.mipmap.mgw else R.mipmap.mgz)
                        imgFilter?.setVisibility(View.VISIBLE)
                        if (bg != null) {
                            bg.setVisibility(View.GONE)
                        }
                        imgModified?.setVisibility(View.GONE)
                    } else if ("-1" == item.reviewStatus) {
                        imgFilter?.setImageResource(R.mipmap.mm2)
                        imgFilter?.setVisibility(View.VISIBLE)
                        if (bg != null) {
                            bg.setVisibility(View.GONE)
                        }
                        imgModified?.setVisibility(View.GONE)
                    } else {
                        imgModified?.setImageResource(R.mipmap.m4c)
                        imgModified?.setVisibility(View.VISIBLE)
                        if (bg != null) {
                            bg.setVisibility(View.VISIBLE)
                        }
                        imgFilter?.setVisibility(View.GONE)
                    }
                }
            }
        }
    }

    /**
     * The hasFooter guard stops a second footer from being inserted. Inserting at index 0 puts the
     * footer first, which is where hasFooter looks for it.
     */
    fun addFooter() {
        if (!hasFooter()) {
            var last: ContentData? = ContentData()
            last!!.isFooter = true
            addData(0, last)
        }
    }

    /**
     * Only position 0 is checked, so a footer anywhere else is not detected.
     */
    fun hasFooter(): Boolean {
        val item: ContentData? = getItem(0) as ContentData?
        return null != item && item.isFooter
    }
}
