/*
 * Styles chat and profile views and builds resource lookups, all through the application instance,
 * which must be set before any call. Status icons, gender badges, tab labels and titles are
 * restyled in place on the views passed in. Styling methods call the lookup helpers at the bottom.
 * getDrawableById returns null for a zero id or a missing resource, and callers then skip that
 * update and leave the view as it was. Tab and title text is trimmed and wrapped in a new
 * SpannableString, so spans already on the old text are dropped.
 */
package app.guide

import app.activity.DensityUtils
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.DB
import app.bootstrap2.UserStatus2
import com.google.android.material.tabs.TabLayout
import com.syradex.lite.vibe.app.DatingApplication
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.internal.widget.textview.CustomImgAndTextView
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import android.text.style.TypefaceSpan as CustomTypefaceSpan
import app.font.TypefaceCache
import androidx.core.content.res.ResourcesCompat
import app.strings.ReviewConfig
import text.StringUtils
import text.StringUtils2

object ChatTextStyler {

    /**
     * Looks up keyword in one string array and takes the template at the same index from a second
     * array, which must have at least as many entries or indexing fails. One decoded token in the
     * template is replaced by another. With no match the result is an empty string, not null.
     */
    fun translateKeyword(keyword: String): String {
        val keys = getStringArrayById(R.array.hi)
        val values = getStringArrayById(R.array.hc)
        var result: String? = null
        // Every matching key is applied, so the last match wins
        for (i in keys.indices) {
            if (keyword == keys[i]) {
                val template = values[i]
                result = StringUtils2.replace(template, ReviewConfig.decodeString("d"), ReviewConfig.decodeString("*"), false)
            }
        }
        return result ?: String(CharArray(0))
    }

    /**
     * Live and Party clear the icon and text and start one of two animations. Online and Busy each
     * show their own drawable, and any other status, including null, shows a third. If the
     * drawable cannot be loaded, the view keeps whatever it showed before.
     */
    fun setStatusIcon(view: CustomImgAndTextView, status: UserStatus2?) {
        when (status) {
            UserStatus2.Live -> {
                view.setContent(null, String(CharArray(0)))
                view.showImageAnimation()
            }
            UserStatus2.Party -> {
                view.setContent(null, String(CharArray(0)))
                view.showIconAnimation()
            }
            UserStatus2.Online -> {
                val d = getDrawableById(R.mipmap.m7_)
                if (d != null) view.setContent(d, String(CharArray(0)))
            }
            UserStatus2.Busy -> {
                val d = getDrawableById(R.mipmap.m77)
                if (d != null) view.setContent(d, String(CharArray(0)))
            }
            else -> {
                val d = getDrawableById(R.mipmap.m74)
                if (d != null) view.setContent(d, String(CharArray(0)))
            }
        }
    }

    /**
     * A null view is ignored. The view must already have layout params, since they are read and
     * changed without a null check.
     */
    fun applyUserInfoStyle(view: TextView?, userInfo: UserInfo) {
        if (view == null) return
        val dp4 = DensityUtils.dpToPx(DatingApplication.instance!!, 4f)
        view.setPadding(dp4, 0, dp4, 0)
        val layoutParams = view.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        view.layoutParams = layoutParams
        // The badge gets 4dp of horizontal padding, wraps its content width and leaves 2dp between
        // icon and text.
        view.compoundDrawablePadding = DensityUtils.dpToPx(DatingApplication.instance!!, 2f)
        // The background depends only on isMale, so a user who is neither male nor female gets the
        // same background as a female user.
        setGenderBackground(view, userInfo)
        if (userInfo.isMale) {
            val d = getDrawableById(R.mipmap.m6k)
            if (d != null) view.setCompoundDrawablesRelativeWithIntrinsicBounds(d, null, null, null)
        } else if (userInfo.isFemale) {
            val d = getDrawableById(R.mipmap.m6j)
            if (d != null) view.setCompoundDrawablesRelativeWithIntrinsicBounds(d, null, null, null)
        } else {
            // Any earlier start icon is removed here, so a reused view does not keep the previous
            // user's gender icon.
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }
    }

