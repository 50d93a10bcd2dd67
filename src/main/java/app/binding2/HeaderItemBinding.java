/*
 * Abstract binding holding a layout root, two icons, a subtitle and five included bindings. At
 * construction it copies one inner view from each of four of those bindings into a direct field.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderItemBinding extends ViewDataBinding {
  public static final int ROOT_INDEX = 0;
  public final EmptyBindingBase headerTitle;
  public final ImageView leftIcon;
  public final ImageView rightIcon;
  public final TextView subtitle;
  public final CaptionBindingBase progressBinding;
  public final ViewWrapperBindingBase volumeBinding;
  public final SpacerBindingBase repeatBinding;
  public final ViewBindingBase shuffleBinding;
  public final ConstraintLayout layoutRoot;
  public final TextView progressText;
  /**
   * volumeView, repeatView and shuffleView are typed as plain View because each one comes from its
   * binding's contentView field.
   */
  public final View volumeView;
  public final View repeatView;
  public final View shuffleView;
  
  public HeaderItemBinding(Object _bindingComponent, View _root,
      ConstraintLayout layoutRoot, EmptyBindingBase headerTitle, ImageView leftIcon,
      ImageView rightIcon, TextView subtitle, CaptionBindingBase progressBinding,
      ViewWrapperBindingBase volumeBinding, SpacerBindingBase repeatBinding,
      ViewBindingBase shuffleBinding) {
    super(_root, 5, _bindingComponent);
    this.layoutRoot = layoutRoot;
    this.headerTitle = headerTitle;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.subtitle = subtitle;
    this.progressBinding = progressBinding;
    this.volumeBinding = volumeBinding;
    this.repeatBinding = repeatBinding;
    this.shuffleBinding = shuffleBinding;
    // These four reads dereference progressBinding, volumeBinding, repeatBinding and
    // shuffleBinding, so each must be non-null. headerTitle is only stored and never read here.
    this.progressText = this.progressBinding.textView;
    this.volumeView = this.volumeBinding.contentView;
    this.repeatView = this.repeatBinding.contentView;
    this.shuffleView = this.shuffleBinding.contentView;
  }
}
