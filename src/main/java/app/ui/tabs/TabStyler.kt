/*
 * Styles the custom views of a Material TabLayout. inflateTabView gives each tab a custom view
 * holding an R.id.i1o TextView, an R.id.o7j view and an R.id.ic3 image. bindTabSelection then adds
 * a listener that, on each selection change, calls applyTabTypeface to reapply font span, size and
 * color and shows or hides the image. The color helpers test whether 62 appears in fixed integer
 * arrays, so for a given argument they return the same resource on every call. shouldKeepTextColor
 * decides whether the listener recolors every tab itself instead of applyTabTypeface coloring one.
 */
package app.ui.tabs

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.syradex.lite.vibe.app.R

import android.text.style.TypefaceSpan

object TabStyler {

    /**
     * A true argument returns R.color.cjt. For false, the membership test decides, and since 62 is
     * not among the listed values the result is R.color.gkk.
     */
    fun getUnselectedTextColorRes(selected: Boolean): Int {
        if (selected) return R.color.cjt
        val legacyOptOut = intArrayOf(
            5, 6, 4, 15, 16, 17, 18, 22, 28, 33, 31, 32, 35, 41, 37, 38, 40, 47, 50, 51, 54, 43, 56
        )
        // The alternate palette is used only when flag 62 is in the list
        return if (legacyOptOut.any { 62 == it }) {
            R.color.gqu
        } else {
            R.color.gkk
        }
    }

    /**
     * A missing tab, custom view or R.id.o7i view makes the call do nothing, through the early
     * return or the safe calls. A positive count shows the view, and zero or a negative count
     * hides it. For example, 42 shows "42", while 150 shows the text built from the fixed string
     * below.
     */
    fun setTabBadgeCount(tabLayout: TabLayout, index: Int, count: Int) {
        val tab = tabLayout.getTabAt(index) ?: return
        val customView = tab.customView
        val badgeView: TextView? =
            customView?.findViewById(R.id.o4i)
        if (count > 0) {
            badgeView?.visibility = View.VISIBLE
            badgeView?.text =
                if (count > 99) {
                    val obfuscated = "=="
                    // Rotates each printable ASCII character to decode the text
                    buildString {
                        for (i in obfuscated.indices) {
                            var code = obfuscated[i].code
                            // Characters outside 33..127 pass through unchanged; those inside end
                            // up in 33..126 after the shift and wrap.
                            if (code <= 127 && code >= 33) {
                                code -= 37
                                var rotated = code % 94
                                // Kotlin's % keeps the dividend's sign, so codes 33..36 give
                                // -4..-1 here; adding 94 wraps them to 90..93, which become
                                // 123..126.
                                if (rotated < 0) rotated += 94
                                code = rotated + 33
                            }
                            append(code.toChar())
                        }
                    }
                } else {
                    count.toString()
                }
        } else {
            badgeView?.visibility = View.GONE
        }
    }

    /**
     * 62 is in this array, so the result reduces to !skip. When it is true, applyTabTypeface sets
     * no text color and the selection listener recolors every tab instead.
     */
    fun shouldKeepTextColor(skip: Boolean): Boolean {
        val filterEnabled = intArrayOf(
            8, 42, 9, 62, 10, 14, 20, 23, 4, 34, 2, 41, 44, 60, 46, 49, 53, 59
        )
        return filterEnabled.any { 62 == it } && !skip
    }

