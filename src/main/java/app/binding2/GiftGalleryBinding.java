/*
 * Keeps the UserGiftGalleryView of a root view for subclasses, which must implement
 * executeBindings; the kg_2 constructor gets root, 0 and the object.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.internal.widget.user.UserGiftGalleryView;

public abstract class GiftGalleryBinding extends kg_2 {
    public final UserGiftGalleryView giftGalleryView;

    public GiftGalleryBinding(Object object, View root, UserGiftGalleryView giftGalleryView) {
        super(root, 0, object);
        this.giftGalleryView = giftGalleryView;
    }

    public abstract void executeBindings();
}
