/*
 * Concrete home-card binding whose pending state is the union of its own dirtyFlags and six
 * included child bindings. The static block fills INCLUDES in two calls, one with include ids 2 to
 * 6 and five layouts, one with include id 7 and a single layout, each paired with StringTable
 * strings, then maps six view ids to indexes 8 to 13 in VIEW_IDS. fR, fg, jY and nN each act on
 * this binding and then call through to footerBinding, cardInfo, header, bodyBinding, photoBinding
 * and arrowImage in that order. hv maps a child's fieldId 0 notice on localFieldId 0 to 5 to a
 * single bit from 0x1 to 0x20.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

import app.strings.StringTable;

public final class HomeBinding extends CardBaseBinding {

    public static final androidx.databinding.kg_2.cD INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    static  {
        INCLUDES = new androidx.databinding.kg_2.cD(14);
        String[] _includes = new String[]{StringTable.decodeString("i|xvegxcmrgpyhicjvekqirxctvmzexicvssqcfsxxsqcfxrwc5:76<7=8;7"), StringTable.decodeString("i|xvegxcmrgpyhicjvekqirxctvmzexicvssqcfsxxsqcfxrwc5<66986:=<"), StringTable.decodeString("i|xvegxcmrgpyhicjvekqirxctvmzexicvssqcfsxxsqcfxrwc=577:4=77"), StringTable.decodeString("i|xvegxcmrgpyhicjvekqirxctvmzexicvssqcfsxxsqcfxrwc5;<<;:9=95"), StringTable.decodeString("i|xvegxcmrgpyhicjvekqirxctvmzexicvssqcfsxxsqcfxrwc9;5<9<779")};
        int[] _includeIds = new int[]{2, 3, 4, 5, 6};
        int[] _levels = new int[]{R.layout.ji7, R.layout.ji5, R.layout.jid, R.layout.ji4, R.layout.ji8};
        INCLUDES.u(0, _includeIds, _levels, _includes);
        // Include id 7 goes into a separate group, passed to INCLUDES.u with 1 rather than 0 as
        // the first argument.
        String[] _includes_1 = new String[]{StringTable.decodeString("i|xvegxcmrgpyhicjvekqirxctvmzexicvssqcfsxxsqcfxrwc5;=;5:=<9<")};
        int[] _includeIds_1 = new int[]{7};
        int[] _levels_1 = new int[]{R.layout.ji_};
        INCLUDES.u(1, _includeIds_1, _levels_1, _includes_1);
        VIEW_IDS = new SparseIntArray();
        // View indexes start at 8, right after the last include id, 7.
        VIEW_IDS.put(R.id.ll2, 8);
        VIEW_IDS.put(R.id.li9, 9);
        VIEW_IDS.put(R.id.ll6, 10);
        VIEW_IDS.put(R.id.fic, 11);
        VIEW_IDS.put(R.id.igb, 12);
        VIEW_IDS.put(R.id.lee, 13);
    }

    // One bit per included binding that changed; 0x40 marks everything dirty
    public long dirtyFlags;

    /**
     * Returns true as soon as any source is dirty: own flags under the lock first, then each child
     * in order; false only when all seven checks are clean. Example: flags 0 and a dirty header
     * stop the checks at the third child.
     */
    @java.lang.Override
    public final boolean fR() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (footerBinding.fR()) {
            return true;
        }
        if (cardInfo.fR()) {
            return true;
        }
        if (header.fR()) {
            return true;
        }
        if (bodyBinding.fR()) {
            return true;
        }
        if (photoBinding.fR()) {
            return true;
        }
        if (arrowImage.fR()) {
            return true;
        }
        return false;
    }

    /**
     * Zeroes its own flags under the lock, then calls al on each child outside it, in the same
     * order as fR.
     */
    @java.lang.Override
    public final void fg() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

        footerBinding.al();
        cardInfo.al();
        header.al();
        bodyBinding.al();
        photoBinding.al();
        arrowImage.al();
    }

    /**
     * Replaces the flags with 0x40, a bit distinct from the six per-child bits 0x1 to 0x20; each
     * child gets jY before pw is called on this binding.
     */
    @java.lang.Override
    public final void jY() {
        synchronized (this) {
            this.dirtyFlags = 0x40L;
        }
        footerBinding.jY();
        cardInfo.jY();
        header.jY();
        bodyBinding.jY();
        photoBinding.jY();
        arrowImage.jY();
        pw();
    }

    /**
     * Accepts every variable id and value.
     */
    @java.lang.Override
    public final boolean m3(int variableId, java.lang.Object variable) {
            return true;
    }

    /**
     * Hands the owner to super first, then to each of the six children in the fR order.
     */
    @java.lang.Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        footerBinding.nN(lifecycleOwner);
        cardInfo.nN(lifecycleOwner);
        header.nN(lifecycleOwner);
        bodyBinding.nN(lifecycleOwner);
        photoBinding.nN(lifecycleOwner);
        arrowImage.nN(lifecycleOwner);
    }

    /**
     * Routing by localFieldId: 0 cover, 1 title, 2 avatar, 3 footer and 4 banner each go through
     * an onChange method, while 5 is handled inline with bit 0x20. Only fieldId 0 sets a bit and
     * returns true; unknown localFieldIds or other fieldIds return false with the flags unchanged.
     * Example: hv(3, 0, footer) ORs in 0x8, so flags 0x40 become 0x48.
     */
    @java.lang.Override
    public final boolean hv(final int localFieldId, final int fieldId, final java.lang.Object object) {
        switch (localFieldId) {
            case 0 :
                app.databinding2.PhotoBinding cover = (app.databinding2.PhotoBinding) object;
                return onChangeCover(fieldId);
            case 1 :
                app.databinding2.CardImageBaseBinding title = (app.databinding2.CardImageBaseBinding) object;
                return onChangeTitle(fieldId);
            case 2 :
                app.databinding2.BodyBinding4 avatar = (app.databinding2.BodyBinding4) object;
                return onChangeAvatar(fieldId);
            case 3 :
                app.databinding2.BodyBinding8 footer = (app.databinding2.BodyBinding8) object;
                return onChangeFooter(fieldId);
            case 4 :
                app.databinding2.ActionBinding2 banner = (app.databinding2.ActionBinding2) object;
                return onChangeBanner(fieldId);
            case 5 :
                app.databinding2.BodyBinding level = (app.databinding2.BodyBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                            this.dirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    /**
     * Bit 0x2, used for localFieldId 1.
     */
    public final boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8, used for localFieldId 3; the OR keeps other children's bits, so flags 0x3 become
     * 0xB.
     */
    public final boolean onChangeFooter(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1, used for localFieldId 0.
     */
    public final boolean onChangeCover(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4, used for localFieldId 2.
     */
    public final boolean onChangeAvatar(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10, used for localFieldId 4.
     */
    public final boolean onChangeBanner(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes all sixteen arguments unchanged and in the same order to CardBaseBinding.
     */
    public HomeBinding(Object bindingComponent, View root,
            FrameLayout include, RelativeLayout headerLayout, app.databinding2.CardImageBaseBinding titleBinding,
            app.databinding2.BodyBinding levelBinding, ImageView levelImage, app.databinding2.BodyBinding8 footerBinding,
            ImageView footerImage, app.databinding2.ActionBinding2 ledgeBinding, ImageView ledgeImage,
            ImageView coverImage, app.databinding2.PhotoBinding coverBinding, app.databinding2.BodyBinding4 avatar,
            ConstraintLayout contentLayout, TextView titleText) {
        super(bindingComponent, root, include, headerLayout, titleBinding, levelBinding, levelImage, footerBinding,
                footerImage, ledgeBinding, ledgeImage, coverImage, coverBinding, avatar, contentLayout, titleText);
    }
}
