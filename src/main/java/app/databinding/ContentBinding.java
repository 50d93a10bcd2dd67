/*
 * Abstract binding for a layout that combines a header image action, a standalone image, a title
 * and a nested web binding. The constructor takes the views the generated subclass has already
 * found. It copies the web view out of the nested web binding so callers can reach it directly.
 * The view model and presenter are bound through abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.ColorViewModel;
import app.viewmodel2.WebViewFragment;

import com.syradex.lite.vibe.app.lib_commons.base.BaseBrideWebView;

public abstract class ContentBinding extends ViewDataBinding {
    public final ConstraintLayout root;

    public final ImageActionBinding header;

    public final ImageView imageView;

    public final TextView titleView;

    public final BaseBrideWebView webView;

    public final WebBinding webBinding;

    public WebViewFragment viewModel;

    public ColorViewModel presenter;

    public ContentBinding(Object bindingComponent, View rootView, ConstraintLayout root, ImageActionBinding header, ImageView imageImageView, TextView titleView, WebBinding webBinding) {
        super(rootView, 4, bindingComponent);
        this.root = root;
        this.header = header;
        this.imageView = imageImageView;
        this.titleView = titleView;
        this.webBinding = webBinding;
        ImageView headerImage = header.imageView;
        // Both header and webBinding must be non-null, because the constructor dereferences both.
        this.webView = webBinding.webView;
    }

    public abstract void setViewModel(WebViewFragment viewModel);

    public abstract void setPresenter(ColorViewModel presenter);

    public static final int NO_ID = 0;

    /** Binds an inflated root of this binding's layout. */
    public static ContentBinding bind(android.view.View view) {
        // The result is cast to ContentBinding, so a binding of any other type would throw
        // ClassCastException.
        return (ContentBinding) androidx.databinding.ViewDataBinding.u(view, com.syradex.lite.vibe.app.R.layout.pba, null);
    }
}
