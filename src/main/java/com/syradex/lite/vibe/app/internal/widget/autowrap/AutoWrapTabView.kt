/*
 * Turns each adapter item into a rounded label and places the labels in rows. onMeasure and
 * onLayout wrap with the same rule, so the measured size matches the laid-out positions. onMeasure
 * takes its width from the measure spec and onLayout takes it from its bounds. In single-row mode,
 * measuring stops at the first tag that would wrap, and layout gives that tag and every later one
 * empty bounds.
 */
package com.syradex.lite.vibe.app.internal.widget.autowrap

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import app.list2.ItemAdapter

/**
 * Lays tags out left to right and wraps to a new row when the next one does not fit. Each tag is
 * a rounded label with its ItemKey's text; a selected key (enabled) is drawn highlighted.
 */
class AutoWrapTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Space between neighbouring tags and between rows, in pixels, fixed when the view is built.
     */
    private val gap = dp(8)

    /** When set, only the tags that fit the first row are shown. */
    private var singleRow = false

    /**
     * Shows [adapter]'s tags, replacing the ones shown before; a tap on a tag tells the adapter's
     * listener its position. [singleRow] keeps the tags to one row.
     */
    fun setTabAdapter(adapter: ItemAdapter, singleRow: Boolean) {
        this.singleRow = singleRow
        // Clearing first makes each call replace the tags instead of adding to them.
        removeAllViews()
        adapter.items.forEachIndexed { position, item ->
            val tag = TextView(context).apply {
                text = item.label
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                setPadding(dp(10), dp(4), dp(10), dp(4))
                setTextColor(if (item.enabled) Color.WHITE else Color.parseColor("#333333"))
                background = GradientDrawable().apply {
                    cornerRadius = dp(12).toFloat()
                    setColor(if (item.enabled) Color.parseColor("#7B61FF") else Color.parseColor("#EEEEEE"))
                }
                // The listener is looked up on each tap, so one set on the adapter later still
                // hears taps. While it is null, a tap does nothing.
                setOnClickListener { adapter.listener?.onItemClick(position) }
            }
            addView(tag, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        requestLayout()
    }

    /** The same as [setTabAdapter]. */
    fun bindAdapter(adapter: ItemAdapter, singleRow: Boolean) = setTabAdapter(adapter, singleRow)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // An unspecified width means no limit, so every tag stays in the first row.
        val maxWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var x = 0
        var rowHeight = 0
        var height = 0
        var widest = 0
        var rows = 1
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // The x > 0 test keeps a tag wider than the row on a row of its own instead of
            // wrapping before anything is placed. With width 200 and gap 8, tags of 120 and 90
            // wrap, because 128 + 90 = 218 > 200.
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                if (singleRow) break
                rows++
                height += rowHeight + gap
                x = 0
                rowHeight = 0
            }
            x += child.measuredWidth + gap
            // x carries a trailing gap after each tag. Subtracting it gives the row's true width,
            // so tags of 50 and 60 give 118, not 126.
            widest = maxOf(widest, x - gap)
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        // The last row's height is added here. With no tags, the height is just the padding.
        height += rowHeight
        setMeasuredDimension(
            resolveSize(widest + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxWidth = r - l - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        var hidden = false
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                // Once set, hidden stays set, so every tag after the first overflow is hidden too.
                if (singleRow) hidden = true
                y += rowHeight + gap
                x = 0
                rowHeight = 0
            }
            if (hidden) {
                child.layout(0, 0, 0, 0)
                continue
            }
            val left = paddingLeft + x
            val top = paddingTop + y
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            x += child.measuredWidth + gap
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}
