/*
 * Binds a layout holding two nested bindings, an IconBinding5 and a SlotBinding, plus a root
 * ConstraintLayout, two LinearLayouts, a TextView and an ImageView. Its dirty state spans its own
 * bit flags and both nested bindings: fR checks all three, fg clears its bits and calls al on
 * each, and jY sets its bits and calls jY on each before pw. Change notices from the nested
 * bindings arrive in hv, and each ORs one bit into dirtyFlags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

import app.strings.ReviewConfig;
import app.databinding2.SlotBinding;

public final class GameRankPanelBinding extends GameRankBaseBinding {
    public static final kg_2.cD bindingMapper;
    public static final SparseIntArray viewIds;
    /**
     * Bit 1 marks a slot change, bit 2 an icon change, and 4 is the value jY assigns; the
     * constructor replaces the initial -1 with 4.
     */
    public long dirtyFlags = -1L;

    public GameRankPanelBinding(View container, eI bindingComp) {
        // The 7 matches the size given to cD, and the private constructor reads array indices 0
        // through 6.
        this(container, bindingComp, kg_2.kg(bindingComp, container, 7, bindingMapper, viewIds));
    }

    // Views are mapped before the superclass constructor runs
    private GameRankPanelBinding(View container, eI bindingComp, Object[] mappedBindings) {
        super(bindingComp, container, (ConstraintLayout) mappedBindings[0], (IconBinding5) mappedBindings[3],
                (ImageView) mappedBindings[6], (LinearLayout) mappedBindings[1], (LinearLayout) mappedBindings[2],
                (SlotBinding) mappedBindings[4], (TextView) mappedBindings[5]);
        this.rootLayout.setTag(null);
        kg_2 iconInclude = this.iconBinding;
        // Each include is linked to this binding through its sK field, and only when it is not
        // null.
        if (iconInclude != null) {
            iconInclude.sK = this;
        }
        this.firstContainer.setTag(null);
        this.secondContainer.setTag(null);
        kg_2 slotInclude = this.slotBinding;
        if (slotInclude != null) {
            slotInclude.sK = this;
        }
        container.setTag(R.id.fxh, this);
        jY();
    }

    @Override // androidx.databinding.kg_2
    public final boolean fR() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when the own flags are zero; the slot binding is asked only if the icon's
        // fR returns false.
        if (this.iconBinding.fR()) {
            return true;
        }
        if (this.slotBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.kg_2
    public final void fg() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // The own flags are zeroed under the lock, and al then runs on both nested bindings
        // outside it.
        this.iconBinding.al();
        this.slotBinding.al();
    }

    @Override // androidx.databinding.kg_2
    public final boolean m3(int variableId, Object value) {
        return true;
    }

    @Override // androidx.databinding.kg_2
    public final void nN(LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        this.iconBinding.nN(lifecycleOwner);
        this.slotBinding.nN(lifecycleOwner);
    }

    @Override // androidx.databinding.kg_2
    public final boolean hv(int localFieldId, int otherId, Object field) {
        // Key 0 is the slot include and key 1 is the icon include; only otherId 0 marks a change.
        // Example: after fg, hv(1, 0, icon) turns the flags from 0 into 2 and returns true.
        switch (localFieldId) {
            case 0:
                SlotBinding slotInclude = (SlotBinding) field;
                return onChangeSlotBinding(otherId);
            case 1:
                IconBinding5 iconInclude = (IconBinding5) field;
                boolean changed = false;
                if (otherId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                        changed = true;
                    }
                }
                return changed;
            default:
                return false;
        }
    }

    public final boolean onChangeSlotBinding(int fieldId) {
        // Example: with flags at 2, fieldId 0 makes them 3; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.kg_2
    public final void jY() {
        synchronized (this) {
            // Assigned, not OR'd, so pending bits 1 and 2 are replaced by 4 until fg zeroes them.
            this.dirtyFlags = 4L;
        }
        this.iconBinding.jY();
        this.slotBinding.jY();
        pw();
    }

    static {
        // Pairs index 1 (firstContainer) with include index 3 and R.layout.jem, and index 2
        // (secondContainer) with include index 4 and R.layout.jes. Each string beside them comes
        // from ReviewConfig.decodeString.
        kg_2.cD includedLayouts = new kg_2.cD(7);
        bindingMapper = includedLayouts;
        String[] strArr = new String[1];
        strArr[0] = ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcywivcmrjscgevhc579698957<");
        includedLayouts.u(1, new int[]{3}, new int[]{R.layout.jem}, strArr);
        String[] strArr2 = new String[1];
        strArr2[0] = ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcywivcmrjscgevhc=6;;;<869");
        bindingMapper.u(2, new int[]{4}, new int[]{R.layout.jes}, strArr2);
        // Maps two view ids to array indices 5 and 6, which the constructor reads as the TextView
        // and the ImageView.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iz1, 5);
        viewIds.put(R.id.lhu, 6);
    }
}
