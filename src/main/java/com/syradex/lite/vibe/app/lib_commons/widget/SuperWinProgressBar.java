/*
 * Wraps a rounded progress bar from an inflated layout and keeps a percentage label riding above
 * the bar's filled end. setProgress forwards to the bar. The bar's change listener moves and
 * relabels the percent view, centering it horizontally on the fill edge.
 */
package com.syradex.lite.vibe.app.lib_commons.widget;

import strings.StringDecoder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.gK;
import androidx.databinding.kg_2;

import com.syradex.lib.images.LayoutInflaters;
import com.syradex.lib.images.wrapper.FrameLayoutWrapper;
import com.syradex.lite.vibe.app.R;

import app.databinding.LottieBaseBinding;

import logging.Logger;

import text.IntPairFormatter;

import builders.PairAppender;

public final class SuperWinProgressBar extends FrameLayoutWrapper {
    public final LottieBaseBinding binding;
    public static final int defaultProgress;

    /**
     * Only updates the bar; the label moves through the listener registered in the constructor.
     */
    public final void setProgress(int progress) {
        binding.progressBar.setProgress(progress);
    }

    public SuperWinProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperWinProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super( context, attrs, defStyleAttr );
        LayoutInflater inflater = LayoutInflaters.from(context);
        int classInitMarker = LottieBaseBinding.DEFAULT_VALUE;
        DataBinderMapperImpl mapper = gK.u;

        // Inflates the layout into this view and attaches it, so its children become children of
        // this frame.
        this.binding = (LottieBaseBinding) kg_2.hW(inflater, R.layout.lottie_base, this, true, null);
        this.binding.releaseViews();

        RoundCornerProgressBar.OnProgressChangeListener progressChangeListener = new RoundCornerProgressBar.OnProgressChangeListener() {
            @Override
            public final void onProgressChanged(int progress, int max) {
                Logger logger = Logger.INSTANCE;
                logger.debug(StringDecoder.decodeString("Wytiv[mrTvskviwwFev"),
                        IntPairFormatter.format("srTvskviwwGlerkih tvskviwwA", new StringBuilder(), progress, "0 qe|A", progress));
                // A max of zero is skipped, so no infinite or NaN width reaches the margin.
                if (max == 0) {
                    int ignored = defaultProgress;
                } else {
                    // Fill width in pixels: for a 300 px bar at 40 of 100, this is 120.
                    float progressWidth = (float) binding.progressBar.getWidth() * progress / max;
                    TextView percentView = binding.percentView;
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) percentView.getLayoutParams();
                    // Centers the label on the fill edge. For example, with bar left 10, fill 120
                    // and a 40 px label, the margin is 10 + 120 - 20 = 110.
                    int leftMargin = layoutParams.leftMargin =
                            (int) (binding.progressBar.getLeft() + progressWidth - percentView.getWidth() / 2);
                    percentView.setLayoutParams(layoutParams);
                    // The label shows the raw progress value followed by "%".
                    percentView.setText(progress + "%");

                    String tag = StringDecoder.decodeString("Wytiv[mrTvskviwwFev");
                    StringBuilder builder = new StringBuilder();
                    PairAppender.appendPair("srTvskviwwGlerkih tvskviwwA", builder, progress, "0 qe|A", max);
                    logger.debug(tag,
                            builder.append(StringDecoder.decodeString(" tvskviww[mhxlA")).append(progressWidth)
                                    .append(StringDecoder.decodeString(" pijxQevkmrA")).append(leftMargin)
                                    .toString());
                }
            }
        };


        // Registered after binding is assigned, since the listener reads the bar and label from
        // it.
        binding.progressBar.setOnProgressChangeListener( progressChangeListener );
    }

    static {
        defaultProgress = 0;
    }
}
