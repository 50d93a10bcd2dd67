/*
 * Concrete binding for the card layout declared by BaseCardBinding2, with nine mapped slots and
 * four included bindings. The constructor hands the views and includes to the base class, links
 * each include back to this binding and requests a full rebind. Pending checks, execution,
 * invalidation and the lifecycle owner go to this binding and then to the badge, avatar, row and
 * icon includes, in that order. hv turns change reports from an include into a dirtyFlags bit.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class ExtendedCardBinding extends BaseCardBinding2 {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIdMap;
    /**
     * Bits are 0x1 for the icon include (SubtitleTextBinding3), 0x2 for the row include, 0x4 for
     * the avatar include and 0x8 for the badge include; invalidateAll sets 0x10.
     */
    public long dirtyFlags = -1;
    public ExtendedCardBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    // Receives the views mapped from the layout once.
    private ExtendedCardBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 1 holds the badge include and slots 2 to 4 hold the avatar, row and icon includes.
        // Slots 5 and 7 are the header and content views, and slot 8 is the title.
        super(bindingComponent, root, (View) bindings[5], (View) bindings[7], (AppCompatTextView) bindings[8], (DividerBinding3) bindings[2], (LabelTextBinding3) bindings[3], (SubtitleTextBinding3) bindings[4], (AvatarImageBinding2) bindings[1]);
        final AppCompatTextView appcompattextview0 = (AppCompatTextView) bindings[6];
        if (avatarBinding != null) {
            avatarBinding.mContainingBinding = this;
        }
        if (rowBinding != null) {
            rowBinding.mContainingBinding = this;
        }
        if (iconBinding != null) {
            iconBinding.mContainingBinding = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (badgeBinding != null) {
            badgeBinding.mContainingBinding = this;
        }
        root.setTag(R.id.fxh, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are tested first, then each include in turn; the first pending one returns
            // true without asking the rest.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (badgeBinding.hasPendingBindings()) {
            return true;
        }
        if (avatarBinding.hasPendingBindings()) {
            return true;
        }
        if (rowBinding.hasPendingBindings()) {
            return true;
        }
        if (iconBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        badgeBinding.al();
        avatarBinding.al();
        rowBinding.al();
        iconBinding.al();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is bit 0x10, above the four include bits, so a full rebind and an include change
            // stay distinguishable: after a row change the flags read 16 | 2 = 18.
            dirtyFlags = 16;
        }
        badgeBinding.invalidateAll();
        avatarBinding.invalidateAll();
        rowBinding.invalidateAll();
        iconBinding.invalidateAll();
        requestRebind();
    }

    // Marks the dirty bit of the included binding that changed.
    @Override
    public boolean hv(int localFieldId, int fieldId, Object object) {
        // localFieldId 0 to 3 select the icon, row, avatar and badge includes. Only fieldId 0 sets
        // a bit, so other field ids and unknown local ids return false.
        switch (localFieldId) {
            case 0:
                final SubtitleTextBinding3 title = (SubtitleTextBinding3) object;
                return onChangeTitle(fieldId);
            case 1:
                final LabelTextBinding3 subtitle = (LabelTextBinding3) object;
                return onChangeSubtitle(fieldId);
            case 2:
                final DividerBinding3 divider = (DividerBinding3) object;
                return onChangeDivider(fieldId);
            case 3:
                final AvatarImageBinding2 badge = (AvatarImageBinding2) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubtitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDivider(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is set on this binding first and then handed to each include, so all of them
        // share it.
        super.setLifecycleOwner(lifecycleOwner);
        badgeBinding.setLifecycleOwner(lifecycleOwner);
        avatarBinding.setLifecycleOwner(lifecycleOwner);
        rowBinding.setLifecycleOwner(lifecycleOwner);
        iconBinding.setLifecycleOwner(lifecycleOwner);
    }

	@Override
	public boolean setVariable(int variableId, Object value) {
		return true;
	}

    static {
        // The nine slots match mapBindings above; the entry under slot 0 lists include slots 1 to
        // 4, with one layout for each.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.u(0, 
            new int[] { 1, 2, 3, 4  },
            new int[] { R.layout.o0e, R.layout.o0b, R.layout.o09, R.layout.o0h  },
            new String[] { LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcjewxcte}cxmtwc875;66=59"), LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcjewxcte}cxmtwc8<589:5;;"), LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcjewxcte}cxmtwc55:4;74459"), LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcjewxcte}cxmtwc<875<44<;")  });
        // Slots 5 to 8 are found by id: 5 is the header view, 6 a text view, 7 the content view
        // and 8 the title.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ff0, 5);
        viewIdMap.put(R.id.l09, 6);
        viewIdMap.put(R.id.flm, 7);
        viewIdMap.put(R.id.ft0, 8);
    }
}
