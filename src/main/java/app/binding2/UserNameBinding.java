/*
 * Shows a user's nickname in a TextView, driven only by the user info. setUserInfo sets bit 2 and
 * jY sets bit 8. fg writes getNickName() through TextAdapters.NameAdapter.setText when mask 10
 * (2|8) matches, passing null when no user is set. Level and presenter are accepted through m3 but
 * dropped.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties;
import app.databinding.TextAdapters;

public final class UserNameBinding extends UserTextBinding {

	public UserNameBinding(Object bindingComponent, View root, TextView text) {
		super(bindingComponent, root, text);
	}

	/**
	 * Starts at 0 with no jY call in the constructor, so no text is written until setUserInfo or
	 * jY runs.
	 */
	public long dirtyFlags;

	@Override
	public final void fg() {
		long dirty = 0L;
		synchronized(this) {
			dirty = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		UserProperties userInfo = this.userInfo;
		String nickName = null;
		if ((dirty & 10L) != 0L) {
			if (userInfo != null) {
				nickName = userInfo.getNickName();
			}
		}

		if ((dirty & 10L) != 0L) {
			TextAdapters.NameAdapter.setText(this.text, nickName);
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

	@Override
	public boolean m3(int variableId, Object variable) {
		boolean handled = true;
		switch(variableId) {
		case 11:
			this.setLevel((Integer) variable);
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

	/**
	 * Id 11 reaches this method through m3 and is discarded; the level has no dirty bit and no
	 * effect on the text.
	 */
	@Override
	public void setLevel(Integer level) {
		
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
}
