/*
 * Concrete MiniPlayerBinding2 for a seven-slot layout: slot 0 is the root ConstraintLayout, slots
 * 1 to 3 are the slide, info and cover includes, and slots 4 to 6 are an ImageView, a TabLayout
 * and a ViewPager2. The public constructor gets the slot array from kg_2.kg with INCLUDES and
 * VIEW_IDS. The private constructor casts it into the superclass, stores this binding in each
 * include's sK field, tags root under R.id.fxh and ends with jY. mDirtyFlags holds one bit per
 * include slot and one bit set by jY; hv sets them, fR reads them and fg clears them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.syradex.lite.vibe.app.R;

public final class SettingsBinding extends MiniPlayerBinding2 {

    public static final androidx.databinding.kg_2.cD INCLUDES = new androidx.databinding.kg_2.cD(7);
    public static final SparseIntArray VIEW_IDS;

    // One bit per observed include, plus one bit that forces a full rebind.
    public long mDirtyFlags = -1L;

    static {
        // Slot 0 is paired with slots 1, 2 and 3, with one layout and one decoded string each in
        // matching order.
        String[] texts = {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcvssqclsyvcveroc5:55566<79"),
                StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcvssqclsyvcveroc<5=885=46"),
                StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcvssqclsyvcveroc9;85;;=6:")};
        INCLUDES.u(0,
            new int[]{1, 2, 3},
            new int[]{R.layout.jfi, R.layout.jfl, R.layout.jff},
            texts);
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.fle, 4);
        VIEW_IDS.put(R.id.ic7, 5);
        VIEW_IDS.put(R.id.o80, 6);
    }

    public SettingsBinding(View root, androidx.databinding.eI bindingComponent) {
        this(bindingComponent, root, androidx.databinding.kg_2.kg(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private SettingsBinding(androidx.databinding.eI bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes slide, slot 3 cover and slot 2 info; slots 5 and 6 are the TabLayout and
        // ViewPager2 mapped from R.id.ic7 and R.id.o80. The superclass reads cover.imageView and
        // info.iconView from these.
        super(bindingComponent, root, (RootBindingBase) bindings[1], (CoverBinding) bindings[3], (InfoBinding2) bindings[2], (ConstraintLayout) bindings[0], (TabLayout) bindings[5], (ViewPager2) bindings[6]);
        // Checked for its type only; the view is not kept.
        ImageView imageView = (ImageView) bindings[4];
        if (this.slide != null) {
            this.slide.sK = this;
        }
        if (this.cover != null) {
            this.cover.sK = this;
        }
        if (this.info != null) {
            this.info.sK = this;
        }
        // Only the plain tag of the root layout is cleared; root then keeps this binding under
        // R.id.fxh.
        this.rootLayout.setTag(null);
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean fR() {
        // Own bits are checked first under the lock, then slide, info and cover outside it.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (slide.fR()) {
            return true;
        }
        if (info.fR()) {
            return true;
        }
        if (cover.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        slide.al();
        info.al();
        cover.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Slot 0 is cover (0x1), slot 1 is info (0x2) and slot 2 is slide (0x4), so the slot order
        // differs from both the constructor's order and fR's order. Example: jY leaves 0x8, then
        // hv(1, 0, x) gives 0xA, while a fieldId of 1 would return false and leave 0x8.
        switch (localFieldId) {
            case 0 : {
                CoverBinding changedCover = (CoverBinding) object;
                return onChangeCover(fieldId);
            }
            case 1 : {
                InfoBinding2 changedInfo = (InfoBinding2) object;
                return onChangeInfo(fieldId);
            }
            case 2 : {
                RootBindingBase changedSlide = (RootBindingBase) object;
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
            // Replaces every bit, including the -1 start value, with 0x8.
            mDirtyFlags = 0x8L;
        }
        slide.jY();
        info.jY();
        cover.jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner owner) {
        super.nN(owner);
        slide.nN(owner);
        info.nN(owner);
        cover.nN(owner);
    }

    /**
     * Acts on fieldId 0 only; cover uses bit 0x1 and info uses bit 0x2.
     */
    public final boolean onChangeCover(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeInfo(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
