/*
 * Abstract binding for an image tied to a WebViewFragment view model. It holds the ImageView and
 * the model and leaves both setters to subclasses, which use the model to wire the image.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel2.ColorViewModel;
import app.viewmodel2.WebViewFragment;

public abstract class ImageActionBinding extends ViewDataBinding {

    public WebViewFragment viewModel;

    public final ImageView imageView;

    public ImageActionBinding(Object bindingComponent, View root, ImageView imageImageView) {
        super(root, 0, bindingComponent);
        this.imageView = imageImageView;
    }

    public abstract void setViewModel(WebViewFragment viewModel);

    public abstract void setPresenter(ColorViewModel presenter);
}
