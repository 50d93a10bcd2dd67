/*
 * Abstract binding base that keeps a LinearLayout as panel and a nested TitleBinding5 as
 * viewModel, passing 1 as the superclass count argument to its parent.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AbstractPanelBinding extends androidx.databinding.kg_2 {

    public final LinearLayout panel;
    public final TitleBinding5 viewModel;

    public AbstractPanelBinding(Object bindingComponent, View root, LinearLayout panel, LottieAnimationView animationView, TitleBinding5 viewModel) {
        super(root, 1, bindingComponent);
        this.panel = panel;
        this.viewModel = viewModel;
    }
}
