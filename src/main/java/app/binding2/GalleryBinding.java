/*
 * Keeps the UserGalleryView of a root view for subclasses, which must implement executeBindings;
 * the kg_2 constructor gets root, 0 and the object.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.internal.widget.user.UserGalleryView;

public abstract class GalleryBinding extends kg_2 {
    public final UserGalleryView galleryView;

    public GalleryBinding(Object object, View root, UserGalleryView galleryView) {
        super(root, 0, object);
        this.galleryView = galleryView;
    }

    public abstract void executeBindings();
}
