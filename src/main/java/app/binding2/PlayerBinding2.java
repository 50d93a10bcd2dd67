/*
 * Binding for a player layout with three included child bindings, header, image card and player,
 * plus plain views mapped by id. A LiveRoomActivity given through m3 with id 23 or through
 * bindItem is stored and flagged, and the next fg pushes it to all three children before calling
 * al on each. jY marks a full pass and cascades to the children, hv records changes from the three
 * includes, and fR is true if this binding or any child is dirty.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import app.live.room.ui.LiveRoomActivity;

import com.syradex.lite.vibe.app.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class PlayerBinding2 extends BasePlayerBinding {

    /**
     * Slot 0 hosts includes in slots 1 to 3, and the id map fills slots 4 to 8, giving the 9 slots
     * the table is sized for.
     */
    public static final kg_2.cD sIncludes;
    public static final SparseIntArray sViewIds;

    static {
        // Tags in the same order as slots 1, 2 and 3 and their layouts below.
        String[] tags = {
                LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cywivcmrjsczmhisc56;55:99;"),
                LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cywivcmrjsczmhisc59579;;=;9"),
                LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cywivcmrjsczmhisc;=6=<=:=8")
        };
        sIncludes = new kg_2.cD(9);
        sIncludes.u(0,
                new int[] {1, 2, 3},
                new int[] {R.layout.oo_, R.layout.oo8, R.layout.ook},
                tags);
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.lep, 4);
        sViewIds.put(R.id.lec, 5);
        sViewIds.put(R.id.lg8, 6);
        sViewIds.put(R.id.o3k, 7);
        sViewIds.put(R.id.ldo, 8);
    }

    // 0x1..0x4 observed includes, 0x8 bound item, 0x10 full invalidation.
    public long dirtyFlags;

    /**
     * Only forwards the resolved views and child bindings to the base; no flag is set here, so
     * dirtyFlags stays 0 until jY or bindItem runs.
     */
    public PlayerBinding2(Object root, View rootView,
            ConstraintLayout container, PlayerHeaderBinding2 headerBinding,
            ImageView imageView, ImageView leftView,
            ImageCardBinding2 imageCardBinding, ImageView rightView,
            SVGAImageView svgaAnim, LinearLayout contentView,
            PlayerBinding3 playerBinding) {
        super(root, rootView, container, headerBinding, imageView, leftView, imageCardBinding,
                rightView, svgaAnim, contentView, playerBinding);
    }

    /**
     * Own flags are read under the lock, then header, image card and player bindings are asked in
     * turn, stopping at the first dirty one.
     */
    @Override
    public final boolean fR() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.fR()) {
            return true;
        }
        if (imageCardBinding.fR()) {
            return true;
        }
        if (playerBinding.fR()) {
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags in one locked step, so a bindItem arriving during this pass sets
     * its bit for the next one.
     */
    @Override
    public final void fg() {
        long dirty = 0;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        LiveRoomActivity activity = item;
        // 0x18 joins the bound-item bit 0x8 and the full-pass bit 0x10, so the first pass after jY
        // pushes the item even if bindItem never ran; with only 0x4 set, for example, the push is
        // skipped.
        if ((dirty & 0x18) != 0) {
            playerBinding.setModel(activity);
            headerBinding.bindItem(activity);
            imageCardBinding.setModel(activity);
        }
        // The children's al calls run on every pass, whether or not the item was pushed.
        headerBinding.al();
        imageCardBinding.al();
        playerBinding.al();
    }

    /**
     * Assigns 0x10, dropping any pending include bits, then runs each child's jY before this
     * binding's pw.
     */
    @Override
    public final void jY() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        headerBinding.jY();
        imageCardBinding.jY();
        playerBinding.jY();
        pw();
    }

    /**
     * Only id 23 is handled, and it goes through bindItem so the value is stored and flagged; any
     * other id returns false.
     */
    @Override
    public final boolean m3(int fieldId, Object value) {
        boolean result = true;
        if (23 == fieldId) {
            bindItem((LiveRoomActivity) value);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final void nN(LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        headerBinding.nN(lifecycleOwner);
        imageCardBinding.nN(lifecycleOwner);
        playerBinding.nN(lifecycleOwner);
    }

    /**
     * Field 0 ORs 0x1, field 1 ORs 0x2 and field 2 ORs 0x4 inline, each only for index 0; any
     * other field returns false. These bits make fR true but are outside the 0x18 mask that fg
     * tests.
     */
    @Override
    public final boolean hv(int localFieldId, int index, Object component) {
        switch (localFieldId) {
            case 0:
                PlayerHeaderBinding2 header = (PlayerHeaderBinding2) component;
                return setHeaderDirty(index);
            case 1:
                PlayerBinding3 player = (PlayerBinding3) component;
                return setControlsDirty(index);
            case 2:
                ImageCardBinding2 imageCard = (ImageCardBinding2) component;
                boolean result = true;
                if (index == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                } else {
                    result = false;
                }
                return result;
        }
        return false;
    }

    /**
     * Handles include field 0: for index 0 it ORs 0x1 under the lock and returns true, otherwise
     * returns false unchanged.
     */
    public final boolean setHeaderDirty(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Handles include field 1 with bit 0x2, under the same index 0 rule.
     */
    public final boolean setControlsDirty(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Stores the item, ORs 0x8 so the next fg pushes it to the children, then calls
     * notifyPropertyChanged(23) and pw.
     */
    @Override
    public final void bindItem(LiveRoomActivity item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        pw();
    }
}
