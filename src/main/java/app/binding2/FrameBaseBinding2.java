package app.binding2;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.kg_2;

/**
 * Base of the bindings of small frame layouts (SplashBinding, FrameItemBinding2,
 * RoomBackgroundItemBinding, TakeMicItemBinding): the one-view ones keep that view in
 * backgroundView, and their variables (item, binder, roomInfo) are kept here.
 */
public abstract class FrameBaseBinding2 extends kg_2 {
    public View backgroundView;
    public Object item;
    public Object binder;
    public Object roomInfo;

    public FrameBaseBinding2(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

    public FrameBaseBinding2(Object bindingComponent, View root, ViewGroup container, View content) {
        super(root, 0, bindingComponent);
    }
}
