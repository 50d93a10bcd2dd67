/*
 * Abstract binding around a BaseBrideWebView with no observed local fields; its view model and
 * presenter setters are left to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel2.ColorViewModel;
import app.viewmodel2.WebViewFragment;

import com.syradex.lite.vibe.app.lib_commons.base.BaseBrideWebView;

public abstract class WebBinding extends ViewDataBinding {
    public final BaseBrideWebView webView;

    public WebBinding(Object bindingComponent, View root, BaseBrideWebView webView) {
        super(root, 0, bindingComponent);
        this.webView = webView;
    }

    public abstract void setViewModel(WebViewFragment viewModel);

    public abstract void setPresenter(ColorViewModel presenter);
}
