/*
 * Abstract binding base holding one TextView plus a GiftInfo and a BindingListener variable, which
 * subclasses set through setGiftInfo and setGiftState. It passes 1 as the superclass's int
 * argument.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import com.syradex.lite.vibe.app.lib_commons.model.GiftInfo;

import app.chat.GiftEvents.BindingListener;

public abstract class GiftHolderBinding extends androidx.databinding.kg_2 {
  // views
  public final TextView textView;
  // variables
  public GiftInfo gift;
  public BindingListener giftState;

  public GiftHolderBinding(Object component, View root, TextView textView) {
    super((View) root, (int) 1, (Object) component);
    this.textView = textView;
  }
  public abstract void setGiftInfo(GiftInfo gift);

  public abstract void setGiftState(BindingListener giftState);
}