    /**
     * A null tab or empty label leaves the tab unchanged. Selected and unselected tabs load
     * different font assets from the typeface cache.
     */
    fun applyTabFont(tab: TabLayout.Tab?, isSelected: Boolean) {
        if (tab == null) return
        if (tab.text.toString().isEmpty()) return
        val text = SpannableString(StringUtils.trim(tab.text.toString()).toString())
        val typeface = if (isSelected) {
            // Shifts printable ASCII characters back to recover the font asset name
            val s = CharArray(19) { i ->
                "jsrxw3jsrxcfsph2xxj"[i].let { c ->
                    if (c.code in 33..127) {
                        var shifted = DB.hW(c.code, 33, 4, 94)
                        // A negative value is lifted into 0..93 by adding 94 before the offset of
                        // 33 puts it back into the printable range.
                        if (shifted < 0) shifted += 94
                        (shifted + 33).toChar()
                    } else c
                }
            }
            TypefaceCache.loadTypeface(DatingApplication.instance!!.assets, String(s))
        } else {
            val s = CharArray(21) { i ->
                "jsrxw3jsrxcrsvqep2xxj"[i].let { c ->
                    if (c.code in 33..127) {
                        var shifted = DB.hW(c.code, 33, 4, 94)
                        if (shifted < 0) shifted += 94
                        (shifted + 33).toChar()
                    } else c
                }
            }
            TypefaceCache.loadTypeface(DatingApplication.instance!!.assets, String(s))
        }
        // The span covers the whole trimmed label, so the chosen font applies to every character.
        text.setSpan(CustomTypefaceSpan(typeface), 0, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        tab.text = text
    }

    /**
     * Normal style is set on purpose for unselected tabs, because the label is rebuilt each time
     * and must not keep bold from an earlier state.
     */
    fun applyTabBold(tab: TabLayout.Tab?, isSelected: Boolean) {
        if (tab == null) return
        if (tab.text.toString().isEmpty()) return
        val text = SpannableString(StringUtils.trim(tab.text.toString()).toString())
        if (isSelected) {
            text.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            text.setSpan(StyleSpan(Typeface.NORMAL), 0, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        tab.text = text
    }

    fun setGenderBackground(view: TextView?, userInfo: UserInfo) {
        if (view == null) return
        if (userInfo.isMale) {
            view.setBackgroundResource(R.drawable.hi4)
        } else {
            view.setBackgroundResource(R.drawable.hi_)
        }
    }

    /**
     * The active state uses the first font asset, the cwk color and 24 sp text. The inactive state
     * uses the second asset, the cwq color and 18 sp. An empty text returns before the color or
     * size is changed.
     */
    fun applyTitleStyle(view: TextView?, isActive: Boolean) {
        if (view == null) return
        if (view.text.toString().isEmpty()) return
        val text = SpannableString(StringUtils.trim(view.text.toString()).toString())
        val typeface = if (isActive) {
            // Shifts printable ASCII characters back to recover the font asset name
            val s = CharArray(19) { i -> "jsrxw3jsrxcfsph2xxj"[i].let { c -> if (c.code in 33..127) ((c.code - 37).mod(94) + 33).toChar() else c } }
            TypefaceCache.loadTypeface(DatingApplication.instance!!.assets, String(s))
        } else {
            val s = CharArray(21) { i -> "jsrxw3jsrxcrsvqep2xxj"[i].let { c -> if (c.code in 33..127) ((c.code - 37).mod(94) + 33).toChar() else c } }
            TypefaceCache.loadTypeface(DatingApplication.instance!!.assets, String(s))
        }
        text.setSpan(CustomTypefaceSpan(typeface), 0, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        view.text = text
        val color = if (isActive) {
            ResourcesCompat.getColor(view.resources, R.color.cwk, null)
        } else {
            ResourcesCompat.getColor(view.resources, R.color.cwq, null)
        }
        view.setTextColor(color)
        val textSize = if (isActive) 24F else 18F
        // TextView.setTextSize with a plain float is read as sp, so 24 and 18 scale with the
        // user's font size.
        view.textSize = textSize
    }

    /**
     * A zero id returns null at once without touching resources, and a missing resource is caught
     * and also turned into null.
     */
    fun getDrawableById(id: Int): Drawable? {
        if (id == 0) return null
        return try {
            ResourcesCompat.getDrawable(DatingApplication.instance!!.resources, id, null)
        } catch (e: Resources.NotFoundException) {
            null
        }
    }

    fun formatStringById(id: Int, vararg args: Any): String {
        return DatingApplication.instance!!.getString(id, *args)
    }

    fun getColorById(id: Int): Int {
        return ResourcesCompat.getColor(DatingApplication.instance!!.resources, id, null)
    }

    fun getStringArrayById(id: Int): Array<String> {
        return DatingApplication.instance!!.resources.getStringArray(id)
    }

    fun getStringById(id: Int): String? {
        return DatingApplication.instance!!.getString(id)
    }

    /**
     * Live maps to a mipmap and the rest to drawables. Party and any unknown or null status share
     * the same drawable.
     */
    fun getStatusDrawableRes(status: UserStatus2?): Int {
        return when (status) {
            UserStatus2.Live -> R.mipmap.md_
            UserStatus2.Party -> R.drawable.hf9
            UserStatus2.Online -> R.drawable.hfb
            UserStatus2.Busy -> R.drawable.hi3
            else -> R.drawable.hf9
        }
    }
}
