/*
 * Binding for a screen layout with three included bindings (RatingBinding2, SeekBinding,
 * VolumeBinding), an image view and two text views. The constructor maps seven slots once, links
 * each include back to this binding, tags the root and requests a full rebind. Pending checks,
 * execution, invalidation and the lifecycle owner are handled here first. They are then passed to
 * the rating, seek and volume includes in that order, and hv folds their change reports into
 * dirtyFlags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class MainScreenBinding3 extends BaseContentBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIdMap;
    /**
     * Bits are 0x1 for a rating change, 0x2 for a seek change and 0x4 for a volume change;
     * invalidateAll sets 0x8.
     */
    public long dirtyFlags = -1;
    public MainScreenBinding3(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    // Receives the views mapped from the layout once.
    private MainScreenBinding3(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 0 is the outer ConstraintLayout, slots 1 to 3 the rating, seek and volume includes,
        // slot 4 the image view, and slots 5 and 6 the text views from viewIdMap.
        super(bindingComponent, root, (RatingBinding2) bindings[1], (ImageView) bindings[4], (TextView) bindings[5], (SeekBinding) bindings[2], (VolumeBinding) bindings[3], (TextView) bindings[6]);
        final RatingBinding2 ratingbinding2 = (RatingBinding2) mbinding1;
        if (ratingbinding2 != null) {
            ratingbinding2.mContainingBinding = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        final SeekBinding seekbinding = (SeekBinding) guideBinding;
        if (seekbinding != null) {
            seekbinding.mContainingBinding = this;
        }
        final VolumeBinding volumebinding = (VolumeBinding) itemBinding;
        if (volumebinding != null) {
            volumebinding.mContainingBinding = this;
        }
        root.setTag(R.id.fxh, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns on the first dirty source, checking own bits, then rating, seek and volume;
            // later includes are not asked.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (((RatingBinding2) mbinding1).hasPendingBindings()) {
            return true;
        }
        if (((SeekBinding) guideBinding).hasPendingBindings()) {
            return true;
        }
        if (((VolumeBinding) itemBinding).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        ((RatingBinding2) mbinding1).al();
        ((SeekBinding) guideBinding).al();
        ((VolumeBinding) itemBinding).al();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: prior include bits such as 0x5 become 8, and a seek
            // change afterwards gives 8 | 2 = 10.
            dirtyFlags = 8;
        }
        ((RatingBinding2) mbinding1).invalidateAll();
        ((SeekBinding) guideBinding).invalidateAll();
        ((VolumeBinding) itemBinding).invalidateAll();
        requestRebind();
    }

    // Marks the dirty bit of the included binding that changed.
    @Override
    public boolean hv(int localFieldId, int fieldId, Object object) {
        // Only fieldId 0 marks a change; any other fieldId, or a localFieldId outside 0 to 2,
        // returns false with the flags unchanged.
        switch (localFieldId) {
            case 0:
                final RatingBinding2 rating = (RatingBinding2) object;
                return onChangeRating(fieldId);
            case 1:
                final SeekBinding seek = (SeekBinding) object;
                return onChangeSeek(fieldId);
            case 2:
                final VolumeBinding volume = (VolumeBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeRating(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSeek(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner reaches this binding first and then each include, so all four observe the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        ((RatingBinding2) mbinding1).setLifecycleOwner(lifecycleOwner);
        ((SeekBinding) guideBinding).setLifecycleOwner(lifecycleOwner);
        ((VolumeBinding) itemBinding).setLifecycleOwner(lifecycleOwner);
    }

	@Override
	public boolean setVariable(int variableId, Object value) {
		return true;
	}

    static {
        // Seven slots as in mapBindings; the entry under slot 0 lists include slots 1, 2 and 3,
        // one layout each, matching the constructor's casts.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.u(0, 
            new int[] { 1, 2, 3  },
            new int[] { R.layout.oz1, R.layout.oz0, R.layout.ozz  },
            new String[] { LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskci|glerkicfsxxsqc58::4<5<:="), LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskci|glerkicfsxxsqc67=4;7;49"), LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskci|glerkicfsxxsqc6446:<55=:")  });
        // Ids for slots 4, 5 and 6, which are the image view and the two text views.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.lbo, 4);
        viewIdMap.put(R.id.iiz, 5);
        viewIdMap.put(R.id.ikt, 6);
    }
}
