/*
 * Abstract binding for a layout with a surface view, a chronometer and many text and image views,
 * taking five included bindings plus a few plain views. The constructor copies the nested views it
 * needs out of those bindings into flat final fields, so callers reach controls and text views
 * directly instead of through the included bindings.
 */
package app.binding2;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syradex.lite.vibe.app.internal.widget.AutoFitSurfaceView;

abstract public class PlayerBinding4 extends ViewDataBinding {

    public PlayerBinding4(Object bindingComponent, View root,
            ItemDetailBaseBinding infoBinding, ConstraintLayout rootLayout,
            PlaybackBarBinding headerBinding, FrameLayout containerLayout, HintBinding contentInfo,
            TextViewBinding4 controlsBinding, TextHeadingBinding sideBinding,
            ScrollView scrollView) {
        // Every included binding is dereferenced below, so all five must be non-null or
        // construction throws NullPointerException. Only containerLayout may be null, matching its
        // @Nullable field.
        super(root, 5, bindingComponent);
        this.containerLayout = containerLayout;
        // From headerBinding come surfaceView (through its toolbarBinding), bottomBar,
        // timerChronometer, playButton, nextButton and prevButton.
        this.surfaceView = headerBinding.toolbarBinding.surfaceView;
        this.bottomBar = headerBinding.controlsLayout;
        // From the infoBinding parameter come titleText, durationText, coverImage, subtitleText,
        // artistText, albumText and genreText, several of them through its own nested bindings.
        this.titleText = infoBinding.headerBinding.textView;
        this.optionText = contentInfo.textView;
        this.durationText = infoBinding.subtitleView;
        // Names cross here: the infoBinding parameter is stored in the toolbarBinding field, while
        // the infoBinding field receives contentInfo.
        this.toolbarBinding = infoBinding;
        this.coverImage = infoBinding.imageView;
        // countText, optionText and infoText come from the textView of controlsBinding,
        // contentInfo and sideBinding respectively.
        this.countText = controlsBinding.textView;
        this.timerChronometer = headerBinding.timer;
        this.infoText = sideBinding.textView;
        this.playButton = headerBinding.leftIcon;
        this.subtitleText = infoBinding.titleView;
        this.scrollView = scrollView;
        this.artistText = infoBinding.footerBinding.textView;
        this.rootLayout = rootLayout;
        this.albumText = infoBinding.priceView;
        this.nextButton = headerBinding.rightIcon;
        this.sideBinding = sideBinding;
        this.prevButton = headerBinding.closeButton;
        this.infoBinding = contentInfo;
        this.headerBinding = headerBinding;
        this.controlsBinding = controlsBinding;
        this.genreText = infoBinding.actionBinding.textView;
    }

    public static final int DEFAULT_STATE = 0;

    @Nullable
    public final FrameLayout containerLayout;

    @NonNull
    public final AutoFitSurfaceView surfaceView;

    @NonNull
    public final TextViewBinding4 controlsBinding;

    @NonNull
    public final HintBinding infoBinding;

    @NonNull
    public final TextHeadingBinding sideBinding;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ItemDetailBaseBinding toolbarBinding;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final PlaybackBarBinding headerBinding;

    @NonNull
    public final ConstraintLayout bottomBar;

    @NonNull
    public final TextView optionText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final ImageView nextButton;

    @NonNull
    public final ImageView prevButton;

    @NonNull
    public final Chronometer timerChronometer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView artistText;

    @NonNull
    public final TextView albumText;

    @NonNull
    public final TextView genreText;

    @NonNull
    public final ImageView coverImage;
}
