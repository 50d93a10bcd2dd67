/*
 * Abstract binding base that keeps the current MicGiftUserInfo and leaves the info setter and the
 * GiftEvents.GiftUserAdapter presenter setter to subclasses; its constructor forwards its
 * arguments unchanged.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.live.data.MicGiftUserInfo;
import app.chat.GiftEvents;

public abstract class MicGiftBinding extends kg_2 {

	public MicGiftBinding(View view, int localFieldCount, Object bindingComponent) {
		super(view, localFieldCount, bindingComponent);
	}

	public MicGiftUserInfo micGiftUserInfo;

	public abstract void setPresenter(GiftEvents.GiftUserAdapter listener);

	public abstract void setMicGiftUserInfo(MicGiftUserInfo micGiftUserInfo);
}
