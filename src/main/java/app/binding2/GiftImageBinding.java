/*
 * Abstract binding base holding an ImageView and the current GiftInfo, with abstract setters that
 * subclasses implement for a GiftEvents.BindingListener presenter and for the gift info.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.lib_commons.model.GiftInfo;
import app.chat.GiftEvents;

public abstract class GiftImageBinding extends kg_2 {
	public final ImageView image;
	public GiftInfo giftInfo;
	public GiftImageBinding(Object bindingComponent, View root, ImageView image) {
		super(root, 1, bindingComponent);
		this.image = image;
	}
	
	public abstract void setPresenter(GiftEvents.BindingListener listener);
	public abstract void setGiftInfo(GiftInfo giftInfo);

}
