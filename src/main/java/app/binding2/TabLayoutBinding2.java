/*
 * Abstract holder for a tab layout's views and four nested child bindings, all set once in the
 * constructor, which also passes the root, the count 4 and the caller's object to the superclass.
 * The two AutoWrapTabView fields are read out of the header binding and out of the footer
 * binding's own contentBinding. Those nested objects must therefore exist when this constructor
 * runs.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.internal.widget.autowrap.AutoWrapTabView;

public abstract class TabLayoutBinding2 extends androidx.databinding.kg_2 {

    public final TextView titleView;

    public final CoverHolder headerBinding;

    public final TextViewBinding2 bodyBinding;

    public final ScrollPanelBinding footerBinding;

    public final ImageView iconView;

    public final ConstraintLayout contentLayout;

    public final View divider;

    public final InfoHolder actionBinding;

    public final AutoWrapTabView firstTabView;

    public final AutoWrapTabView secondTabView;

    public TabLayoutBinding2(Object param, View root, CoverHolder headerBinding, TextViewBinding2 bodyBinding, ScrollPanelBinding footerBinding, ImageView iconView, ConstraintLayout contentLayout, View divider, InfoHolder actionBinding, TextView titleView) {
        super(root, 4, param);
        this.headerBinding = headerBinding;
        this.bodyBinding = bodyBinding;
        this.footerBinding = footerBinding;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.actionBinding = actionBinding;
        this.titleView = titleView;
        this.firstTabView = headerBinding.tabView;
        // Reading these fields requires bodyBinding and actionBinding to be non-null as well.
        TextView textVar0 = bodyBinding.textView;
        this.secondTabView = footerBinding.contentBinding.tabView;
        TextView textVar1 = actionBinding.textView;
    }

    public static final int defaultFlag = 0;
}
