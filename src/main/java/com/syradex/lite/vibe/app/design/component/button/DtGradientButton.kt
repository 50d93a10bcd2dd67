/*
 * Styles a DtTextView as a button when it is built: a fixed background drawable, a fixed text
 * color, centered text, and fallback padding when the XML gives none.
 */
package com.syradex.lite.vibe.app.design.component.button

import android.content.Context
import android.util.AttributeSet
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.design.component.text.DtTextView
import kotlin.jvm.internal.kg_2

class DtGradientButton(
    context: Context, attrs: AttributeSet?
) : DtTextView(context, attrs) {

    init {
        setBackgroundResource(R.drawable.du0)
        setTextColor(context.getColor(R.color.gqn))
        gravity = android.view.Gravity.CENTER
        // Default padding if not set in XML
        if (paddingStart == 0 && paddingEnd == 0 && paddingTop == 0 && paddingBottom == 0) {
            // This runs only when all four sides are zero, so even one nonzero XML padding keeps
            // all four XML values.
            setPadding(kg_2.aDd(32, this), kg_2.aDd(16, this), kg_2.aDd(32, this), kg_2.aDd(16, this))
        }
    }
}
