/*
 * Abstract binding base for a bag item shown as text: it holds a final TextView plus the current
 * BagPropertyItem and leaves the presenter and item setters to subclasses.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

import app.coupon3.BagItem;

import com.syradex.lite.vibe.app.lib_commons.model.bag.BagPropertyItem;

public abstract class BagItemTextBinding extends kg_2 {
	public final TextView text;

	public BagPropertyItem bagItem;

	public BagItemTextBinding(Object bindingComponent, View root, TextView text) {
		super(root, 1, bindingComponent);
		this.text = text;
	}

	public abstract void setPresenter(BagItem listener);

	public abstract void setBagItem(BagPropertyItem bagItem);

}
