/*
 * Pushes one ImageModel into two included layouts: the ImageBinding header through bindItem and
 * the LabelTextBase footer through its own setDataModel. The static block lists both includes and
 * two id-mapped TextViews, so mapBindings fills a six-slot array. dirtyFlags uses four bits: 1 for
 * a header change, 2 for a footer change, 4 from setDataModel and 8 from invalidateAll.
 * executeBindings forwards the model only for bits 4 or 8 and always runs both children's pending
 * bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

import app.strings.ReviewConfig;
import viewmodel.ImageModel;

public final class GiftPanelBinding extends BaseGiftBinding {
    //region 数据绑定实现
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;
    static {
        {
            final String[] includes = new String[] {
                ReviewConfig.decode("i|xvegxcmrgpyhichmepskcwpckmjxcveromrkc6574;<:9=5")
            };
            // Include 0 is binding index 2 with R.layout.j5m, which the constructor reads as the
            // ImageBinding header.
            int[] tmp1 = new int[] {2};
            int[] tmp2 = new int[] {R.layout.j5m};
            sIncludes.u(0, tmp1, tmp2, includes);
        }
        {
            final String[] includes = new String[] {
                ReviewConfig.decode("i|xvegxcmrgpyhichmepskcwpckmjxcveromrkc75=<6=;6:")
            };
            // Include 1 is binding index 3 with R.layout.j5j, which the constructor reads as the
            // LabelTextBase footer.
            int[] tmp1 = new int[] {3};
            int[] tmp2 = new int[] {R.layout.j5j};
            sIncludes.u(1, tmp1, tmp2, includes);
        }
        final SparseIntArray tmp4 = new SparseIntArray();
        // Views with ids iiz and l57 fill slots 4 and 5, which the constructor casts to TextView.
        tmp4.put(R.id.iiz, 4);
        tmp4.put(R.id.l57, 5);
        sViewsWithIds = tmp4;
    }
    //endregion

    public long dirtyFlags = -1;

    public GiftPanelBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private GiftPanelBinding(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        // Slots 0 and 1 are ConstraintLayouts, 2 and 3 the includes, and 4 and 5 the TextViews.
        super(bindingComponent, root, (ImageBinding) bindings[2], (LabelTextBase) bindings[3]);
        TextView secondLabel = (TextView) bindings[5];
        TextView firstLabel = (TextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Each include gets this binding as its container, but only when it is non-null.
        ViewDataBinding header = super.headerLayout;
        if (header != null) {
            header.mContainingBinding = this;
        }
        ViewDataBinding footer = super.footerLayout;
        if (footer != null) {
            footer.mContainingBinding = this;
        }
        root.setTag(R.id.fxh, this);
        // Starts fully dirty, so the first pass hands the model to both children.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked outside the lock, header first; a pending change in either one
        // makes the result true.
        if (super.headerLayout.hasPendingBindings()) {
            return true;
        }
        if (super.footerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty = 0L;
        // Reading and clearing together under the lock keeps a concurrent setDataModel from being
        // lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        
        final ImageModel dataModel = this.dataModel;
        // Mask 12 is bits 4 and 8. Example: setDataModel leaves dirty = 4, and 4 & 12 = 4, so both
        // children get the model; a header change alone leaves 1, and 1 & 12 = 0, so the model is
        // not pushed again.
        if ((dirty & 12) != 0) {
            super.headerLayout.bindItem(dataModel);
            super.footerLayout.setDataModel(dataModel);
        }

        // Runs every time, so changes inside either child are applied even when this model is
        // unchanged.
        super.headerLayout.executePendingBindings();
        super.footerLayout.executePendingBindings();
    }

    /**
     * Handles header changes for hv: field id ALL_INDEX sets bit 1, and any other id returns
     * false.
     */
    public final boolean onFieldChanged(final int fieldId) {
        if (fieldId == ALL_INDEX) {
            synchronized (this) {
                this.dirtyFlags |= 0b1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean hv(final int localFieldId, final int fieldId, final Object object) {
        switch (localFieldId) {
        case 0: {
            var header = (ImageBinding) object;
            return this.onFieldChanged(fieldId);
        }
        // Footer changes set bit 2 the same way, inline.
        case 1: {
            var footer = (LabelTextBase) object;
            if (fieldId == ALL_INDEX) {
                synchronized (this) {
                    this.dirtyFlags |= 0b10L;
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
            // Assigning 8 drops bits 1, 2 and 4, but 8 alone passes mask 12.
            this.dirtyFlags = 8L;
        }
        super.headerLayout.invalidateAll();
        super.footerLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, Object value) {
        boolean handled;
        // Id 4 is the data model; any other id returns false.
        if (4 == variableId) {
            handled = true;
            this.setDataModel((ImageModel) value);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setDataModel(ImageModel dataModel) {
        this.dataModel = dataModel;
        synchronized (this) {
            this.dirtyFlags |= 0b100L;
        }
        // Property 4 is announced before the rebind is requested.
        this.notifyPropertyChanged(4);
        this.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        super.headerLayout.setLifecycleOwner(owner);
        // Both children get the same lifecycle owner as this binding.
        super.footerLayout.setLifecycleOwner(owner);
    }
}
