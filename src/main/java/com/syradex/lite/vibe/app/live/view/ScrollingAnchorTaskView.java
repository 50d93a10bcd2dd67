/*
 * A ViewFlipper that holds one task row per PkTaskProgress and cycles through them using the in
 * and out animations set in the constructor. setData replaces everything. It stops flipping and
 * drops the old children, then builds a RoomAnchorTaskItemView for each item. Each row gets a
 * Glide-loaded icon, a progress/target label and a percentage bar. Flipping starts only with two
 * or more items, so a single task stays still.
 */
package com.syradex.lite.vibe.app.live.view;

import app.lazy.CommonUtils;

import app.strings.ReviewConfig;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.syradex.lite.vibe.app.R;

import java.util.ArrayList;
import java.util.List;

import app.core3.AppApplication;

import app.live.features.PkTaskProgress;

import app.databinding2.LoadingBaseBinding;

import logging.Logger;

public final class ScrollingAnchorTaskView extends ViewFlipper {
    public final ArrayList<PkTaskProgress> items = new ArrayList<>();

    public ScrollingAnchorTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(AnimationUtils.loadAnimation(context, R.anim.c1));
        setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.cz));
    }

    public final void setData(List<PkTaskProgress> list) {
        Logger.INSTANCE.d(ReviewConfig.decode("WgvsppmrkErglsvXewoZmi{"),
                ReviewConfig.decode("wixHexe ") + list.size());
        // The stored list is cleared along with the children so the two always match.
        this.items.clear();
        stopFlipping();
        removeAllViews();
        this.items.addAll(list);
        if (!this.items.isEmpty()) {
            for (PkTaskProgress pkTaskProgress : this.items) {
                Logger logger = Logger.INSTANCE;
                logger.d(ReviewConfig.decode("WgvsppmrkErglsvXewoZmi{"),
                        ReviewConfig.decode("wxevxWgvspp xewoPmwx ") + pkTaskProgress);
                RoomAnchorTaskItemView roomAnchorTaskItemView = new RoomAnchorTaskItemView(getContext(), null, 0);
                logger.d(ReviewConfig.decode("VssqErglsvXewoMxiqZmi{"),
                        ReviewConfig.decode("ythexiHexe erglsvXewoMxiqA") + pkTaskProgress);
                // Glide is bound to the application, so each icon request follows the
                // application's lifecycle rather than this view's.
                Application appContext = AppApplication.instance;
                RequestBuilder<Drawable> request = Glide.with(appContext).load(pkTaskProgress.getIconUrl());
                LoadingBaseBinding binding = roomAnchorTaskItemView.binding;
                request.into(binding.loadingIcon);
                String str = CommonUtils.formatCompact(pkTaskProgress.getProgress()) + "/" + CommonUtils.formatCompact(pkTaskProgress.getTarget());
                binding.loadingText.setText(str);
                // The percentage uses integer math: a progress of 45 against a target of 60 gives
                // 4500 / 60 = 75. A target of zero makes this division throw ArithmeticException.
                binding.loadingBar.setProgress((pkTaskProgress.getProgress() * 100) / pkTaskProgress.getTarget());
                addView(roomAnchorTaskItemView);
            }
            if (this.items.size() > 1) {
                startFlipping();
            }
        }
    }
}
