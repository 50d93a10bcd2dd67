/*
 * Binds one label TextView to two variables: detail's status text becomes the label text. The
 * label is clickable only while viewModel's selected round is active and kJ of its stateFlow value
 * returns 1. Setters and change callbacks OR a bit into dirtyFlags, and executeBindings snapshots
 * and clears the flags, then recomputes only the outputs whose masks overlap. The bits are 1 for
 * stateFlow changed, 2 for selectedItem changed, 4 for status changed, 8 for viewModel set, 16 for
 * detail set and 32 for invalidateAll; 64 and 128 are added locally to pick the round-active
 * branch.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bag3.ChatViewModel;
import app.live.model2.RoundState;
import app.live.ui3.ProgressDialogFragment;
import app.livedata.IntValue;
import app.livedata.StringValue;
import app.result.LiveValue;

import com.syradex.lite.vibe.app.R;
import app.databinding.TextAdapters;

public final class LabelBindingImpl extends LabelBaseBinding {

    /**
     * The -1 starting value is replaced by 32 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final TextView label;

    public LabelBindingImpl(View view, DataBindingComponent bindingComponent) {
        // Requests a one-slot array with no include table and no id table, so bindings[0] is the
        // label.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private LabelBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // The 3 matches the local field ids 0, 1 and 2 that hv dispatches.
        super(view, 3, bindingComponent);
        this.label = (TextView) bindings[0];
        label.setTag(null);
        // Stores this binding on the root view under the R.id.fxh tag key, then forces a first
        // full bind.
        view.setTag(R.id.fxh, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        ChatViewModel detail;
        ProgressDialogFragment viewModel;
        IntValue stateFlow;
        LiveValue<RoundState> selectedItemGetValue;
        // Snapshotting and clearing under the lock means a change that arrives mid-bind sets fresh
        // bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        viewModel = this.viewModel;
        detail = this.detail;
        boolean selectedItemGetValueIsRoundActiveJavaLangObjectNullTrueFalse = false;
        // 0x2b is 32|8|2|1, so a full invalidate, a new viewModel, a selectedItem change or a
        // stateFlow change all recompute clickability.
        if ((dirtyFlags & 0x2b) != 0) {
            selectedItemGetValue = null;
            if (viewModel != null) {
                selectedItemGetValue = viewModel.selectedItem;
            }
            sc(1, selectedItemGetValue);
            RoundState selectedItemValue = null;
            if (selectedItemGetValue != null) {
                selectedItemValue = selectedItemGetValue.getValue();
            }

            // A null viewModel, selectedItem or round value leaves the flag false, which makes the
            // label not clickable.
            if (selectedItemValue != null) {
                selectedItemGetValueIsRoundActiveJavaLangObjectNullTrueFalse = selectedItemValue.isRoundActive();
            }
            if ((dirtyFlags & 0x2b) != 0) {
                // Bit 128 marks the round-active branch and 64 the inactive one, and only 128 is
                // tested below. Example: a snapshot of 8 with an active round becomes 136, and 136
                // & 128 is nonzero, so stateFlow is read.
                if (selectedItemGetValueIsRoundActiveJavaLangObjectNullTrueFalse) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
        }
        String detailGetValue = null;
        // 52 is 32|16|4, so a full invalidate, a new detail or a status change refreshes the text.
        // A null detail or status sets the text to null.
        if ((dirtyFlags & 52) != 0) {
            StringValue detailStatus = null;
            if (detail != null) {
                detailStatus = detail.status;
            }
            sc(2, detailStatus);
            if (detailStatus != null) {
                detailGetValue = detailStatus.getValue();
            }
        }
        boolean boxStateFlowGetValueJavaLangObjectNullFalseTrue = false;
        // stateFlow is read only in the active branch, so its value is never consulted while the
        // round is inactive.
        if ((dirtyFlags & 128) != 0) {
            stateFlow = null;
            if (viewModel != null) {
                stateFlow = viewModel.stateFlow;
            }
            sc(0, stateFlow);
            boxStateFlowGetValueJavaLangObjectNullFalseTrue = ViewDataBinding.kJ(stateFlow != null ? stateFlow.getValue() : null) == 1;
        }

        boolean dialogFragmentSelectedItemGetValueIsRoundActiveJavaLangObjectNullTrueFalse = false;
        // The result is true only when the round is active and kJ returned 1; in every other case
        // it stays false.
        if ((dirtyFlags & 0x2b) != 0) {
            if (selectedItemGetValueIsRoundActiveJavaLangObjectNullTrueFalse) {
                dialogFragmentSelectedItemGetValueIsRoundActiveJavaLangObjectNullTrueFalse = boxStateFlowGetValueJavaLangObjectNullFalseTrue;
            }
        }
        if ((dirtyFlags & 52) != 0) {
            TextAdapters.TextBindingAdapter.setText(label, detailGetValue);
        }
        if ((dirtyFlags & 0x2b) != 0) {
            ViewBindingAdapters.ClickBindingAdapter.setClickable(label, dialogFragmentSelectedItemGetValueIsRoundActiveJavaLangObjectNullTrueFalse);
        }
    }

    @Override
    public final boolean hv(int localFieldId, int dispatchFieldId, Object obj) {
        // Each case casts obj to the type expected for that field, which throws ClassCastException
        // on a mismatch. It marks a bit only when dispatchFieldId is 0: field 0 sets 1, field 1
        // sets 2 and field 2 sets 4. Any other id returns false and leaves the flags alone.
        switch (localFieldId) {
            case 0:
                IntValue intValue = (IntValue) obj;
                return onChangeViewModel(dispatchFieldId);
            case 1:
                LiveValue liveValue = (LiveValue) obj;
                return onChangeDetail(dispatchFieldId);
            case 2:
                StringValue stringValue = (StringValue) obj;
                if (dispatchFieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4;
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
            // Assigning rather than OR-ing drops any pending bits, but 32 lies in both masks, so
            // every output is recomputed anyway.
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only ids 4 and 35 are accepted. The cast throws for a value of the wrong type, while
        // null passes through to the setter.
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((ProgressDialogFragment) value);
        } else if (35 == variableId) {
            setDetail((ChatViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable ProgressDialogFragment viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 falls inside 0x2b, so a new viewModel recomputes clickability but not the
            // text.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void setDetail(@Nullable ChatViewModel detail) {
        this.detail = detail;
        synchronized (this) {
            // Bit 16 falls inside 52, so a new detail refreshes only the text.
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    /**
     * Called by hv for local field 0, and bit 1 lies in 0x2b. Like onChangeDetail below, it reacts
     * only to fieldId 0.
     */
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        return true;
    }

    /**
     * Called by hv for local field 1, and bit 2 lies in 0x2b, so clickability is recomputed on the
     * next pass.
     */
    public final boolean onChangeDetail(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        return true;
    }
}
