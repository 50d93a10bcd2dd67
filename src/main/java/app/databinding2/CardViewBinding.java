/*
 * Abstract binding holder for a layout whose root is a CardView, exposed as cardView. Subclasses
 * decide what setItem does with a CmsBannerDialogFragment.
 */
package app.databinding2;

import android.view.View;

import androidx.cardview.widget.CardView;

import app.live.ui3.CmsBannerDialogFragment;

public abstract class CardViewBinding extends androidx.databinding.kg_2   {

	public CardViewBinding(Object _bindingComponent, View _root
		, CardView root
		) {
	super(_root, 0, _bindingComponent);
		this.cardView = root;
	}

	public abstract void setItem(CmsBannerDialogFragment item);

	public final androidx.cardview.widget.CardView cardView;
}
