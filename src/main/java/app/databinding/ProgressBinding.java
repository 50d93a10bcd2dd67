/*
 * Concrete progress binding over a layout with several root views. The constructor maps four views
 * from the root array, clears their tags, and then calls sK and jY. The dirty bookkeeping is one
 * value that jY sets to 2, fg clears, and fR tests for nonzero. Variable id 20 is accepted as a
 * SuperWinProgressBar but not kept, and hv handles no field change.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.airbnb.lottie.LottieAnimationView;
import com.syradex.lite.vibe.app.lib_commons.widget.RoundCornerProgressBar;
import com.syradex.lite.vibe.app.lib_commons.widget.SuperWinProgressBar;

public final class ProgressBinding extends LottieBaseBinding {
    public long dirtyFlags;

    @Override // app.databinding.LottieBaseBinding
    public final void releaseViews() {
    }

    public ProgressBinding(eI bindingComponent, View[] root) {
        // The views are mapped before the superclass constructor runs.
        this(bindingComponent, root, kg_2.nc(bindingComponent, root, 4, null));
    }

    private ProgressBinding(eI bindingComponent, View[] root, Object[] bindings) {
        // Slot 2 is the animation, 3 the subtitle, 1 the progress bar and 0 the percent text.
        // Slots 1 and 2 fail their casts if they hold the wrong view type, but slots 0 and 3 are
        // both TextViews, so a swap between them would not be caught.
        super(bindingComponent, root[0], (LottieAnimationView) bindings[2], (TextView) bindings[3], (RoundCornerProgressBar) bindings[1], (TextView) bindings[0]);
        // -1 sets every bit and is replaced by 2 when jY runs at the end of the constructor.
        this.dirtyFlags = -1;
        this.animationView.setTag(null);
        this.subtitleView.setTag(null);
        this.progressBar.setTag(null);
        this.percentView.setTag(null);
        sK(root);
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
        // Any id other than 20 returns false, and a value for id 20 that is not a
        // SuperWinProgressBar throws ClassCastException.
        if (20 != variableId) {
            return false;
        }
        SuperWinProgressBar superWinProgressBar = (SuperWinProgressBar) variable;
        return true;
    }
}
