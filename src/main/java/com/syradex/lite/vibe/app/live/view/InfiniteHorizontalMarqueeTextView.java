package com.syradex.lite.vibe.app.live.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import com.syradex.lib.images.wrapper.TextViewWrapper;

import app.live.overlay.MarqueeTextInvalidateListener;

/**
 * Single-line text that, when wider than the view, scrolls to the left without end: the text is
 * drawn twice, one gap apart, and an endless animator moves both by one text-plus-gap per cycle.
 * Text that fits is drawn as usual.
 */
public class InfiniteHorizontalMarqueeTextView extends TextViewWrapper {
    /** Space between the end of the text and its next copy, in dp. */
    private static final float GAP_DP = 40f;
    /** Scrolling speed, in dp per second. */
    private static final float SPEED_DP = 30f;

    public ValueAnimator scrollAnimator;

    public InfiniteHorizontalMarqueeTextView(Context context) {
        this(context, null);
    }

    public InfiniteHorizontalMarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfiniteHorizontalMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setHorizontallyScrolling(true);
    }

    /** The listener that redraws the view on each animator frame. */
    protected ValueAnimator.AnimatorUpdateListener newInvalidateListener() {
        return new MarqueeTextInvalidateListener(this);
    }

    private float gapPx() {
        return GAP_DP * getResources().getDisplayMetrics().density;
    }

    private float textWidth() {
        Layout layout = getLayout();
        return layout == null ? 0f : layout.getLineWidth(0);
    }

    private int availableWidth() {
        return getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
    }

    /** Starts scrolling when the text does not fit, and stops it when it does. */
    public void restartScroll() {
        stopScroll();
        float textWidth = textWidth();
        if (!isAttachedToWindow() || textWidth <= availableWidth()) {
            invalidate();
            return;
        }
        float cycle = textWidth + gapPx();
        float speed = SPEED_DP * getResources().getDisplayMetrics().density;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration((long) (cycle / speed * 1000f));
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(newInvalidateListener());
        scrollAnimator = animator;
        animator.start();
    }

    public void stopScroll() {
        ValueAnimator animator = scrollAnimator;
        scrollAnimator = null;
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The layout for the new text exists only after the next layout pass.
        post(this::restartScroll);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(this::restartScroll);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(this::restartScroll);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScroll();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ValueAnimator animator = scrollAnimator;
        Layout layout = getLayout();
        if (animator == null || layout == null) {
            super.onDraw(canvas);
            return;
        }
        float cycle = textWidth() + gapPx();
        float offset = (Float) animator.getAnimatedValue() * cycle;
        int left = getCompoundPaddingLeft();
        getPaint().setColor(getCurrentTextColor());
        canvas.save();
        canvas.clipRect(left, 0, getWidth() - getCompoundPaddingRight(), getHeight());
        canvas.translate(left - offset, getExtendedPaddingTop());
        layout.draw(canvas);
        canvas.translate(cycle, 0f);
        layout.draw(canvas);
        canvas.restore();
    }
}
