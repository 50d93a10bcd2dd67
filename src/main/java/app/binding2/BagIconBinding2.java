package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

import app.coupon3.BagItem;

import com.syradex.lite.vibe.app.lib_commons.model.bag.BagPropertyItem;

/**
 * Holds the bag item's icon view and observes one local field, the bag item. Subclasses set the
 * bag item and the presenter.
 */
public abstract class BagIconBinding2 extends kg_2 {

    public final ImageView image;
    public BagPropertyItem mBagItem;
    public BagItem mPresenter;

    public BagIconBinding2(Object _bindingComponent, View _root, ImageView image) {
        super(_root, 1, _bindingComponent);
        this.image = image;
    }

    public abstract void setBagItem(BagPropertyItem bagItem);

    public abstract void setPresenter(BagItem presenter);
}
