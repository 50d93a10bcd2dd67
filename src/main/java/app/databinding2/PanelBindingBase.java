/*
 * Abstract base for a LinearLayout panel made of a list section, a toolbar section and a title
 * view; the constructor stores them and exposes recyclerView and dividerView taken from the list
 * and toolbar sections, so neither section may be null.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PanelBindingBase extends androidx.databinding.kg_2 {

    public static final int DEFAULT_ID;

    public final View dividerView;
    public final ListBinding listSection;
    public final RecyclerView recyclerView;
    public final LinearLayout rootLayout;
    public final TextView titleView;
    public final ToolbarBinding toolbarSection;

    static {
        DEFAULT_ID = 0;
    }

    public PanelBindingBase(Object _bindingComponent, View _root, LinearLayout rootLayout, ListBinding listSection, ToolbarBinding toolbarSection, TextView titleView) {
        super(_root, 2, _bindingComponent);
        this.rootLayout = rootLayout;
        this.listSection = listSection;
        this.toolbarSection = toolbarSection;
        this.titleView = titleView;
        this.recyclerView = listSection.recyclerView;
        this.dividerView = toolbarSection.dividerView;
    }
}
