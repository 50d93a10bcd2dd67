/*
 * Concrete avatar binding whose variable does not affect the views. The constructor maps the root
 * views into a four-slot array, clears each view's tag, and ends with sK and jY. The dirty
 * bookkeeping is one value that jY sets to 2, fg clears, and fR tests for nonzero. m3 accepts only
 * variable id 20, and hv reports no field change as handled.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView;
import com.syradex.lite.vibe.app.lib_commons.widget.AvatarImageView;

public final class AvatarBinding extends AvatarBaseBinding {
    /**
     * Starts at -1, with every bit set, and is replaced by 2 when jY runs at the end of the
     * constructor.
     */
    public long dirtyFlags;

    @Override // app.databinding.AvatarBaseBinding
    public final void releaseViews() {
    }

    public AvatarBinding(eI bindingComponent, View[] root) {
        // The views are mapped before the superclass constructor runs.
        this(bindingComponent, root, kg_2.nc(bindingComponent, root, 4, null));
    }

    private AvatarBinding(eI bindingComponent, View[] root, Object[] bindings) {
        // The slot order differs from the parameter order: slot 0 is the avatar view, 2 the badge,
        // 3 the effect view and 1 the frame layout. A view of the wrong type in slots 1 or 3 fails
        // its cast, but slots 0 and 2 are both ImageViews and could be swapped without an error.
        super(bindingComponent, root[0], (ImageView) bindings[0], (ImageView) bindings[2], (AnimEffectView) bindings[3], (FrameLayout) bindings[1]);
        this.dirtyFlags = -1;
        this.avatarView.setTag(null);
        this.badgeView.setTag(null);
        this.effectView.setTag(null);
        this.frameLayout.setTag(null);
        sK(root);
        // jY runs last, once every view field is assigned and tagged.
        jY();
    }

    @Override // androidx.databinding.kg_2
    public final boolean fR() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.kg_2
    public final void fg() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.kg_2
    public final void jY() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        pw();
    }

    @Override // androidx.databinding.kg_2
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override // androidx.databinding.kg_2
    public final boolean m3(int variableId, Object variable) {
        if (20 != variableId) {
            return false;
        }
        // The cast checks the value given for id 20, so a value of another type throws
        // ClassCastException instead of returning false.
        AvatarImageView avatarImageView = (AvatarImageView) variable;
        return true;
    }
}
