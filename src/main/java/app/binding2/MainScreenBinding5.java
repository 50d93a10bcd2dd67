/*
 * Binds a screen layout of 13 slots: a LinearLayout and a ConstraintLayout in slots 0 and 1, five
 * included child bindings in slots 2 to 6 listed in sIncludes, and id-matched views in slots 7 to
 * 12 listed in sViewsWithIds. The private constructor passes eight slots to the base, links each
 * non-null child back to this binding and calls jY. jY, fR and nN handle this binding first and
 * then childBinding1 to childBinding5; fg zeroes the flags and calls each child's al(). dirtyFlags
 * keeps bits 0x1 to 0x10 for the five watched field ids and 0x20 for a full invalidation.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.recyclerview.widget.RecyclerView;

import app.strings.StringTable;

import com.syradex.lite.vibe.app.R;
import app.databinding2.BannerBinding2;

public final class MainScreenBinding5 extends BaseCompositeBinding {

    /**
     * Sized 13, the slot count the public constructor also passes to kg_2.kg.
     */
    public static final kg_2.cD sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1;

    static {
        sIncludes = new kg_2.cD(13);
        // The three arrays are parallel with five entries each: slot 2 goes with layout oqu and
        // the first decoded string, on to slot 6 with oqo and the fifth.
        sIncludes.u(1, new int[] {2,3,4,5,6},
            new int[] {R.layout.oqu,R.layout.oqq,R.layout.oqt,R.layout.oqn,R.layout.oqo},
            new String[] {StringTable.decodeString("i|xvegxcmrgpyhicegxmzmx}cjiihfegoc9474:8=;"),
                StringTable.decodeString("i|xvegxcmrgpyhicegxmzmx}cjiihfegoc55<788<658"),
                StringTable.decodeString("i|xvegxcmrgpyhicegxmzmx}cjiihfegoc5:9549<=<9"),
                StringTable.decodeString("i|xvegxcmrgpyhicegxmzmx}cjiihfegoc565;:7866:"),
                StringTable.decodeString("i|xvegxcmrgpyhicegxmzmx}cjiihfegoc8648<:6;<")});
        // Six ids map to slots 7 to 12; slots 8, 9 and 11 are the ImageView, TextView and
        // RecyclerView handed to the base.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.o3v, 7);
        sViewsWithIds.put(R.id.lji, 8);
        sViewsWithIds.put(R.id.o6r, 9);
        sViewsWithIds.put(R.id.laf, 10);
        sViewsWithIds.put(R.id.i5w, 11);
        sViewsWithIds.put(R.id.lwp, 12);
    }

    public MainScreenBinding5(View root, eI bindingComponent) {
        this(root, bindingComponent, kg_2.kg(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    // The views are mapped before the base constructor runs.
    private MainScreenBinding5(View root, eI bindingComponent, Object[] beans) {
        // The base takes slots in its own parameter order, not slot order: 2, 3, 8, 5, 4, 11, 9,
        // 6.
        super(bindingComponent, root,
                        (TextBaseBinding)beans[2],
                        (ToolbarBinding3)beans[3],
                        (ImageView)beans[8],
                        (BannerBinding2)beans[5],
                        (ActionBinding)beans[4],
                        (RecyclerView)beans[11],
                        (TextView)beans[9],
                        (FooterBinding2)beans[6]);
        // Each child field that is non-null gets its sK pointed at this binding before jY forwards
        // to the children.
        kg_2 label1 = childBinding1;
        if(label1 != null) {
            label1.sK = this;
        }
        kg_2 label2 = childBinding2;
        if(label2 != null) {
            label2.sK = this;
        }
        ((LinearLayout)beans[0]).setTag(null);
        ((ConstraintLayout)beans[1]).setTag(null);
        kg_2 label3 = childBinding4;
        if(label3 != null) {
            label3.sK = this;
        }
        kg_2 label4 = childBinding3;
        if(label4 != null) {
            label4.sK = this;
        }
        kg_2 label5 = childBinding5;
        if(label5 != null) {
            label5.sK = this;
        }
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final void jY() {
        synchronized(this) {
                // Plain assignment, so a full invalidation replaces earlier per-field bits: 0x5
                // becomes 0x20.
                dirtyFlags = 0x20L;
        }
        childBinding1.jY();
        childBinding2.jY();
        childBinding3.jY();
        childBinding4.jY();
        childBinding5.jY();
        pw();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Children are asked in order only while nothing earlier is pending; the first one
        // reporting work returns true.
        if (childBinding1.fR()) {
            return true;
        }
        if (childBinding2.fR()) {
            return true;
        }
        if (childBinding3.fR()) {
            return true;
        }
        if (childBinding4.fR()) {
            return true;
        }
        if (childBinding5.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Field ids 0 to 4 lead to bits 0x1, 0x2, 0x4, 0x8 and 0x10 through the helpers below; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar(fieldId);
            case 1 :
                return onChangeContent(fieldId);
            case 2 :
                return onChangeFooter(fieldId);
            case 3 :
                return onChangeBanner(fieldId);
            case 4 :
                return onChangeAction((ActionBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeContent(int fieldId) {
        // Field id 0 ORs in 0x2 and returns true, so 0x20 becomes 0x22; other ids change nothing
        // and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeToolbar(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFooter(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBanner(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAction(ActionBinding Action, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The base receives the owner first, then children 1 to 5 in order.
        super.nN(lifecycleOwner);
        childBinding1.nN(lifecycleOwner);
        childBinding2.nN(lifecycleOwner);
        childBinding3.nN(lifecycleOwner);
        childBinding4.nN(lifecycleOwner);
        childBinding5.nN(lifecycleOwner);
    }

    @Override
    public final void fg() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        childBinding1.al();
        childBinding2.al();
        childBinding3.al();
        childBinding4.al();
        childBinding5.al();
    }

}
