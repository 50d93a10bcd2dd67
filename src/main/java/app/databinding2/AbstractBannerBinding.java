/*
 * Abstract binding base that keeps the ImageView given at construction as bannerView, passing 0 as
 * the superclass count argument.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

public abstract class AbstractBannerBinding extends androidx.databinding.kg_2 {

    public final ImageView bannerView;

    public AbstractBannerBinding(Object bindingComponent, View root, ImageView bannerView) {
        super(root, 0, bindingComponent);
        this.bannerView = bannerView;
    }
}
