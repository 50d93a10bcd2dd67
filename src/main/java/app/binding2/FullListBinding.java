/*
 * Binds a list screen whose ConstraintLayout root holds four included child bindings (ViewBase,
 * IconBinding4, LabelBinding7, TextSimpleBase) and five views found by id, among them a
 * RecyclerView. The static tables describe the ten slots that mapBindings fills, and the private
 * constructor casts them into the ListItemBinding2 fields. A field-0 change in any child arrives
 * through hv and sets that child's own dirty bit, while invalidateAll sets bit 16.
 * hasPendingBindings checks the bits and then each child, and executeBindings clears them before
 * calling al() on all four children.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.R;

public final class FullListBinding extends ListItemBinding2 {
    /**
     * Ten slots: 0 is the root, 1 the ViewBase, 2 the IconBinding4, 3 the LabelBinding7, 4 the
     * TextSimpleBase, and 5 to 9 the id-mapped views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray sViewIdMap;
    public long mDirtyFlags;

    static {
        sIncludes.u(0, new int[]{1, 2, 3, 4}, new int[]{R.layout.j8j, R.layout.j8g, R.layout.j8m, R.layout.j8p},
                new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskczmtcgevhcvi{evhc66=<<=5:8")
                        , StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskczmtcgevhcvi{evhc579755:87<")
                        , StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskczmtcgevhcvi{evhc5<7;675997")
                        , StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskczmtcgevhcvi{evhc8<<;6;6=;")});
        // lni goes to slot 5 (the RecyclerView), i1o to 6 (subtitle), l7t to 7 (a FrameLayout),
        // ij0 to 8 (title) and leq to 9 (icon). Each number must agree with the constructor's
        // casts.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.lni, 5);
        sViewIdMap.put(R.id.i1o, 6);
        sViewIdMap.put(R.id.l7t, 7);
        sViewIdMap.put(R.id.ij0, 8);
        sViewIdMap.put(R.id.leq, 9);
    }

    public FullListBinding(View root, DataBindingComponent component) {
        this(component, root, mapBindings(component, root, 10, sIncludes, sViewIdMap));
    }

    private FullListBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The arguments follow the ListItemBinding2 constructor, not slot order: icon 9, header 2,
        // list 5, title 8, footer 3, badge 4, subtitle 6, action 1.
        super(component, root, (ImageView) bindings[9], (IconBinding4) bindings[2], (RecyclerView) bindings[5],
                (TextView) bindings[8], (LabelBinding7) bindings[3], (TextSimpleBase) bindings[4], (TextView) bindings[6],
                (ViewBase) bindings[1]);
        FrameLayout listContainer = (FrameLayout) bindings[7];
        // Starts with every bit set; invalidateAll at the end narrows this to bit 16.
        this.mDirtyFlags = -1L;
        // Each non-null child is registered with this binding as its container. The other
        // overrides use all four children without a null check.
        if (this.headerBinding != null) {
            this.headerBinding.mContainingBinding = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (this.footerBinding != null) {
            this.footerBinding.mContainingBinding = this;
        }
        if (this.badgeBinding != null) {
            this.badgeBinding.mContainingBinding = this;
        }
        if (this.actionBinding != null) {
            this.actionBinding.mContainingBinding = this;
        }
        root.setTag(R.id.fxh, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 sits above the four per-child bits 1, 2, 4 and 8.
            this.mDirtyFlags = 16L;
        }
        this.actionBinding.invalidateAll();
        this.headerBinding.invalidateAll();
        this.footerBinding.invalidateAll();
        this.badgeBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // After its own flags, this checks the action, header, footer and badge children in that
        // order, and the first one with pending bindings returns true.
        if (this.actionBinding.hasPendingBindings()) {
            return true;
        } else if (this.headerBinding.hasPendingBindings()) {
            return true;
        } else if (this.footerBinding.hasPendingBindings()) {
            return true;
        } else if (this.badgeBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean hv(int index, int localFieldId, Object obj) {
        // Bits by index: 0 is the ViewBase (action), which calls setHeaderDirty and sets bit 1; 1
        // is the TextSimpleBase (badge), which calls setFooterDirty and sets bit 2; 2 is the
        // LabelBinding7 (footer), which calls setBadgeDirty and sets bit 4; 3 is the IconBinding4
        // (header), which sets bit 8. When editing, follow this table rather than the helper
        // names. Example: hv(2, 0, footer) gives flags 4.
        switch (index) {
            case 0:
                ViewBase action = (ViewBase) obj;
                return this.setHeaderDirty(localFieldId);
            case 1:
                TextSimpleBase badge = (TextSimpleBase) obj;
                return this.setFooterDirty(localFieldId);
            case 2:
                LabelBinding7 footer = (LabelBinding7) obj;
                return this.setBadgeDirty(localFieldId);
            case 3:
                IconBinding4 header = (IconBinding4) obj;
                if (localFieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.actionBinding.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
        this.badgeBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Reached from hv index 0, the ViewBase child; it sets bit 1 for field 0 only.
     */
    public final boolean setHeaderDirty(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Reached from hv index 1, the TextSimpleBase child; it sets bit 2 for field 0 only.
     */
    public final boolean setFooterDirty(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Reached from hv index 2, the LabelBinding7 child; it sets bit 4 for field 0 only.
     */
    public final boolean setBadgeDirty(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 4L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, so every pass calls al() on all four
            // children in action, header, footer, badge order.
            mDirtyFlags = 0L;
        }
        actionBinding.al();
        headerBinding.al();
        footerBinding.al();
        badgeBinding.al();
    }

    @Override
    public final boolean setVariable(int index, Object obj) {
        // No variables are declared; every index is accepted and ignored.
        return true;
    }
}
