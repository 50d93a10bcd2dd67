/*
 * Abstract base for a row that pairs an included TextViewBinding2 with a UserItemView; nameView is
 * copied from the include's textView.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import com.syradex.lite.vibe.app.live.view.UserItemView;

public abstract class UserItemIncludeBinding extends androidx.databinding.kg_2 {

  public final TextView nameView;

  public final TextViewBinding2 itemBinding;
  public final UserItemView userItemView;

  public UserItemIncludeBinding(Object p, View root, TextViewBinding2 itemBinding, UserItemView userItemView) {
    super(root, 1, p);
    this.itemBinding = itemBinding;
    this.userItemView = userItemView;
    // Reading textView here means itemBinding must be non-null at construction.
    this.nameView = itemBinding.textView;
  }
}
