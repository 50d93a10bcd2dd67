/*
 * Abstract kg_2 base that keeps a single ViewPager2Recyclerview and declares no local fields.
 */
package app.binding2;

import android.view.View;

import com.syradex.lite.vibe.app.lib_commons.widget.ViewPager2Recyclerview;

public abstract class RecyclerLayoutBinding extends androidx.databinding.kg_2 {

    public RecyclerLayoutBinding(Object _bindingComponent, View _root,
                                 ViewPager2Recyclerview recyclerView) {
        super(_root, 0, _bindingComponent);
        this.recyclerView = recyclerView;
    }

    /**
     * ImageWallItemBinding passes its fR, nN, jY and al calls on to bindings of this type.
     */
    public final ViewPager2Recyclerview recyclerView;
}
