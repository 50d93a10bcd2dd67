/*
 * Binds a layout rooted in a FrameLayout that holds a ConstraintLayout, a RecyclerView, two
 * TextViews, another FrameLayout and three included layouts. The public constructor has
 * mapBindings fill a nine-slot array. The private constructor casts its entries into the parent's
 * fields, clears the tags on both layouts and links the three includes to this binding. Change
 * callbacks from the includes set one bit each in mDirtyFlags, and executeBindings clears them and
 * runs the three children. Pending checks, invalidation and the lifecycle owner all fan out to the
 * same three children.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.R;

public final class FeedDetailBinding extends ContentListBinding {
    /**
     * Nine slots, the same count passed to mapBindings, so the two numbers must stay equal.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray VIEWS_WITH_IDS;
    // Bits 1, 2 and 4 mark the included bindings as changed, bit 8 requests a full rebind.
    public long mDirtyFlags = -1L;

    static {
        String[] strArr = new String[3];
        strArr[0] = StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcwmkrcmrc54959;98:9");
        String strDecodeString = StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcwmkrcmrc5::;;<;;98");
        strArr[1] = strDecodeString;
        String strDecodeString2 = StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcwmkrcmrc:<69;8==");
        strArr[2] = strDecodeString2;
        // Slots 2, 3 and 4 match the constructor's casts to IncludeStatsBinding2,
        // IncludeHeaderBinding2 and TextBindingBase4; the layout and tag arrays follow the same
        // order.
        INCLUDES.u(1, new int[]{2, 3, 4}, new int[]{R.layout.je8, R.layout.jed, R.layout.je9}, strArr);
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slots 5 to 8 come out as two TextViews, the RecyclerView and the FrameLayout passed to
        // the parent.
        VIEWS_WITH_IDS.put(R.id.i9d, 5);
        VIEWS_WITH_IDS.put(R.id.i98, 6);
        VIEWS_WITH_IDS.put(R.id.i96, 7);
        VIEWS_WITH_IDS.put(R.id.frf, 8);
    }

    public FeedDetailBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    private FeedDetailBinding(View view, DataBindingComponent bindingComponent, Object[] objArrKg) {
        // Slot 0 is the root FrameLayout and slot 1 the ConstraintLayout. Slot 8 is a separate
        // FrameLayout found by id, not the root. A different type at any slot makes its cast
        // throw.
        super(bindingComponent, view, (ConstraintLayout) objArrKg[1], (FrameLayout) objArrKg[8], (IncludeStatsBinding2) objArrKg[2], (TextBindingBase4) objArrKg[4], (IncludeHeaderBinding2) objArrKg[3], (RecyclerView) objArrKg[7], (TextView) objArrKg[6], (TextView) objArrKg[5]);
        rootLayout.setTag(null);
        FrameLayout frameLayout = (FrameLayout) objArrKg[0];
        frameLayout.setTag(null);
        ViewDataBinding item = this.itemBinding;
        if (item != null) {
            // Linking each include sends its rebind requests up to this binding.
            item.mContainingBinding = this;
        }
        ViewDataBinding header = this.headerBinding;
        if (header != null) {
            header.mContainingBinding = this;
        }
        ViewDataBinding footer = this.footerBinding;
        if (footer != null) {
            footer.mContainingBinding = this;
        }
        // Stores this binding on the root view under R.id.fxh, so it can be fetched back from the
        // view.
        view.setTag(R.id.fxh, this);
        invalidateAll();
    }

    /**
     * Only field id 0 marks a change; flags at 8 become 9. Any other id returns false.
     */
    public final boolean onChangeAvatar(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 1L | j;
        }
        return true;
    }

    /**
     * Same rule as onChangeAvatar, but sets bit 2, so flags at 8 become 10.
     */
    public final boolean onChangeTitle(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 2L | j;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first. Then each include is asked, stopping at the
        // first one with work.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return headerBinding.hasPendingBindings();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Cleared before the children run, so changes they report meanwhile are kept.
            this.mDirtyFlags = 0L;
        }
        itemBinding.executePendingBindings();
        footerBinding.executePendingBindings();
        headerBinding.executePendingBindings();
    }

    @Override
    public boolean hv(int i, int i2, Object obj) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return false;
                }
                TextBindingBase4 viewModel = (TextBindingBase4) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    long j = this.mDirtyFlags;
                    this.mDirtyFlags = 4L | j;
                }
                return true;
            }
            IncludeStatsBinding2 viewModel2 = (IncludeStatsBinding2) obj;
            return onChangeTitle(i2);
        }
        IncludeHeaderBinding2 viewModel3 = (IncludeHeaderBinding2) obj;
        return onChangeAvatar(i2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any single-include bits.
            this.mDirtyFlags = 8L;
        }
        itemBinding.invalidateAll();
        footerBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Accepts any id and value, reports it as handled and stores nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }
}
