/*
 * Abstract binding base with an ImageView, a UserInfo and an Integer level. Subclasses such as
 * UserLevelBinding implement the setters for the level, the user info and a StyleHolder.Style
 * presenter.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

public abstract class UserLevelImageBinding extends kg_2 {
	
	public final ImageView image;
	public UserInfo userInfo;
	public Integer level;
	public UserLevelImageBinding(Object bindingComponent, View root, ImageView image) {
		super(root, 0, bindingComponent);
		this.image = image;
	}

	
	public abstract void setPresenter(StyleHolder.Style listener);

	public abstract void setLevel(Integer level);
	
	public abstract void setUserInfo(UserInfo userInfo);
	
}
