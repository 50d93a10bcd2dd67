/*
 * Binds a simple row with two includes and three views, passing them to TextItemBinding8 from a
 * six-slot array that kg_2.kg fills from the root using the static include table and id map.
 * mDirtyFlags, changed only inside synchronized(this), tracks pending work: hv sets 0x1 or 0x2,
 * and jY sets 0x4 and rebinds both includes. fR, fg and nN reach this binding and then
 * coverBinding and headerBinding, in that order.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import strings.StringTable;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.widget.TightTextView;

public final class SimpleRowBinding extends TextItemBinding8  {

    public static final androidx.databinding.kg_2.cD sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // Pending-change bits, one per included binding; 0x4 requests a full rebind.
    public long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root layout, slots 1 and 2 are the included layouts, and slots 3 to 5 are
        // the views keyed in sViewsWithIds, six slots in all.
        sIncludes = new androidx.databinding.kg_2.cD(6);
        sIncludes.u(
            0
            , new int[] {1, 2}
            , new int[] {R.layout.p5w,
                R.layout.p5z}
            , new String[] {StringTable.decodeString("i|xvegxcmrgpyhiczmi{ckeqic{srcjpsexc66:<444;8"), StringTable.decodeString("i|xvegxcmrgpyhiczmi{ckeqic{srcjpsexc546:48;95<")});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.le2, 3);
        sViewsWithIds.put(R.id.ius, 4);
        sViewsWithIds.put(R.id.in8, 5);
    }

    public SimpleRowBinding(View root, androidx.databinding.eI bindingComponent) {
        this(bindingComponent, root, androidx.databinding.kg_2.kg(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 2 goes in as the SlotContentBinding and slot 1 as the ThumbnailBinding3, then slots 3,
     * 5 and 4 as the ImageView, TextView and TightTextView. Casting from a table that disagrees
     * throws ClassCastException.
     */
    private SimpleRowBinding(androidx.databinding.eI bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (SlotContentBinding) bindings[2],
            (ThumbnailBinding3) bindings[1],
            (ImageView) bindings[3],
            (TextView) bindings[5],
            (TightTextView) bindings[4]);
        // headerBinding and coverBinding come from TextItemBinding8, and each has sK set to this
        // before the first jY.
        if (this.headerBinding != null) {
            this.headerBinding.sK = this;
        }
        if (this.coverBinding != null) {
            this.coverBinding.sK = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (coverBinding.fR()) {
            return true;
        }
        if (headerBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized(this) {
                // Clearing before the include calls keeps any bit that hv sets in the meantime.
                mDirtyFlags = 0L;
        }
        coverBinding.al();
        headerBinding.al();
    }

    public final boolean onChangeTitle(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle(fieldId);
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void jY() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        coverBinding.jY();
        headerBinding.jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable)  {
        return true;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        coverBinding.nN(lifecycleOwner);
        headerBinding.nN(lifecycleOwner);
    }
}
