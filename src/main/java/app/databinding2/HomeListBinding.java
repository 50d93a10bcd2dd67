/*
 * Binds a layout of seven slots: a root ConstraintLayout, a LinearLayout, four included bindings
 * and a RecyclerView. The public constructor gets the slot array from kg_2.kg using INCLUDES and
 * VIEW_IDS and hands the cast entries to BaseFeedBinding. The private constructor then stores this
 * binding in each include's sK field, tags the root and calls jY. hv turns a slot and field id
 * into a bit of mDirtyFlags under the object's lock, fR reports any set bit or any include's true
 * answer, and fg clears the bits and then calls al on each include.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.R;

public final class HomeListBinding extends BaseFeedBinding {

    public static final androidx.databinding.kg_2.cD INCLUDES = new androidx.databinding.kg_2.cD(7);
    public static final SparseIntArray VIEW_IDS;

    // One bit per observed include, plus one bit that forces a full rebind.
    public long mDirtyFlags = -1L;

    static {
        // The first u call pairs slot 0 with slots 2 and 3, and the second pairs slot 1 with slots
        // 4 and 5. Each call gives one layout and one decoded string per listed slot, in matching
        // order.
        String[] texts = {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcvssqcjerwcverocpmwxc6556<=9=44"),
                StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcvssqcjerwcverocpmwxc569;9:5779")};
        INCLUDES.u(0,
            new int[]{2, 3},
            new int[]{R.layout.jf9, R.layout.jfd},
            texts);
        String[] texts1 = {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcvssqcjerwcverocpmwxc55<6=::464"),
                StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcvssqcjerwcverocpmwxc==6=<;;8")};
        INCLUDES.u(1,
            new int[]{4, 5},
            new int[]{R.layout.jfa, R.layout.jfh},
            texts1);
        // R.id.iap is mapped to slot 6, which the private constructor casts to RecyclerView; slots
        // 0 to 6 make the seven passed as 7 to cD and kg.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.iap, 6);
    }

    public HomeListBinding(View root, androidx.databinding.eI bindingComponent) {
        this(bindingComponent, root, androidx.databinding.kg_2.kg(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private HomeListBinding(androidx.databinding.eI bindingComponent, View root, Object[] bindings) {
        // The array is read by position: bindings[1] is the LinearLayout that the second u call
        // names as slot 1, and bindings[6] is the slot VIEW_IDS gives for R.id.iap. A cast that
        // disagrees with the static tables throws ClassCastException.
        super(bindingComponent, root, (ProfileCardBaseBinding) bindings[2], (BindingBase2) bindings[4], (LinearLayout) bindings[1], (RecyclerView) bindings[6], (TextBaseBinding2) bindings[3], (TextFieldBaseBinding) bindings[5]);
        // Each include is checked for null before this binding is stored in its sK field.
        if (this.includeUser != null) {
            this.includeUser.sK = this;
        }
        if (this.includeMeta != null) {
            this.includeMeta.sK = this;
        }
        this.layoutActions.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (this.includeMedia != null) {
            this.includeMedia.sK = this;
        }
        if (this.includeFooter != null) {
            this.includeFooter.sK = this;
        }
        // The root keeps this binding under the R.id.fxh key, and jY runs last so that every field
        // is already set when it runs.
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean fR() {
        // Own bits are read under the lock; the includes are then asked in a fixed order outside
        // the lock, and the first true ends the check.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (includeUser.fR()) {
            return true;
        }
        if (includeMedia.fR()) {
            return true;
        }
        if (includeMeta.fR()) {
            return true;
        }
        if (includeFooter.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        // The bits are cleared before the includes' al calls, so a bit that hv sets while those
        // calls run stays set for the next round.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        includeUser.al();
        includeMedia.al();
        includeMeta.al();
        includeFooter.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Slot 0 gives bit 0x1, slot 1 gives 0x2, slot 2 gives 0x4 and slot 3 gives 0x8, but only
        // when fieldId is 0; any other fieldId or slot returns false and leaves the bits alone.
        // Example: after jY the bits are 0x10, and hv(1, 0, x) makes them 0x12 and returns true.
        switch (localFieldId) {
            case 0 : {
                // The cast throws ClassCastException if object is not of the type this slot
                // expects.
                TextFieldBaseBinding status = (TextFieldBaseBinding) object;
                return onChangeStatus(fieldId);
            }
            case 1 : {
                TextBaseBinding2 trackList = (TextBaseBinding2) object;
                return onChangeTrackList(fieldId);
            }
            case 2 : {
                ProfileCardBaseBinding header = (ProfileCardBaseBinding) object;
                return onChangeHeader(fieldId);
            }
            case 3 : {
                BindingBase2 footer = (BindingBase2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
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
            // This assigns rather than ORs, so any earlier bits are replaced by the single 0x10
            // bit, including the -1 the field starts with, once the constructor calls this method.
            mDirtyFlags = 0x10L;
        }
        includeUser.jY();
        includeMedia.jY();
        includeMeta.jY();
        includeFooter.jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        // Accepts every variable id and value and stores nothing.
        return true;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner owner) {
        // The owner goes to the superclass first and then to each include, in the same order as in
        // jY.
        super.nN(owner);
        includeUser.nN(owner);
        includeMedia.nN(owner);
        includeMeta.nN(owner);
        includeFooter.nN(owner);
    }

    /**
     * The three onChange helpers share one rule: fieldId 0 sets their bit and returns true, and
     * any other value returns false.
     */
    public final boolean onChangeHeader(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTrackList(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeStatus(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
