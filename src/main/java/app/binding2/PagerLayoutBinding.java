/*
 * Abstract kg_2 base that keeps a single ViewPager2 and declares no local fields.
 */
package app.binding2;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerLayoutBinding extends androidx.databinding.kg_2 {
    public PagerLayoutBinding(Object _bindingComponent, View _root,
                              ViewPager2 pager) {
        super(_root, 0, _bindingComponent);
        this.pager = pager;
    }



    public final ViewPager2 pager;
}
