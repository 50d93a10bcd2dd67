/*
 * Binds a now-playing song layout to five included bindings (time, artwork, subtitle, buttons and
 * footer), plus two ConstraintLayouts, an ImageView, a TextView and a MarqueeTextView, all taken
 * from an eleven-slot array filled by mapBindings. The constructor clears the tags, sets sK on
 * each non-null included binding, stores itself on the root view and ends with jY. mDirtyFlags
 * gives one bit to each of local fields 0 to 4 and gives 0x20 to jY. fR, fg, jY and
 * setLifecycleOwner each walk the five included bindings after handling this binding's own state.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.strings.StringTable;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.widget.MarqueeTextView;

public final class ItemSongBinding extends NowPlayingBinding2 {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    public static final SparseIntArray SPARSE_VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(
                11);
        // Slots 0, 1 and 2 supply indices 4 and 5, then 3, then 6 and 7, which the constructor
        // casts to ArtworkBinding, SubtitleBinding4, TimeBinding, FooterBinding2 and
        // ButtonsBinding; reordering either side breaks those casts.
        INCLUDES.u(0,
                new int[]{4, 5},
                new int[]{R.layout.jfm, R.layout.jfj},
                new String[]{StringTable.decodeString("i|xvegxcmrgpyhicjvekqirxcvssqclsyvcverocpmwxc64=4;7<9:7"), StringTable.decodeString("i|xvegxcmrgpyhicjvekqirxcvssqclsyvcverocpmwxc86:;6=::5")});
        INCLUDES.u(1,
                new int[]{3},
                new int[]{R.layout.jfg},
                new String[]{StringTable.decodeString("i|xvegxcmrgpyhicjvekqirxcvssqclsyvcverocpmwxc5<47778494")});
        INCLUDES.u(2,
                new int[]{6, 7},
                new int[]{R.layout.jfp, R.layout.jfk},
                new String[]{StringTable.decodeString("i|xvegxcmrgpyhicjvekqirxcvssqclsyvcverocpmwxc;8<:5<6:6"), StringTable.decodeString("i|xvegxcmrgpyhicjvekqirxcvssqclsyvcverocpmwxc<995;;899")});
        SPARSE_VIEW_IDS = new SparseIntArray();
        // The ids fill indices 8 to 10, which the constructor casts to MarqueeTextView, ImageView
        // and TextView, keeping every index below the count of 11.
        SPARSE_VIEW_IDS.put(R.id.iz6, 8);
        SPARSE_VIEW_IDS.put(R.id.ivAvatar, 9);
        SPARSE_VIEW_IDS.put(R.id.ijf, 10);
    }
    /**
     * Starts at -1 and is overwritten with 0x20 by the constructor's jY call.
     */
    public long mDirtyFlags = -1;

    public ItemSongBinding(View root, DataBindingComponent component) {
        this(component, root, mapBindings(component, root, 11,
                INCLUDES, SPARSE_VIEW_IDS));
    }

    private ItemSongBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root,
        (ConstraintLayout) bindings[1],
        (ConstraintLayout) bindings[2],
        (ImageView) bindings[9] ,
        (ArtworkBinding) bindings[4] ,
        (TextView) bindings[10] ,
        (TimeBinding) bindings[3] ,
        (SubtitleBinding4) bindings[5] ,
        (ButtonsBinding) bindings[7] ,
        (FooterBinding2) bindings[6] ,
        (MarqueeTextView) bindings[8]
        );

        this.headerLayout.setTag(null);
        this.contentLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // link the included bindings to this one
        if (this.artwork != null) {
            this.artwork.sK = this;
        }
        if (this.time != null) {
            this.time.sK = this;
        }
        if (this.subtitle != null) {
            this.subtitle.sK = this;
        }
        if (this.buttons != null) {
            this.buttons.sK = this;
        }
        if (this.footer != null) {
            this.footer.sK = this;
        }

        // Storing the binding under id fxh lets code that holds only the root view fetch it again
        // with getTag(R.id.fxh).
        root.setTag(R.id.fxh, this);

        jY();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The checks run in a fixed order and stop at the first included binding with pending
        // work, so the later ones are not asked.
        if (time.fR()) {
            return true;
        }
        if (artwork.fR()) {
            return true;
        }
        if (subtitle.fR()) {
            return true;
        }
        if (footer.fR()) {
            return true;
        }
        if (buttons.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        // The flags are reset before the five al calls, so a bit set while they run stays for the
        // next pass.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        time.al();
        artwork.al();
        subtitle.al();
        footer.al();
        buttons.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Local field ids 0 to 4 each map to their own bit, 0x1, 0x2, 0x4, 0x8 and 0x10, and only
        // for field id 0; for example hv(3, 0, x) goes through onChangeSubtitleFlag and sets 0x8,
        // while hv(3, 2, x) returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCoverFlag(fieldId);
            case 1 :
                return onChangeAvatarFlag(fieldId);
            case 2 :
                return onChangeTitleFlag(fieldId);
            case 3 :
                return onChangeSubtitleFlag(fieldId);
            case 4 :
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeCoverFlag(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeAvatarFlag(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeTitleFlag(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeSubtitleFlag(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
                // 0x20 is the first bit above the five used by hv, so unlike the three-bit
                // bindings in this package the reset bit here is not 0x4, which hv's local field 2
                // already uses.
                mDirtyFlags = 0x20L;
        }
        time.jY();
        artwork.jY();
        subtitle.jY();
        footer.jY();
        buttons.jY();
        pw();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
            return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        time.setLifecycleOwner(lifecycleOwner);
        artwork.setLifecycleOwner(lifecycleOwner);
        subtitle.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
        buttons.setLifecycleOwner(lifecycleOwner);
    }

}
