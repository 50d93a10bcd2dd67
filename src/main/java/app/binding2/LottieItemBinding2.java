/*
 * Holds a hint image, a Lottie animation view and one included IconModelBinding4, whose text view
 * is copied into iconText. The 1 passed up matches that single include.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieItemBinding2 extends androidx.databinding.kg_2     {

    public static final int VARIABLE_COUNT;
    public final ImageView ivHint;
    public final LottieAnimationView lottieView;
    public final IconModelBinding4 iconModel;
    public final TextView iconText;

    static {
        VARIABLE_COUNT = 0;
    }

    public LottieItemBinding2(
        Object bs
        , View view
        , ImageView anchorView
        , LottieAnimationView anchorLottie
        , IconModelBinding4 anchorItem ) {
        super(view, 1, bs);
        this.ivHint = anchorView;
        this.lottieView = anchorLottie;
        this.iconModel = anchorItem;
        // Reads the include's text field, so anchorItem must not be null.
        this.iconText = anchorItem.text;
    }
}
