/*
 * Builds and tracks a titled layout on top of ConstraintBinding with one included part. The static
 * block assembles the include's string character by character, passes index 1 and layout p_c to u
 * for slot 0, and maps ids fic and igb to slots 2 and 3, which the constructor casts to the
 * ConstraintLayout and the TextView. dirtyFlags gets 0x1 when the card part reports field 0 and
 * 0x2 from jY; fR, jY and nN also reach the card part, and fg clears the mask and then calls al on
 * it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

public final class SimpleTitleBinding extends ConstraintBinding  {

    public static final androidx.databinding.kg_2.cD sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // decode each printable ASCII character; other characters are kept as they are
        char[] decoded = new char[47];
        // The index runs over exactly 47 characters, the length of both the literal and the output
        // array.
        for (int index = 0; index < 47; index++) {
            int code = "i|xvegxcmrgpyhictstcq}cfekcqsvic{mrhs{c=697:4<=".charAt(index);
            if (code <= 127 && code >= 33) {
                // Characters from 33 to 127 go through hW with 33, 4 and 94; a negative result is
                // raised by 94, and then 33 is added back.
                int shifted = androidx.appcompat.widget.DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            decoded[index] = (char) code;
        }
        String[] includeArray0 = {new String(decoded)
        };
        int[] includeArray1 = {1};
        int[] includeArray2 = {R.layout.p_c};
        sIncludes = new androidx.databinding.kg_2.cD(4);
        sIncludes.u(0, includeArray1, includeArray2, includeArray0);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fic, 2);
        sViewsWithIds.put(R.id.igb, 3);
    }
    
    /**
     * All bits are set until the constructor's jY sets 0x2.
     */
    public long dirtyFlags = -1L;

    public SimpleTitleBinding(View root, androidx.databinding.eI component
       ) {
        this(component, root, kg(component, root, 4, sIncludes, sViewsWithIds));
    }

    private SimpleTitleBinding(androidx.databinding.eI component, View root, Object[] bindings) {
        super(component, root
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (app.binding2.BareBindingBase) bindings[1]
        , (TextView) bindings[3]);
  
        // Only the sK write is guarded; fR, fg, jY and nN call cardPart directly.
        if (cardPart != null) {
            cardPart.sK = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.fxh, this);
        jY();
    }
    
    @Override
    public final boolean fR() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        if (cardPart.fR()) {
            return true;
        }



        return false;
    }

    @Override
    public final void fg() {
        synchronized(this) {
                dirtyFlags = 0;
        }

        cardPart.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Only local id 0, the card part, with field id 0 sets 0x1; every other pair returns
        // false. Example: a mask of 0x2 becomes 0x3 on hv(0, 0, card).
        switch (localFieldId) {
            case 0 : {
                app.binding2.BareBindingBase cardModel = (app.binding2.BareBindingBase) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void jY() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        cardPart.jY();
        pw();
    }
    
    @Override
    public final boolean m3(int localFieldId, Object obj) {
        return true;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        cardPart.nN(lifecycleOwner);
    }
}
