/*
 * Abstract binding whose one view is a UserItemView; it reserves 0 observed slots in the base
 * class, and VIEW_INDEX is fixed at 0.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.syradex.lite.vibe.app.live.view.UserItemView;

public abstract class UserItemViewBinding extends ViewDataBinding {

    public UserItemViewBinding(Object _bindingComponent, View _root, UserItemView userItemView) {
        super(_root, 0, _bindingComponent);
        this.userItemView = userItemView;
    }
    public static final int VIEW_INDEX;
    static {
        VIEW_INDEX = 0;
    }
    public final UserItemView userItemView;
}
