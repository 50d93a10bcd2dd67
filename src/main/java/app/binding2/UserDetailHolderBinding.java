/*
 * Abstract binding base for a LinearLayout holding nameText and an included UserNameHolderBinding,
 * plus userInfo and status variables. UserDetailBinding's setters write those variables and its fg
 * reads them. The base passes 1 as the superclass's int argument, and UserDetailBinding's hv
 * routes local field id 0 to nameBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syradex.lite.vibe.app.lib_commons.model.search.NewUserInfo;

import app.newuser.NewUserItem;

public abstract class UserDetailHolderBinding extends androidx.databinding.kg_2 {
  // views
  public final LinearLayout rootLayout;
  public final TextView nameText;
  public final UserNameHolderBinding nameBinding;
  // variables
  public NewUserInfo userInfo;
  public NewUserItem status;

  public UserDetailHolderBinding(Object component, View root, LinearLayout rootLayout, TextView nameText, UserNameHolderBinding nameBinding) {
    super((View) root, (int) 1, (Object) component);
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.nameBinding = nameBinding;
  }
  public abstract void setUserInfo(NewUserInfo userInfo);

  public abstract void setStatus(NewUserItem status);
}
