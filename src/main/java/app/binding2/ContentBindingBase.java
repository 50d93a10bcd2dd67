/*
 * Holds the views of a content layout: a RecyclerView, four include bindings, and one inner view
 * from each include, so callers can reach those views without going through the include.
 * Subclasses supply every reference through the constructor, which passes the root, the number 4
 * and the binding component to kg_2.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentBindingBase extends androidx.databinding.kg_2 {

    public ContentBindingBase(Object _bindingComponent, View _root,
            HeaderItemBinding3 headerInclude, RecyclerView itemList, TextBase detailInclude, TextAbstract footerInclude,
            TextAbstractBinding toolbarInclude
    ) {
        super(_root, 4, _bindingComponent);
        this.headerInclude = headerInclude;
        this.itemList = itemList;
        this.detailInclude = detailInclude;
        this.footerInclude = footerInclude;
        this.toolbarInclude = toolbarInclude;
        // Each of these four lines dereferences an include, so all four include arguments must be
        // non-null or the constructor throws NullPointerException.
        this.headerImage = headerInclude.imageView;
        this.detailTitle = detailInclude.textView;
        this.footerText = footerInclude.textView;
        this.toolbarText = toolbarInclude.textView;
    }
    public final HeaderItemBinding3 headerInclude;
    public final RecyclerView itemList;
    public final TextBase detailInclude;
    public final TextAbstract footerInclude;
    public final TextAbstractBinding toolbarInclude;
    public final ImageView headerImage;
    public final TextView detailTitle;
    public final TextView footerText;
    public final TextView toolbarText;
    public static final int DEFAULT_INDEX = 0;
}
