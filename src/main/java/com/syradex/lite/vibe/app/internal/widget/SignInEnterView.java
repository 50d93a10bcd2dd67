/*
 * Hosts an overlay layout whose binding holds an animation view, and can pause that animation on
 * request. The constructor inflates the layout with this view as parent, keeps the binding, and
 * gives the animation a SignInErrorCallback as its failure listener; closeEnterView later checks
 * and pauses the same animation. A close callback is stored and exposed through a getter and
 * setter. The nested KeyCodeMapper turns one of seven known strings into a short code string.
 */
package com.syradex.lite.vibe.app.internal.widget;

import logging.Logger;
import app.binding2.OverlayBinding;
import app.notification.SignInErrorCallback;
import app.strings.ReviewConfig;

import android.util.AttributeSet;

import androidx.databinding.kg_2;
import androidx.fragment.app.FragmentActivity;

import com.syradex.lib.images.LayoutInflaters;
import com.syradex.lib.images.wrapper.FrameLayoutWrapper;
import com.syradex.lite.vibe.app.R;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SignInEnterView extends FrameLayoutWrapper {
    public static final int defaultCode = 0;
    public OverlayBinding binding;
    public Function0<Unit> inCloseClickListener;

    public static final class KeyCodeMapper {
        /**
         * Matches by hash code first and then confirms with equals, since different strings can
         * share a hash; null input and any string outside the seven cases return an empty string.
         */
        public static String toCode(String s) {
            if (s != null) {
                switch (s.hashCode()) {
                    case -1500456077:
                        // Each case compares against a decoded string and on a match returns
                        // another decoded string; a hash hit without equality breaks out to the
                        // empty result.
                        if (s.equals(ReviewConfig.decodeString("gsqqcvec4"))) {
                            return ReviewConfig.decodeString("7");
                        }
                        break;
                    case -1500456015:
                        if (s.equals(ReviewConfig.decodeString("gsqqcvecr"))) {
                            return ReviewConfig.decodeString("8");
                        }
                        break;
                    case -1322567507:
                        if (s.equals(ReviewConfig.decodeString("srgicve"))) {
                            return ReviewConfig.decodeString("6");
                        }
                        break;
                    case -813857291:
                        if (s.equals(ReviewConfig.decodeString("qsrxlp}cgevhcirxv}"))) {
                            return ReviewConfig.decodeString(";");
                        }
                        break;
                    case 787560835:
                        if (s.equals(ReviewConfig.decodeString("te}cxyvrcxefpi"))) {
                            return ReviewConfig.decodeString("9");
                        }
                        break;
                    case 1466533631:
                        if (s.equals(ReviewConfig.decodeString("rsvqepcviglevki"))) {
                            return ReviewConfig.decodeString(":");
                        }
                        break;
                    case 1536888764:
                        if (s.equals(ReviewConfig.decodeString("gligocmr"))) {
                            return ReviewConfig.decodeString("5");
                        }
                        break;
                }
            }
            return new String(new char[0]);
        }
    }

    public SignInEnterView(FragmentActivity activity, AttributeSet attributeSet, int defStyleAttr) {
        super(activity, attributeSet, defStyleAttr);
        // The result is cast to OverlayBinding, so a different binding type would throw
        // ClassCastException here.
        OverlayBinding inflated = (OverlayBinding) kg_2.hW(LayoutInflaters.from(activity), R.layout.pro, this, true, null);
        this.binding = inflated;
        // Every instance registers this failure listener on the animation when it is created.
        inflated.animationView.setFailureListener(new SignInErrorCallback());
    }

    public final OverlayBinding getBinding() {
        return this.binding;
    }

    public final Function0<Unit> getInCloseClick() {
        return this.inCloseClickListener;
    }

    /**
     * Does nothing unless binding.animationView is animating. In that case it pauses it
     * and logs.
     */
    public final void closeEnterView() {
        if (this.binding.animationView.isAnimating()) {
            this.binding.animationView.pauseAnimation();
            Logger.INSTANCE.debug(ReviewConfig.decodeString("WmkrMrIrxivZmi{"), ReviewConfig.decodeString("teywiErmqexmsr"));
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Replacing the binding changes which animation view closeEnterView checks and pauses.
     */
    public final void setBinding(OverlayBinding overlayBinding) {
        this.binding = overlayBinding;
    }

    public final void setInCloseClick(Function0<Unit> function0) {
        this.inCloseClickListener = function0;
    }

    public SignInEnterView(FragmentActivity activity) {
        this(activity, null, 0);
    }
}
