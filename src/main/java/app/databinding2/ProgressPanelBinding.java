/*
 * Binds a progress panel layout: a FrameLayout root, two included children, and a view whose
 * background shows whether the selected round is active. setViewState and setModel store a value,
 * set a mask bit and request a rebind. executeBindings takes and clears the mask, then recomputes
 * only the parts whose bits are set. hv turns whole-object changes on local fields 0 to 2 into
 * bits 1, 2 and 4.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;
import app.ui2.ChatUiUtils;

import app.bag3.ChatViewModel;
import app.live.model2.RoundState;
import app.live.ui3.ProgressDialogFragment;
import app.result.LiveValue;

public final class ProgressPanelBinding extends ProgressBindingBase {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_ID_INDEX;
    /**
     * Bits: 1, 2 and 4 come from hv fields 0 to 2, 8 means the view state was set, 16 the model
     * was set, and 32 a full invalidate.
     */
    public long dirtyFlags = -1L;

    static {
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        String[] includedLayouts = new String[]{StringCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcvssqcvi{evhckiqcfs|c5=;88=5784")};
        // Slot 4 is the included footer and slot 3 the animated panel, matching the constructor's
        // casts of those two slots.
        int[] includedLayIds = {4};
        int[] includedLayoutRes = new int[]{R.layout.j9v};
        INCLUDES.u(0, includedLayIds, includedLayoutRes, includedLayouts);
        String[] panelLayouts = new String[]{StringCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcvssqcvi{evhckiqcfs|c576==485<;")};
        int[] panelLayIds = {3};
        int[] panelLayoutRes = new int[]{R.layout.j9s};
        INCLUDES.u(1, panelLayIds, panelLayoutRes, panelLayouts);
    }

    static {
        VIEW_ID_INDEX = new SparseIntArray();
        // The image view with this id goes into slot 5.
        VIEW_ID_INDEX.put(R.id.i7y, 5);
    }

    public ProgressPanelBinding(View container, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, container, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, container, 6, INCLUDES, VIEW_ID_INDEX));
    }

    private ProgressPanelBinding(androidx.databinding.DataBindingComponent tag, View root0, Object[] elements) {
        // Slots 3 and 4 are the children, 2 the background view, 5 the image, 1 the
        // ConstraintLayout and 0 the FrameLayout root.
        super(tag, root0, (ListAnimatedBinding)elements[3], (IncludedFooterBinding)elements[4], (View)elements[2], (ImageView)elements[5], (ConstraintLayout)elements[1], (FrameLayout)elements[0]);
        if (this.includedPanel != null) {
            this.includedPanel.mContainingBinding = this;
        }
        if (this.includedFooter != null) {
            this.includedFooter.mContainingBinding = this;
        }
        // The tags of the three views this binding mapped directly are cleared.
        this.rootView.setTag(null);
        this.constraintLayout.setTag(null);
        this.frameLayout.setTag(null);
        root0.setTag(R.id.fxh, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (includedPanel.hasPendingBindings()) {
            return true;
        }
        if (includedFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProgressDialogFragment mState = this.mState;
        ChatViewModel mModel = this.mModel;
        Drawable rootBackground = null;
        RoundState roundState = null;
        // 42: everything, the view state or its selected item changed
        if ((dirtyFlags & 42) != 0) {
            LiveValue<RoundState> selectedItem;
            if (mState != null) {
                selectedItem = mState.selectedItem;
            } else {
                selectedItem = null;
            }
            // The selected item goes to sc with local field id 1 even when it is null; hv case 1
            // is what later sets bit 2, one of the bits in mask 42.
            sc(1, selectedItem);

            if (selectedItem != null) {
                roundState = selectedItem.getValue();
            }

            // Any null along the chain (no state, no selected item, or no value) counts as an
            // inactive round. Example: mState null gives roundActive false and the hcn drawable.
            boolean roundActive;
            if (roundState != null) {
                roundActive = roundState.isRoundActive();
            } else {
                roundActive = false;
            }
            if ((dirtyFlags & 42) != 0) {
                if (roundActive) {
                    // Bit 128 marks an active round and 64 an inactive one, only in this local
                    // copy; the field mask is not touched.
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            rootBackground = ChatUiUtils.loadDrawable(this.rootView.getContext(), roundActive ? R.drawable.hcq : R.drawable.hcn);
        }

        // 40: everything or the view state changed
        if ((dirtyFlags & 40) != 0) {
            includedPanel.setViewState(mState);
            includedFooter.setViewState(mState);
        }
        // 48: everything or the model changed
        if ((dirtyFlags & 48) != 0) {
            includedPanel.setModel(mModel);
            includedFooter.setModel(mModel);
        }
        if ((dirtyFlags & 42) != 0) {
            // Applied under the same mask as the computation above, so a model-only change (bit
            // 16) leaves the background as it was.
            this.rootView.setBackground(rootBackground);
        }
        // Both children run al() on every pass whatever the mask, so their own pending changes are
        // handled too.
        includedPanel.al();
        includedFooter.al();
    }

    @Override
    public final boolean hv(int localFieldId, int bindingComponentLayoutId, Object childBinding) {
        switch (localFieldId) {
            case 0:
                return onChangeSlot1(bindingComponentLayoutId);
            case 1:
                return onChangeSlot2(bindingComponentLayoutId);
            case 2:
                if (bindingComponentLayoutId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
        }
        return false;
    }

    // field id 0 means the whole observed object changed
    public final boolean onChangeSlot1(int bindingComponentLayoutId) {
        if (bindingComponentLayoutId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    public final boolean onChangeSlot2(int bindingComponentLayoutId) {
        if (bindingComponentLayoutId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32L;
        }
        includedPanel.invalidateAll();
        includedFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 4:
                setViewState((app.live.ui3.ProgressDialogFragment) variable);
                return true;
            case 35:
                setModel((app.bag3.ChatViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedPanel.setLifecycleOwner(lifecycleOwner);
        includedFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewState(ProgressDialogFragment ProgressDialogFragment) {
        this.mState = ProgressDialogFragment;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
    @Override
    public final void setModel(ChatViewModel ChatViewModel) {
        this.mModel = ChatViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

}
