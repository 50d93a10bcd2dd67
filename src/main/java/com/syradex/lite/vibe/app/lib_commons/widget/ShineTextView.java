/*
 * Draws its text with a bright band that sweeps across it in a loop. A three-color LinearGradient,
 * one view width wide, is set as the text paint's shader. Each draw shifts the gradient's local
 * matrix by translateX, while a repeating animator runs from 0 to twice the width. The animator is
 * started on size change, attach, or becoming visible, and it is torn down on detach or when the
 * view is hidden, so the sweep runs only while the view can be seen.
 */
package com.syradex.lite.vibe.app.lib_commons.widget;

import strings.StringDecoder;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.syradex.lib.images.wrapper.TextViewWrapper;

import app.effects.ViewAnimUpdateListener;

public final class ShineTextView extends TextViewWrapper {

    /**
     * Horizontal shift applied to the gradient on each draw.
     */
    public float translateX;
    public ValueAnimator animator;
    /**
     * Width from the last non-zero onSizeChanged; 0 until then, which blocks startShine from
     * attach and visibility events.
     */
    public int viewWidth;
    public final Matrix matrix;
    public LinearGradient gradient;
    public final int[] shineColors;
    public static final int initialOffset;

    /**
     * Cancels any previous sweep before starting a new one, so at most one animator runs at a
     * time.
     */
    public final void startShine() {
        ValueAnimator valueAnimator = animator;
        if( valueAnimator != null ) {
            valueAnimator.removeAllUpdateListeners();
        }

        ValueAnimator valueAnimator2 = animator;
        if( valueAnimator2 != null ) {
            valueAnimator2.cancel();
            animator = ( null );
        }
        // Spans twice the width so the band, which starts fully left of the text at -width to 0,
        // can pass across the whole view.
        ValueAnimator shineAnimator = ValueAnimator.ofFloat( 0.0F, ( viewWidth * 2));
        shineAnimator.setDuration( 1500L );
        // -1 is ValueAnimator.INFINITE, so the sweep repeats until cancelled.
        shineAnimator.setRepeatCount( -1 );
        // A null interpolator gives linear timing, so the band moves at a constant speed.
        shineAnimator.setInterpolator( null );
        shineAnimator.addUpdateListener( new ViewAnimUpdateListener( this, 0 ));
        shineAnimator.start();
        animator = shineAnimator;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if( viewWidth > 0 && animator == null ) {
            startShine();
        }

    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ValueAnimator valueAnimator = animator;
        if( valueAnimator != null ) {
            valueAnimator.removeAllUpdateListeners();
        }

        ValueAnimator valueAnimator2 = animator;
        if( valueAnimator2 != null ) {
            valueAnimator2.cancel();
        }

        animator = ( null );
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Matrix m;
        // The matrix is only updated while attached, which is also the only time the animator is
        // running.
        if( isAttachedToWindow() ) {
            m = matrix;
            m.setTranslate(translateX, 0.0F);
            LinearGradient shader = gradient;
            if( shader != null ) {
                // Moving the shader's local matrix slides the band without rebuilding the
                // gradient.
                shader.setLocalMatrix(m);
            }
        }
        super.onDraw(canvas);
    }


    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        switch( visibility ) {
            case View.VISIBLE:
                // Resumes only when attached, sized, and not already running, so repeated VISIBLE
                // events do not restart the sweep.
                if( isAttachedToWindow() && viewWidth > 0 && animator == null ) {
                    startShine();
                    return;
                }
                break;

            case View.INVISIBLE:
            case View.GONE:
                // Hidden views stop the animator and drop it, so becoming visible again starts a
                // fresh one.
                ValueAnimator valueAnimator = animator;
                if( valueAnimator != null ) {
                    valueAnimator.removeAllUpdateListeners();
                }

                valueAnimator = animator;
                if( valueAnimator != null ) {
                    valueAnimator.cancel();
                    animator = ( null );
                }
                break;
        }

    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero width is ignored, keeping the last gradient and width.
        if( w > 0 ) {
            viewWidth = w;
            // CLAMP extends the edge colors beyond the band; the first and last colors are the
            // same, so the text outside the band takes that color.
            gradient = new LinearGradient(-( ( float ) viewWidth), 0.0F,
                    0.0F, 0.0F, shineColors, null, Shader.TileMode.CLAMP );
            getPaint().setShader( gradient );
            // Restarted because the sweep distance depends on the new width.
            startShine();
        }

    }

    public ShineTextView(Context context, AttributeSet attrs) {
        super( context, attrs );
        matrix = new Matrix();
        shineColors = new int[]{Color.parseColor(StringDecoder.decodeString("'JJHF<<")), Color.parseColor(StringDecoder.decodeString("'JJJJJJ")),
                Color.parseColor(StringDecoder.decodeString("'JJHF<<"))};
    }

    static {
        initialOffset = ( 0 );
    }
}
