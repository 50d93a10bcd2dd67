/*
 * Binds a seven-slot layout whose root ConstraintLayout holds three included bindings and three
 * views (an AppCompatImageView, a TextView and a ViewPager2), and passes them to BaseTabBinding.
 * Construction follows a fixed order: the slot array comes from kg_2.kg with INCLUDES and
 * VIEW_IDS, each non-null include gets this binding in its sK field, the root is tagged under
 * R.id.fxh, and jY runs last. hv turns a slot and field id into a bit of mDirtyFlags, fR reports
 * any set bit or any include's true answer, and fg clears the bits before calling al on the
 * includes.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.syradex.lite.vibe.app.R;

public final class PlayerControlsBinding3 extends BaseTabBinding {

    public static final androidx.databinding.kg_2.cD INCLUDES = new androidx.databinding.kg_2.cD(7);
    public static final SparseIntArray VIEW_IDS;

    // One bit per observed include, plus one bit that forces a full rebind.
    public long mDirtyFlags = -1L;

    static {
        // Slot 0 is paired with slots 1, 2 and 3, each with a layout and a decoded string in
        // matching order.
        String[] texts = {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcvssqcjerwcveroc5:7<46:4:8"),
                StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcvssqcjerwcveroc5<8474:58:"),
                StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcvssqcjerwcveroc;;594:584")};
        INCLUDES.u(0,
            new int[]{1, 2, 3},
            new int[]{R.layout.jf4, R.layout.jf_, R.layout.jf5},
            texts);
        // View ids take slots 4, 5 and 6, which the private constructor casts to
        // AppCompatImageView, TextView and ViewPager2.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.fl5, 4);
        VIEW_IDS.put(R.id.i1m, 5);
        VIEW_IDS.put(R.id.o8y, 6);
    }

    public PlayerControlsBinding3(View root, androidx.databinding.eI bindingComponent) {
        this(bindingComponent, root, androidx.databinding.kg_2.kg(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private PlayerControlsBinding3(androidx.databinding.eI bindingComponent, View root, Object[] bindings) {
        // Entries are read by slot: slot 1 is a ThumbnailBinding, slot 2 a ViewBaseBinding2, slot
        // 3 a TabsBaseBinding and slot 0 the root ConstraintLayout. A table and a cast that
        // disagree throw ClassCastException.
        super(bindingComponent, root, (AppCompatImageView) bindings[4], (ThumbnailBinding) bindings[1], (ConstraintLayout) bindings[0], (TabsBaseBinding) bindings[3], (TextView) bindings[5], (ViewBaseBinding2) bindings[2], (ViewPager2) bindings[6]);
        if (this.includeTopBar != null) {
            this.includeTopBar.sK = this;
        }
        // Clears the plain tag on the root layout; the binding itself is kept on root under the
        // R.id.fxh key below.
        this.layoutRoot.setTag(null);
        if (this.includeTabs != null) {
            this.includeTabs.sK = this;
        }
        if (this.includeEmpty != null) {
            this.includeEmpty.sK = this;
        }
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Includes are asked in the order top bar, empty, tabs, outside the lock, stopping at the
        // first true.
        if (includeTopBar.fR()) {
            return true;
        }
        if (includeEmpty.fR()) {
            return true;
        }
        if (includeTabs.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        includeTopBar.al();
        includeEmpty.al();
        includeTabs.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Slot 0 (ViewBaseBinding2) sets 0x1, slot 1 (TabsBaseBinding) sets 0x2 and slot 2
        // (ThumbnailBinding) sets 0x4, each only for fieldId 0. Example: after jY the bits are
        // 0x8; hv(0, 0, x) makes them 0x9, and fR then returns true without asking the includes.
        switch (localFieldId) {
            case 0 : {
                ViewBaseBinding2 title = (ViewBaseBinding2) object;
                return onChangeTitle(fieldId);
            }
            case 1 : {
                TabsBaseBinding viewModel = (TabsBaseBinding) object;
                return onChangeViewModel(fieldId);
            }
            case 2 : {
                ThumbnailBinding topBar = (ThumbnailBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            // Assigns rather than ORs, replacing the field's -1 start value and any pending bits
            // with 0x8.
            mDirtyFlags = 0x8L;
        }
        includeTopBar.jY();
        includeEmpty.jY();
        includeTabs.jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        // Returns true for any id and value and stores nothing.
        return true;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner owner) {
        // The owner goes to the superclass first, then to each include.
        super.nN(owner);
        includeTopBar.nN(owner);
        includeEmpty.nN(owner);
        includeTabs.nN(owner);
    }

    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
