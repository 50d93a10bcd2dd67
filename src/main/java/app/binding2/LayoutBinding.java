/*
 * Abstract binding base whose eight constructors each take a different set of views and included
 * bindings and spread them over the same eight Object slots, pulling nested views out of the
 * included bindings. Because the slots are typed Object, one slot holds different types depending
 * on the constructor, so callers must cast according to how the instance was built. Slots a
 * constructor does not assign stay null; only layoutRoot and contentHolder are final and set by
 * every constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class LayoutBinding extends ViewDataBinding {

    @Nullable
    public final Object layoutRoot;
    @Nullable
    public final Object contentHolder;

    @Nullable
    public Object headerRoot;

    @Nullable
    public Object actionButton;
    @Nullable
    public Object titleHolder;
    @Nullable
    public Object footerView;
    @Nullable
    public Object captionView;
    @Nullable
    public Object subtitleView;

    public LayoutBinding(Object bindingComponent, View root, ConstraintLayout layout,
            PagerHeaderBinding pagerHeader, PagerFooterBinding pagerFooter, TextView titleView, ViewPager2 pager) {
        // Fills all eight slots, with footerView holding the ViewPager2. pagerHeader and
        // pagerFooter must be non-null because their views are read.
        super(root, 2, bindingComponent);
        this.layoutRoot = layout;
        this.contentHolder = pagerHeader;
        this.actionButton = pagerFooter;
        this.titleHolder = titleView;
        this.footerView = pager;
        this.headerRoot = pagerHeader.primaryView;
        this.subtitleView = pagerHeader.secondaryView;
        this.captionView = pagerFooter.primaryView;
    }

    public LayoutBinding(Object bindingComponent, View root, ImageView imageView,
            IconHeaderBinding iconHeader, IconFooterBinding iconFooter, View view) {
        // titleHolder and footerView stay null with this constructor, and layoutRoot is an
        // ImageView.
        super(root, 3, bindingComponent);
        this.layoutRoot = imageView;
        this.contentHolder = iconHeader;
        this.actionButton = iconFooter;
        this.headerRoot = view;
        this.subtitleView = iconHeader.primaryView;
        this.captionView = iconFooter.primaryView;
    }

    public LayoutBinding(Object bindingComponent, View root, View view,
            LabelHeaderBinding labelHeader, LabelFooterBinding labelFooter, TextView textView) {
        // actionButton and footerView stay null. layoutRoot and contentHolder hold the label
        // bindings themselves rather than views.
        super(root, 3, bindingComponent);
        this.headerRoot = view;
        this.layoutRoot = labelHeader;
        this.contentHolder = labelFooter;
        this.titleHolder = textView;
        this.subtitleView = labelHeader.primaryView;
        this.captionView = labelFooter.primaryView;
    }

    public LayoutBinding(Object bindingComponent, View root, ImageView imageView,
            LinearLayout layout, NestedBindings.RowBinding row) {
        // This is the only constructor passing 1 to the base. headerRoot and footerView stay null,
        // and three slots are read from row and its innerBinding.
        super(root, 1, bindingComponent);
        this.layoutRoot = imageView;
        this.contentHolder = layout;
        this.actionButton = row;
        this.titleHolder = row.innerBinding.primaryView;
        this.subtitleView = row.primaryView;
        this.captionView = row.secondaryView;
    }

    public LayoutBinding(Object bindingComponent, View root, ThumbHeaderBinding thumbHeader,
            ImageView imageView, ImageView secondImageView, ThumbFooterBinding thumbFooter) {
        // subtitleView and captionView stay null. The thumb bindings land in layoutRoot and
        // footerView, and their primaryView in headerRoot and titleHolder.
        super(root, 3, bindingComponent);
        this.layoutRoot = thumbHeader;
        this.contentHolder = imageView;
        this.actionButton = secondImageView;
        this.footerView = thumbFooter;
        this.headerRoot = thumbHeader.primaryView;
        this.titleHolder = thumbFooter.primaryView;
    }

    public LayoutBinding(Object bindingComponent, View root, PreviewHeaderBinding previewHeader,
            ImageView imageView, ImageView secondImageView, PreviewFooterBinding previewFooter) {
        // Same slot layout as the thumb constructor, with the preview bindings in place of the
        // thumb ones.
        super(root, 3, bindingComponent);
        this.layoutRoot = previewHeader;
        this.contentHolder = imageView;
        this.actionButton = secondImageView;
        this.footerView = previewFooter;
        this.headerRoot = previewHeader.primaryView;
        this.titleHolder = previewFooter.primaryView;
    }

    public LayoutBinding(Object bindingComponent, View root, View view,
            CaptionHeaderBinding captionHeader, ImageView imageView, TextView textView,
            CaptionFooterBinding captionFooter) {
        // footerView and subtitleView stay null. captionView comes from captionHeader, while
        // captionFooter itself sits in actionButton.
        super(root, 3, bindingComponent);
        this.headerRoot = view;
        this.layoutRoot = captionHeader;
        this.contentHolder = imageView;
        this.titleHolder = textView;
        this.actionButton = captionFooter;
        this.captionView = captionHeader.primaryView;
    }

    public LayoutBinding(Object bindingComponent, View root, NestedBindings.StartPanelBinding startPanel,
            NestedBindings.EndPanelBinding endPanel, ImageView firstImageView, ImageView secondImageView,
            ImageView thirdImageView) {
        // Reads no nested views, so headerRoot, subtitleView and captionView stay null and the
        // three images fill actionButton, titleHolder and footerView.
        super(root, 2, bindingComponent);
        this.layoutRoot = startPanel;
        this.contentHolder = endPanel;
        this.actionButton = firstImageView;
        this.titleHolder = secondImageView;
        this.footerView = thirdImageView;
    }
}
