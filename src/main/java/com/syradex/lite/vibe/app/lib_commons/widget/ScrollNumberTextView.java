/*
 * Shows a single digit that rolls into place when its text changes. setTextAnimated reads the
 * current text, and when it is exactly one digit it starts a ValueAnimator through startScroll.
 * The animator runs scrollOffset toward (currentNum + 1) * rowHeight. While it runs, onDraw hands
 * off to drawDigits, which paints the column of digits 0 to 9 shifted up by scrollOffset. When the
 * column settles, only the final digit is painted and the view goes back to normal TextView
 * drawing. rowHeight is measured lazily on the first digit draw, so no scroll can start before the
 * view has drawn once.
 */
package com.syradex.lite.vibe.app.lib_commons.widget;

import strings.StringDecoder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.animation.BounceInterpolator;

import app.text.ViewLogHelper;

import com.syradex.lib.images.wrapper.TextViewWrapper;

import app.live.ui2.AnimationUpdateHandler;

import logging.Logger;

import format.BooleanAppender;

import unnamed.IntAppender;
import unnamed.IntLogHelper;

public final class ScrollNumberTextView extends TextViewWrapper {

    public String text;
    public boolean needsInit;
    public int measuredHeight;
    public TextPaint paint;
    /**
     * Holds the vertically centered text baseline computed in onDraw; it is both the y of the
     * resting digit and the spacing between stacked digits.
     */
    public int rowHeight;
    /**
     * Digit the column is currently rolling toward; 0 by default, so an initial "0" needs no
     * animation.
     */
    public int currentNum;
    public ValueAnimator animator;
    public final AnimationUpdateHandler updateListener;
    /**
     * Vertical shift of the digit column; the animator runs it toward (currentNum + 1) *
     * rowHeight.
     */
    public int scrollOffset;
    // next target number, taken over when the running animation ends
    public int pendingNum;
    /**
     * When false, onDraw uses plain TextView drawing; when true it paints the digit column
     * instead.
     */
    public boolean showDigits;
    public final long duration;
    /**
     * Set once the column has landed within 10 px of its target, so drawDigits paints only
     * currentNum.
     */
    public boolean finalDigitOnly;
    /**
     * True from startScroll until the animator's end or cancel callback, and used to queue targets
     * instead of restarting.
     */
    public boolean animating;
    private final int getTargetNum() {
        // Subtracts the code of '0' (48) from the first character, e.g. "7" gives 55 - 48 = 7;
        // only meaningful when that character is a digit.
        int res = text.charAt(0) - 48;
        return res;
    }

