/*
 * Shows a two-sided score bar. setScores stores the blue and red scores in live values and
 * computes blue's share of the total as progress. updateProgress then moves a guideline in the
 * inflated layout to that share. The constraint set is cloned once from the score container, so
 * each update only changes the guideline percent and reapplies it. When the unclamped share
 * reaches either extreme, the Lottie animation on that side is shown and played; otherwise both
 * are hidden.
 */
package com.syradex.lite.vibe.app.live.view;

import app.strings.ReviewConfig;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.syradex.lib.images.LayoutInflaters;
import com.syradex.lib.images.wrapper.FrameLayoutWrapper;
import com.syradex.lite.vibe.app.R;

import app.livedata.IntValue;

import app.prefs.PrefsAccess;

import app.ui6.ViewUtils;

import app.databinding2.PkScoreBindingBase;

import logging.Logger;

import kotlin.Lazy;

import unnamed.BuilderHelper;

public final class PKScoreProgressView extends FrameLayoutWrapper {
    public final PkScoreBindingBase binding;
    public final IntValue blueScoreLive;
    public final ConstraintSet constraintSet;
    public float progress;
    public final IntValue redScoreLive;
    public int totalScore;

    public PKScoreProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PKScoreProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The bar starts evenly split until the first setScores call.
        this.progress = 0.5f;
        this.blueScoreLive = new IntValue(0);
        this.redScoreLive = new IntValue(0);
        this.constraintSet = new ConstraintSet();
        PkScoreBindingBase inflated = (PkScoreBindingBase) DataBindingUtil.inflate(LayoutInflaters.from(context), R.layout.pr9, this, true, null);
        this.binding = inflated;
        // The context must implement LifecycleOwner; any other context fails this cast with a
        // ClassCastException.
        inflated.setLifecycleOwner((LifecycleOwner) context);
        inflated.setScoreView(this);
        // The cloned constraints are the baseline that every updateProgress call edits and
        // reapplies, so this must run after the binding is inflated.
        this.constraintSet.clone(inflated.scoreContainer);
    }

    public final void setScores(int blue, int red) {
        this.blueScoreLive.setValue(Integer.valueOf(blue));
        this.redScoreLive.setValue(Integer.valueOf(red));
        int total = red + blue;
        this.totalScore = total;
        // Example: blue 30 and red 10 give a total of 40 and a progress of 0.75. A total of zero
        // returns 0.5 instead of dividing by zero.
        this.progress = total > 0 ? (float) blue / total : 0.5f;
        updateProgress();
    }

    public final void updateProgress() {
        Lazy lazyHolder = PrefsAccess.holder;
        // The debug log is written only when this preference flag reads true.
        if (PrefsAccess.readFlagN()) {
            Logger e = Logger.INSTANCE;
            String tag = ReviewConfig.decode("TOWgsviTvskviwwZmi{");
            StringBuilder builder = new StringBuilder();
            builder.append(ReviewConfig.decode("fpyiTivgirxA"));
            builder.append(this.progress);
            builder.append(ReviewConfig.decode(" xsxepWgsviA"));
            BuilderHelper.appendIntAndText(builder, this.totalScore, " vihWgsviPmziA");
            e.d(tag, builder.append(this.redScoreLive.getValue()).append(ReviewConfig.decode(" fpyiWgsviPmziA")).append(this.blueScoreLive.getValue()).toString());
        }
        // The guideline is clamped to the range 0.167 to 0.833 so each side keeps about a sixth of
        // the bar. For example, a progress of 0.9 places the guideline at 0.833.
        float clampProgress = this.progress;
        if (clampProgress <= 0.167f) {
            clampProgress = 0.167f;
        } else if (clampProgress >= 0.833f) {
            clampProgress = 0.833f;
        }
        ConstraintSet constraintSet = this.constraintSet;
        constraintSet.getConstraint(R.id.fg4).layout.guidePercent = clampProgress;
        PkScoreBindingBase binding2 = this.binding;
        constraintSet.applyTo(binding2.scoreContainer);
        // This check reads the unclamped progress. At 0.9 the right animation plays while the
        // guideline stays at 0.833, and at 0.1 the left one plays.
        float now = this.progress;
        if (now <= 0.167f) {
            LottieAnimationView imageView2 = binding2.rightLottie;
            ViewUtils.setVisible(binding2.leftLottie);
            binding2.leftLottie.playAnimation();
            ViewUtils.setGone(imageView2);
        } else if (now >= 0.833f) {
            LottieAnimationView imageView3 = binding2.rightLottie;
            ViewUtils.setVisible(imageView3);
            imageView3.playAnimation();
            ViewUtils.setGone(binding2.leftLottie);
        } else {
            ViewUtils.setGone(binding2.leftLottie);
            ViewUtils.setGone(binding2.rightLottie);
        }
    }

    public final PkScoreBindingBase getBinding() {
        return this.binding;
    }

    public final IntValue getBlueScoreLive() {
        return this.blueScoreLive;
    }

    public final IntValue getRedScoreLive() {
        return this.redScoreLive;
    }

    public final int getTotalScore() {
        return this.totalScore;
    }

    /**
     * This only stores the total. It does not recompute progress or call updateProgress, so the
     * bar keeps its old split.
     */
    public final void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }
}
