/*
 * Declares the views and two bindable variables of a layout with three included bindings and one
 * title TextView, for a generated subclass to fill in. setViewModel and setPresenter are left
 * abstract.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.bag3.RoomActionController;
import app.clicks.StatusDialog;

public abstract class SuperWinBaseBinding extends ViewDataBinding {
    public static final int NONE;
    public final ContentItemBinding2 contentBinding;
    public final TextView titleView;
    public final ContentTextBinding iconBinding;
    public final ImageItemBinding3 footerBinding;
    public StatusDialog mViewModel;
    public RoomActionController mPresenter;

    static {
        NONE = 0;
    }

    public SuperWinBaseBinding(Object _bindingComponent, View _root
        , ContentItemBinding2 contentBinding
        , TextView titleView
        , ContentTextBinding iconBinding
        , ImageItemBinding3 footerBinding
        ) {
        // Passes 4 to the superclass along with the root and the component. Unlike the other base
        // bindings here, no inner views are copied out of the includes.
        super(_root, 4, _bindingComponent);
        this.contentBinding = contentBinding;
        this.titleView = titleView;
        this.iconBinding = iconBinding;
        this.footerBinding = footerBinding;
    }
    public abstract void setViewModel(StatusDialog ViewModel);
    public abstract void setPresenter(RoomActionController Presenter);
}
