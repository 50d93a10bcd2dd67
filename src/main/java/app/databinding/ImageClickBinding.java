/*
 * Sets the image's click listener to the navigator of the WebViewFragment view model. setViewModel
 * stores the model and sets bit 1, and invalidateAll resets the flags to 4. executeBindings clears
 * the flags and, when either bit was set, installs the navigator as the listener.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import app.account.DispatchClick;
import app.viewmodel2.ColorViewModel;
import app.viewmodel2.WebViewFragment;

public final class ImageClickBinding extends ImageActionBinding {
    /**
     * Starts at 0, so nothing is pending until a setter or invalidateAll runs.
     */
    public long dirtyFlags;

    public ImageClickBinding(Object bindingComponent, View root, ImageView imageImageView) {
        super(bindingComponent, root, imageImageView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (0L != dirtyFlags)
                return true;
        }

        return false;
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        WebViewFragment viewModel = this.viewModel;
        DispatchClick navigator = null;
        // Mask 5 covers bit 1 from setViewModel and bit 4 from invalidateAll.
        if ((5L & dirtyFlags) != 0 && null != viewModel) navigator = viewModel.navigator;

        // With a null view model the listener is set to null, which removes any earlier click
        // handler.
        if ((5L & dirtyFlags) != 0) imageView.setOnClickListener(navigator);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Id 20 is the view model and id 35 the presenter; any other id returns false.
        if (20 == variableId) {
            setViewModel((WebViewFragment) object);
        } else if (35 == variableId) {
            ColorViewModel presenter = (ColorViewModel) object;
        } else
            return false;


        return true;
    }

    @Override
    public final void setViewModel(WebViewFragment viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            dirtyFlags |= 1;
        }

        // Property 20 is the same view model id that setVariable accepts.
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public final void setPresenter(ColorViewModel presenter) {
    }
}
