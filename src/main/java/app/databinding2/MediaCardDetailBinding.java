/*
 * Binds the media card detail layout. kg_2.kg fills a ten-slot array from the root using a static
 * table of four included layouts and five id-mapped views, and the private constructor casts those
 * slots into MediaCardBinding. mDirtyFlags, changed only while synchronized on this, records
 * pending work: hv sets one bit per local field, fR reports work here or in any include, fg clears
 * it, and jY forces a full rebind. Rebind and lifecycle calls are forwarded to the four includes
 * in a fixed order.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import strings.StringTable;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView;
import com.syradex.lite.vibe.app.lib_commons.widget.TightTextView;

public final class MediaCardDetailBinding extends MediaCardBinding  {

    public static final androidx.databinding.kg_2.cD sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // Pending-change bits, one per included binding; 0x10 requests a full rebind.
    public long mDirtyFlags = -1L;

    static {
        // The 10 here and the 10 passed to kg below line up with the highest slot, 9. Slot 0 is
        // the root layout, slots 1 to 4 are the included layouts, and slots 5 to 9 are the views
        // listed in sViewsWithIds.
        sIncludes = new androidx.databinding.kg_2.cD(10);
        sIncludes.u(
            0
            , new int[] {1, 2, 3, 4}
            , new int[] {R.layout.pa_,
                R.layout.pa4,
                R.layout.paa,
                R.layout.pa5}
            , new String[] {StringTable.decodeString("i|xvegxcmrgpyhiczmi{ckmjxcpevkiceqsyrxcjpsexc6=:85<895"), StringTable.decodeString("i|xvegxcmrgpyhiczmi{ckmjxcpevkiceqsyrxcjpsexc5:;5:=4786"), StringTable.decodeString("i|xvegxcmrgpyhiczmi{ckmjxcpevkiceqsyrxcjpsexc=;65=6865"), StringTable.decodeString("i|xvegxcmrgpyhiczmi{ckmjxcpevkiceqsyrxcjpsexc7=5;:949<")});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fc_, 5);
        sViewsWithIds.put(R.id.iyy, 6);
        sViewsWithIds.put(R.id.iyt, 7);
        sViewsWithIds.put(R.id.lfe, 8);
        sViewsWithIds.put(R.id.in3, 9);
    }

    public MediaCardDetailBinding(View root, androidx.databinding.eI bindingComponent) {
        this(bindingComponent, root, androidx.databinding.kg_2.kg(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Slot order matters: 1 becomes leadingBinding, 2 actionBinding, 3 contentBinding, 4
     * trailingBinding, 5 animView, 6 captionView, 8 avatarView and 9 titleView. A slot whose
     * object disagrees with the cast throws ClassCastException.
     */
    private MediaCardDetailBinding(androidx.databinding.eI bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (AnimEffectView) bindings[5],
            (ContentBinding) bindings[3],
            (ImageView) bindings[8],
            (LeadingBinding) bindings[1],
            (TextView) bindings[9],
            (TrailingBinding) bindings[4],
            (ActionBinding) bindings[2],
            (TightTextView) bindings[6]);
        // Each include's sK is pointed back at this binding before jY runs, so the include wiring
        // is in place when the first full rebind is requested.
        if (this.contentBinding != null) {
            this.contentBinding.sK = this;
        }
        if (this.leadingBinding != null) {
            this.leadingBinding.sK = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (this.trailingBinding != null) {
            this.trailingBinding.sK = this;
        }
        if (this.actionBinding != null) {
            this.actionBinding.sK = this;
        }
        // Tags the root with this binding under R.id.fxh. The constructor then ends with jY(),
        // which replaces the initial -1 flags with 0x10.
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            // Own pending bits are checked under the lock. The includes are then asked outside it,
            // and the first one that reports true skips the rest.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (leadingBinding.fR()) {
            return true;
        }
        if (actionBinding.fR()) {
            return true;
        }
        if (contentBinding.fR()) {
            return true;
        }
        if (trailingBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized(this) {
                // The flags are cleared before the includes are processed, so any bit that hv sets
                // during those calls is kept for the next pass.
                mDirtyFlags = 0L;
        }
        leadingBinding.al();
        actionBinding.al();
        contentBinding.al();
        trailingBinding.al();
    }

    public final boolean onChangeCaption(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeBadge(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeThumbnail(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeThumbnail(fieldId);
            case 1 :
                return onChangeCaption(fieldId);
            case 2 :
                return onChangeBadge(fieldId);
            case 3 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void jY() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        leadingBinding.jY();
        actionBinding.jY();
        contentBinding.jY();
        trailingBinding.jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable)  {
        // Reports true for any id and ignores the variable; nothing is stored.
        return true;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        leadingBinding.nN(lifecycleOwner);
        actionBinding.nN(lifecycleOwner);
        contentBinding.nN(lifecycleOwner);
        trailingBinding.nN(lifecycleOwner);
    }
}
