/*
 * Binds a player view tree with four included bindings: remoteControl, playerItem, trackItem and
 * trackList. The static block registers include layouts for slots 3 to 6 and maps four view ids to
 * slots 7 to 10. The public constructor has kg fill an 11-slot array. The private one casts the
 * slots, sets each include's sK to this binding, clears tags on the three container slots and
 * stores itself on the root view under R.id.fxh. In dirtyFlags, bits 0x1 to 0x8 record include
 * changes reported through hv, and jY sets bit 0x10.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.syradex.lite.vibe.app.R;
import app.databinding2.TrackItemBinding;

public final class MiniPlayerBinding extends BindingBase  {

    /**
     * Sized 11 to match the count passed to kg, covering slots 0 to 10.
     */
    public static final androidx.databinding.kg_2.cD sIncludes = new androidx.databinding.kg_2.cD(11);
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        // Index 1 carries the include at slot 6 with R.layout.jj6.
        sIncludes.u(
            1
            , new int[] {6}
            , new int[] {R.layout.jj6}
            , new String[] {LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcywivcmrjscglerkic647;744574")});
        // Index 2 carries three includes: slot 3 with jj2, slot 4 with jj7 and slot 5 with jj3.
        sIncludes.u(
            2
            , new int[] {3, 4, 5}
            , new int[] {R.layout.jj2, R.layout.jj7, R.layout.jj3}
            , new String[] {LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcywivcmrjscglerkic55596:9:49"), LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcywivcmrjscglerkic:<4<=8698"), LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcywivcmrjscglerkic:7548;6=6")});
        // View ids reached by id rather than as includes, filling slots 7 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ldh, 7);
        sViewsWithIds.put(R.id.o33, 8);
        sViewsWithIds.put(R.id.ivAvatar, 9);
        sViewsWithIds.put(R.id.ljh, 10);
    }

    public MiniPlayerBinding(View view, androidx.databinding.eI bindingComponent) {
        // The 11 must match both the sIncludes capacity and one past the highest slot read, 10.
        this(view, bindingComponent,
             androidx.databinding.kg_2.kg(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private MiniPlayerBinding(View view, androidx.databinding.eI bindingComponent, Object[] includes) {
        // The casts fix the slot order: 4 PlayerItemBinding, 6 TrackListBinding, 9 and 10
        // ImageView, 5 TrackItemBinding, 8 TextView and 3 RemoteControlBinding. A wrong type
        // throws ClassCastException.
        super(
            bindingComponent, view
            , (PlayerItemBinding) includes[4]
            , (TrackListBinding) includes[6]
            , (ImageView) includes[9]
            , (ImageView) includes[10]
            , (TrackItemBinding) includes[5]
            , (TextView) includes[8]
            , (RemoteControlBinding) includes[3]
        );
        // the scroll view is checked but not kept
        NestedScrollView scrollView = (NestedScrollView) includes[7];

        // link the included bindings back to this one
        if (this.playerItem != null) {
            this.playerItem.sK = this;
        }
        if (this.trackList != null) {
            this.trackList.sK = this;
        }
        ((ConstraintLayout) includes[0]).setTag(null);
        ((LinearLayout) includes[1]).setTag(null);
        ((ConstraintLayout) includes[2]).setTag(null);
        if (this.trackItem != null) {
            this.trackItem.sK = this;
        }
        if (this.remoteControl != null) {
            this.remoteControl.sK = this;
        }

        // The keyed View.setTag stores this binding on the root view before the first jY call.
        view.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final void jY() {
        synchronized(this) {
            // 0x10 lies above the four bits hv sets, so it never collides with them; assigning it
            // drops any bits already set.
            this.dirtyFlags = 0x10L;
        }
        this.remoteControl.jY();
        this.playerItem.jY();
        this.trackItem.jY();
        this.trackList.jY();
        pw();
    }

    @Override
    public final boolean fR() {
        // Short-circuits on the first pending source, using the same include order as jY.
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        if (this.remoteControl.fR()) {
            return true;
        }
        if (this.playerItem.fR()) {
            return true;
        }
        if (this.trackItem.fR()) {
            return true;
        }
        if (this.trackList.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        // Own flags clear first, then each include's al runs in the jY order.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        this.remoteControl.al();
        this.playerItem.al();
        this.trackItem.al();
        this.trackList.al();
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The superclass receives the owner first, then each include in the jY order.
        super.nN(lifecycleOwner);
        this.remoteControl.nN(lifecycleOwner);
        this.playerItem.nN(lifecycleOwner);
        this.trackItem.nN(lifecycleOwner);
        this.trackList.nN(lifecycleOwner);
    }

    @Override
    public final boolean hv(
        int localFieldId
        , int fieldId
        , Object object) {
        // Case mapping: 0 PlayerItemBinding sets 0x1, 1 RemoteControlBinding sets 0x2, 2
        // TrackListBinding sets 0x4 and 3 TrackItemBinding sets 0x8, each only for fieldId 0.
        // Example: starting from 0x10, reports on 0 and 3 leave 0x19.
        switch (localFieldId) {
            case 0 :
                PlayerItemBinding playerItemBinding = (PlayerItemBinding) object;
                return onChangePlayerModel(fieldId);
            case 1 :
                RemoteControlBinding remoteControlBinding = (RemoteControlBinding) object;
                return onChangeAvatarModel(fieldId);
            case 2 :
                TrackListBinding trackListBinding = (TrackListBinding) object;
                return onChangeRowModel(fieldId);
            case 3 :
                TrackItemBinding trackItemBinding = (TrackItemBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            this.dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    /**
     * Sets bit 0x1 for a fieldId 0 report from the PlayerItemBinding.
     */
    public final boolean onChangePlayerModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4 for a fieldId 0 report from the TrackListBinding.
     */
    public final boolean onChangeRowModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 for a fieldId 0 report from the RemoteControlBinding.
     */
    public final boolean onChangeAvatarModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean m3(int fieldId, Object variable) {
        // Accepts every variable; nothing is stored.
        return true;

    }
}
