/*
 * Concrete binding for a ConstraintLayout row with two included children, a label and a name,
 * whose dirty state it combines with its own. The static block builds the include table. The
 * public constructor has kg fill a three-slot array, and the private one unpacks it. Each child
 * has its own change bit (name 1, label 2), and jY sets bit 4, so fR stays true while any of them
 * is set.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import app.strings.ReviewConfig;

import com.syradex.lite.vibe.app.R;

public final class MiniPlayerBinding extends TrackRowBinding {

    /**
     * Include table sized 3, holding child slots 1 and 2 with their layouts and tags.
     */
    public static final kg_2.cD sIncludes;

    /**
     * -1 sets every bit; the constructor's jY narrows it to 4.
     */
    public long mDirtyFlags = -1;

    public MiniPlayerBinding(@NonNull View root2, @NonNull eI bindingComponent) {
        // A count of 3 covers the root in slot 0 and the two includes in slots 1 and 2. No id map
        // is passed.
        this(bindingComponent, root2, kg(bindingComponent, root2, 3, sIncludes, null));
    }

    private MiniPlayerBinding(eI bindingComponent, View root2, Object[] bindings) {
        // Slot 1 (layout R.layout.jwy) becomes the label and slot 2 (R.layout.jws) the name.
        super(bindingComponent, root2, (ConstraintLayout) bindings[0], (NameBinding) bindings[2], (LabelBinding7) bindings[1]);
        this.root.setTag(null);
        // Each child is assigned only if its slot was filled, so a null child is skipped instead
        // of causing a NullPointerException.
        kg_2 nameBinding = this.name;
        if (nameBinding != null) {
            nameBinding.sK = this;
        }
        kg_2 labelBinding = this.label;
        if (labelBinding != null) {
            labelBinding.sK = this;
        }
        // Registers this binding on the root under R.id.fxh before jY cascades to the children.
        root2.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.label.fR()) {
            return true;
        }
        if (this.name.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        this.label.al();
        this.name.al();
    }

    @Override
    public final void jY() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.label.jY();
        this.name.jY();
        pw();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            LabelBinding7 label2 = (LabelBinding7) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
            return false;
        }
        NameBinding name2 = (NameBinding) object;
        return onChangeName(fieldId);
    }

    /**
     * Only field id 0 counts: it ORs in bit 1 and returns true, and other ids leave the flags
     * unchanged.
     */
    public final boolean onChangeName(int fieldId) {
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
        this.label.nN(lifecycleOwner);
        this.name.nN(lifecycleOwner);
    }

    static {
        kg_2.cD includedLayouts = new kg_2.cD(3);
        sIncludes = includedLayouts;
        // Each tag string goes through ReviewConfig.decodeString, and the two results line up by
        // position with slots 1 and 2.
        String[] iArray = {ReviewConfig.decodeString("i|xvegxcmrgpyhicpe}syxcq}cqywmgctpe}ivc95<4=77:<"), ReviewConfig.decodeString("i|xvegxcmrgpyhicpe}syxcq}cqywmgctpe}ivc86:=;74<9")};
        includedLayouts.u(0, new int[]{1, 2}, new int[]{R.layout.jwy, R.layout.jws}, iArray);
    }
}