    public final void setTextAnimated(boolean newAnimated) {
        text = getText().toString();
        Logger logger = Logger.INSTANCE;
        String tag = StringDecoder.decodeString("QypxmWgvsppRyqfivXi|xZmi{");
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decodeString("xi|xA"));
        builder.append(text);
        builder.append(StringDecoder.decodeString("0 wlsyphErmqA"));
        builder.append(newAnimated);
        builder.append(StringDecoder.decodeString(" ermqexmrkA"));
        BooleanAppender.append(builder, animating, " xevkixRyqA");
        IntAppender.append(builder, currentNum, " kixXevkixRyq,-A");
        // Logs -1 for empty text so charAt(0) is never called on an empty string.
        IntAppender.append(builder, text.isEmpty() ? -1 : getTargetNum(), " mwXvyiA");
        ViewLogHelper.appendAndLog(builder, newAnimated &&
                text.length() == 1 && text.charAt(0) >= '0' && text.charAt(0) < ':', logger, tag);
        // ':' is the character right after '9', so this accepts exactly one character from '0' to
        // '9'; anything else falls back to plain text.
        if( newAnimated && text.length() == 1 && text.charAt(0) >= '0' && text.charAt(0) < ':' ) {
            // Target already reached and no animation running, so the normal text rendering is
            // enough.
            if (getTargetNum() == currentNum) {
                if (!animating) {
                    showDigits = false;
                    invalidate();
                }
            } else if (animating) {
                pendingNum = getTargetNum();
            } else {
                // Both fields get the same value so the end callback sees no pending change and
                // does not chain.
                currentNum = pendingNum = getTargetNum();
                showDigits = true;
                finalDigitOnly = ( false );
                startScroll();
            }
        } else {
            showDigits = false;
            invalidate();
        }

    }

    public final void startScroll() {
        // rowHeight stays 0 until onDraw's init branch has run, so a scroll requested before the
        // first draw is dropped here.
        if (rowHeight <= 0) {
            Logger.INSTANCE.debug(StringDecoder.decodeString("QypxmWgvsppRyqfivXi|xZmi{"),
                    StringDecoder.decodeString("wxevxErmqexsvPsst vixyvr"));
            return;
        }
        Logger logger = Logger.INSTANCE;
        logger.debug(StringDecoder.decodeString("QypxmWgvsppRyqfivXi|xZmi{"),
                StringDecoder.decodeString("wxevxErmqexsvPsst"));
        // Update listeners are stripped before cancelling so the old animator pushes no further
        // offsets.
        ValueAnimator valueAnimator = animator;
        if( valueAnimator != null ) {
            valueAnimator.removeAllUpdateListeners();
        }

        ValueAnimator valueAnimator2 = animator;
        if( valueAnimator2 != null ) {
            valueAnimator2.cancel();
        }

        // Set only after the cancel above, because the old animator's callbacks clear this flag
        // when it is cancelled.
        animating = ( true );
        ValueAnimator valueAnimator3 = animator;
        if( valueAnimator3 != null ) {
            valueAnimator3.removeAllUpdateListeners();
        }

        // Starting at the current scrollOffset lets a new target continue from wherever the column
        // is now. For example, with rowHeight 45 and currentNum 3 the animation ends at 180.
        ValueAnimator animator2 = ValueAnimator.ofInt(scrollOffset, (currentNum + 1) * rowHeight);
        // The same update listener instance is reused across every animator this view creates.
        animator2.addUpdateListener( updateListener );
        animator2.addListener( new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                animating = ( false );
                Logger endLogger = Logger.INSTANCE;
                String tag = StringDecoder.decodeString("QypxmWgvsppRyqfivXi|xZmi{");
                StringBuilder builder = new StringBuilder();
                builder.append(StringDecoder.decodeString("xevkixRyqA"));
                IntAppender.append(builder, currentNum, " ri|xXevkixRyqA");
                IntAppender.append(builder, pendingNum, " mwXvyiA");
                ViewLogHelper.appendAndLog(builder,
                        Math.abs(scrollOffset - ( (currentNum + 1) * rowHeight)) < 10, endLogger, tag);

                // A newer target arrived while animating, so roll straight on to it.
                if (currentNum != pendingNum) {
                    currentNum = pendingNum;
                    startScroll();
                    return;
                }

                // Only a column that has actually landed, within 10 px, switches to single-digit
                // drawing; otherwise the next draw keeps painting the column.
                if( Math.abs(scrollOffset - ((currentNum + 1) * rowHeight)) < 10 ) {
                    finalDigitOnly = true;
                }

                invalidate();
            }
            @Override
            public void onAnimationCancel(Animator animator) {
                // No finalDigitOnly here, so a cancelled scroll leaves the column mode in place.
                animating = ( false );
                invalidate();
            }

        } );
        // The duration is fixed at 100 ms by the constructor; the bounce interpolator overshoots
        // and settles on the target offset.
        animator2.setDuration( duration );
        animator2.setInterpolator( new BounceInterpolator());
        animator2.start();
        logger.debug(StringDecoder.decodeString("QypxmWgvsppRyqfivXi|xZmi{"),
                StringDecoder.decodeString("xevkixRyqA") + currentNum + StringDecoder.decodeString(" wxevx"));
        animator = animator2;
    }

    public final void drawDigits(Canvas canvas) {
        // Paints up to ten digits stacked one rowHeight apart.
        for( int i = 0; i < 10; ++i ) {
            // Checked on the first pass: in final mode only currentNum is drawn at the baseline.
            // Clearing showDigits makes the next onDraw fall back to plain text.
            if( i == 0 && finalDigitOnly ) {
                showDigits = ( false );
                canvas.drawText(String.valueOf(currentNum), 0.0F, rowHeight, paint);
                break;
            }

            if( !finalDigitOnly && animating ) {
                // Digit i sits at (i + 2) * rowHeight - scrollOffset. With rowHeight 45 and
                // scrollOffset 180, digit 3 lands at 5 * 45 - 180 = 45, the baseline.
                canvas.drawText(String.valueOf(i), 0.0F, (float)(i + 2) * rowHeight + -scrollOffset, paint);
            }
        }

    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animator so it no longer drives a view that has left the window.
        ValueAnimator valueAnimator = animator;
        if( valueAnimator != null ) {
            valueAnimator.removeAllUpdateListeners();
        }

        ValueAnimator valueAnimator2 = animator;
        if( valueAnimator2 != null ) {
            valueAnimator2.cancel();
        }

    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (!showDigits) {
            super.onDraw(canvas);
        } else {
            Logger logger = Logger.INSTANCE;
            String tag = StringDecoder.decodeString("QypxmWgvsppRyqfivXi|xZmi{");
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decodeString("srHve{ jmvwxMrA"));
            BooleanAppender.append(builder, needsInit, " xevkixRyqA");
            IntAppender.append(builder, currentNum, " ri|xXevkixRyqA");
            IntLogHelper.appendAndLog(builder, pendingNum, logger, tag);
            if (!needsInit) {
                drawDigits(canvas);
            } else {
                // Runs once, on the first digit draw, because paint and measured height are only
                // reliable after layout.
                needsInit = false;
                super.onDraw(canvas);
                paint = getPaint();
                measuredHeight = getMeasuredHeight();
                scrollOffset = rowHeight;
                // Example: measuredHeight 60, top -40, bottom 10 gives (60 - 10 - 40) / 2 = 5,
                // then 5 + 40 = 45.
                Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
                // baseline that centers the text vertically
                rowHeight = (measuredHeight - fontMetricsInt.bottom + fontMetricsInt.top) / 2
                        - fontMetricsInt.top;
                String initTag = StringDecoder.decodeString("QypxmWgvsppRyqfivXi|xZmi{");
                StringBuilder initBuilder = new StringBuilder();
                initBuilder.append(StringDecoder.decodeString("srHve{ 66 jmvwxMrA"));
                BooleanAppender.append(initBuilder, needsInit, " xevkixRyqA");
                IntAppender.append(initBuilder, currentNum, " qFewipmriA");
                IntAppender.append(initBuilder, rowHeight, " qQiewyvihLimklxA");
                IntAppender.append(initBuilder, measuredHeight, " jsrxQixvmgw2fsxxsqA");
                IntAppender.append(initBuilder, fontMetricsInt.bottom, " jsrxQixvmgw2xstA");
                IntLogHelper.appendAndLog(initBuilder, fontMetricsInt.top, logger, initTag);
                drawDigits(canvas);
            }
        }
    }

    public ScrollNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        char[] emptyChars = new char[0];
        text = new String(emptyChars);
        // Each scroll animation lasts 100 ms.
        duration = 100L;
        paint = getPaint();
        needsInit = true;
        updateListener = new AnimationUpdateHandler(this, 2);
    }

}