    /**
     * Both color resources are resolved once, before the listener is added, so every later
     * selection uses the values for this skipColorOverride. A null TabLayout is ignored. Each call
     * adds a new listener, so binding the same layout twice styles each change twice.
     */
    fun bindTabSelection(tabLayout: TabLayout?, skipColorOverride: Boolean) {
        val tabLayout = tabLayout ?: return
        val indicatorColor = getIndicatorColorRes(skipColorOverride)
        val unselectedTextColorRes = getUnselectedTextColorRes(skipColorOverride)

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tabs whose custom view lacks the R.id.i1o TextView or the R.id.o7j view are left
                // untouched.
                val textView = tab?.customView?.findViewById<TextView>(R.id.i1o) ?: return
                if (tab.customView?.findViewById<View>(R.id.o7j) == null) return
                val icon: ImageView? =
                    tab.customView?.findViewById(R.id.ic3)

                // The selected text is captured before applyTabTypeface rewrites the view's text;
                // the loop below compares every tab's text against this string.
                val decoded1 = textView.text.toString()
                applyTabTypeface(textView, true, skipColorOverride, indicatorColor, unselectedTextColorRes)
                // When shouldKeepTextColor holds, no color was set by applyTabTypeface, so this
                // loop colors all tabs. Any tab whose text equals the selected text gets a
                // background and the highlight color, and the rest get the plain color.
                if (tabLayout.tabCount > 0 && shouldKeepTextColor(skipColorOverride)) {
                    val tabCount = tabLayout.tabCount
                    // The range includes tabCount, for which getTabAt returns null, so the loop
                    // ends through a break. A tab missing either view also breaks out early, which
                    // leaves later tabs uncolored.
                    for (i6 in 0..tabCount) {
                        val tab2 = tabLayout.getTabAt(i6)
                        val textView2 = tab2?.customView?.findViewById<TextView>(R.id.i1o) ?: break
                        val container2 = tab2.customView?.findViewById<View>(R.id.o7j) ?: break
                        val challengeNonce = textView2.text.toString()
                        try {
                            val contextStr = app.activity.AppResources.getStringById(R.string.sti)
                            // The choice depends on the selected title, not the index. If it
                            // equals R.string.sti, the m2i background with gqn/gqo is used;
                            // otherwise m2c is used with the colors resolved at bind time.
                            if (decoded1 == contextStr) {
                                if (challengeNonce == decoded1) {
                                    container2.setBackgroundResource(R.mipmap.m2i)
                                    textView2.setTextColor(
                                        app.guide.ChatTextStyler.getColorById(R.color.gqn)
                                    )
                                } else {
                                    textView2.setTextColor(
                                        app.guide.ChatTextStyler.getColorById(R.color.gqo)
                                    )
                                }
                            } else if (challengeNonce == decoded1) {
                                container2.setBackgroundResource(R.mipmap.m2c)
                                textView2.setTextColor(
                                    app.guide.ChatTextStyler.getColorById(indicatorColor)
                                )
                            } else {
                                textView2.setTextColor(
                                    app.guide.ChatTextStyler.getColorById(unselectedTextColorRes)
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // Shows the selected tab's R.id.ic3 image; onTabUnselected hides it again.
                icon?.run { app.fragment.AppUtils.setVisible(this as View, true) }
            }

            // Only the tab losing selection is restyled here. With shouldKeepTextColor true, its
            // color stays as the last selection loop set it.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val textView = tab?.customView?.findViewById<TextView>(R.id.i1o) ?: return
                if (tab.customView?.findViewById<View>(R.id.o7j) == null) return
                val imageView = tab.customView?.findViewById<ImageView>(R.id.ic3)
                applyTabTypeface(
                    textView,
                    false,
                    skipColorOverride,
                    indicatorColor,
                    unselectedTextColorRes
                )
                imageView?.run { app.fragment.AppUtils.setVisible(this, false) }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        try {
            // Clears the indicator drawable, then colors it with getIndicatorColorRes, which gives
            // R.color.cjt for either argument. A failure is printed and leaves the listener above
            // in place.
            tabLayout.setSelectedTabIndicator(null as Drawable?)
            tabLayout.setSelectedTabIndicatorColor(
                app.guide.ChatTextStyler.getColorById(getIndicatorColorRes(skipColorOverride))
            )
        } catch (e4: Exception) {
            e4.printStackTrace()
        }
    }

    /**
     * The text is replaced by a copy carrying one TypefaceSpan over its full length, with one of
     * two asset fonts chosen by selected. Size is then set to 20sp when selected and 18sp
     * otherwise. Color comes from indicatorColor or unselectedTextColorRes only when
     * shouldKeepTextColor is false.
     */
    fun applyTabTypeface(
        textView: TextView,
        selected: Boolean,
        skipColorOverride: Boolean,
        indicatorColor: Int,
        unselectedTextColorRes: Int
    ) {
        // This runs on every selection change, so the text may already carry a span from an
        // earlier call; going through toString() drops it before the new span is added.
        val decoded = app.util.StringUtils.trimText(textView.text.toString()).toString()
        val spannable: SpannableString = SpannableString(decoded)
        val span = if (selected) {
            val obfuscated = "jsrxw3Jmkxvii1I|xveFsph2xxj"
            // Rotates each printable ASCII character to decode the asset path
            val fontPath = buildString {
                for (i in obfuscated.indices) {
                    var code = obfuscated[i].code
                    if (code <= 127 && code >= 33) {
                        code -= 37
                        var rotated = code % 94
                        if (rotated < 0) rotated += 94
                        code = rotated + 33
                    }
                    append(code.toChar())
                }
            }
            TypefaceSpan(
                app.font.TypefaceCache.loadTypeface(app.core3.AppApplication.instance!!.assets, fontPath)
            )
        } else {
            val obfuscated2 = "jsrxw3jsrxcrsvqep2xxj"
            // Rotates each printable ASCII character to decode the asset path
            val fallbackPath = buildString {
                for (i in obfuscated2.indices) {
                    var code = obfuscated2[i].code
                    if (code <= 127 && code >= 33) {
                        code -= 37
                        var rotated = code % 94
                        if (rotated < 0) rotated += 94
                        code = rotated + 33
                    }
                    append(code.toChar())
                }
            }
            TypefaceSpan(
                app.font.TypefaceCache.loadTypeface(app.core3.AppApplication.instance!!.assets, fallbackPath)
            )
        }
        // 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE, so text inserted at the start takes the font
        // while text appended at the end does not.
        spannable.setSpan(span, 0, spannable.length, 17)
        textView.text = spannable

        // The size is set inside the same try as the color, so if the color lookup throws, the
        // size change is skipped as well.
        try {
            if (selected) {
                if (!shouldKeepTextColor(skipColorOverride)) {
                    textView.setTextColor(app.guide.ChatTextStyler.getColorById(indicatorColor))
                }
                textView.textSize = 20.0f
            } else {
                if (!shouldKeepTextColor(skipColorOverride)) {
                    textView.setTextColor(app.guide.ChatTextStyler.getColorById(unselectedTextColorRes))
                }
                textView.textSize = 18.0f
            }
        } catch (e3: Exception) {
            e3.printStackTrace()
        }
    }

    /**
     * Passes false for legacyMode and 0 for the margin. As a result, the title's start margin is
     * cleared, the R.id.igm view is hidden and no end margin is applied.
     */
    fun inflateTabViewFromFragment(
        fragment: Fragment,
        tab: TabLayout.Tab,
        titleRes: Int,
        textColorRes: Int
    ) {
        val plainTitleLayout: Boolean = false
        inflateTabView(fragment.getLayoutInflater(), tab, titleRes, plainTitleLayout, textColorRes, 0)
    }

    fun inflateTabView(
        inflater: LayoutInflater,
        tab: TabLayout.Tab,
        titleRes: Int,
        legacyMode: Boolean,
        textColorRes: Int,
        badgeEndMargin: Int
    ) {
        // The layout is inflated without a parent. If either required view is missing, the tab
        // keeps its previous custom view.
        val view = inflater.inflate(R.layout.ppa, null) ?: return
        val textView: TextView = view.findViewById(R.id.i1o) ?: return
        val container: View = view.findViewById(R.id.o7j) ?: return
        // Only a positive badgeEndMargin changes margins; the dp value is converted and truncated
        // to whole pixels before reaching ViewUtils.setMargins.
        if (badgeEndMargin > 0) {
            app.ui6.ViewUtils.setMargins(
                container,
                null,
                app.fragment.AppUtils.dipToPxFloat(badgeEndMargin).toInt(),
                null,
                13
            )
        }
        try {
            textView.text = app.activity.AppResources.getStringById(titleRes)
            textView.setTextColor(app.guide.ChatTextStyler.getColorById(textColorRes))
            if (!legacyMode) {
                // With legacyMode false, the title's params must be ConstraintLayout params.
                // Otherwise the cast throws, the catch prints it and the custom view is never
                // assigned.
                val params = textView.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams?
                if (params != null) {
                    params.marginStart = 0
                    textView.layoutParams = params
                }
                view.findViewById<View>(R.id.igm)?.visibility = View.GONE
            }
            // Assigned last, so any failure above leaves the tab without this view.
            tab.customView = view
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * 62 is not in this array, so the condition is false for either argument and the result is
     * R.color.cjt.
     */
    fun getIndicatorColorRes(selected: Boolean): Int {
        val optOutTab = intArrayOf(
            5, 6, 4, 15, 16, 17, 18, 22, 28, 33, 31, 32, 35, 41, 37, 38, 40, 47, 50, 51, 54, 43, 56
        )
        return if (optOutTab.any { 62 == it } && !selected) {
            R.color.gqn
        } else {
            R.color.cjt
        }
    }
}

/** [TabStyler.setTabBadgeCount] in the extension form that ChatTabsFragment calls. */
fun TabLayout.setTabBadgeCount(index: Int, count: Int) = TabStyler.setTabBadgeCount(this, index, count)
