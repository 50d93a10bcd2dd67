/*
 * Shows a non-negative integer as a row of digit images, with a separator image placed before
 * every third digit counted from the right. Setting count clears the children and rebuilds them
 * from the lowest digit up, inserting each view at the front so the row reads left to right.
 * onMeasure derives digit and separator sizes from an exact height and writes them into two shared
 * layout-params objects. Both add paths skip views while those widths are still 0, so count must
 * be set after such a measure for anything to show.
 */
package com.syradex.lite.vibe.app.lib_commons.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.view.menu.al_2
import logging.Logger
import app.strings.ReviewConfig
import com.syradex.lib.images.wrapper.ImageViewWrapper
import com.syradex.lib.images.wrapper.LinearLayoutWrapper
import com.syradex.lite.vibe.app.R
import unnamed.StringHelper
import unnamed.TextHelper

class NumberImageView : LinearLayoutWrapper {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    // Images for the digits 0-9; key 10 holds the thousands separator.
    private val countRes: HashMap<Int, Int> by lazy {
        hashMapOf(
            Pair(0, R.mipmap.mtd),
            Pair(1, R.mipmap.mt9),
            Pair(2, R.mipmap.mte),
            Pair(3, R.mipmap.mtb),
            Pair(4, R.mipmap.mth),
            Pair(5, R.mipmap.mtc),
            Pair(6, R.mipmap.mti),
            Pair(7, R.mipmap.mtf),
            Pair(8, R.mipmap.mtl),
            Pair(9, R.mipmap.mtg),
            Pair(10, R.mipmap.mtm),
        )
    }

    /**
     * Shared by every digit child; onMeasure writes its width and height, so all digits change
     * size together on the next layout.
     */
    val params: LinearLayout.LayoutParams by lazy {
        LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    }
    /**
     * Plays the same role as params but for separator children, with the narrower width set in
     * onMeasure.
     */
    val commaParams: LinearLayout.LayoutParams by lazy {
        LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Backing value for count; onDetachedFromWindow may reset it to 0 while the child views stay.
     */
    private var digits = 0
    /**
     * Each assignment rebuilds all children from scratch; a negative value adds no views, since
     * neither the zero branch nor the loop runs for it.
     */
    var count: Int
        get() = digits
        set(value) {
            invalidate()
            digits = value
            value.toString()
            if (!this@NumberImageView.isInEditMode) {
                removeAllViews()
                var currentNum = digits
                var index = 0
                // The loop below needs a value of at least 1, so 0 gets its single digit here.
                if (currentNum == 0) {
                    addDigitView(createDigitView(countRes[currentNum] ?: 0))
                }
                // Digits are taken from the lowest one and each view is inserted at the front.
                while (currentNum >= 1) {
                    // For 12345 the loop yields 5, 4, 3, 2, 1 with index 0 to 4, and each new view
                    // lands at position 0, so the last one added is the leftmost.
                    val remainder = currentNum % 10
                    currentNum /= 10
                    // Debug output of the full value, the current digit, the remaining quotient
                    // and the index.
                    Logger.d(
                        ReviewConfig.decode("RyqfivMqekiZmi{"),
                        ReviewConfig.decode("ehhGsyrxZmi{ gsyrxA") +
                                digits +
                                ReviewConfig.decode("0uysxiA") + remainder +
                                ReviewConfig.decode("0gA") + currentNum +
                                ReviewConfig.decode(" mA") + index
                    )
                    val resId = countRes[remainder] ?: 0
                    // A separator goes in before the fourth, seventh and later digits (index 3, 6,
                    // ...); for 12345 it is inserted at index 3, just before digit 2 is, giving
                    // 12,345.
                    if (index % 3 == 0 && index != 0 && showComma) {
                        val commaIcon = countRes[10] ?: 0
                        val commaView = createDigitView(commaIcon)
                        // Until onMeasure has set the separator width, the separator is left out
                        // and only a warning is logged.
                        if (commaParams.width == 0) {
                            Logger.warn(
                                ReviewConfig.decode("RyqfivMqekiZmi{"),
                                ReviewConfig.decode("ehhGsqqeZmi{[mxl[imklx gsqqeTeveqw2{mhxlA4")
                            )
                        } else {
                            val tag = ReviewConfig.decode("RyqfivMqekiZmi{")
                            val builder = StringBuilder()
                            builder.append(ReviewConfig.decode("ehhGsqqeZmi{[mxl[imklx {mhxlA"))
                            builder.append(params.width)
                            builder.append(ReviewConfig.decode(" limklxA"))
                            StringHelper.append(builder, params.height, " viw[mhxlA")
                            Logger.d(tag, builder.append(digitWidth).toString())
                            addView(commaView, 0, commaParams)
                        }
                    }
                    // Added after the separator, so it ends up to the separator's left.
                    addDigitView(createDigitView(resId))
                    index++
                }
            }
        }

    /**
     * Multiplied by the exact height in onMeasure: a height of 100 px gives digits 58 px wide and
     * separators 32 px wide after truncation.
     */
    private val numberWidthRatio = 0.5882
    private val commaWidthRatio = 0.3235

    var digitWidth = 0
    var commaWidth = 0
    var digitHeight = 0
    /**
     * When true, detaching zeroes the stored value; the getter then reads 0 while the old digit
     * views remain.
     */
    var resetCount = true
    private val showComma = true

    fun createDigitView(@DrawableRes resId: Int): ImageViewWrapper {
        val digitView = ImageViewWrapper(context)
        digitView.scaleType = ImageView.ScaleType.FIT_CENTER
        digitView.setImageResource(resId)
        return digitView
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (resetCount) {
            digits = 0
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        val size = MeasureSpec.getSize(heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Sizes are only updated under an EXACTLY height spec; under other modes the previous
        // sizes, initially 0, are kept.
        if (mode == MeasureSpec.EXACTLY) {
            digitWidth = (size * numberWidthRatio).toInt()
            commaWidth = (size * commaWidthRatio).toInt()
            digitHeight = size
            params.width = digitWidth
            params.height = digitHeight
            commaParams.width = commaWidth
            commaParams.height = digitHeight
        }
        val tag = ReviewConfig.decode("RyqfivMqekiZmi{")
        val builder = StringBuilder()
        al_2.dx("srQiewyvi limklxQshipA", builder, mode, " viw[mhxlA")
        StringHelper.append(builder, digitWidth, " viwLimklxA")
        StringHelper.append(builder, digitHeight, " viwGsqqe[mhxlA")
        TextHelper.appendAndLog(builder, commaWidth, Logger, tag)
    }

    fun addDigitView(digitView: ImageViewWrapper) {
        // A width of 0 means onMeasure has not yet seen an exact height, so the digit is dropped
        // instead of being added at zero size.
        if (params.width == 0) {
            Logger.warn(
                ReviewConfig.decode("RyqfivMqekiZmi{"),
                ReviewConfig.decode("ehhZmi{[mxl[imklx teveqw2{mhxlA4")
            )
            return
        }
        val tag = ReviewConfig.decode("RyqfivMqekiZmi{")
        val builder = StringBuilder()
        builder.append(ReviewConfig.decode("ehhZmi{[mxl[imklx {mhxlA"))
        builder.append(params.width)
        builder.append(ReviewConfig.decode(" limklxA"))
        StringHelper.append(builder, params.height, " viw[mhxlA")
        Logger.d(tag, builder.append(digitWidth).toString())
        addView(digitView, 0, params)
    }
}
