/*
 * Abstract binding for a layout that combines a LottieAnimationView, a LinearLayout and five
 * nested bindings: list, content, status, footer and header. It declares setters for a
 * ProgressDialogFragment item and a ChatViewModel view model, which subclasses implement. Its item
 * and viewModel fields are public and start out null.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.kg_2;

import com.airbnb.lottie.LottieAnimationView;
import app.bag3.ChatViewModel;
import app.live.ui3.ProgressDialogFragment;

public abstract class ListAnimatedBinding extends kg_2 {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ContentBinding2 contentBinding;
    @NonNull
    public final ListBinding3 includedBinding;
    /**
     * The constructor does not set this field, so it stays null until a caller assigns it.
     */
    public ProgressDialogFragment item;
    public ChatViewModel viewModel;
    @NonNull
    public final ProgressBaseBinding footerBinding;
    @NonNull
    public final HeaderBinding3 headerBinding;
    @NonNull
    public final LabelBaseBinding statusBinding;

    public ListAnimatedBinding(Object _bindingComponent, View root, ListBinding3 includedBinding, ContentBinding2 contentBinding, LabelBaseBinding statusBinding, LottieAnimationView animationView, LinearLayout container, ProgressBaseBinding footerBinding, HeaderBinding3 headerBinding) {
        // Passes 8 as the count argument, where the other bindings in this package pass 0 or 1.
        super(root, 8, _bindingComponent);
        // Each reference is stored exactly as passed, with no null check despite the @NonNull
        // annotations.
        this.includedBinding = includedBinding;
        this.contentBinding = contentBinding;
        this.statusBinding = statusBinding;
        this.animationView = animationView;
        this.container = container;
        this.footerBinding = footerBinding;
        this.headerBinding = headerBinding;
    }

    public abstract void setItem(@Nullable ProgressDialogFragment item);

    public abstract void setViewModel(@Nullable ChatViewModel viewModel);
}
