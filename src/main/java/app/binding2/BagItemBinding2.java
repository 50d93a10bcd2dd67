/*
 * Abstract binding base that keeps one ImageView and the current BagPropertyItem; concrete
 * subclasses such as BagSelectBinding implement the presenter and bag-item setters that fill that
 * field.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

import app.coupon3.BagItem;

import com.syradex.lite.vibe.app.lib_commons.model.bag.BagPropertyItem;

public abstract class BagItemBinding2 extends kg_2 {
	public final ImageView image;
	public BagItemBinding2(Object bindingComponent, View root, ImageView view) {
		super(root, 1, bindingComponent);
		this.image = view;
	}
	public abstract void setPresenter(BagItem listener);
	public abstract void setBagItem(BagPropertyItem bagItem);
	public BagPropertyItem bagItem;
}
