/*
 * Abstract base for a list-screen binding made of four included layouts and three text views. Its
 * constructor stores each part, then pulls the recycler view, two icons and a footer text out of
 * the footer and empty includes into fields of its own.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBinding extends ViewDataBinding
{
    static { kFirstIndex = 0; }
    public RecyclerBinding(Object bindingComponent, View root
            , CardHeaderBinding includedLayout, BaseSwitchBinding headerBinding
            , BaseRecyclerBinding footerBinding, AbstractCardBinding2 emptyBinding
            , android.widget.TextView titleView, android.widget.TextView subtitleView
            , android.widget.TextView countView)
    {
        super(root, 4, bindingComponent);

        // The parts are stored first, because the view lookups below read them back through these
        // fields.
        this.includedLayout = includedLayout;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.emptyBinding = emptyBinding;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;

// Initialize views
        ImageView titleIcon = this.includedLayout.iconView;
        // These reads require footerBinding, emptyBinding and emptyBinding.contentFragment to be non-null,
        // or construction throws NullPointerException.
        recyclerView = this.footerBinding.progressView;
        leftIcon = this.emptyBinding.icon;
        rightIcon = this.emptyBinding.image;
        footerText = this.emptyBinding.contentFragment.text;
    }

// Constructor arguments
    public final CardHeaderBinding includedLayout;
    public final BaseSwitchBinding headerBinding;
    public final BaseRecyclerBinding footerBinding;
    public final AbstractCardBinding2 emptyBinding;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView countView;

// Views
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.ImageView leftIcon;
    public final android.widget.ImageView rightIcon;
    public final android.widget.TextView footerText;

    public static final int kFirstIndex;
}
