/*
 * Shows a user's level icon and a level-based flag on one ImageView. setUserInfo sets bit 1,
 * setLevel bit 2 and jY bit 8. fg draws the icon through LevelConfigs.loadLevelIcon when mask 9
 * (1|8) matches and applies the flag when mask 10 (2|8) matches. The presenter is accepted but
 * ignored.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import app.activity.LevelConfigs;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties;

public final class UserLevelBinding extends UserLevelImageBinding {

	public UserLevelBinding(Object bindingComponent, View root, ImageView image) {
		super(bindingComponent, root, image);
	}

	/**
	 * There is no initializer and no constructor call to jY, so nothing is pending until a setter
	 * or jY runs.
	 */
	public long dirtyFlags;

	/**
	 * Example: setLevel alone leaves dirty at 2, so only the flag is reapplied (true when
	 * kJ(level) is 2) and the icon stays as it is. With no user set, loadLevelIcon receives level
	 * 0 and anchor false.
	 */
	@Override
	public final void fg() {
		long dirty = 0L;
		synchronized(this) {
			dirty = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		UserProperties userInfo = this.userInfo;
		Integer level = this.level;
		int levelV2 = 0;
		boolean flag = false;
		boolean anchor = false;
		if ((dirty & 9L) != 0L) {
			if (userInfo != null) {
				levelV2 = userInfo.getLevelV2();
				anchor = userInfo.isAnchor();
			}
		}

		if ((dirty & 10L) != 0L) {
			if (kJ(level) == 2) {
				flag = true;
			}
		}

		if ((dirty & 10L) != 0L) {
			BindingAdapters.BindingAdapter.setFlag(this.image, flag);
		}

		if ((dirty & 9L) != 0L) {
			LevelConfigs.loadLevelIcon(levelV2, this.image, anchor);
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
	 * Id 1 sets the presenter, 11 the level and 10 the user info; other ids return false.
	 */
	@Override
	public boolean m3(int variableId, Object variable) {
		boolean handled = true;
		switch(variableId) {
		case 1:
			this.setPresenter((StyleHolder.Style)variable);
			break;
		case 11:
			this.setLevel((Integer)variable);
			break;
		case 10:
			this.setUserInfo((UserInfo)variable);
			break;
		default:
			handled = false;
		}

		return handled;
	}
	
	@Override
	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
		synchronized(this) {
			this.dirtyFlags |= 1L;
		}

		this.notifyPropertyChanged(10);
		this.pw();
	}

	@Override
	public void setLevel(Integer level) {
		this.level = level;
		synchronized(this) {
			this.dirtyFlags |= 2L;
		}

		this.notifyPropertyChanged(11);
		this.pw();
	}

	@Override
	public void setPresenter(StyleHolder.Style listener) {
		
	}

}
