/*
 * Abstract binding base shaped like the other bag-item bases: a final ImageView fixed at
 * construction, a mutable BagPropertyItem field, and abstract setters for the presenter and the
 * item.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

import app.coupon3.BagItem;

import com.syradex.lite.vibe.app.lib_commons.model.bag.BagPropertyItem;

public abstract class BagItemSelectBinding extends kg_2 {
	public final ImageView image;

	  public BagPropertyItem bagItem;
	  
	  
	public BagItemSelectBinding(Object bindingComponent, View root, ImageView image) {
		super(root, 1, bindingComponent);
		this.image = image;
	}

	public abstract void setPresenter(BagItem listener);

	public abstract void setBagItem(BagPropertyItem bagItem);

}
