/*
 * Concrete WebBinding whose setters and setVariable accept the view model and presenter without
 * binding anything to the web view. Its only state is a dirty bit that invalidateAll sets to 4 and
 * executeBindings clears.
 */
package app.databinding;

import android.view.View;

import app.viewmodel2.ColorViewModel;
import app.viewmodel2.WebViewFragment;

import com.syradex.lite.vibe.app.lib_commons.base.BaseBrideWebView;

public final class WebViewBinding extends WebBinding {
    /**
     * Starts at 0, and only invalidateAll makes it non-zero.
     */
    public long dirtyFlags;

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
        synchronized (this) {
            dirtyFlags = 0L;
        }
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
        boolean isChanged = true;

        // Id 20 is the view model and id 35 the presenter; both return true, and any other id
        // returns false.
        if (20 == variableId) {
            WebViewFragment viewModel = (WebViewFragment) object;
        } else if (35 == variableId) {
            ColorViewModel presenter = (ColorViewModel) object;
        } else
            return false;

        return isChanged;
    }

    @Override
    public final void setViewModel(WebViewFragment viewModel) {
    }

    @Override
    public final void setPresenter(ColorViewModel presenter) {
    }

    public WebViewBinding(Object bindingComponent, View root, BaseBrideWebView webView) {
        super(bindingComponent, root, webView);
    }
}
