package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding of a layout included by MainContentBinding3, DialogBinding, ContentBinding and
 * MainScreenBinding. The including binding holds it in a slot, makes it contained, and hands
 * rebinds, pending checks and the lifecycle owner on to it; it reads titleView and secondaryList
 * from it.
 */
public abstract class TitleBinding extends kg_2 {
    public final TextView titleView;
    public final RecyclerView secondaryList;

    public TitleBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, RecyclerView secondaryList) {
        super(root, localFieldCount, bindingComponent);
        this.titleView = titleView;
        this.secondaryList = secondaryList;
    }
}
