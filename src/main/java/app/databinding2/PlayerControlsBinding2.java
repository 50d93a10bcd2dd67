/*
 * Concrete binding for a ConstraintLayout row with a title TextView and two included children, a
 * track banner and an actions divider. The static block builds the include table and the id map.
 * The public constructor has kg fill a four-slot array, and the private one unpacks it. The track
 * child owns change bit 1 and the actions child bit 2, and jY sets bit 4, so fR stays true while
 * any of them is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import app.strings.ReviewConfig;

import com.syradex.lite.vibe.app.R;

public final class PlayerControlsBinding2 extends TrackItemBinding {

    /**
     * Include table sized 4 with child slots 1 and 2, each tied to a layout and a tag string.
     */
    public static final kg_2.cD sIncludes;

    /**
     * Maps R.id.i1j to slot 3, the slot after the two includes.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, and the constructor's jY call replaces it with 4.
     */
    public long mDirtyFlags = -1;

    public PlayerControlsBinding2(@NonNull View root2, @NonNull eI bindingComponent) {
        // A count of 4 covers the root in slot 0, includes in slots 1 and 2, and the id-mapped
        // title in slot 3.
        this(bindingComponent, root2, kg(bindingComponent, root2, 4, sIncludes, sViewsWithIds));
    }

    private PlayerControlsBinding2(eI bindingComponent, View root2, Object[] bindings) {
        // Slot 1 (layout R.layout.jwk) becomes track, slot 2 (R.layout.jwz) becomes actions, and
        // slot 3 becomes the title TextView.
        super(bindingComponent, root2, (ConstraintLayout) bindings[0], (AbstractBannerBinding) bindings[1], (TextView) bindings[3], (DividerBinding2) bindings[2]);
        this.root.setTag(null);
        // Each child is assigned only when its slot is non-null, which avoids a
        // NullPointerException on an empty slot.
        kg_2 trackBinding = this.track;
        if (trackBinding != null) {
            trackBinding.sK = this;
        }
        kg_2 actionsBinding = this.actions;
        if (actionsBinding != null) {
            actionsBinding.sK = this;
        }
        root2.setTag(R.id.fxh, this);
        // jY runs last, after the children are set up and the binding is tagged on the root.
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.track.fR()) {
            return true;
        }
        if (this.actions.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        this.track.al();
        this.actions.al();
    }

    @Override
    public final void jY() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.track.jY();
        this.actions.jY();
        pw();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            DividerBinding2 actions2 = (DividerBinding2) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
            return false;
        }
        AbstractBannerBinding track2 = (AbstractBannerBinding) object;
        return onChangeTrack(fieldId);
    }

    /**
     * Returns true and ORs in bit 1 only for field id 0; any other id changes nothing.
     */
    public final boolean onChangeTrack(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void nN(LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        this.track.nN(lifecycleOwner);
        this.actions.nN(lifecycleOwner);
    }

    static {
        kg_2.cD includedLayouts = new kg_2.cD(4);
        sIncludes = includedLayouts;
        // Both tag strings pass through ReviewConfig.decodeString, and their order matches slots 1
        // and 2 and the two layouts.
        String[] iArray = {ReviewConfig.decodeString("i|xvegxcmrgpyhicpe}syxcq}cqywmgctpe}ivc585<;=<868"), ReviewConfig.decodeString("i|xvegxcmrgpyhicpe}syxcq}cqywmgctpe}ivc;=<;86856")};
        includedLayouts.u(0, new int[]{1, 2}, new int[]{R.layout.jwk, R.layout.jwz}, iArray);
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.i1j, 3);
    }
}
