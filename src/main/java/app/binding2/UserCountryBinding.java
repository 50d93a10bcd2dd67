/*
 * Shows a user's country icon on an ImageView, plus a flag derived from the level. setLevel sets
 * bit 1, setUserInfo bit 2 and jY bit 8. fg applies the flag when mask 9 (1|8) meets the bits it
 * took and reloads the icon when mask 10 (2|8) does, so each setter redoes only its own view work.
 * hv never reports a change.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

public final class UserCountryBinding extends UserImageBinding {

	/**
	 * The image is element 0 of kg's result. The binding registers itself on the root under
	 * R.id.fxh, and jY forces the first full pass.
	 */
	public UserCountryBinding(View root, eI bindingComponent) {
		super(bindingComponent, root, (ImageView)kg_2.kg(bindingComponent, root, 1, null, null)[0]);

		this.image.setTag((Object)null);
		root.setTag(R.id.fxh, this);
		this.jY();
	}

	public long dirtyFlags = -1L;

	/**
	 * Example: after setUserInfo alone, dirty is 2. Since 2 & 9 = 0 the flag is skipped, and 2 &
	 * 10 = 2 reloads the icon from getCountryIcon(), or with null when no user is set. The flag is
	 * true only when kJ(level) returns 2.
	 */
	@Override
	public final void fg() {
		long dirty = 0L;
		synchronized(this) {
			dirty = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		Integer level = this.level;
		UserInfo userInfo = this.userInfo;
		boolean flag = false;
		String countryIcon = null;
		if ((dirty & 9L) != 0L) {
			if (kJ(level) == 2) {
				flag = true;
			}
		}

		if ((dirty & 10L) != 0L) {
			if (userInfo != null) {
				countryIcon = userInfo.getCountryIcon();
			}
		}

		if ((dirty & 9L) != 0L) {
			BindingAdapters.BindingAdapter.setFlag(this.image, flag);
		}

		if ((dirty & 10L) != 0L) {
			BindingAdapters.BindingAdapter.loadImage(this.image, countryIcon, null);
		}

	}

	@Override
	public final boolean hv(int localFieldId, int fieldId, Object object) {
		boolean changed = false;
		return changed;
	}

	@Override
	public void jY() {
		synchronized(this) {
			this.dirtyFlags = 8L;
		}

		this.pw();
	}

	@Override
	public boolean fR() {
		synchronized(this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Id 11 sets the level, 10 the user info and 1 the presenter, which is ignored; any other id
	 * returns false.
	 */
	@Override
	public boolean m3(int variableId, Object variable) {
		boolean handled = true;
		switch(variableId) {
		case 11:
			this.setLevel((Integer)variable);
			break;
		case 10:
			this.setUserInfo((UserInfo)variable);
			break;
		case 1:
			this.setPresenter((StyleHolder.Style)variable);
			break;
		default:
			handled = false;
		}

		return handled;
	}

	@Override
	public void setPresenter(StyleHolder.Style userListener) {
		
	}

	@Override
	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
		synchronized(this) {
			this.dirtyFlags |= 2L;
		}

		this.notifyPropertyChanged(10);
		this.pw();
	}

	@Override
	public void setLevel(Integer level) {
		this.level = level;
		synchronized(this) {
			this.dirtyFlags |= 1L;
		}

		this.notifyPropertyChanged(11);
		this.pw();
	}
	
}
