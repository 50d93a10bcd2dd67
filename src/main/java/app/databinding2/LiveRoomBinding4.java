/*
 * Groups eleven nested bindings of a live room layout, declared under the field names kept by
 * LiveGiftBaseBinding, and has no variables of its own, so m3 accepts any id. Each nested binding
 * reports changes through hv under a local field id from 0 to 10, which sets bit 1 << id in
 * mDirtyFlags, and jY sets bit 11. fR, fg, jY and nN each walk the same eleven bindings in one
 * fixed order, so a new nested binding must be added to all four.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.syradex.lite.vibe.app.R;

import text.StringDecoder;

public final class LiveRoomBinding4 extends LiveGiftBaseBinding {
    public static final androidx.databinding.kg_2.cD sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // 22 slots: the three include groups use slots 3 to 13, and the id table uses slots 14 to
        // 21.
        sIncludes = new androidx.databinding.kg_2.cD(22);
        String[] strArr = new String[8];
        strArr[0] = StringDecoder.decode("i|xvegxcmrgpyhicmxiqclsyvcverocliehivczmi{c5557:7;47<");
        strArr[1] = StringDecoder.decode("i|xvegxcmrgpyhicmxiqclsyvcverocliehivczmi{c<:64:<46:");
        strArr[2] = StringDecoder.decode("i|xvegxcmrgpyhicmxiqclsyvcverocliehivczmi{c5=469=:74:");
        strArr[3] = StringDecoder.decode("i|xvegxcmrgpyhicmxiqclsyvcverocliehivczmi{c8===4:<98");
        strArr[4] = StringDecoder.decode("i|xvegxcmrgpyhicmxiqclsyvcverocliehivczmi{c646:=547;9");
        strArr[5] = StringDecoder.decode("i|xvegxcmrgpyhicmxiqclsyvcverocliehivczmi{c64=4657=9");
        strArr[6] = StringDecoder.decode("i|xvegxcmrgpyhicmxiqclsyvcverocliehivczmi{c6=974:7;");
        strArr[7] = StringDecoder.decode("i|xvegxcmrgpyhicmxiqclsyvcverocliehivczmi{c;:===6569");
        // The three arrays passed together for group 0 each hold eight entries listed in the same
        // order; slot 9 is left out here because it belongs to group 1.
        int[] iArr = new int[]{3, 4, 5, 6, 7, 8, 10, 11};
        int[] iArr2 = new int[8];
        iArr2[0] = R.layout.jtx;
        iArr2[1] = R.layout.jo7;
        iArr2[2] = R.layout.jtv;
        iArr2[3] = R.layout.jo2;
        iArr2[4] = R.layout.jt1;
        iArr2[5] = R.layout.jtz;
        iArr2[6] = R.layout.jt0;
        iArr2[7] = R.layout.jo3;
        sIncludes.u(0, iArr, iArr2, strArr);
        String[] strArr2 = new String[1];
        strArr2[0] = StringDecoder.decode("i|xvegxcmrgpyhicmxiqclsyvcverocliehivczmi{c:=66=666;");
        // Group 1 holds only slot 9, which sits between the two runs of group 0, and group 2 below
        // holds slots 12 and 13.
        sIncludes.u(1, new int[]{9}, new int[]{R.layout.jo6}, strArr2);
        String[] strArr3 = new String[2];
        strArr3[0] = StringDecoder.decode("i|xvegxcmrgpyhicmxiqclsyvcverocliehivczmi{c58;4945664");
        strArr3[1] = StringDecoder.decode("i|xvegxcmrgpyhicmxiqclsyvcverocliehivczmi{c56957=9475");
        sIncludes.u(2, new int[]{12, 13}, new int[]{R.layout.jty, R.layout.jts}, strArr3);
        sViewsWithIds = new SparseIntArray();
        // Eight ids map to slots 14 to 21, one slot each.
        sViewsWithIds.put(R.id.l9p, 14);
        sViewsWithIds.put(R.id.luv, 15);
        sViewsWithIds.put(R.id.ik5, 16);
        sViewsWithIds.put(R.id.iuk, 17);
        sViewsWithIds.put(R.id.ijm, 18);
        sViewsWithIds.put(R.id.l9q, 19);
        sViewsWithIds.put(R.id.lu1, 20);
        sViewsWithIds.put(R.id.ijj, 21);
    }

    /**
     * Local field 9: 512 is 1 << 9, and the 200 in the name is that bit in hex.
     */
    public final boolean onChangeFlag200(int index) {
        switch(index) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 512L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Local field 3: 8 is 1 << 3.
     */
    public final boolean onChangeFlag8(int index) {
        switch(index) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 8L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Local field 5: 32 is 1 << 5, written 0x20 in the name.
     */
    public final boolean onChangeFlag20(int index) {
        switch(index) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 32L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Local field 6: 64 is 1 << 6, written 0x40 in the name.
     */
    public final boolean onChangeFlag40(int index) {
        switch(index) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 64L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean fR() {
        // Returns true as soon as its own flags or any nested binding reports true; the nested
        // bindings are asked in order, and the rest are skipped after the first true.
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if(this.ivIndustryHandIcon.fR()) {
            return true;
        } else if(this.tvInputM16pt.fR()) {
            return true;
        } else if(this.containerFull3BuMedium.fR()) {
            return true;
        } else if(this.ivIndustryFistHandGreenHandProbity.fR()) {
            return true;
        } else if(this.tvJustGotHandsure.fR()) {
            return true;
        } else if(this.tvInputM15pt.fR()) {
            return true;
        } else if(this.tvInputH15pt.fR()) {
            return true;
        } else if(this.ivIndustryFistHandStreakMostly.fR()) {
            return true;
        } else if(this.layoutAvatarRa.fR()) {
            return true;
        } else if(this.tvInputSemi.fR()) {
            return true;
        } else if(this.tvInputM30pt.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        // All bits are cleared at once because none of them selects work here, and each nested
        // binding then gets al in the same order as in fR.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
        this.ivIndustryHandIcon.al();
        this.tvInputM16pt.al();
        this.containerFull3BuMedium.al();
        this.ivIndustryFistHandGreenHandProbity.al();
        this.tvJustGotHandsure.al();
        this.tvInputM15pt.al();
        this.tvInputH15pt.al();
        this.ivIndustryFistHandStreakMostly.al();
        this.layoutAvatarRa.al();
        this.tvInputSemi.al();
        this.tvInputM30pt.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Example: localFieldId 5 with fieldId 0 reaches onChangeFlag20 and sets 32, which is 1 <<
        // 5. Any fieldId other than 0 returns false without marking anything.
        switch(localFieldId) {
            case 0:
                return onChangeFlag1(fieldId);
            case 1:
                return onChangeFlag2(fieldId);
            case 2:
                return onChangeFlag4(fieldId);
            case 3:
                return onChangeFlag8(fieldId);
            case 4:
                return onChangeFlag10(fieldId);
            case 5:
                return onChangeFlag20(fieldId);
            case 6:
                return onChangeFlag40(fieldId);
            case 7:
                return onChangeFlag80(fieldId);
            case 8:
                return onChangeFlag100(fieldId);
            case 9:
                return onChangeFlag200(fieldId);
            case 10:
                // Local field 10 is handled inline and sets 1024, which is bit 10.
                if(fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 1024L;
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
            // 0x800 is 2048, bit 11, above bits 0 to 10 used by hv; this binding's own flags are
            // reset before those of the nested bindings.
            this.mDirtyFlags = 0x800L;
        }
        this.ivIndustryHandIcon.jY();
        this.tvInputM16pt.jY();
        this.containerFull3BuMedium.jY();
        this.ivIndustryFistHandGreenHandProbity.jY();
        this.tvJustGotHandsure.jY();
        this.tvInputM15pt.jY();
        this.tvInputH15pt.jY();
        this.ivIndustryFistHandStreakMostly.jY();
        this.layoutAvatarRa.jY();
        this.tvInputSemi.jY();
        this.tvInputM30pt.jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        // Returns true for any id without storing a value.
        return true;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The superclass call runs first, and then each nested binding receives the same owner.
        super.nN(lifecycleOwner);
        this.ivIndustryHandIcon.nN(lifecycleOwner);
        this.tvInputM16pt.nN(lifecycleOwner);
        this.containerFull3BuMedium.nN(lifecycleOwner);
        this.ivIndustryFistHandGreenHandProbity.nN(lifecycleOwner);
        this.tvJustGotHandsure.nN(lifecycleOwner);
        this.tvInputM15pt.nN(lifecycleOwner);
        this.tvInputH15pt.nN(lifecycleOwner);
        this.ivIndustryFistHandStreakMostly.nN(lifecycleOwner);
        this.layoutAvatarRa.nN(lifecycleOwner);
        this.tvInputSemi.nN(lifecycleOwner);
        this.tvInputM30pt.nN(lifecycleOwner);
    }

    /**
     * Local field 0: sets bit 0, value 1.
     */
    public final boolean onChangeFlag1(int index) {
        switch(index) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Local field 4: 16 is 1 << 4, written 0x10 in the name.
     */
    public final boolean onChangeFlag10(int index) {
        switch(index) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 16L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Local field 1: sets value 2, which is 1 << 1.
     */
    public final boolean onChangeFlag2(int index) {
        switch(index) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Local field 8: 256 is 1 << 8, written 0x100 in the name.
     */
    public final boolean onChangeFlag100(int index) {
        switch(index) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 256L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Local field 7: 128 is 1 << 7, written 0x80 in the name.
     */
    public final boolean onChangeFlag80(int index) {
        switch(index) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 128L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Local field 2: sets value 4, which is 1 << 2.
     */
    public final boolean onChangeFlag4(int index) {
        switch(index) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Only forwards its 24 arguments to LiveGiftBaseBinding in the same order. mDirtyFlags is not
     * set here, so it keeps Java's default of 0 until jY or hv changes it.
     */
    public LiveRoomBinding4(Object bindingComponent, View root, ImageBaseBinding3 oldgiftInfo, IconBinding4 oldcomboInfo, ImageBinding3 oldbottomInfo, SeatContentBinding oldbodyInfo, ConstraintLayout oldbottomLayout, ConstraintLayout oldtopLayout, SimpleBaseBinding oldTextFormatter, PlaceholderBinding2 oldCallViewModel, ImageView oldgiftPanel, IconBaseBinding oldAvatarFragment, ImageView oldiconView, AnimationBinding2 oldLawIcon, LottieAnimationView oldanimationView, LottieAnimationView oldtopInfo, ConstraintLayout oldcontentLayout, TextView oldIdName, TextView oldgiftName, ValueTextBinding oldBuilders, TextView oldgiftCount_combo, TextBinding5 oldgiftCount, TextView oldrank, LabelTextBinding3 oldLawName) {
        super(bindingComponent, root, oldgiftInfo, oldcomboInfo, oldbottomInfo, oldbodyInfo, oldbottomLayout, oldtopLayout, oldTextFormatter, oldCallViewModel, oldgiftPanel, oldAvatarFragment, oldiconView, oldLawIcon, oldanimationView, oldtopInfo, oldcontentLayout, oldIdName, oldgiftName, oldBuilders, oldgiftCount_combo, oldgiftCount, oldrank, oldLawName);
    }
}
