/*
 * Collects the views of a bound layout for subclasses such as DetailBinding5, which passes them by
 * index from its view array. Five included bindings are kept as fields. Four of them also expose
 * an inner view (image, text, text, view) as a direct field, so those four must be non-null at
 * construction; the ContainerBinding3 include is only stored. The parameter names do not describe
 * what each becomes, so go by the assignments.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class AbstractLayoutBinding extends kg_2 {
    public static final int LAYOUT_VERSION = 0;
    public final ConstraintLayout contentView;
    public final ImageView contextView;
    public final SVGAImageView styleView;
    public final ImageView titleView;
    public final TextView contentTextView;
    public final ContainerBinding3 includedBinding;
    public final ImageView styleIconView;
    public final TextView layoutTitleView;
    public final TextView layoutContentView;
    public final ImageHolderBinding2 imageHolderBinding;
    public final TextBinding8 textBinding1;
    public final TextOnlyBinding7 textOnlyBinding2;
    public final PlainViewBinding2 plainViewBinding1;
    public final View previewTitleView;
    public final TextView previewContentView;
    public final View tilView;

    public AbstractLayoutBinding(Object component, View view, ConstraintLayout viewPager, ContainerBinding3 imageView, ImageHolderBinding2 selected, ImageView mainImageView, ImageView mCircleTabs, SVGAImageView titleView, TextBinding8 progressBinding, TextView titleBinding, TextView mainImageBinding, TextOnlyBinding7 selectIcon, PlainViewBinding2 tabContainer, View textView) {
        // The 5 here matches the five local field ids 0 to 4 that DetailBinding5.hv dispatches on,
        // one per stored include.
        super(view, 5, component);
        this.contextView = mainImageView;
        this.contentView = viewPager;
        this.imageHolderBinding = selected;
        this.styleIconView = this.imageHolderBinding.image;
        this.styleView = titleView;
        this.titleView = mCircleTabs;
        this.layoutContentView = mainImageBinding;
        this.contentTextView = titleBinding;
        // The plain View textView parameter becomes previewTitleView, while the TextView inside
        // progressBinding becomes layoutTitleView.
        this.previewTitleView = textView;
        this.layoutTitleView = progressBinding.text;
        this.previewContentView = selectIcon.text;
        this.tilView = tabContainer.view;
        this.includedBinding = imageView;
        this.textOnlyBinding2 = selectIcon;
        this.textBinding1 = progressBinding;
        this.plainViewBinding1 = tabContainer;
    }
}
