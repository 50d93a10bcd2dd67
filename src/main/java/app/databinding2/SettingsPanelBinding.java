/*
 * Settings panel binding that holds one RoomDialogFragment variable and forwards it to three
 * included child bindings: header, leftLabel and rightLabel. setViewModel stores the value in
 * textModel, sets bit 8 and requests a rebind. When bit 8 or the invalidateAll bit 16 is pending,
 * executeBindings hands textModel to each child, then runs each child's own pending bindings.
 * hasPendingBindings, invalidateAll and setLifecycleOwner fan out to the same three children.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.dialog6.RoomDialogFragment;
import app.strings.ReviewConfig;

import com.syradex.lite.vibe.app.R;

public final class SettingsPanelBinding extends ContainerBinding {

    public static final IncludedLayouts INCLUDES;

    static {
        // Seven slots, where slots 1, 2 and 3 are each paired with a layout (j51, j5s, j5v) and a
        // name string.
        INCLUDES = new IncludedLayouts(7);
        String[] layouts = {ReviewConfig.decode("i|xvegxcmrgpyhichmepskcwytivc{mrcmrzmxic=;;88:8;="),
                ReviewConfig.decode("i|xvegxcmrgpyhichmepskcwytivc{mrcmrzmxic54797;845"),
                ReviewConfig.decode("i|xvegxcmrgpyhichmepskcwytivc{mrcmrzmxic7<<5;:8<9")};
        INCLUDES.u(0, new int[] {1, 2, 3}, new int[]
                {R.layout.j51, R.layout.j5s, R.layout.j5v}, layouts);
    }

    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Views with ids ibn, ibt and ibm take slots 4, 5 and 6, after the three include slots.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.ibn, 4);
        VIEWS_WITH_IDS.put(R.id.ibt, 5);
        VIEWS_WITH_IDS.put(R.id.ibm, 6);
    }

    /**
     * Starts at 0 and the constructor never sets it, so no bind is pending until a setter, hv or
     * invalidateAll marks it.
     */
    public long dirtyFlags;

    public SettingsPanelBinding(Object component, View view, ViewBaseBinding header, ConstraintLayout container, TextView appIconView, TextBase centerLabel, TextBinding2 name,
            TextView version, TextView updateView) {
        super(component, view, header, container, appIconView, centerLabel, name, version, updateView);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own flags are checked first, under the lock. The three children are then polled, and the
        // first pending one ends the check with true.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (rightLabel.hasPendingBindings()) {
            return true;
        }
        if (leftLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        RoomDialogFragment textModel;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a notification arriving during the
            // pass re-marks the binding instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        textModel = this.textModel;
        // 24 is 16|8. Example: after setViewModel alone the snapshot is 8, and 8 & 24 = 8, so all
        // three children get the new model. A change on local field 2 alone gives 4, and 4 & 24 =
        // 0, so only the child passes below run.
        if ((dirtyFlags & 24) != 0) {
            header.setViewModel(textModel);
            leftLabel.setViewModel(textModel);
            rightLabel.setViewModel(textModel);
        }
        // The children run after receiving the model, so the marks their setters made are applied
        // in this same pass.
        header.executePendingBindings();
        rightLabel.executePendingBindings();
        leftLabel.executePendingBindings();
    }

    @Override
    public final boolean hv(int localFieldId, int dispatchFieldId, Object obj) {
        // The casts throw ClassCastException on the wrong type. Field 0 sets 1, field 1 sets 2 and
        // field 2 sets 4, each only when dispatchFieldId is 0. None of these bits is in 24, so
        // they never cause textModel to be forwarded again.
        switch (localFieldId) {
            case 0:
                TextBinding2 textBinding2 = (TextBinding2) obj;
                return onChangeRootView(dispatchFieldId);
            case 1:
                TextBase textBase = (TextBase) obj;
                return onChangeDetailSection(dispatchFieldId);
            case 2:
                ViewBaseBinding viewBaseBinding = (ViewBaseBinding) obj;
                if (dispatchFieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 16 replaces any pending bits and guarantees the model is pushed to the
            // children on the next pass.
            dirtyFlags = 16;
        }
        header.invalidateAll();
        rightLabel.invalidateAll();
        leftLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only id 4 is accepted; any other id returns false and the value is ignored.
        if (4 == variableId) {
            setViewModel((RoomDialogFragment) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        rightLabel.setLifecycleOwner(lifecycleOwner);
        leftLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(@Nullable RoomDialogFragment viewModel) {
        this.textModel = viewModel;
        synchronized (this) {
            // Bit 8 is in the 24 mask, so the next executeBindings forwards this model.
            // notifyPropertyChanged(4) then tells observers of this binding that property 4
            // changed.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    /**
     * This helper and the one below accept only fieldId 0. Each ORs one bit (2 here, 1 below) and
     * returns true; any other fieldId returns false.
     */
    public final boolean onChangeDetailSection(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeRootView(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }
}
