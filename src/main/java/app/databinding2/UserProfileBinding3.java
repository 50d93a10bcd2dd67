/*
 * Concrete UserCardBinding for a layout with four included sub-layouts and three extra views. The
 * public constructor gets an 8-slot array from kg_2.kg using the includes and id map from the
 * static block. The private constructor casts those slots into the superclass, assigns this
 * binding to each nested binding's sK field, tags the root and calls jY. A dirtyFlags mask then
 * drives fR, fg and hv together with all four children.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

import app.strings.ReviewConfig;

public final class UserProfileBinding3 extends UserCardBinding {

    public static final kg_2.cD includes = new kg_2.cD(8);
    public static final SparseIntArray viewIdMap;

    static {
        String[] layouts = {ReviewConfig.decodeString("i|xvegxcmrgpyhiczwcvssqcywivcxmgoixc5<===458;<"),
                ReviewConfig.decodeString("i|xvegxcmrgpyhiczwcvssqcywivcxmgoixc8;<:76;7<"),
                ReviewConfig.decodeString("i|xvegxcmrgpyhiczwcvssqcywivcxmgoixc57=<656489"),
                ReviewConfig.decodeString("i|xvegxcmrgpyhiczwcvssqcywivcxmgoixc568:<9<575")};
        // Include slots 1 to 4 pair in order with the four layouts and the four strings; the view
        // ids take slots 5 to 7.
        includes.u(
                0,
                new int[] {1, 2, 3, 4},
                new int[] {R.layout.p8x, R.layout.p8y, R.layout.p8r, R.layout.p8u},
                layouts);
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivAvatar, 5);
        viewIdMap.put(R.id.tvName, 6);
        viewIdMap.put(R.id.i1o, 7);
    }

    /**
     * -1 marks everything pending until the constructor's jY sets the mask to 0x10.
     */
    public long dirtyFlags = -1L;

    public UserProfileBinding3(View root, eI bindingComponent) {
        this(bindingComponent, root, kg_2.kg(bindingComponent, root, 8, UserProfileBinding3.includes, UserProfileBinding3.viewIdMap));
    }

    private UserProfileBinding3(eI bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the parameter order: the header is slot 4, info 1, action 2,
        // footer 3, avatar 5 and level text 6.
        super(bindingComponent, root, (UserHeaderBinding) bindings[4],
                (ImageView) bindings[5], (UserInfoBinding) bindings[1], (UserActionBinding) bindings[2],
                (TextView) bindings[6], (UserFooterBinding) bindings[3]);
        if (this.headerBinding != null) {
            this.headerBinding.sK = this;
        }
        if (this.infoBinding != null) {
            this.infoBinding.sK = this;
        }
        if (this.actionBinding != null) {
            this.actionBinding.sK = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (this.footerBinding != null) {
            this.footerBinding.sK = this;
        }
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public boolean fR() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Returns true on the first of its own mask, or the info, action, footer and header
        // children, that reports pending work.
        if (infoBinding.fR()) {
            return true;
        }
        if (actionBinding.fR()) {
            return true;
        }
        if (footerBinding.fR()) {
            return true;
        }
        if (headerBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public void fg() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        infoBinding.al();
        actionBinding.al();
        footerBinding.al();
        headerBinding.al();
    }

    @Override
    public boolean hv(int localFieldId, int fieldId, Object object) {
        // Local ids 0 to 3 map to info, header, action and footer in that order, each setting bit
        // 0x1, 0x2, 0x4 or 0x8 only when fieldId is 0.
        switch (localFieldId) {
            case 0:
                return onChangeInfo(fieldId);
            case 1:
                return onChangeHeader(fieldId);
            case 2:
                return onChangeAction(fieldId);
            case 3:
                return onChangeFooter((UserFooterBinding) object, fieldId);
        }
        return false;
    }

    public boolean onChangeInfo(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    public boolean onChangeHeader(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }

    public boolean onChangeAction(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooter(UserFooterBinding Footer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }

    @Override
    public void jY() {
        synchronized (this) {
            // Assigns rather than ors, so any pending child bits are replaced by 0x10 before jY
            // cascades to all four children.
            dirtyFlags = 0x10l;
        }
        infoBinding.jY();
        actionBinding.jY();
        footerBinding.jY();
        headerBinding.jY();
        pw();
    }

    @Override
    public boolean m3(int variableId, Object variable) {
        // Accepts any variable id without storing it.
        return true;
    }

    @Override
    public void nN(LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        infoBinding.nN(lifecycleOwner);
        actionBinding.nN(lifecycleOwner);
        footerBinding.nN(lifecycleOwner);
        headerBinding.nN(lifecycleOwner);
    }
}
