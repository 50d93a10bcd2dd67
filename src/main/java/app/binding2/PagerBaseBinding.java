/*
 * Abstract binding whose only held view is a ViewPager2, supplied by the subclass and kept for the
 * binding's life.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerBaseBinding extends ViewDataBinding {

    public final ViewPager2 pager;
    public PagerBaseBinding(Object component, View root, ViewPager2 pager) {
        super(root, 0, component);
        this.pager = pager;
    }
}
