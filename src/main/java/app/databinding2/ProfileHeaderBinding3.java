/*
 * Builds the profile header card. kg_2.kg fills a nine-slot array from the root using the
 * statically built include table and id map, and the private constructor casts those slots into
 * the fields of AvatarCardBindingBase. mDirtyFlags, locked on this, records pending work: hv sets
 * one bit per local field, fR checks this binding and then its four includes, fg clears the bits,
 * and jY sets 0x10 and passes the rebind down. Lifecycle owners are forwarded to the includes as
 * well.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import strings.StringTable;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.widget.AvatarImageView;

public final class ProfileHeaderBinding3 extends AvatarCardBindingBase  {

    public static final androidx.databinding.kg_2.cD sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // Pending-change bits, one per included binding; 0x10 requests a full rebind.
    public long mDirtyFlags = -1L;

    static {
        // There are nine slots: 0 is the root ConstraintLayout, 1 to 4 are the included layouts,
        // and 5 to 8 are the views keyed in sViewsWithIds.
        sIncludes = new androidx.databinding.kg_2.cD(9);
        sIncludes.u(
            0
            , new int[] {1, 2, 3, 4}
            , new int[] {R.layout.pa6,
                R.layout.pa2,
                R.layout.pa7,
                R.layout.pa3}
            , new String[] {StringTable.decodeString("i|xvegxcmrgpyhiczmi{ckmjxcjpsexcermqc585<=99555"), StringTable.decodeString("i|xvegxcmrgpyhiczmi{ckmjxcjpsexcermqc55:<956=:;"), StringTable.decodeString("i|xvegxcmrgpyhiczmi{ckmjxcjpsexcermqc;977479;="), StringTable.decodeString("i|xvegxcmrgpyhiczmi{ckmjxcjpsexcermqc5954:::8;=")});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idt, 5);
        sViewsWithIds.put(R.id.iyt, 6);
        sViewsWithIds.put(R.id.is2, 7);
        sViewsWithIds.put(R.id.ip7, 8);
    }

    public ProfileHeaderBinding3(View root, androidx.databinding.eI bindingComponent) {
        this(bindingComponent, root, androidx.databinding.kg_2.kg(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 1 is avatarBinding, 2 badgeBinding, 3 progressBinding, 4 bannerBinding, 5
     * avatarImageView, 7 levelView and 8 nameView. These indices must stay in step with the static
     * tables or the casts fail.
     */
    private ProfileHeaderBinding3(androidx.databinding.eI bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (EffectBinding) bindings[1],
            (AvatarBinding7) bindings[4],
            (ProgressBinding) bindings[3],
            (AvatarImageView) bindings[5],
            (TextView) bindings[8],
            (TextView) bindings[7],
            (CountTextBinding2) bindings[2]);
        // Links each include back to this binding through sK. All four are set before jY, and each
        // null check only skips its own assignment.
        if (this.avatarBinding != null) {
            this.avatarBinding.sK = this;
        }
        if (this.bannerBinding != null) {
            this.bannerBinding.sK = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (this.progressBinding != null) {
            this.progressBinding.sK = this;
        }
        if (this.badgeBinding != null) {
            this.badgeBinding.sK = this;
        }
        // The root carries this binding under the R.id.fxh tag, and jY() at the end replaces the
        // initial all-ones flag value with 0x10.
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Includes are polled in the order avatar, badge, progress, banner, and the first true
        // ends the check.
        if (avatarBinding.fR()) {
            return true;
        }
        if (badgeBinding.fR()) {
            return true;
        }
        if (progressBinding.fR()) {
            return true;
        }
        if (bannerBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
        avatarBinding.al();
        badgeBinding.al();
        progressBinding.al();
        bannerBinding.al();
    }

    public final boolean onChangeTitle(int fieldId) {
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

    public final boolean onChangeAvatar(int fieldId) {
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

    public final boolean onChangeSubtitle(int fieldId) {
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

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeAvatar(fieldId);
            case 1 :
                return onChangeTitle(fieldId);
            case 2 :
                return onChangeSubtitle(fieldId);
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
        avatarBinding.jY();
        badgeBinding.jY();
        progressBinding.jY();
        bannerBinding.jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable)  {
        return true;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        avatarBinding.nN(lifecycleOwner);
        badgeBinding.nN(lifecycleOwner);
        progressBinding.nN(lifecycleOwner);
        bannerBinding.nN(lifecycleOwner);
    }
}
