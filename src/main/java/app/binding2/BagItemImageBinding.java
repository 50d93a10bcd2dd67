/*
 * Abstract binding base that holds an ImageView passed in by the subclass and a public
 * BagPropertyItem slot; subclasses must supply setters for a BagItem presenter and the bag item.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

import app.coupon3.BagItem;

import com.syradex.lite.vibe.app.lib_commons.model.bag.BagPropertyItem;

public abstract class BagItemImageBinding extends kg_2 {
	public final ImageView image;
	  public BagPropertyItem bagItem;
	  
	public BagItemImageBinding(Object bindingComponent, View root, ImageView image) {
		super(root, 1, bindingComponent);
		this.image = image;
	}

	public abstract void setPresenter(BagItem listener);

	public abstract void setBagItem(BagPropertyItem bagItem);

}
