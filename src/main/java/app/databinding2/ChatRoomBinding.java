/*
 * Concrete binding for a BaseFormBinding layout with three included bindings. It gets a bindings
 * array from kg_2.kg, passes the typed slots to the base constructor, and tracks pending work in
 * one long of dirty bits. Changes reported by the includes through hv set bit 0x1, 0x2 or 0x4, and
 * jY sets bit 0x8 and forwards to each include. fR asks whether this binding or any include still
 * has pending work, and fg clears the bits and then moves on to the includes. The flag word is
 * read and written only under the binding's own lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

public final class ChatRoomBinding extends BaseFormBinding  {

    public static final androidx.databinding.kg_2.cD sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 5 and 6 hold the includes later cast to IncludeInputBinding and
        // IncludeActionBinding, and slot 7 holds the IncludeButtonBinding. Each slot array has
        // exactly one layout id and one string alongside it.
        sIncludes = new androidx.databinding.kg_2.cD(12);
        String[] dirtyFlagNames = new String[] {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxctywlvssqctvizmi{c7;=;85=6"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxctywlvssqctvizmi{c=78::8776")};
        sIncludes.u(0, new int[] {5, 6}, new int[] {R.layout.jf6, R.layout.jf3}, dirtyFlagNames);
        String[] dirtyFlagNames_1 = new String[] {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxctywlvssqctvizmi{c597755594;")};
        sIncludes.u(1, new int[] {7}, new int[] {R.layout.jf2}, dirtyFlagNames_1);
        // Maps view ids to slots that the private constructor reads. For example, R.id.fnr maps to
        // slot 8, which is cast to LinearLayout and becomes layoutFooter. Slots 0 to 2 and the
        // include slots 5 to 7 are not listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.l8y, 3);
        sViewsWithIds.put(R.id.o9z, 4);
        sViewsWithIds.put(R.id.fnr, 8);
        sViewsWithIds.put(R.id.ivc, 9);
        sViewsWithIds.put(R.id.fov, 10);
        sViewsWithIds.put(R.id.l7z, 11);
    }

    /**
     * Starts with every bit set. The jY call at the end of the constructor replaces this with 0x8.
     */
    public long mDirtyFlags_0 = -1L;

    public ChatRoomBinding(View root, androidx.databinding.eI bindingComponent) {
        // The 12 passed here equals the number of slots, 0 through 11, that the private
        // constructor reads back from the returned array.
        this(root, bindingComponent, androidx.databinding.kg_2.kg(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ChatRoomBinding(View root, androidx.databinding.eI bindingComponent, Object[] bindings) {
        // Slots are passed in the order of the base constructor's parameters, not in index order.
        // For example, slot 2 becomes layoutForm, slot 1 becomes layoutContent and slot 0 becomes
        // layoutHeader.
        super(bindingComponent, root, (ConstraintLayout) bindings[2]
            , (LinearLayout) bindings[8]
            , (ConstraintLayout) bindings[1]
            , (ComposeView) bindings[10]
            , (ConstraintLayout) bindings[0]
            , (IncludeActionBinding) bindings[6]
            , (IncludeInputBinding) bindings[5]
            , (View) bindings[3]
            , (TextView) bindings[9]
            , (IncludeButtonBinding) bindings[7]
            , (View) bindings[4]
            );
        FrameLayout frameLayout = (FrameLayout) bindings[11];
        this.layoutForm.setTag(null);
        this.layoutContent.setTag(null);
        this.layoutHeader.setTag(null);
        // Each include that is non-null gets this binding stored in its sK field before jY runs.
        androidx.databinding.kg_2 includeInputBinding = includeInput;
        if (includeInputBinding != null) {
            includeInputBinding.sK = this;
        }
        androidx.databinding.kg_2 includeSwitchBinding = includeSwitch;
        if (includeSwitchBinding != null) {
            includeSwitchBinding.sK = this;
        }
        androidx.databinding.kg_2 includeButtonBinding = includeButton;
        if (includeButtonBinding != null) {
            includeButtonBinding.sK = this;
        }
        // Stores the binding on the root view under R.id.fxh, so code that holds only the view can
        // look it up.
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final void jY() {
        synchronized(this) {
            mDirtyFlags_0 = 8L;
        }
        includeSwitch.jY();
        includeInput.jY();
        includeButton.jY();
        pw();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (mDirtyFlags_0 != 0L) {
                return true;
            }
        }
        if (includeSwitch.fR()) {
            return true;
        }
        if (includeInput.fR()) {
            return true;
        }
        if (includeButton.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean m3(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    public final boolean onChangeModelState(int fieldId) {
        // Only field id 0 sets a bit. Any other id leaves the flags unchanged and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags_0 |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags_0 |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 : {
                IncludeButtonBinding buttonBinding = (IncludeButtonBinding) object;
                return onChangeModelTitle(fieldId);
            }
            case 1 : {
                IncludeActionBinding actionBinding = (IncludeActionBinding) object;
                return onChangeModelState(fieldId);
            }
            case 2 : {
                IncludeInputBinding inputBinding = (IncludeInputBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags_0 |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized(this) {
            mDirtyFlags_0 = 0L;
        }
        includeSwitch.al();
        includeInput.al();
        includeButton.al();
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner owner) {
        super.nN(owner);
        includeSwitch.nN(owner);
        includeInput.nN(owner);
        includeButton.nN(owner);
    }
}
