/*
 * Tracks pending updates for a screen built on PlayerBaseBinding with three included bindings:
 * controlsModel, progressModel and listHolder. The static block registers two include layouts
 * under index 0 for slots 3 and 4 and one under index 1 for slot 2, then maps three view ids to
 * slots 5 to 7. hv turns the includes' change reports into dirtyFlags bits 0x1, 0x2 and 0x4, and
 * jY sets 0x8. jY, fR, fg and nN each visit the three includes in the same order.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

public final class FullScreenBinding extends PlayerBaseBinding  {

    /**
     * Sized 8, one more than the highest slot the static block names, 7.
     */
    public static final androidx.databinding.kg_2.cD sIncludes = new androidx.databinding.kg_2.cD(8);
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        // Index 0 groups two includes, and each position across the three arrays describes one:
        // slot 3 with R.layout.p27 and slot 4 with R.layout.p26.
        sIncludes.u(
            0
            , new int[] {3, 4}
            , new int[] {R.layout.p27, R.layout.p26}
            , new String[] {LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicpe}syxcte}cviwypxc:74<548<"), LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicpe}syxcte}cviwypxc54:;75<668")});
        // A second index, 1, carries the single include at slot 2.
        sIncludes.u(
            1
            , new int[] {2}
            , new int[] {R.layout.p24}
            , new String[] {LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicpe}syxcte}cviwypxc;8<7<=;<:")});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.o6w, 5);
        sViewsWithIds.put(R.id.o39, 6);
        sViewsWithIds.put(R.id.o3a, 7);
    }

    public FullScreenBinding(
         Object bs,
         View view, ConstraintLayout root
        , ControlsModel anchorButton
        , FrameLayout anchorFrame
        , RowContainerBinding anchorView
        , HeaderTextBinding4 anchorText
        , TextView anchorLabel
        , TextView anchorLabel2
        , TextView anchorLabel3) {
        super(
            bs, view, root
            , anchorButton
            , anchorFrame
            , anchorView
            , anchorText
            , anchorLabel
            , anchorLabel2
            , anchorLabel3
        );
    }

    @Override
    public final void jY() {
        synchronized(this) {
            // Assigns 0x8, replacing any include bits, then calls jY on all three includes before
            // pw.
            this.dirtyFlags = 0x8L;
        }
        this.controlsModel.jY();
        this.progressModel.jY();
        this.listHolder.jY();
        pw();
    }

    @Override
    public final boolean fR() {
        // Returns true at the first source with work, in this order: own flags, controlsModel,
        // progressModel, listHolder.
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        if (this.controlsModel.fR()) {
            return true;
        }
        if (this.progressModel.fR()) {
            return true;
        }
        if (this.listHolder.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        // Clears own flags first, then calls al on each include in the jY order.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        this.controlsModel.al();
        this.progressModel.al();
        this.listHolder.al();
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        this.controlsModel.nN(lifecycleOwner);
        this.progressModel.nN(lifecycleOwner);
        this.listHolder.nN(lifecycleOwner);
    }

    @Override
    public final boolean hv(
        int localFieldId
        , int fieldId
        , Object object) {
        // localFieldId 0 is the HeaderTextBinding4, 1 the RowContainerBinding and 2 the
        // ControlsModel; each cast throws ClassCastException on another type. Example: starting
        // from 0x8, a fieldId 0 report on 1 gives 0x8 | 0x2 = 0xA.
        switch (localFieldId) {
            case 0 :
                HeaderTextBinding4 headerText = (HeaderTextBinding4) object;
                return onChangefootModel(fieldId);
            case 1 :
                RowContainerBinding rowContainer = (RowContainerBinding) object;
                return onChangeviewTextSub(fieldId);
            case 2 :
                ControlsModel controls = (ControlsModel) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            this.dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    /**
     * Bit 0x2 marks a RowContainerBinding change; only fieldId 0 counts.
     */
    public final boolean onChangeviewTextSub(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1 marks a HeaderTextBinding4 change; only fieldId 0 counts.
     */
    public final boolean onChangefootModel(int fieldId) {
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
        // Every variable is accepted and ignored.
        return true;

    }
}
