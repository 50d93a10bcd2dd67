/*
 * Drives a seat header whose only bound part is an included TitleBinding4, held in innerBinding.
 * The dirty bits carry no values: hv sets bit 1 when the child reports field 0, and invalidateAll
 * sets bit 2 and invalidates the child too. executeBindings clears the bits and executes the
 * child, and any pending work in the child makes this header pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.DB;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

import app.binding2.TitleBaseBinding;

public final class SeatHeaderBinding extends TitleBaseBinding {
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        // 解码被混淆的字符串
        char[] chars = new char[42];
        for (int i = 0; i < 42; i++) {
            int charAt = "i|xvegxcmrgpyhicmxiqcvssqcxmgoixc<97<45974".charAt(i);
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
        String[] values = {new String(chars)};
        // The included layout fills slot 1, and slot 2 comes from the view id mapped below.
        includes.u(0, new int[]{1}, new int[]{R.layout.jyd}, values);

        viewIds = new SparseIntArray();
        viewIds.put(R.id.ipk, 2);
    }

    /**
     * The views and the TitleBinding4 arrive ready-made, so no mapping from a root happens here.
     */
    public SeatHeaderBinding(Object bindingComponent, View root, LinearLayout rootLayout, TitleBinding4 innerBinding,
                             TextView titleView) {
        super(bindingComponent, root, rootLayout, innerBinding, titleView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return ((TitleBinding4) innerBinding).hasPendingBindings();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing of its own to apply, so the bits are only cleared.
            dirtyFlags = 0L;
        }
        ((TitleBinding4) innerBinding).executePendingBindings();
    }

    @Override
    public final boolean hv(int index, int fieldId, Object descriptor) {
        boolean changed = false;
        // Only local field 0, with fieldId 0, marks a change.
        if (index != 0) {
            return false;
        }
        TitleBinding4 binding = (TitleBinding4) descriptor;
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
        ((TitleBinding4) innerBinding).invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Accepts every id and ignores the value.
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The inner title binding gets the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        ((TitleBinding4) innerBinding).setLifecycleOwner(lifecycleOwner);
    }

}
