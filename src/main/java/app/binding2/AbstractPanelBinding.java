/*
 * Builds a kg_2 panel binding whose final fields copy view references out of an
 * ExpandedBindingBase and its nested bindings when the object is constructed.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.kg_2;

	/**
	 * Exposes views owned by the ExpandedBindingBase as direct fields, so callers need not walk
	 * includeBinding.
	 */
	public abstract class AbstractPanelBinding extends kg_2 {
    public static final int FLAG_NONE = 0;
    public final ImageView backgroundView;
	public final ExpandedBindingBase includeBinding;
	public final ImageView playButtonView;
	public final ImageView nextButtonView;
	public final ImageView previousButtonView;
	public final ImageView shuffleView;
	public final ImageView repeatView;
	public final ImageView favoriteView;
	public final TextView titleView;
	public final TextView artistView;
	public final TextView albumView;
	public final TextView lyricsView;
	public final TextView timeView;
	public final View dividerView;

    /**
     * Each field is read from detail once, so detail and its toolbar, info, promo, rating, cart
     * and footer bindings must be non-null here or construction throws a NullPointerException;
     * later changes to those members of detail are not reflected.
     */
    public AbstractPanelBinding(Object component, View root, ExpandedBindingBase detail, ImageView background) {
        super(root, 0x1, component);
        this.includeBinding = detail;
		this.backgroundView = background;
		// Field names do not match their sources, for example playButtonView takes the toolbar
		// binding's image view and nextButtonView takes logoView, so check this mapping before
		// relying on a name.
		this.playButtonView = detail.toolbarBinding.imageView;
        this.nextButtonView = detail.logoView;
        this.previousButtonView = detail.infoBinding.imageView;
        this.shuffleView = detail.promoBinding.imageView;
        this.repeatView = detail.closeView;
        this.favoriteView = detail.shareView;
        this.titleView = detail.ratingBinding.textView;
        this.artistView = detail.nameView;
        this.albumView = detail.cartBinding.textView;
        this.lyricsView = detail.originalPriceView;
        this.timeView = detail.discountView;
        this.dividerView = detail.footerBinding.contentView;
	}
}
