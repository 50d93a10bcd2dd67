/*
 * Binds a layout rooted in a FrameLayout that holds a ConstraintLayout, two included layouts, an
 * ImageView and a TextView. The public constructor has mapBindings fill a six-slot array, which
 * the private constructor casts into the parent's fields. It also uses that array to link the two
 * includes back to this binding. Include change callbacks set bits in mDirtyFlags, and
 * executeBindings clears them and runs only the two children. Pending checks, invalidation and the
 * lifecycle owner fan out to the same pair.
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

import com.syradex.lite.vibe.app.R;

public final class AudioPlayerBinding extends ItemFooterBinding {
    /**
     * Six slots, the same count passed to mapBindings, so the two numbers must stay equal.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray VIEWS_WITH_IDS;
    // Bits 1 and 2 mark the included bindings as changed, bit 4 requests a full rebind.
    public long mDirtyFlags = -1L;

    static {
        String[] strArr = new String[2];
        strArr[0] = StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcw}wxiqcrsxmjmgexmsrckymhic9;674;54:");
        String strDecodeString = StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcw}wxiqcrsxmjmgexmsrckymhic5=4489;9:=");
        strArr[1] = strDecodeString;
        // Slots 2 and 3 named here are the indexes the private constructor casts to TextBinding5
        // and ViewBindingBase2; the layout and tag arrays keep the same order.
        INCLUDES.u(1, new int[]{2, 3}, new int[]{R.layout.jeb, R.layout.jee}, strArr);
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slots 4 and 5 come out as the ImageView and the TextView.
        VIEWS_WITH_IDS.put(R.id.id0, 4);
        VIEWS_WITH_IDS.put(R.id.i97, 5);
    }

    public AudioPlayerBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private AudioPlayerBinding(View view, DataBindingComponent bindingComponent, Object[] objArrKg) {
        // Slot 0 is the root FrameLayout and slot 1 the ConstraintLayout. A different type at any
        // slot makes its cast throw.
        super(bindingComponent, view, (ViewBindingBase2) objArrKg[3], (ConstraintLayout) objArrKg[1], (TextBinding5) objArrKg[2]);
        ViewBindingBase2 viewBindingBase2 = (ViewBindingBase2) objArrKg[3];
        ConstraintLayout constraintLayout = (ConstraintLayout) objArrKg[1];
        TextBinding5 textBinding5 = (TextBinding5) objArrKg[2];
        ImageView imageView = (ImageView) objArrKg[4];
        TextView textView = (TextView) objArrKg[5];
        ViewDataBinding row = rowBinding;
        if (row != null) {
            // Linking the include sends its rebind requests up to this binding.
            row.mContainingBinding = this;
        }
        rootLayout.setTag(null);
        ViewDataBinding footer = footerBinding;
        if (footer != null) {
            footer.mContainingBinding = this;
        }
        FrameLayout frameLayout = (FrameLayout) objArrKg[0];
        frameLayout.setTag(null);
        view.setTag(R.id.fxh, this);
        invalidateAll();
    }

    /**
     * Only field id 0 counts as a change. With flags at 4, a call with 0 gives 5 and returns true;
     * any other id returns false.
     */
    public final boolean onChangeViewModel(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 1L | j;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return rowBinding.hasPendingBindings();
    }

    @Override
    public void executeBindings() {
        // Cleared before the children run, so a change raised while they execute is kept.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        footerBinding.executePendingBindings();
        rowBinding.executePendingBindings();
    }

    @Override
    public boolean hv(int i, int i2, Object obj) {
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            TextBinding5 viewModel = (TextBinding5) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                long j = this.mDirtyFlags;
                this.mDirtyFlags = 2L | j;
            }
            return true;
        }
        ViewBindingBase2 viewModel2 = (ViewBindingBase2) obj;
        return onChangeViewModel(i2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every pending bit with the full-rebind bit instead of adding to them.
            this.mDirtyFlags = 4L;
        }
        footerBinding.invalidateAll();
        rowBinding.invalidateAll();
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
        footerBinding.setLifecycleOwner(lifecycleOwner);
        rowBinding.setLifecycleOwner(lifecycleOwner);
    }
}
