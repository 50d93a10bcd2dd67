/*
 * Binds the controls layout: three includes (playback, progress, volume) sit inside two container
 * views, and a single GiftPanelDialog item, set through setItem or m3, is pushed into all three.
 * In dirtyFlags, bit 0x8 marks a new item and 0x10 marks invalidate-all. fg pushes the item only
 * when one of those is set, while bits 0x1–0x4 from hv mark include changes. Every flag access
 * runs under this object's lock, and fg snapshots and clears the mask before binding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

import app.blockdialog.GiftPanelDialog;
import app.strings.StringTable;

public final class PlaylistBinding extends PlayerControlsBinding2  {

    public static final kg_2.cD includes = new kg_2.cD(7);
    public static final SparseIntArray viewIds;
    static {
        // Slot 2 (playback) is registered with first argument 0, the FrameLayout at boundViews[0].
        // Slots 3 and 4 (progress, volume) are registered with 1, the ConstraintLayout passed on
        // as rootLayout.
        includes.u(0,
            new int[] {2},
            new int[] {R.layout.o12},
            new String[] {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcgvywlcwirhckmjxc544:5<94<:")});
        includes.u(1,
            new int[] {3, 4},
            new int[] {R.layout.o13, R.layout.o16},
            new String[] {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcgvywlcwirhckmjxc5:64==4;=;"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcgvywlcwirhckmjxc5575;6865=")});
        // Slots 5 and 6 are the previous and next ImageViews, so seven slots (0–6) are used.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.lba, 5);
        viewIds.put(R.id.lb8, 6);
    }

    public PlaylistBinding(View view, eI bindingComponent) {
        this(bindingComponent, view, kg_2.kg(bindingComponent, view, 7, includes, viewIds));
    }

    private PlaylistBinding(eI bindingComponent, View view, Object[] boundViews) {
        super(bindingComponent, view, (ItemFrameBinding) boundViews[2], (ImageView) boundViews[5], (ImageView) boundViews[6], (ItemTextBinding) boundViews[3], (HeaderBinding6) boundViews[4], (ConstraintLayout) boundViews[1]);
        if (this.playbackBinding != null) {
            this.playbackBinding.sK = this;
        }
        if (this.progressBinding != null) {
            this.progressBinding.sK = this;
        }
        ((FrameLayout) boundViews[0]).setTag(null);
        if (this.volumeBinding != null) {
            this.volumeBinding.sK = this;
        }
        // Both containers, boundViews[0] and rootLayout, have their tags cleared before this
        // binding is stored on the view under R.id.fxh.
        this.rootLayout.setTag(null);
        view.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final void jY() {
        synchronized(this) {
                // 0x10 lies inside fg's 0x18 mask, so the first pass after construction pushes
                // item, still null, into all three includes.
                dirtyFlags = 0x10L;
        }
        playbackBinding.jY();
        progressBinding.jY();
        volumeBinding.jY();
        pw();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (playbackBinding.fR()) {
            return true;
        }
        if (progressBinding.fR()) {
            return true;
        }
        if (volumeBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 4 is taken, and a value that is not a GiftPanelDialog throws ClassCastException.
        if (4 == variableId) {
            setItem((app.blockdialog.GiftPanelDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void nN(LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        playbackBinding.nN(lifecycleOwner);
        progressBinding.nN(lifecycleOwner);
        volumeBinding.nN(lifecycleOwner);
    }

    @Override
    public final void setItem(GiftPanelDialog item) {
        // The field is written before 0x8 is flagged, so the fg that clears the bit reads this
        // item.
        this.item = item;
        synchronized(this) {
                dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        pw();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // For fieldId 0, the bit set is 1 << localFieldId: playback 0x1, progress 0x2, volume 0x4.
        // Any other fieldId, for example hv(1, 2, x), returns false.
        switch (localFieldId) {
            case 0 :
                ItemFrameBinding changedPlayback = (ItemFrameBinding) object;
                return onChangePlaybackBinding(fieldId);
            case 1 :
                ItemTextBinding changedProgress = (ItemTextBinding) object;
                return onChangeProgressBinding(fieldId);
            case 2 :
                return onChangeVolumeBinding((HeaderBinding6) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePlaybackBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeProgressBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVolumeBinding(HeaderBinding6 VolumeBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.blockdialog.GiftPanelDialog item = this.item;
        // 0x18 is the item bit 0x8 combined with invalidate-all 0x10. A mask of 0x2 from a
        // progress change gives 0 and skips the setters, while 0xA gives 0x8 and rebinds.
        // volumeBinding takes the item through bindState, not setItem.
        if ((dirtyFlags & 0x18L) != 0) {
                    playbackBinding.setItem(item);
                    progressBinding.setItem(item);
                    volumeBinding.bindState(item);
        }
        // al runs on all three includes on every pass.
        playbackBinding.al();
        progressBinding.al();
        volumeBinding.al();
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): PlaybackBinding
        flag 1 (0x2L): ProgressBinding
        flag 2 (0x4L): VolumeBinding
        flag 3 (0x8L): item
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
