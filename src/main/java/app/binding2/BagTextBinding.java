/*
 * Abstract base binding holding one TextView and a BagPropertyItem field. It passes 1 to the kg_2
 * constructor where the other bases pass 0, and subclasses must provide the two setters.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

import app.coupon3.BagItem;

import com.syradex.lite.vibe.app.lib_commons.model.bag.BagPropertyItem;

public abstract class BagTextBinding extends kg_2 {

  // views
  public final TextView textView;
  // variables
  public BagPropertyItem bagItem;

  public BagTextBinding(Object _bindingComponent, View _root, TextView textView) {
    super(_root, 1, _bindingComponent);
    this.textView = textView;
  }
  public abstract void setBagResItem(BagItem bagResItem);
  public abstract void setBagItem(BagPropertyItem bagItem);
}
