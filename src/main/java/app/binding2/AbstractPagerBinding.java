/*
 * Abstract base that stores a ViewPager2 given at construction, passes 0 with the view and root to
 * kg_2, and leaves bindItem(LiveRoomActivity) to subclasses.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;
import androidx.viewpager2.widget.ViewPager2;

import app.live.room.ui.LiveRoomActivity;

public abstract class AbstractPagerBinding extends kg_2 {

    public final ViewPager2 pager;

    public AbstractPagerBinding(Object root, View view, ViewPager2 pager) {
        super(view, 0, root);
        this.pager = pager;
    }

    public abstract void bindItem(LiveRoomActivity activity);
}
