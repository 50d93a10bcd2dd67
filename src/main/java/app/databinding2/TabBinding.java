/*
 * Abstract binding that holds one TabLayout and declares a setter for a RoomTabsFragment item,
 * which TabBindingImpl implements.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.kg_2;

import com.google.android.material.tabs.TabLayout;
import app.live.mic.RoomTabsFragment;

public abstract class TabBinding extends kg_2 {
    @NonNull
    public final TabLayout tabLayout;

    public TabBinding(Object _bindingComponent, View root, TabLayout tabLayout) {
        super(root, 0, _bindingComponent);
        // Stored as given, so a null tabLayout is not rejected here.
        this.tabLayout = tabLayout;
    }

    public abstract void setItem(@Nullable RoomTabsFragment item);
}
