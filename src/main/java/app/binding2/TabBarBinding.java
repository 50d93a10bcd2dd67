/*
 * Abstract binding for a screen with a toolbar and tab bar: it holds the app bar, the
 * HomeContentBinding content section, a tab content binding, the Toolbar and TabLayout, plus the
 * shared LiveRoomActivity item that a subclass pushes down through setItem.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.live.room.ui.LiveRoomActivity;

import com.google.android.material.tabs.TabLayout;

public abstract class TabBarBinding extends ViewDataBinding {

    public final AbstractBgToolBinding appBar;
    public final HomeContentBinding contentBinding;
    public final AbstractCardBinding tabContent;
    public final Toolbar toolbar;
    public final TabLayout tabLayout;
    public LiveRoomActivity mItem;

    public TabBarBinding(Object _bindingComponent, View _root, AbstractBgToolBinding appBar,
                      ConstraintLayout layoutContent, HomeContentBinding contentBinding,
                      AbstractCardBinding tabContent, Toolbar toolbar, TabLayout tabLayout) {
        // Passes 3 to the superclass, the same value ImageBarBinding uses for its three included
        // bindings.
        super(_root, 3, _bindingComponent);
        this.appBar = appBar;
        this.contentBinding = contentBinding;
        this.tabContent = tabContent;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
    }
    public abstract void setItem(LiveRoomActivity Item);
}
