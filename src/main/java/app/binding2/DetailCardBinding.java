/*
 * Binds a layout that nests four includes (status, actions, footer, count) under a root
 * ConstraintLayout and passes one RatingDialog item down to all of them. setItem stores the item,
 * ORs bit 0x10 into dirtyFlags and calls notifyPropertyChanged and pw. A later fg takes and clears
 * the mask under the lock and pushes the item into each include only when the item bit or the
 * invalidate-all bit 0x20 is set. hv records include changes as bits 0x1–0x8, which fR sees but
 * which choose no work in fg beyond the al calls.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

import app.dialog3.RatingDialog;
import app.strings.StringTable;

public final class DetailCardBinding extends ResultRowBinding  {

    public static final kg_2.cD includes = new kg_2.cD(9);
    public static final SparseIntArray viewIds;
    static {
        // Include slots match the constructor casts: 1 is the footer (PresenterBindingBase), 2
        // actions, 3 status (AvatarPresenterBinding) and 4 count. The layouts and tag strings pair
        // with them by position.
        includes.u(0,
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.oyk, R.layout.oyn, R.layout.oyt, R.layout.oyq},
            new String[] {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcerglsvcvexmrkc5;64=;==86"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcerglsvcvexmrkc68:4=:<="), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcerglsvcvexmrkc9:5967954"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcerglsvcvexmrkc5=59;7579;")});
        // Plain view slots 5–8 follow the includes, giving nine slots (0–8), the 9 used here and
        // by the public constructor.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.fhn, 5);
        viewIds.put(R.id.fk5, 6);
        viewIds.put(R.id.fhu, 7);
        viewIds.put(R.id.lzd, 8);
    }

    public DetailCardBinding(View view, eI bindingComponent) {
        this(bindingComponent, view, kg_2.kg(bindingComponent, view, 9, includes, viewIds));
    }

    private DetailCardBinding(eI bindingComponent, View view, Object[] boundViews) {
        // The super call does not follow slot order: slot 3 comes first as status, then 2, 1, 8
        // and 4. An index that points at the wrong slot makes the cast throw ClassCastException.
        super(bindingComponent, view, (AvatarPresenterBinding) boundViews[3], (ActionsBinding) boundViews[2], (PresenterBindingBase) boundViews[1], (TextView) boundViews[8], (CountBinding) boundViews[4]);
        ImageView image = (ImageView) boundViews[5];
        TextView secondLabel = (TextView) boundViews[7];
        TextView firstLabel = (TextView) boundViews[6];
        // Each include that is present gets this binding in its sK field before the root tag is
        // cleared and jY runs.
        if (this.statusBinding != null) {
            this.statusBinding.sK = this;
        }
        if (this.actionsBinding != null) {
            this.actionsBinding.sK = this;
        }
        if (this.footerBinding != null) {
            this.footerBinding.sK = this;
        }
        ((ConstraintLayout) boundViews[0]).setTag(null);
        if (this.countBinding != null) {
            this.countBinding.sK = this;
        }
        view.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final void jY() {
        synchronized(this) {
                // 0x20 alone replaces the mask, and since it falls inside fg's 0x30 test, the next
                // fg pushes the current item into every include, even when that item is null.
                dirtyFlags = 0x20L;
        }
        footerBinding.jY();
        actionsBinding.jY();
        statusBinding.jY();
        countBinding.jY();
        pw();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Own flags come first, then the includes in the order footer, actions, status, count, and
        // the first true ends the scan.
        if (footerBinding.fR()) {
            return true;
        }
        if (actionsBinding.fR()) {
            return true;
        }
        if (statusBinding.fR()) {
            return true;
        }
        if (countBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is taken, and the cast throws ClassCastException if the value is not
        // a RatingDialog. Any other id returns false and changes nothing.
        if (4 == variableId) {
            setItem((app.dialog3.RatingDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void nN(LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        footerBinding.nN(lifecycleOwner);
        actionsBinding.nN(lifecycleOwner);
        statusBinding.nN(lifecycleOwner);
        countBinding.nN(lifecycleOwner);
    }

    @Override
    public final void setItem(RatingDialog item) {
        // The field is written before bit 0x10 is set, so the fg that clears that bit reads this
        // item. Id 4 passed to notifyPropertyChanged is the same id m3 routes here.
        this.item = item;
        synchronized(this) {
                dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        pw();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // For fieldId 0, each case ORs in 1 << localFieldId: actions 0x1, footer 0x2, count 0x4,
        // status 0x8. Any other localFieldId, such as 4, returns false.
        switch (localFieldId) {
            case 0 :
                ActionsBinding changedActions = (ActionsBinding) object;
                return onChangeActionsBinding(fieldId);
            case 1 :
                PresenterBindingBase changedFooter = (PresenterBindingBase) object;
                return onChangeFooterBinding(fieldId);
            case 2 :
                CountBinding changedCount = (CountBinding) object;
                return onChangeCountBinding(fieldId);
            case 3 :
                return onChangeStatusBinding((AvatarPresenterBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFooterBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeActionsBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCountBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusBinding(AvatarPresenterBinding StatusBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        // Copying and then zeroing under the lock means a setItem arriving during this pass sets
        // 0x10 again and is handled by the next pass, not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.dialog3.RatingDialog item = this.item;
        // 0x30 is the item bit 0x10 combined with the invalidate-all bit 0x20. A mask of 0x11
        // (actions changed plus a new item) gives 0x10 and pushes the item. A mask of 0x5 gives 0
        // and skips the setters, so only the al calls run.
        if ((dirtyFlags & 0x30L) != 0) {
                    statusBinding.setPresenter(item);
                    actionsBinding.setItem(item);
                    footerBinding.setPresenter(item);
                    countBinding.setItem(item);
        }
        // al runs on every include on every pass, whether or not its bit was set.
        footerBinding.al();
        actionsBinding.al();
        statusBinding.al();
        countBinding.al();
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ActionsBinding
        flag 1 (0x2L): FooterBinding
        flag 2 (0x4L): CountBinding
        flag 3 (0x8L): StatusBinding
        flag 4 (0x10L): item
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
