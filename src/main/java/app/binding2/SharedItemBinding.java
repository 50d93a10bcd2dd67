/*
 * Abstract binding with several constructors, each storing a different mix of views and included
 * bindings into five Object-typed fields. binding and secondary are final and set by every
 * constructor. text, content and extra stay null unless the chosen constructor fills them, so a
 * reader must know which constructor built the instance and cast to match.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class SharedItemBinding extends ViewDataBinding {
  public final Object binding;
  public final Object secondary;
  /**
   * Left null by the RoomThemeBaseBinding and MicGiftBinding constructors.
   */
  public Object text;
  /**
   * Left null by the RewardBaseBinding and MicGiftBinding constructors.
   */
  public Object content;
  /**
   * Set only by the CardLayoutBinding2, PanelViewBinding and MicGiftBinding constructors.
   */
  public Object extra;
  
  public SharedItemBinding(Object _bindingComponent, View _root,
      CardLayoutBinding2 cardLayoutBinding, ImageView imageView) {
    super(_root, 1, _bindingComponent);
    this.binding = cardLayoutBinding;
    this.secondary = imageView;
    // extra and text come from the card layout and content from its nested cardTitle, so cardTitle
    // must be non-null.
    this.extra = cardLayoutBinding.rootLayout;
    this.text = cardLayoutBinding.titleView;
    this.content = cardLayoutBinding.cardTitle.textView;
  }

  public SharedItemBinding(Object _bindingComponent, View _root,
      app.databinding2.PanelViewBinding panelView, RecyclerView recyclerView,
      app.databinding2.TextViewBaseBinding asTextViewBaseBinding) {
    super(_root, 2, _bindingComponent);
    this.binding = panelView;
    this.extra = recyclerView;
    this.content = asTextViewBaseBinding;
    // Here secondary is read from panelView, unlike the other constructors, where it is a direct
    // argument.
    this.secondary = panelView.contentView;
    this.text = asTextViewBaseBinding.textView;
  }

  public SharedItemBinding(Object _bindingComponent, View _root,
      View cardView, BaseStatusBinding baseStatusBinding, TextView labelView) {
    super(_root, 1, _bindingComponent);
    this.binding = cardView;
    this.secondary = baseStatusBinding;
    this.text = labelView;
    this.content = baseStatusBinding.labelView;
  }

  public SharedItemBinding(Object _bindingComponent, View _root,
      ImageView imageView, app.databinding2.RoomThemeBaseBinding baseBinding) {
    super(_root, 2, _bindingComponent);
    this.secondary = imageView;
    this.binding = baseBinding;
    this.content = baseBinding.themeView;
  }

  public SharedItemBinding(Object _bindingComponent, View _root,
      TextView textView, ImageView imageView, app.databinding2.TitleTextBinding5 titleText) {
    super(_root, 1, _bindingComponent);
    this.text = textView;
    this.secondary = imageView;
    this.binding = titleText;
    this.content = titleText.textView;
  }

  public SharedItemBinding(Object _bindingComponent, View _root,
      RewardBaseBinding rewardBaseBinding, ImageView imageView) {
    super(_root, 1, _bindingComponent);
    this.binding = rewardBaseBinding;
    this.secondary = imageView;
    this.text = rewardBaseBinding.textView;
  }

  public SharedItemBinding(Object _bindingComponent, View _root,
      MicGiftBinding micGift, ImageView imageView, ImageView imageView1) {
    super(_root, 2, _bindingComponent);
    this.binding = micGift;
    this.secondary = imageView;
    this.extra = imageView1;
  }
}
