/*
 * Drives a card binding whose five included holders carry all of the displayed data. It is built
 * from views handed to its constructor, which only forwards them, so mDirtyFlags stays zero until
 * invalidateAll or a holder callback sets a bit. executeBindings clears the bits without reading
 * them and flushes the five holders in a fixed order.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.strings.StringTable;

import com.syradex.lite.vibe.app.R;

public final class DetailPanelBinding extends CardItemBinding2 {

    public DetailPanelBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, ImageView avatarView,
        ImageHolder imageHolder, AnimationHolder animHolder, TitleHolder titleHolder, TextHolder textHolder,
        View separatorView, FooterHolder footerHolder, View dividerView) {
        super(bindingComponent, root, rootLayout, avatarView, imageHolder, animHolder, titleHolder, textHolder,
            separatorView, footerHolder, dividerView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 marks a full invalidation and sits above the five holder bits, 0x1 to 0x10.
                mDirtyFlags = 0x20L;
        }
        textHolder.invalidateAll();
        imageHolder.invalidateAll();
        animHolder.invalidateAll();
        titleHolder.invalidateAll();
        footerHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Its own flags are read first under the lock, then the text, image, animation, title and
        // footer holders are checked in turn; the first one with pending work returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (textHolder.hasPendingBindings()) {
            return true;
        }
        if (imageHolder.hasPendingBindings()) {
            return true;
        }
        if (animHolder.hasPendingBindings()) {
            return true;
        }
        if (titleHolder.hasPendingBindings()) {
            return true;
        }
        if (footerHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // No variable is stored, and every id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        textHolder.setLifecycleOwner(lifecycleOwner);
        imageHolder.setLifecycleOwner(lifecycleOwner);
        animHolder.setLifecycleOwner(lifecycleOwner);
        titleHolder.setLifecycleOwner(lifecycleOwner);
        footerHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Each case acts on fieldId 0 only. Case 0 (AnimationHolder) sets 0x1 through
        // onTitleChanged, case 1 (TitleHolder) 0x2, case 2 (FooterHolder) 0x4, case 3 (TextHolder)
        // 0x8, and case 4 (ImageHolder) sets 0x10 inline. For example, a footer change with
        // fieldId 0 adds 0x4 and returns true.
        switch (localFieldId) {
            case 0 :
                AnimationHolder animation = (AnimationHolder) object;
                return onTitleChanged(fieldId);
            case 1 :
                TitleHolder title = (TitleHolder) object;
                return onSubtitleChanged(fieldId);
            case 2 :
                FooterHolder footer = (FooterHolder) object;
                return onIconChanged(fieldId);
            case 3 :
                TextHolder text = (TextHolder) object;
                return onBadgeChanged(fieldId);
            case 4 :
                ImageHolder image = (ImageHolder) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onTitleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubtitleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIconChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBadgeChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The bits are cleared without being read because nothing here is pushed into the holders;
        // any change marked above leads only to the holder flushes that follow.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        textHolder.executePendingBindings();
        imageHolder.executePendingBindings();
        animHolder.executePendingBindings();
        titleHolder.executePendingBindings();
        footerHolder.executePendingBindings();
    }
    // dirty flag
    public long mDirtyFlags;
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots are sized here: the root, five includes and three id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        String[] layouts = {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcwievglckymhic655=457754"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcwievglckymhic58<:;98<;6"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcwievglckymhic599;=;:=7<"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcwievglckymhic6<=<6454<"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcwievglckymhic8;;695:6")};
        // Parent slot 0 owns includes 1 to 5 with layouts j53, j52, j56, j57 and j54, and the
        // names array follows the same order.
        sIncludes.u(0, 
            new int[] {1, 2, 3, 4, 5},
            new int[] {R.layout.j53, R.layout.j52, R.layout.j56, R.layout.j57, R.layout.j54},
            layouts);
        sViewsWithIds = new SparseIntArray();
        // Ids leq, oaj and o_m map to slots 6, 7 and 8.
        sViewsWithIds.put(R.id.leq, 6);
        sViewsWithIds.put(R.id.oaj, 7);
        sViewsWithIds.put(R.id.o_m, 8);
    }
}
