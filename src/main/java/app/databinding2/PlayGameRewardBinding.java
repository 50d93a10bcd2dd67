/*
 * Binds a play-game reward layout made of two included bindings, three views found by id, and one
 * variable: a PlayGameAllRewardInfo under id 21. Changes flow into dirtyFlags, which is guarded by
 * this object's monitor. hv sets the bits for the includes, m3 sets the variable's bit, and jY
 * resets the field to the full-rebind bit. fg takes a snapshot and clears it, then calls tl on
 * both includes only when the variable or full-rebind bit was present, and calls al on both on
 * every pass. fR checks this binding first, then the header, then the footer.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.strings.StringTable;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.live.data.PlayGameAllRewardInfo;

public final class PlayGameRewardBinding extends RecyclerBindingBase {
    public static final androidx.databinding.kg_2.cD INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    // Bits 1 and 2 track the included bindings, 4 the reward info, 8 a full rebind
    public long dirtyFlags = -1L;

    static {
        // There are 6 slots: 0 is the root ConstraintLayout, 1 and 2 are the includes, and 3 to 5
        // are the views in VIEW_IDS. The same count is passed to kg_2.kg.
        INCLUDES = new androidx.databinding.kg_2.cD(6);
        // The slot, layout and tag arrays are parallel. Slot 1 is cast to IncludedHeaderBinding
        // below and slot 2 to IncludedListBinding.
        INCLUDES.u(0, new int[]{1, 2}, new int[]{R.layout.jc1, R.layout.jcz}, new String[]{StringTable.decodeString("i|xvegxcmrgpyhicjvekqirxctpe}ckeqicvi{evhcgsrxirxc5:<<949876"), StringTable.decodeString("i|xvegxcmrgpyhicjvekqirxctpe}ckeqicvi{evhcgsrxirxc649665767;")});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.ijs, 3);
        VIEW_IDS.put(R.id.iau, 4);
        VIEW_IDS.put(R.id.is1, 5);
    }

    public PlayGameRewardBinding(View root, androidx.databinding.eI bindings) {
        this(root, bindings, androidx.databinding.kg_2.kg(bindings, root, 6, INCLUDES, VIEW_IDS));
    }

    private PlayGameRewardBinding(View root, androidx.databinding.eI bindings, Object[] objects) {
        // Slots 1, 2, 4 and 5 go to RecyclerBindingBase. Each cast throws ClassCastException if
        // the layout put a different type in that slot.
        super(bindings, root, (IncludedHeaderBinding) objects[1], (IncludedListBinding) objects[2], (RecyclerView) objects[4], (TextView) objects[5]);
        IncludedHeaderBinding rewardTabBinding = (IncludedHeaderBinding) objects[1];
        IncludedListBinding rewardGiftBinding = (IncludedListBinding) objects[2];
        RecyclerView giftListView = (RecyclerView) objects[4];
        TextView giftEmptyView = (TextView) objects[3];
        ConstraintLayout rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        // Sets sK on each non-null included binding to this binding before the root is tagged. fR,
        // fg, jY and nN call both includes without a null check, so they rely on neither being
        // null.
        if (this.includedHeader != null) {
            this.includedHeader.sK = this;
        }
        if (this.includedFooter != null) {
            this.includedFooter.sK = this;
        }
        root.setTag(R.id.fxh, this);
        // Runs after the includes are linked, because jY calls jY on both of them.
        this.jY();
    }

    /**
     * Checks this binding's own flags, then the header, then the footer; the first true ends the
     * search.
     */
    @Override
    public final boolean fR() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedHeader.fR()) {
            return true;
        } else if (this.includedFooter.fR()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void fg() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and clear happen together under the lock, so bits set while the
            // includes run are kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 12 covers bits 4 and 8. After construction the flags are 8, and 8 & 12 = 8, so tl runs.
        // If only the header changed, the flags are 1, 1 & 12 = 0, so only al runs.
        if ((dirtyFlags & 12) != 0) {
            this.includedHeader.tl();
            this.includedFooter.tl();
        }
        this.includedHeader.al();
        this.includedFooter.al();
    }

    /**
     * Header handler. Only change id 0 sets bit 1 and returns true; any other id is left
     * unhandled.
     */
    public final boolean onChangeModel(int index) {
        if (index != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
    }

    @Override
    public final boolean hv(int localFieldId, int index, Object object) {
        switch (localFieldId) {
            case 0:
                {
                    IncludedHeaderBinding header = (IncludedHeaderBinding) object;
                    return this.onChangeModel(index);
                }
            case 1:
                {
                    IncludedListBinding footer = (IncludedListBinding) object;
                    boolean changed = false;
                    // The footer follows the same rule as the header, using bit 2.
                    if (index == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 2;
                            changed = true;
                        }
                    }
                    return changed;
                }
            default:
                // Any local field id other than 0 or 1 is reported as not handled.
                return false;
        }
    }

    /**
     * Assigns 8, dropping any pending bits, then calls jY on both includes before pw.
     */
    @Override
    public final void jY() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        this.includedHeader.jY();
        this.includedFooter.jY();
        this.pw();
    }

    @Override
    public final boolean m3(int variableId, Object object) {
        boolean isBound = true;
        // Only variable 21 is accepted. The argument is cast to PlayGameAllRewardInfo, which
        // throws ClassCastException for any other non-null type. Bit 4 is then set,
        // notifyPropertyChanged(21) is called, and pw follows. Any other id returns false.
        if (21 == variableId) {
            PlayGameAllRewardInfo rewardInfo = (PlayGameAllRewardInfo) object;
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            this.notifyPropertyChanged(21);
            this.pw();

            return isBound;
        } else {
            isBound = false;
        }

        return isBound;
    }

    /**
     * Passes the lifecycle owner to this binding first, then to the header, then to the footer.
     */
    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner owner) {
        super.nN(owner);
        this.includedHeader.nN(owner);
        this.includedFooter.nN(owner);
    }
}
