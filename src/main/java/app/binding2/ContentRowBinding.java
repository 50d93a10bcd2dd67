/*
 * Shared base that holds the views of several row layouts in loosely typed fields, with four
 * constructors that each take a different set of child views and bindings. Each constructor passes
 * the root to kg_2 with a local field count of 2, except the last, which passes 1. The same field
 * can hold unrelated objects depending on which constructor ran, so readers must cast according to
 * the concrete subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.live.view.UserItemView;

public abstract class ContentRowBinding extends kg_2 {
    public final View titleView;
    public final Object rootLayout;
    public final View subtitleView;
    public final Object countView;

    public Object firstItem;

    public Object secondItem;

    public Object thirdItem;


    /**
     * Reads textView from both included bindings, so firstItem and secondItem must be non-null or
     * this throws NullPointerException.
     */
    public ContentRowBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, TextView titleView, SubtitleBinding4 firstItem, HeaderTextBinding3 secondItem, TextView countView) {
        super(root, 2, bindingComponent);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.countView = countView;
        this.subtitleView = firstItem.textView;
        this.thirdItem = secondItem.textView;
    }


    /**
     * In this form countView holds the leading binding itself and thirdItem the trailing binding,
     * while firstItem and secondItem hold their boundView fields.
     */
    public ContentRowBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, AppCompatImageView titleView, app.databinding2.LeadingBinding firstItem, AppCompatTextView secondItem, app.databinding2.TrailingBinding countView) {
        super(root, 2, bindingComponent);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.countView = firstItem;
        this.subtitleView = secondItem;
        this.thirdItem = countView;
        this.firstItem = firstItem.boundView;
        this.secondItem = countView.boundView;
    }


    /**
     * The roles shift again: thirdItem is the card binding, titleView is a plain TextView,
     * secondItem comes from the card's cardContent and subtitleView from the image binding's
     * imageContent.
     */
    public ContentRowBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, SummaryCardBinding titleView, TextView firstItem, SummaryImageBinding secondItem, TextView countView) {
        super(root, 2, bindingComponent);
        this.rootLayout = rootLayout;
        this.thirdItem = titleView;
        this.titleView = firstItem;
        this.firstItem = secondItem;
        this.countView = countView;
        this.secondItem = titleView.cardContent;
        this.subtitleView = secondItem.imageContent;
    }


    /**
     * Leaves firstItem, secondItem and thirdItem null. Here rootLayout holds the CountTextBinding,
     * subtitleView holds the UserItemView argument, and countView holds the binding's textView.
     */
    public ContentRowBinding(Object bindingComponent, View root, TextView titleView, app.databinding2.CountTextBinding rootLayout, UserItemView countView) {
        super(root, 1, bindingComponent);
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.subtitleView = countView;
        this.countView = rootLayout.textView;
    }
}
