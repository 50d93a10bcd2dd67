/*
 * Keeps the UserTopGiftView of a root view for subclasses, which must implement executeBindings;
 * the kg_2 constructor gets root, 0 and the object.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.internal.widget.user.UserTopGiftView;

public abstract class TopGiftBinding extends kg_2 {
    public final UserTopGiftView topGiftView;

    public TopGiftBinding(Object object, View root, UserTopGiftView topGiftView) {
        super(root, 0, object);
        this.topGiftView = topGiftView;
    }

    public abstract void executeBindings();
}
