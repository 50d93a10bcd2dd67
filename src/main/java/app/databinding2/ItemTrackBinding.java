/*
 * Binding for a track item that passes a ConstraintLayout, two ImageViews and three included
 * bindings (album, artist and track types) straight to AbstractPanelBinding2. mDirtyFlags has no
 * initializer, so it starts at 0. hv maps slot 0 to 0x1, slot 1 to 0x2 and slot 2 to 0x4, and jY
 * sets 0x8. fR, fg, jY and nN each go over bottomBinding, leftBinding and rightBinding in that
 * order.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

public final class ItemTrackBinding extends AbstractPanelBinding2 {

    public static final androidx.databinding.kg_2.cD INCLUDES = new androidx.databinding.kg_2.cD(7);
    public static final SparseIntArray VIEW_IDS;

    // One bit per observed include, plus one bit that forces a full rebind.
    public long mDirtyFlags;

    static {
        // Slot 0 is paired with slots 1, 2 and 3, with one layout and one decoded string each in
        // matching order; VIEW_IDS then gives slots 4, 5 and 6 to three view ids.
        String[] texts = {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqceglmizicvigsvhc555;8579;5"),
                StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqceglmizicvigsvhc5<94957;5;"),
                StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqceglmizicvigsvhc5<;<69;=4")};
        INCLUDES.u(0,
            new int[]{1, 2, 3},
            new int[]{R.layout.jk3, R.layout.jk7, R.layout.jk4},
            texts);
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.lkh, 4);
        VIEW_IDS.put(R.id.lko, 5);
        VIEW_IDS.put(R.id.lp5, 6);
    }

    public ItemTrackBinding(Object bindingComponent, View root, ConstraintLayout layout, ImageView firstImage,
            AlbumBinding left, ImageView secondImage, ArtistBinding right, TrackBinding bottom) {
        // Arguments pass to the superclass unchanged; nothing is tagged here and jY is not called,
        // so the bits stay 0 until hv or jY sets one.
        super(bindingComponent, root, layout, firstImage, left, secondImage, right, bottom);
    }

    @Override
    public final boolean fR() {
        // After its own bits, this asks bottom, left and then right; a fresh instance has 0 bits,
        // so it answers only from its includes.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (bottomBinding.fR()) {
            return true;
        }
        if (leftBinding.fR()) {
            return true;
        }
        if (rightBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        bottomBinding.al();
        leftBinding.al();
        rightBinding.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // fieldId 0 on slot 0, 1 or 2 sets 0x1, 0x2 or 0x4 respectively. Example: jY followed by
        // hv(2, 0, x) leaves 0x8 | 0x4 = 0xC.
        switch (localFieldId) {
            case 0 : {
                ArtistBinding right = (ArtistBinding) object;
                return onChangeRight(fieldId);
            }
            case 1 : {
                AlbumBinding left = (AlbumBinding) object;
                return onChangeLeft(fieldId);
            }
            case 2 : {
                TrackBinding bottom = (TrackBinding) object;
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
            // Replaces all bits with 0x8 before the includes run their own jY and before pw is
            // called.
            mDirtyFlags = 0x8L;
        }
        bottomBinding.jY();
        leftBinding.jY();
        rightBinding.jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner owner) {
        super.nN(owner);
        bottomBinding.nN(owner);
        leftBinding.nN(owner);
        rightBinding.nN(owner);
    }

    /**
     * Used by hv for slot 1; it sets 0x2 only for fieldId 0.
     */
    public final boolean onChangeLeft(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeRight(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
