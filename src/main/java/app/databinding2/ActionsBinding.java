package app.databinding2;

import android.view.View;

import androidx.databinding.kg_2;

import com.google.android.material.tabs.TabLayout;

/**
 * The binding of a layout included by TabsPagerBinding and ProfileCardBinding3. The including
 * binding holds it in a slot, makes it contained, and hands rebinds, pending checks and the
 * lifecycle owner on to it; it reads tabLayout from it.
 */
public abstract class ActionsBinding extends kg_2 {
    public final TabLayout tabLayout;

    public ActionsBinding(Object bindingComponent, View root, int localFieldCount, TabLayout tabLayout) {
        super(root, localFieldCount, bindingComponent);
        this.tabLayout = tabLayout;
    }
}
