/*
 * Abstract holder for a progress layout's views: a LottieAnimationView, a RoundCornerProgressBar
 * and two TextViews stored as subtitleView and percentView. The constructor assigns them once,
 * after passing field count 0 to the superclass. Subclasses must supply releaseViews.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

import com.airbnb.lottie.LottieAnimationView;
import com.syradex.lite.vibe.app.lib_commons.widget.RoundCornerProgressBar;

public abstract class LottieBaseBinding extends kg_2 {
    public static final int DEFAULT_VALUE;
    public final LottieAnimationView animationView;
    public final TextView percentView;
    public final RoundCornerProgressBar progressBar;
    public final TextView subtitleView;

    static {
        DEFAULT_VALUE = 0;
    }

    public abstract void releaseViews();

    public LottieBaseBinding(Object obj, View view, LottieAnimationView animationView, TextView textView, RoundCornerProgressBar progressBar, TextView textView2) {
        super(view, 0, obj);
        this.animationView = animationView;
        this.subtitleView = textView;
        this.progressBar = progressBar;
        this.percentView = textView2;
    }
}
