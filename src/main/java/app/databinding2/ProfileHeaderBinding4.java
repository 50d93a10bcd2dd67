/*
 * Drives a header whose only bound content is one included AbstractCaptionBinding. This binding
 * keeps no values of its own, and its dirty bits only record that the child should be executed. hv
 * sets bit 1 when the child reports field 0, and invalidateAll sets bit 2. executeBindings clears
 * both and executes the child.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.DB;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class ProfileHeaderBinding4 extends BaseHeaderBinding {
    public static final SparseIntArray viewIds;
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
    public long dirtyFlags;

    static {
        // 解码被混淆的字符串
        char[] chars = new char[50];
        for (int i = 0; i < 50; i++) {
            int charAt = "i|xvegxcmrgpyhicmxiqcywivcvigsvhchixempc65886:888;".charAt(i);
            // Characters in 33..127 are replaced by the DB.hW result, raised by 94 when negative
            // and shifted up by 33. Other characters are copied unchanged.
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[i] = (char) charAt;
        }
        String[] values = new String[]{new String(chars)};
        // The included layout fills slot 1, and slots 2 and 3 come from the two view ids mapped
        // below.
        includes.u(0, new int[]{1}, new int[]{R.layout.jvo}, values);

        viewIds = new SparseIntArray();
        viewIds.put(R.id.o6r, 2);
        viewIds.put(R.id.lp5, 3);
    }

    /**
     * The views and child binding arrive ready-made, and no mapping from the root happens here.
     */
    public ProfileHeaderBinding4(Object bindingComponent, View root, ConstraintLayout layout, ImageView imageView, TextView titleView, AbstractCaptionBinding contentView) {
        super(bindingComponent, root, layout, imageView, titleView, contentView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the caption child counts as pending for this header.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is no value of its own to apply, so the bits are cleared without being read.
            dirtyFlags = 0L;
        }
        contentBinding.executePendingBindings();
    }

    @Override
    public final boolean hv(int index, int fieldId, Object descriptor) {
        boolean changed = false;
        // Only local field 0 is observed, and only fieldId 0 marks bit 1.
        if (index != 0) {
            return false;
        }
        AbstractCaptionBinding containedDescriptor = (AbstractCaptionBinding) descriptor;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // Besides setting bit 2, invalidateAll forces the child to rebind in full as well.
        contentBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Accepts every id and ignores the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The caption child gets the same lifecycle owner.
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }
}
