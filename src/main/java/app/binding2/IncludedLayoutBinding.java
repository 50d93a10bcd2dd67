/*
 * Binding for a card layout with seven child bindings, inherited from CardPanelBindingBase, that
 * it keeps in step with itself: jY and nN are forwarded to each child and fg calls al on each, in
 * the order detail, action, header, body, footer, extra, info. fR checks its own flags, then the
 * children in that order, and stops at the first true. hv maps a change with fieldId 0 from local
 * field 0 to 6 onto one bit of dirtyFlags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

import app.strings.StringDecoder;

public final class IncludedLayoutBinding extends CardPanelBindingBase {
    /**
     * Built once in the static block from a cD of 13 with two include groups, at indexes 0 and 1.
     */
    public static final androidx.databinding.kg_2.cD INCLUDES;
    /**
     * Filled in the static block with four view ids mapped to 9 through 12.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * hv ORs in bits 1 to 64 for local fields 0 to 6 and jY writes 128; notices from fields 3 and
     * 6 after jY give 128 | 8 | 64 = 200.
     */
    public long dirtyFlags;

    @Override
    public final boolean m3(int variableId, Object value) {
                      return true;
    }

    @Override
    public final boolean fR() {
                synchronized(this) {
                        if (this.dirtyFlags != 0L) {
                                              return true;
                        }
                }

                // Only the own-flag check holds the lock; children are asked after it is released,
                // and the chain stops at the first one reporting true.
                if (this.detailBinding.fR()) {
                      return true;
        } else if (this.actionBinding.fR()) {
                      return true;
        } else if (this.headerBinding.fR()) {
                      return true;
        } else if (this.bodyBinding.fR()) {
                      return true;
        } else if (this.footerBinding.fR()) {
                      return true;
        } else if (this.extraBinding.fR()) {
                      return true;
        } else if (this.infoBinding.fR()) {
                      return true;
        } else {
                      return false;
        }
    }

    @Override
    public final void jY() {
                synchronized(this) {
                        // Plain assignment, so bits left by hv are replaced by 128 alone before
                        // each child's jY and this binding's pw.
                        this.dirtyFlags = 128L;
                }

                this.detailBinding.jY();
                this.actionBinding.jY();
                this.headerBinding.jY();
                this.bodyBinding.jY();
                this.footerBinding.jY();
                this.extraBinding.jY();
                this.infoBinding.jY();
                this.pw();
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner owner) {
                // super receives the owner before any child does.
                super.nN(owner);
                this.detailBinding.nN(owner);
                this.actionBinding.nN(owner);
                this.headerBinding.nN(owner);
                this.bodyBinding.nN(owner);
                this.footerBinding.nN(owner);
                this.extraBinding.nN(owner);
                this.infoBinding.nN(owner);
    }

    @Override
    public final void fg() {
                synchronized(this) {
                        // Only this reset is locked; al then runs on each child outside it.
                        this.dirtyFlags = 0L;
                }

                this.detailBinding.al();
                this.actionBinding.al();
                this.headerBinding.al();
                this.bodyBinding.al();
                this.footerBinding.al();
                this.extraBinding.al();
                this.infoBinding.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object sender) {
        ImageHostBinding imageHost;
        TextBaseBinding3 textBase;
        DetailBinding3 detail;
        FooterBinding9 footer;
        CaptionBaseBinding2 captionBase;
        ExtraBinding extra;
        ImageRootBinding imageRoot;
        // Each case casts sender to the type of its slot, so a sender of another type throws
        // ClassCastException. Cases 0 to 5 go through markFlag0 to markFlag5; case 6 does the same
        // inline.
        switch(localFieldId) {
            case 0:
                                imageHost = (ImageHostBinding)sender;
                                                return this.markFlag0(fieldId);
            case 1:
                                textBase = (TextBaseBinding3)sender;
                                                return this.markFlag1(fieldId);
            case 2:
                                detail = (DetailBinding3)sender;
                                                return this.markFlag2(fieldId);
            case 3:
                                footer = (FooterBinding9)sender;
                                                return this.markFlag3(fieldId);
            case 4:
                                captionBase = (CaptionBaseBinding2)sender;
                                                return this.markFlag4(fieldId);
            case 5:
                                extra = (ExtraBinding)sender;
                                                return this.markFlag5(fieldId);
            case 6:
                                imageRoot = (ImageRootBinding)sender;
                                // With fieldId 0 bit 64 is ORed in, so 128 becomes 192 and true is
                                // returned; other fieldIds change nothing and return false.
                                if (fieldId == 0) {
                                    synchronized(this) {
                                        this.dirtyFlags |= 64L;
                                    }
                                    return true;
                                }
                                return false;
            // Local field ids outside 0 to 6 are not handled.
            default:
                                return false;
        }
    }

    /**
     * Same pattern in each markFlag: only fieldId 0 ORs the bit in and returns true; here bit 1,
     * then 2, 4, 8, 16 and 32 in markFlag1 to markFlag5.
     */
    public final boolean markFlag0(int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

                                      return true;
        }
    }

    public final boolean markFlag1(int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }

                                      return true;
        }
    }

    public final boolean markFlag2(int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 4L;
            }

                                      return true;
        }
    }

    /**
     * ORing keeps earlier bits, so a repeated notice from field 3 changes nothing yet still
     * returns true.
     */
    public final boolean markFlag3(int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 8L;
            }

                                      return true;
        }
    }

    public final boolean markFlag4(int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 16L;
            }

                                      return true;
        }
    }

    public final boolean markFlag5(int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 32L;
            }

                                      return true;
        }
    }

    /**
     * Hands all fifteen arguments to CardPanelBindingBase in order; dirtyFlags keeps the default 0
     * until jY or hv writes it.
     */
    public IncludedLayoutBinding(Object bindingComponent, View root, CardView outerCard, CardView innerCard, ConstraintLayout container, ImageHostBinding imageHost, ImageRootBinding imageRoot, FooterBinding9 footer, ImageView imageView, TextBaseBinding3 textBase, CaptionBaseBinding2 captionBase, DetailBinding3 detail, ExtraBinding extra, View leadingView, View trailingView) {
               super(bindingComponent, root, outerCard, innerCard, container, imageHost, imageRoot, footer, imageView, textBase, captionBase, detail, extra, leadingView, trailingView);
    }

    // Registers the included layouts and the views that carry ids
    static {
        // Six tags, decoded through StringDecoder at class load, as many as the slots and layout
        // ids in the call below.
        String[] layoutTags = new String[]{StringDecoder.decode("i|xvegxcmrgpyhichmepskcpmzickymhic=97:65854"), StringDecoder.decode("i|xvegxcmrgpyhichmepskcpmzickymhic54<;8897;8"), StringDecoder.decode("i|xvegxcmrgpyhichmepskcpmzickymhic57;55<=9:8"), StringDecoder.decode("i|xvegxcmrgpyhichmepskcpmzickymhic95;:99;:<"), StringDecoder.decode("i|xvegxcmrgpyhichmepskcpmzickymhic=:9;7;58:"), StringDecoder.decode("i|xvegxcmrgpyhichmepskcpmzickymhic568=<:6;:4")};
        androidx.databinding.kg_2.cD includes = INCLUDES = new androidx.databinding.kg_2.cD(13);
        // Group 0 covers include slots 2, 3, 5, 6, 7 and 8, each with a layout id.
        includes.u(0, new int[]{2, 3, 5, 6, 7, 8}, new int[]{R.layout.j6l, R.layout.j2x, R.layout.j20, R.layout.j6h, R.layout.j6g, R.layout.j2v}, layoutTags);
        // The tag array is reused for group 1, whose only slot is 4.
        layoutTags = new String[]{StringDecoder.decode("i|xvegxcmrgpyhichmepskcpmzickymhic57546454<7")};
        includes.u(1, new int[]{4}, new int[]{R.layout.j21}, layoutTags);
        // The four ids get values 9 to 12, past the include slots 2 to 8 above.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.o5g, 9);
        VIEW_IDS.put(R.id.o5z, 10);
        VIEW_IDS.put(R.id.fjy, 11);
        VIEW_IDS.put(R.id.lff, 12);
    }
}
