package app.anim

import com.syradex.lite.vibe.app.R

/** The attribute sets that the custom views read from their layout tags (values/ui-shell.xml). */
object AttrIds {
    @JvmField
    val IdMarquee: IntArray = R.styleable.MarqueeTextView

    @JvmField
    val ANIM_EFFECT_VIEW: IntArray = R.styleable.AnimEffectView

    @JvmField
    val CustomCircleProgressBar: IntArray = R.styleable.CustomCircleProgressBar

    @JvmField
    val IconGroupView: IntArray = R.styleable.IconGroupView

    @JvmField
    val attrIdSet80: IntArray = R.styleable.LiveRoomGiftStreamerLayout
}
