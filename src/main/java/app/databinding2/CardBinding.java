/*
 * Concrete card binding whose pending state combines its own dirtyFlags with three included child
 * bindings. A static block builds INCLUDES from three StringTable strings, include ids 1 to 3 and
 * three layout ids, then maps three view ids to indexes 4 to 6 in VIEW_IDS. fR, fg, jY and nN each
 * handle this binding first and then call through to detailBinding, extraBinding and titleBinding
 * in that order. hv turns a child's fieldId 0 notice into one bit, 0x1, 0x2 or 0x4, chosen by
 * localFieldId.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.widget.MarqueeTextView;

import app.strings.StringTable;

public final class CardBinding extends MarqueeBaseBinding {

    public static final androidx.databinding.kg_2.cD INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    static  {
        INCLUDES = new androidx.databinding.kg_2.cD(7);
        String[] _includes = new String[]{StringTable.decodeString("i|xvegxcmrgpyhicjvekqirxctvmzexicvssqcxmxpic;44<4::79"), StringTable.decodeString("i|xvegxcmrgpyhicjvekqirxctvmzexicvssqcxmxpic:<8;=:47:"), StringTable.decodeString("i|xvegxcmrgpyhicjvekqirxctvmzexicvssqcxmxpic5=<6<4584")};
        int[] _includeIds = new int[]{1, 2, 3};
        int[] _levels = new int[]{R.layout.jif, R.layout.jii, R.layout.jic};
        INCLUDES.u(0, _includeIds, _levels, _includes);
        VIEW_IDS = new SparseIntArray();
        // View indexes 4 to 6 continue straight after include ids 1 to 3.
        VIEW_IDS.put(R.id.il0, 4);
        VIEW_IDS.put(R.id.iln, 5);
        VIEW_IDS.put(R.id.ld0, 6);
    }

    // One bit per included binding that changed; 0x8 marks everything dirty
    public long dirtyFlags;

    /**
     * Checks its own flags under the lock first, then each child in turn, stopping at the first
     * that reports pending work; one dirty child makes the whole card report true.
     */
    @java.lang.Override
    public final boolean fR() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (detailBinding.fR()) {
            return true;
        }
        if (extraBinding.fR()) {
            return true;
        }
        if (titleBinding.fR()) {
            return true;
        }
        return false;
    }

    /**
     * Only this binding's own flags are zeroed here; the three children are each sent al rather
     * than fg, outside the lock.
     */
    @java.lang.Override
    public final void fg() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

        detailBinding.al();
        extraBinding.al();
        titleBinding.al();
    }

    /**
     * Replaces any bits with 0x8, then calls jY on all three children before pw runs on this
     * binding.
     */
    @java.lang.Override
    public final void jY() {
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        detailBinding.jY();
        extraBinding.jY();
        titleBinding.jY();
        pw();
    }

    /**
     * Accepts every variable id and ignores the value.
     */
    @java.lang.Override
    public final boolean m3(int variableId, java.lang.Object variable) {
            return true;
    }

    /**
     * Passes the same lifecycleOwner to super and then to each child, in the same child order as
     * fR.
     */
    @java.lang.Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        detailBinding.nN(lifecycleOwner);
        extraBinding.nN(lifecycleOwner);
        titleBinding.nN(lifecycleOwner);
    }

    /**
     * localFieldId picks the child: 0 and 1 go to onChangeName and onChangeSubtitle, 2 is handled
     * inline; any other id, or a fieldId other than 0, returns false and leaves the flags
     * untouched. Example: hv(2, 0, icon) ORs in 0x4 and returns true.
     */
    @java.lang.Override
    public final boolean hv(final int localFieldId, final int fieldId, final java.lang.Object object) {
        switch (localFieldId) {
            case 0 :
                app.databinding2.BadgeBinding2 name = (app.databinding2.BadgeBinding2) object;
                return onChangeName(fieldId);
            case 1 :
                app.databinding2.AvatarBinding4 subtitle = (app.databinding2.AvatarBinding4) object;
                return onChangeSubtitle(fieldId);
            case 2 :
                app.databinding2.IconBinding2 icon = (app.databinding2.IconBinding2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                            this.dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    /**
     * ORs 0x1 so bits set by other children survive; for example flags 0x4 become 0x5.
     */
    public final boolean onChangeName(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as onChangeName, with bit 0x2 for localFieldId 1.
     */
    public final boolean onChangeSubtitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards all nine arguments unchanged and in the same order to MarqueeBaseBinding.
     */
    public CardBinding(Object bindingComponent, View root,
            app.databinding2.IconBinding2 iconBinding, ImageView verifiedImage,
            app.databinding2.BadgeBinding2 titleBinding, app.databinding2.AvatarBinding4 detailBinding,
            ConstraintLayout contentLayout, TextView contentText, MarqueeTextView titleText) {
        super(bindingComponent, root, iconBinding, verifiedImage, titleBinding, detailBinding, contentLayout,
                contentText, titleText);
    }
}
