/*
 * Abstract binding base holding a TextView and the current UserInfo. Subclasses such as
 * UserNameBinding implement setters for the user info, the level and a StyleHolder.Style
 * presenter.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

public abstract class UserTextBinding extends kg_2 {
	public final TextView text;
	public UserInfo userInfo;

	public UserTextBinding(Object bindingComponent, View root, TextView text) {
		super(root, 0, bindingComponent);
		this.text = text;
	}

	public abstract void setPresenter(StyleHolder.Style listener);

	public abstract void setLevel(Integer level);

	public abstract void setUserInfo(UserInfo userInfo);
}
