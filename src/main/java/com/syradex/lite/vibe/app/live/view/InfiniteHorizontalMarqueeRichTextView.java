package com.syradex.lite.vibe.app.live.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import app.live.overlay.RichMarqueeInvalidateListener;

/**
 * The endless marquee for styled (spanned) text: the spans are kept because the text's own layout
 * is what scrolls.
 */
public class InfiniteHorizontalMarqueeRichTextView extends InfiniteHorizontalMarqueeTextView {

    public InfiniteHorizontalMarqueeRichTextView(Context context) {
        this(context, null);
    }

    public InfiniteHorizontalMarqueeRichTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfiniteHorizontalMarqueeRichTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected ValueAnimator.AnimatorUpdateListener newInvalidateListener() {
        return new RichMarqueeInvalidateListener(this);
    }
}
