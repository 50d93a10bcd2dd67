package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.bag3.ChatViewModel;
import app.live.ui3.ProgressDialogFragment;

/**
 * Base for the footer include of the progress panel (ProgressPanelBinding's slot 4): the panel
 * hands it its own model and view state.
 */
public abstract class IncludedFooterBinding extends ViewDataBinding {

    public ChatViewModel mModel;
    public ProgressDialogFragment mViewState;

    public IncludedFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_root, _localFieldCount, _bindingComponent);
    }

    public abstract void setModel(ChatViewModel model);

    public abstract void setViewState(ProgressDialogFragment viewState);
}
