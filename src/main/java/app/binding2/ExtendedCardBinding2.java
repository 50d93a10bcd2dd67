/*
 * Tracks pending updates for a card that holds two included bindings, headerModel and footerModel.
 * It forwards jY, fR, fg (as al) and nN to both in a fixed order, footer first. The static block
 * registers two include layouts for slots 1 and 2 and maps two view ids to slots 3 and 4. In
 * dirtyFlags, bits 0x1 and 0x2 record changes reported by the header and footer, and jY sets 0x4.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

public final class ExtendedCardBinding2 extends BaseCardBinding4     {
    public static final androidx.databinding.kg_2.cD sIncludes = new androidx.databinding.kg_2.cD(5);
    public static final SparseIntArray titleView2;
    public long dirtyFlags;

    static {
        // Slot 1 pairs with R.layout.p8t and the first name, and slot 2 pairs with R.layout.p8o
        // and the second.
        sIncludes.u(
            0
            , new int[] {1, 2}
            , new int[] {R.layout.p8t, R.layout.p8o}
            , new String[] {LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhiczmi{cywivcxstckmjxc574765:=:6"), LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhiczmi{cywivcxstckmjxc5<45576=97")});
        // A SparseIntArray from view id to slot: R.id.o3z goes to 3 and R.id.o31 to 4.
        titleView2 = new SparseIntArray();
        titleView2.put(R.id.o3z, 3);
        titleView2.put(R.id.o31, 4);
    }

    public ExtendedCardBinding2(
        Object bs
        , View view, BaseImageViewBinding anchorItem
        , ConstraintLayout anchorContainer
        , ImageViewBinding5 anchorItem2
        , TextView anchorLabel
        , TextView anchorLabel2
    ) {
        super(
            bs, view
            , anchorItem
            , anchorContainer
            , anchorItem2
            , anchorLabel
            , anchorLabel2
        );
    }

    @Override
    public final void jY() {
        synchronized(this) {
            // Assigns 0x4 outright, dropping bits 0x1 and 0x2, then calls jY on the footer and the
            // header before pw.
            this.dirtyFlags = 0x4L;
        }
        this.footerModel.jY();
        this.headerModel.jY();
        pw();
    }

    @Override
    public final boolean fR() {
        // Returns at the first source with pending work, checking own flags, then the footer, then
        // the header.
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        if (this.footerModel.fR()) {
            return true;
        }
        if (this.headerModel.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        this.footerModel.al();
        this.headerModel.al();
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        this.footerModel.nN(lifecycleOwner);
        this.headerModel.nN(lifecycleOwner);
    }

    @Override
    public final boolean hv(
        int localFieldId
        , int fieldId
        , Object object) {
        // Example: after jY the flags are 0x4. hv(1, 0, footer) ORs in 0x2 to give 0x6, and hv(0,
        // 0, header) ORs in 0x1 to give 0x7. Any fieldId other than 0 leaves the flags alone and
        // returns false. Each cast throws ClassCastException on another type.
        switch (localFieldId) {
            case 0 :
                BaseImageViewBinding header = (BaseImageViewBinding) object;
                return onChangeItemModel(fieldId);
            case 1 :
                ImageViewBinding5 footer = (ImageViewBinding5) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            this.dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    /**
     * Handles header reports only; fieldId 0 sets bit 0x1 under the lock.
     */
    public final boolean onChangeItemModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean m3(int fieldId, Object variable) {
        // Accepts every variable without storing it.
        return true;

    }
}
