/*
 * Binds a GiftSendDialog model into one included RowContentBinding through that child's setModel,
 * using a two-slot bindings array: slot 0 is the root FrameLayout and slot 1 the include. There
 * are no id-mapped views, so mapBindings gets null for the id map. The dirty bits are 1 for a
 * child change, 2 from setModel and 4 from invalidateAll, and only bits 2 and 4 push the model
 * down.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

import app.live.dialog.GiftSendDialog;

public final class BadgeBinding extends RowItemBinding {
    //region 数据绑定实现
    public long dirtyFlags = -1;
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    static {
        {
            // 逐字符还原布局标签
            char[] chars = new char[54];
            // Characters from 33 to 127 are lowered by 37 and wrapped modulo 94 back to 33 or
            // above; other characters are copied unchanged.
            for (int i = 0; i < 54; i++) {
                int c = "i|xvegxcmrgpyhichmepskcvssqcwirhckmjxckymhic5:85;<=988".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int wrapped = c % 94;
                    // Java's % keeps the sign of the dividend, so a character below 37 leaves a
                    // negative remainder that needs +94. Example: 33 - 37 = -4, -4 % 94 = -4, -4 +
                    // 94 = 90, and 90 + 33 = 123.
                    if (wrapped < 0) {
                        wrapped += 94;
                    }
                    c = wrapped + 33;
                }
                chars[i] = (char) c;
            }
            final String[] includes = new String[] {
                new String(chars)
            };
            // Binding index 1 with R.layout.j_y is the RowContentBinding that the constructor
            // reads from bindings[1].
            int[] tmp1 = new int[] {1};
            int[] tmp2 = new int[] {R.layout.j_y};
            sIncludes.u(0, tmp1, tmp2, includes);
        }
    }

    public BadgeBinding(View root, DataBindingComponent bindingComponent) {
        // Two slots and no id-to-index map: only the root and the include are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private BadgeBinding(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        super(bindingComponent, root, (RowContentBinding) bindings[1]);
        ViewDataBinding included = super.includedBinding;
        if (included != null) {
            // The include gets this binding as its container.
            included.mContainingBinding = this;
        }
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.fxh, this);
        // Marks everything dirty, so the first pass hands the model to the child.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (super.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty = 0L;
        // Takes and clears the flags in one locked step, so a setModel arriving during binding
        // sets a fresh bit for the next pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        
        final GiftSendDialog model = this.model;
        // Example: setModel leaves dirty = 2, and 2 & 6 = 2, so the child's setModel runs; a child
        // change alone leaves 1, which skips it.
        if ((dirty & 6) != 0) {
            super.includedBinding.setModel(model);
        }

        // Runs even when the model is unchanged, so the child's own pending changes are applied.
        super.includedBinding.executePendingBindings();
    }

    @Override
    public final boolean hv(final int localFieldId, final int fieldId, final Object object) {
        switch (localFieldId) {
        case 0: {
            var included = (RowContentBinding) object;
            // Only field id 0 of the include marks this binding dirty.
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
            // Overwrites rather than ORs, then invalidates the child and schedules a rebind.
            this.dirtyFlags = 4L;
        }
        super.includedBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, Object value) {
        boolean handled;
        // Id 4 is the model; any other id is reported unhandled with false.
        if (4 == variableId) {
            handled = true;
            this.setModel((GiftSendDialog) value);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setModel(GiftSendDialog model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 0b10L;
        }
        // Property 4 is announced before the rebind is requested.
        this.notifyPropertyChanged(4);
        this.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The include observes through the same lifecycle owner as this binding.
        super.includedBinding.setLifecycleOwner(owner);
    }
    //endregion
}
