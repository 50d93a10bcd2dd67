/*
 * Abstract base for a progress panel: two included children, four views of its own, and shortcuts
 * reaching into the panel child and two of its nested bindings. Setters for a ChatViewModel and a
 * ProgressDialogFragment are declared here; ProgressPanelBinding keeps them in mModel and mState
 * and pushes both into the children.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.syradex.lite.vibe.app.lib_commons.widget.RoundCornerProgressBar;

import app.bag3.ChatViewModel;
import app.live.ui3.ProgressDialogFragment;

public abstract class ProgressBindingBase extends androidx.databinding.ViewDataBinding {

    public final ListAnimatedBinding includedPanel;
    public final IncludedFooterBinding includedFooter;
    public final View rootView;
    public final ImageView imageView;
    public final ConstraintLayout constraintLayout;
    public final FrameLayout frameLayout;
    public final LinearLayout linearLayout;
    public final RoundCornerProgressBar progressBar;
    public ChatViewModel mModel;
    public ProgressDialogFragment mState;
    public ProgressBindingBase(Object _bindingComponent, View _root, ListAnimatedBinding includedPanel, IncludedFooterBinding includedFooter, View rootView, ImageView imageView, ConstraintLayout constraintLayout, FrameLayout frameLayout) {
        // 3 equals the number of local field ids that ProgressPanelBinding.hv handles (0, 1 and
        // 2).
        super(_root, 3, _bindingComponent);
        this.includedPanel = includedPanel;
        this.includedFooter = includedFooter;
        this.rootView = rootView;
        this.imageView = imageView;
        this.constraintLayout = constraintLayout;
        this.frameLayout = frameLayout;
        LottieAnimationView animationView = this.includedPanel.animationView;
        this.linearLayout = this.includedPanel.container;
        // Reaches two levels down, so includedPanel and its progressBinding must both be non-null;
        // the next line needs headerBinding as well.
        this.progressBar = this.includedPanel.progressBinding.progressBar;
        LinearLayout contentLayout = this.includedPanel.headerBinding.contentLayout;
    }

    public abstract void setModel(ChatViewModel model);

    public abstract void setViewState(ProgressDialogFragment viewState);

    public static final int ROOT_INDEX = 0;
}
