/*
 * Binds a RoomTipDialog model into a layout whose one data-bound child is an included
 * LabelBinding2. The static block prepares the include table and id map that mapBindings uses to
 * fill a four-slot bindings array, which the private constructor unpacks. Setters and
 * invalidateAll set bits in dirtyFlags under the object lock and call requestRebind.
 * executeBindings then takes and clears those bits, hands the model to the child through bindItem
 * when bit 1 or bit 2 is set, and always lets the child run its own pending bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

import app.live.dialog.RoomTipDialog;

public final class AvatarBinding extends ToolbarBinding2 {
    //region 数据绑定实现
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;
    static {
        {
            // 逐字符还原布局标签
            char[] chars = new char[57];
            // Each character from 33 to 127 goes through DB.hW with 33, 4 and 94; a negative
            // result is raised by 94 and 33 is added back. Characters outside that range are
            // copied unchanged.
            for (int i = 0; i < 57; i++) {
                int c = "i|xvegxcmrgpyhichmepskcvssqcwls{cwirhckmjxckymhic:55676:9".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = androidx.appcompat.widget.DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            final String[] includes = new String[] {
                new String(chars)
            };
            // Index 2 and R.layout.j_1 line up with the included LabelBinding2 that the
            // constructor reads from bindings[2].
            int[] tmp1 = new int[] {2};
            int[] tmp2 = new int[] {R.layout.j_1};
            sIncludes.u(1, tmp1, tmp2, includes);
        }
        final SparseIntArray tmp4 = new SparseIntArray();
        // The view with id iid lands in slot 3, which the constructor reads as an ImageView.
        tmp4.put(R.id.iid, 3);
        sViewsWithIds = tmp4;
    }
    //endregion

    public long dirtyFlags = -1;

    public AvatarBinding(View root, DataBindingComponent bindingComponent) {
        // 4 is the size of the bindings array. Slots 0 to 3 hold the root FrameLayout, the
        // ConstraintLayout, the included binding and the ImageView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AvatarBinding(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        super(bindingComponent, root, (LabelBinding2) bindings[2], (ConstraintLayout) bindings[1]);
        ImageView toolbarClose = (ImageView) bindings[3];
        ViewDataBinding included = super.includedBinding;
        if (included != null) {
            // Points the included binding back at this one as its container.
            included.mContainingBinding = this;
        }
        // These views were located through their tags, so the tags are cleared once the views are
        // in the bindings array.
        super.rootLayout.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under R.id.fxh, so it can be looked up from the
        // view.
        root.setTag(R.id.fxh, this);
        // Starts with every field dirty, so the first executeBindings pushes the model to the
        // child.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The child is asked outside the lock, so a pending change there reports true even when
        // this binding's own bits are clear.
        if (super.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty = 0L;
        // Flags are read and cleared in one locked step. A setModel that runs during the rest of
        // this method sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        
        final RoomTipDialog model = this.model;
        // Mask 6 covers bit 1 from setModel and bit 2 from invalidateAll. Example: after setModel
        // dirty is 2, and 2 & 6 = 2, so bindItem runs; after only a child change dirty is 1, and 1
        // & 6 = 0, so it is skipped.
        if ((dirty & 6) != 0) {
            super.includedBinding.bindItem(model);
        }

        // Runs every time, so the child applies its own dirty state even when the model did not
        // change.
        super.includedBinding.executePendingBindings();
    }

    @Override
    public final boolean hv(final int localFieldId, final int fieldId, final Object object) {
        // Only local field 0, the included binding, is watched, and only its field id 0 sets bit
        // 0; every other id returns false.
        switch (localFieldId) {
        case 0: {
            var included = (LabelBinding2) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0b1L;
                }
                return true;
            } else {
                return false;
            }
        }
        default:
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. 4 alone is enough because mask 6 in executeBindings
            // includes it.
            this.dirtyFlags = 4L;
        }
        super.includedBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, Object value) {
        boolean handled;
        // Variable id 4 is the model; any other id returns false, so the caller knows it was not
        // handled.
        if (4 == variableId) {
            handled = true;
            this.setModel((RoomTipDialog) value);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setModel(RoomTipDialog model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 0b10L;
        }
        // Notifies property 4, the same id setVariable accepts, before the rebind is scheduled.
        this.notifyPropertyChanged(4);
        this.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The child gets the same owner, so its observers follow this binding's lifecycle.
        super.includedBinding.setLifecycleOwner(owner);
    }
}
