/*
 * Abstract binding base for the included name view: one TextView and a userInfo variable, with
 * setUserInfo and setStatus left to subclasses. UserDetailBinding calls both setters on its
 * nameBinding during fg.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import com.syradex.lite.vibe.app.lib_commons.model.search.NewUserInfo;

import app.newuser.NewUserItem;

public abstract class UserNameHolderBinding extends androidx.databinding.kg_2 {
  // views
  public final TextView nameText;
  // variables
  public NewUserInfo userInfo;

  public UserNameHolderBinding(Object component, View root, TextView nameText) {
    super((View) root, (int) 0, (Object) component);
    this.nameText = nameText;
  }
  public abstract void setUserInfo(NewUserInfo userInfo);

  public abstract void setStatus(NewUserItem status);
}
