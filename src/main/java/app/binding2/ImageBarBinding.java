/*
 * Abstract binding for a bar with left and right images, a container and three included bindings
 * (title, nav, label) that share one LiveRoomActivity item; ImageBarSectionBinding implements the
 * rebind logic.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.live.room.ui.LiveRoomActivity;

public abstract class ImageBarBinding extends ViewDataBinding {

    public final ImageView leftImage;
    public final ImageView rightImage;
    public final LinearLayout container;
    public final TitleBinding4 title;
    public final NavBinding nav;
    public final LabelBinding3 label;
    /**
     * Set through setItem in the subclass, which copies it into title, nav and label during
     * executeBindings.
     */
    public LiveRoomActivity mItem;

    public ImageBarBinding(Object _bindingComponent, View _root, ImageView leftImage,
                      ImageView rightImage, LinearLayout container, TitleBinding4 title,
                      NavBinding nav, LabelBinding3 label) {
        // The 3 here matches the three localFieldId cases (0 to 2) handled by
        // ImageBarSectionBinding.hv.
        super(_root, 3, _bindingComponent);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.container = container;
        this.title = title;
        this.nav = nav;
        this.label = label;
    }
    public abstract void setItem(LiveRoomActivity Item);
}
