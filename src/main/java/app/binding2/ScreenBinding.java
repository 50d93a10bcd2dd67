/*
 * Builds the binding object for one screen's view tree and tracks which of its thirty nested
 * include bindings have reported a change. A static block builds two lookup tables: one of include
 * slots 12–41, and one that maps view ids to slots 42–49. The public constructor passes both
 * tables to kg. The private constructor casts the returned array's slots into the superclass
 * fields, stores itself in each include's sK field and tags the root view. Changes arrive through
 * hv, which sets one bit per include in dirtyFlags; fR, fg, jY and nN check, clear, reset or
 * forward to all thirty includes. Every read or write of dirtyFlags in this class's methods is
 * synchronized on this.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.R;
import app.databinding2.ProgressBindingBase;

/**
 * Uses a fixed layout of 50 slots: slots 0–11 are container views (a ScrollView, ConstraintLayouts
 * and LinearLayouts), slots 12–41 are include bindings and slots 42–49 are plain views found by
 * id. Each include has its own dirty bit, 0 through 29, and bit 30 is reserved for a full rebind.
 */
public final class ScreenBinding extends ProfileFormBinding {

    /**
     * Built once when the class loads and shared by every instance, so it must not be changed per
     * screen. Its size, 50, matches the slot count passed to kg in the public constructor.
     */
    public static final androidx.databinding.kg_2.cD includedLayouts;
    /**
     * Maps a view resource id to the slot where that view is placed; only slots 42–49 are listed
     * here, because the include slots come from includedLayouts.
     */
    public static final android.util.SparseIntArray viewIndexById;
    static {
        // The 50 given here must equal the 50 passed to kg and must exceed the highest slot index
        // used, 49; adding a slot means raising both numbers.
        includedLayouts = new androidx.databinding.kg_2.cD(
                50);
        // Each u call takes three parallel arrays of equal length, matched by position: slot 12
        // pairs with R.layout.ozj and the first decoded string, and slot 13 pairs with
        // R.layout.oz5 and the second. The leading 1 is one of the slot numbers the constructor
        // casts to a container view (slot 1 is a ConstraintLayout).
        includedLayouts.u(
                1,
                new int[] {12, 13},
                new int[] {R.layout.ozj,
                        R.layout.oz5},
                new String[] {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskciewxivcikkc<=;;:876:"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskciewxivcikkc6:<8=8=;=")});
        // The largest group has 13 slots, which are not contiguous (14, 19, 22 … 41); the gaps
        // belong to other calls. Slot 2, the leading argument, is the LinearLayout cast in the
        // constructor. Each of the three arrays must keep 13 entries in the same order.
        includedLayouts.u(
                2,
                new int[] {14, 19, 22, 23, 28, 30, 31, 32, 33, 35, 39, 40, 41},
                new int[] {R.layout.o1z,
                        R.layout.o1n,
                        R.layout.o1y,
                        R.layout.ozg,
                        R.layout.o11,
                        R.layout.oz9,
                        R.layout.ozk,
                        R.layout.oze,
                        R.layout.oz2,
                        R.layout.ozd,
                        R.layout.o1x,
                        R.layout.ozc,
                        R.layout.o10},
                new String[] {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskciewxivcikkc5:=8=<5844"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskciewxivcikkc5494=<;:9="), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskciewxivcikkc57=88497<;"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskciewxivcikkc;;;=4;8<;"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskciewxivcikkc58::5=5846"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskciewxivcikkc7:85956=="), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskciewxivcikkc=77;5;;95"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskciewxivcikkc99:5;:56="), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskciewxivcikkc5=76==4=:8"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskciewxivcikkc797<=:67<"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskciewxivcikkc56=964=744"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskciewxivcikkc:746<9764"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskciewxivcikkc5;4::4<4:4")});
        // Slots 15 and 16 go under the container in slot 3, which is one of the LinearLayouts
        // passed to the superclass.
        includedLayouts.u(
                3,
                new int[] {15, 16},
                new int[] {R.layout.oz_,
                        R.layout.o1o},
                new String[] {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskciewxivcikkc65464=4<;:"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskciewxivcikkc55946=59:5")});
        // Slots 17 and 18 are listed under leading number 4. The constructor later reads slot 17
        // as a ButtonBindingBase and slot 18 as an ImageItemBase.
        includedLayouts.u(
                4,
                new int[] {17, 18},
                new int[] {R.layout.ozh,
                        R.layout.ozm},
                new String[] {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskciewxivcikkc9=:69864<"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskciewxivcikkc;=;44:;;9")});
        // Slots 20 and 21 are listed under leading number 5 and are read back as ViewBindingBaseB
        // and ViewBaseBinding.
        includedLayouts.u(
                5,
                new int[] {20, 21},
                new int[] {R.layout.o1w,
                        R.layout.o1r},
                new String[] {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskciewxivcikkc5<56:46=4"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskciewxivcikkc5654474<85")});
        // Slots 24 and 25 are listed under leading number 6 and are read back as ItemBindingBase
        // and ItemBaseBinding.
        includedLayouts.u(
                6,
                new int[] {24, 25},
                new int[] {R.layout.ozb,
                        R.layout.ozi},
                new String[] {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskciewxivcikkc9:7<4<:8"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskciewxivcikkc:==4855=<")});
        // Slots 26 and 27 are listed under leading number 7.
        includedLayouts.u(
                7,
                new int[] {26, 27},
                new int[] {R.layout.o1t,
                        R.layout.oz6},
                new String[] {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskciewxivcikkc54;5699=;6"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskciewxivcikkc5=7959:45;")});
        // A single-slot group: slot 29 with one layout and one string, still passed as one-element
        // arrays so the three stay parallel.
        includedLayouts.u(
                8,
                new int[] {29},
                new int[] {R.layout.o1v},
                new String[] {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskciewxivcikkc5845<<9;<5")});
        // A single-slot group for slot 34, listed under leading number 9 (a ConstraintLayout slot
        // in the constructor).
        includedLayouts.u(
                9,
                new int[] {34},
                new int[] {R.layout.o1s},
                new String[] {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskciewxivcikkc57<=8;<<;7")});
        // Slots 36 and 37 are listed under leading number 10. Slot 36 becomes the
        // EditTextBindingBase whose changes hv handles inline as bit 29.
        includedLayouts.u(
                10,
                new int[] {36, 37},
                new int[] {R.layout.ozf,
                        R.layout.o1q},
                new String[] {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskciewxivcikkc;49=9;:46"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskciewxivcikkc547<5<;6;<")});
        // Last group, slot 38. Across all eleven calls, every slot from 12 to 41 appears exactly
        // once, giving the thirty includes.
        includedLayouts.u(
                11,
                new int[] {38},
                new int[] {R.layout.oza},
                new String[] {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskciewxivcikkc6=877;;8;")});
        // Filled with eight ids whose slots the constructor casts by type: 42 and 43 are
        // TextViews, 44 is a RecyclerView, 45–47 are ImageViews, and 48 and 49 are EditTexts.
        viewIndexById = new android.util.SparseIntArray();
        // Example: the view with id R.id.fvg lands in slot 49, which the private constructor
        // passes to the superclass as its first EditText argument.
        viewIndexById.put(R.id.i1o, 42);
        viewIndexById.put(R.id.iyz, 43);
        viewIndexById.put(R.id.i7c, 44);
        viewIndexById.put(R.id.lg_, 45);
        viewIndexById.put(R.id.lh0, 46);
        viewIndexById.put(R.id.le5, 47);
        viewIndexById.put(R.id.fvm, 48);
        viewIndexById.put(R.id.fvg, 49);
    }

    // One bit per observed include binding; bit 30 requests a full rebind.
    public long dirtyFlags = -1L;

    /**
     * Entry point for callers. The view array is built by kg before the private constructor runs,
     * because Java requires the this(...) call to come first.
     */
    public ScreenBinding(View view, androidx.databinding.eI componentBindingComponent) {
        // Passes the component, the root view, the slot count 50 and both static tables, so the
        // array handed on is indexed by the slot numbers used above.
        this(view, componentBindingComponent, androidx.databinding.kg_2.kg(componentBindingComponent, view, 50, includedLayouts, viewIndexById));
    }

    /**
     * Receives the slot array and must be handed exactly the layout these tables describe. Any
     * slot whose object has a different type throws ClassCastException during the super call.
     */
    private ScreenBinding(View view, androidx.databinding.eI componentBindingComponent, Object[] editBindings) {
        // Argument order must follow the superclass constructor's parameter list. For example,
        // slots 49 and 48 go in first as the two EditTexts, and slot 30 goes in as the
        // GroupBindingBase.
        super(componentBindingComponent, view, (EditText) editBindings[49], (EditText) editBindings[48]
                , (EditTextBindingBase) editBindings[36], (ViewOnlyBinding2) editBindings[26], (ViewBaseBinding) editBindings[21], (PairBindingBase) editBindings[39], (ViewHolderBase) editBindings[29], (ViewBaseHolder) editBindings[14]
                , (SingleIncludeBindingBase) editBindings[41], (ViewBindingBaseB) editBindings[20], (BaseViewBinding) editBindings[33], (BaseContainerBinding) editBindings[15], (ProgressBindingBase) editBindings[35], (TextViewBindingBase) editBindings[32], (ItemBindingBase) editBindings[24], (ButtonBindingBase) editBindings[17], (WrapperBindingBase) editBindings[40], (ItemBaseBinding) editBindings[25]
                , (SpinnerBindingBase) editBindings[31], (ImageHolderBase) editBindings[12], (ImageView) editBindings[47], (ImageView) editBindings[46], (ImageItemBase) editBindings[18], (ImageBinding) editBindings[16], (ImageView) editBindings[45], (ImageBaseBinding2) editBindings[27], (LinearLayout) editBindings[8], (LinearLayout) editBindings[5]
                , (LinearLayout) editBindings[6], (LinearLayout) editBindings[3], (ImageLinearBindingBase) editBindings[23], (ImageLinearHolderBase) editBindings[22], (LinearLayout) editBindings[4], (ImageRowBinding) editBindings[19], (LinearLayout) editBindings[7], (LinearImageBindingBase) editBindings[28], (RecyclerView) editBindings[44], (GroupBindingBase) editBindings[30]
                , (TextLabelBaseBinding) editBindings[13], (TextView) editBindings[43], (TextBaseBinding2) editBindings[38], (TextBindingBase2) editBindings[34], (TextOnlyBinding) editBindings[37]);
        EditText editTextFirst = (EditText) editBindings[49];
        EditText editTextSecond = (EditText) editBindings[48];
        EditTextBindingBase editTextBinding = (EditTextBindingBase) editBindings[36];
        ViewOnlyBinding2 viewOnlyBinding = (ViewOnlyBinding2) editBindings[26];
        ViewBaseBinding viewBaseBinding = (ViewBaseBinding) editBindings[21];
        PairBindingBase pairBinding = (PairBindingBase) editBindings[39];
        ViewHolderBase viewHolderBinding = (ViewHolderBase) editBindings[29];
        ViewBaseHolder viewBaseHolder = (ViewBaseHolder) editBindings[14];
        SingleIncludeBindingBase singleIncludeBinding = (SingleIncludeBindingBase) editBindings[41];
        ViewBindingBaseB viewBindingB = (ViewBindingBaseB) editBindings[20];
        BaseViewBinding baseViewBinding = (BaseViewBinding) editBindings[33];
        BaseContainerBinding baseContainerBinding = (BaseContainerBinding) editBindings[15];
        ProgressBindingBase progressBinding = (ProgressBindingBase) editBindings[35];
        TextViewBindingBase textViewBinding = (TextViewBindingBase) editBindings[32];
        ItemBindingBase itemBinding = (ItemBindingBase) editBindings[24];
        ButtonBindingBase buttonBinding = (ButtonBindingBase) editBindings[17];
        WrapperBindingBase wrapperBinding = (WrapperBindingBase) editBindings[40];
        ItemBaseBinding itemBaseBinding = (ItemBaseBinding) editBindings[25];
        SpinnerBindingBase spinnerBinding = (SpinnerBindingBase) editBindings[31];
        ImageHolderBase imageHolderBinding = (ImageHolderBase) editBindings[12];
        ImageView imageView1 = (ImageView) editBindings[47];
        ImageView imageView2 = (ImageView) editBindings[46];
        ImageItemBase imageItemBinding = (ImageItemBase) editBindings[18];
        ImageBinding imageBinding = (ImageBinding) editBindings[16];
        ImageView imageView3 = (ImageView) editBindings[45];
        ImageBaseBinding2 imageBaseBinding = (ImageBaseBinding2) editBindings[27];
        LinearLayout rowLayout = (LinearLayout) editBindings[8];
        LinearLayout columnLayout = (LinearLayout) editBindings[5];
        LinearLayout topLayout = (LinearLayout) editBindings[6];
        LinearLayout bottomLayout = (LinearLayout) editBindings[3];
        ImageLinearBindingBase imageLinearBinding = (ImageLinearBindingBase) editBindings[23];
        ImageLinearHolderBase imageLinearHolder = (ImageLinearHolderBase) editBindings[22];
        LinearLayout sideLayout = (LinearLayout) editBindings[4];
        ImageRowBinding imageRowBinding = (ImageRowBinding) editBindings[19];
        LinearLayout footerLayout = (LinearLayout) editBindings[7];
        LinearImageBindingBase linearImageBinding = (LinearImageBindingBase) editBindings[28];
        RecyclerView recyclerView = (RecyclerView) editBindings[44];
        GroupBindingBase groupBinding = (GroupBindingBase) editBindings[30];
        TextLabelBaseBinding textLabelBinding = (TextLabelBaseBinding) editBindings[13];
        TextView textView1 = (TextView) editBindings[43];
        TextBaseBinding2 textBaseBinding = (TextBaseBinding2) editBindings[38];
        TextBindingBase2 textBindingBase = (TextBindingBase2) editBindings[34];
        TextOnlyBinding textOnlyBinding = (TextOnlyBinding) editBindings[37];
        TextView textView2 = (TextView) editBindings[42];
        // For each include field that the super call filled in, this binding is stored in its sK
        // field. A null check guards each assignment, so an absent include is skipped here instead
        // of throwing.
        if (addressBinding != null) {
            addressBinding.sK = this;
        }
        if (phoneBinding != null) {
            phoneBinding.sK = this;
        }
        if (contactBinding != null) {
            contactBinding.sK = this;
        }
        if (passwordBinding != null) {
            passwordBinding.sK = this;
        }
        if (birthdayBinding != null) {
            birthdayBinding.sK = this;
        }
        if (genderBinding != null) {
            genderBinding.sK = this;
        }
        if (countryBinding != null) {
            countryBinding.sK = this;
        }
        if (bioView != null) {
            bioView.sK = this;
        }
        if (cardBinding != null) {
            cardBinding.sK = this;
        }
        if (footerBinding != null) {
            footerBinding.sK = this;
        }
        if (headerBinding != null) {
            headerBinding.sK = this;
        }
        if (listItemBinding != null) {
            listItemBinding.sK = this;
        }
        if (chatBinding != null) {
            chatBinding.sK = this;
        }
        if (totalBinding != null) {
            totalBinding.sK = this;
        }
        if (sliderBinding != null) {
            sliderBinding.sK = this;
        }
        if (contentBinding != null) {
            contentBinding.sK = this;
        }
        if (avatarBinding != null) {
            avatarBinding.sK = this;
        }
        if (mainBinding != null) {
            mainBinding.sK = this;
        }
        if (toggleBinding != null) {
            toggleBinding.sK = this;
        }
        if (hintBinding != null) {
            hintBinding.sK = this;
        }
        if (frameBinding != null) {
            frameBinding.sK = this;
        }
        // View.setTag(Object) clears only the untyped tag on these views; keyed tags such as the
        // one set on the root view later are stored separately and are not affected.
        imageView.setTag(null);
        thumbnailView.setTag(null);
        nameView.setTag(null);
        valueView.setTag(null);
        if (detailBinding != null) {
            detailBinding.sK = this;
        }
        if (extraBinding != null) {
            extraBinding.sK = this;
        }
        hintView.setTag(null);
        if (listBinding != null) {
            listBinding.sK = this;
        }
        actionView.setTag(null);
        if (summaryBinding != null) {
            summaryBinding.sK = this;
        }
        ((ScrollView) editBindings[0]).setTag(null);
        ((ConstraintLayout) editBindings[1]).setTag(null);
        ((ConstraintLayout) editBindings[10]).setTag(null);
        ((ConstraintLayout) editBindings[11]).setTag(null);
        ((LinearLayout) editBindings[2]).setTag(null);
        ((ConstraintLayout) editBindings[9]).setTag(null);
        if (mainContentBinding != null) {
            mainContentBinding.sK = this;
        }
        if (statusBinding != null) {
            statusBinding.sK = this;
        }
        if (sideBinding != null) {
            sideBinding.sK = this;
        }
        if (baseBinding != null) {
            baseBinding.sK = this;
        }
        if (tailBinding != null) {
            tailBinding.sK = this;
        }
        // Stores this binding on the root view under key R.id.fxh, so getTag(R.id.fxh) on that
        // view returns this object.
        view.setTag(R.id.fxh, this);
        // Runs last, after every include is linked and every tag is set. This replaces the initial
        // all-ones dirtyFlags value (-1L) with bit 30 alone and forwards jY to each include.
        jY();
    }

    /**
     * Handles include slot 41 (hv case 22). Only argument 0 sets bit 22 (value 4194304); any other
     * value leaves dirtyFlags unchanged and returns false, so a caller can tell whether a mark was
     * recorded.
     */
    public final boolean markDirtyBit22(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 4194304;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 13, value 8192, for slot 33 (hv case 13). Setting the bit with OR keeps bits already
     * set, so two includes changing before a rebind both stay marked.
     */
    public final boolean markDirtyBit13(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 8192;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 5, value 32, for slot 32. Example: if dirtyFlags is 0, it becomes 32 after argument 0;
     * if the argument is 1, it stays 0 and false is returned.
     */
    public final boolean markDirtyBit5(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 11, value 2048, for the ProgressBindingBase in slot 35 (hv case 11).
     */
    public final boolean markDirtyBit11(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 2048;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 28, value 268435456, for slot 15 (hv case 28), the highest bit reached through a helper;
     * bit 29 is set inline in hv.
     */
    public final boolean markDirtyBit28(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 268435456;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 10, value 1024, for the WrapperBindingBase in slot 40. Locking on this matches fR, fg
     * and jY, so the OR cannot interleave with a clear or reset.
     */
    public final boolean markDirtyBit10(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1024;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 23, value 8388608, for the ItemBindingBase in slot 24 (hv case 23).
     */
    public final boolean markDirtyBit23(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 8388608;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 1, value 2, for the ButtonBindingBase in slot 17 (hv case 1).
     */
    public final boolean markDirtyBit1(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 2, value 4, for the ItemBaseBinding in slot 25 (hv case 2).
     */
    public final boolean markDirtyBit2(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 6, value 64, for the SpinnerBindingBase in slot 31.
     */
    public final boolean markDirtyBit6(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 64;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 9, value 512, for the ImageLinearBindingBase in slot 23.
     */
    public final boolean markDirtyBit9(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 512;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 26, value 67108864, for the ImageItemBase in slot 18.
     */
    public final boolean markDirtyBit26(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 67108864;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 3, value 8, for the ImageHolderBase in slot 12.
     */
    public final boolean markDirtyBit3(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 21, value 2097152, for the LinearImageBindingBase in slot 28.
     */
    public final boolean markDirtyBit21(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 2097152;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 18, value 262144, for the ImageBinding in slot 16.
     */
    public final boolean markDirtyBit18(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 262144;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 17, value 131072, for the TextBaseBinding2 in slot 38.
     */
    public final boolean markDirtyBit17(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 131072;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 0, value 1, for the GroupBindingBase in slot 30 (hv case 0). Example: 1073741824 OR 1
     * gives 1073741825, which keeps the rebind bit.
     */
    public final boolean markDirtyBit0(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 8, value 256, for the ImageBaseBinding2 in slot 27.
     */
    public final boolean markDirtyBit8(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 256;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 16, value 65536, for the ImageLinearHolderBase in slot 22.
     */
    public final boolean markDirtyBit16(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 65536;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 14, value 16384, for the ImageRowBinding in slot 19.
     */
    public final boolean markDirtyBit14(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 16384;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 25, value 33554432, for the TextBindingBase2 in slot 34.
     */
    public final boolean markDirtyBit25(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 33554432;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 12, value 4096, for the TextLabelBaseBinding in slot 13.
     */
    public final boolean markDirtyBit12(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 4096;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 4, value 16, for the TextOnlyBinding in slot 37.
     */
    public final boolean markDirtyBit4(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns true as soon as any pending work is found, checking this object's own bits before
     * asking the includes.
     */
    @Override
    public final boolean fR() {
        // Only the read of dirtyFlags is done under the lock; the lock is released before the
        // includes are queried, so no include call runs while this monitor is held.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Queries the includes in a fixed order and stops at the first true. Later includes are
        // not called once one answers true, so their fR side effects, if any, are skipped.
        if (mainBinding.fR()) {
            return true;
        }
        if (statusBinding.fR()) {
            return true;
        }
        if (genderBinding.fR()) {
            return true;
        }
        if (footerBinding.fR()) {
            return true;
        }
        if (hintBinding.fR()) {
            return true;
        }
        if (totalBinding.fR()) {
            return true;
        }
        if (toggleBinding.fR()) {
            return true;
        }
        if (listBinding.fR()) {
            return true;
        }
        if (bioView.fR()) {
            return true;
        }
        if (contactBinding.fR()) {
            return true;
        }
        if (extraBinding.fR()) {
            return true;
        }
        if (detailBinding.fR()) {
            return true;
        }
        if (chatBinding.fR()) {
            return true;
        }
        if (contentBinding.fR()) {
            return true;
        }
        if (phoneBinding.fR()) {
            return true;
        }
        if (frameBinding.fR()) {
            return true;
        }
        if (summaryBinding.fR()) {
            return true;
        }
        if (birthdayBinding.fR()) {
            return true;
        }
        if (mainContentBinding.fR()) {
            return true;
        }
        if (avatarBinding.fR()) {
            return true;
        }
        if (listItemBinding.fR()) {
            return true;
        }
        if (cardBinding.fR()) {
            return true;
        }
        if (baseBinding.fR()) {
            return true;
        }
        if (headerBinding.fR()) {
            return true;
        }
        if (addressBinding.fR()) {
            return true;
        }
        if (tailBinding.fR()) {
            return true;
        }
        if (sideBinding.fR()) {
            return true;
        }
        if (passwordBinding.fR()) {
            return true;
        }
        if (sliderBinding.fR()) {
            return true;
        }
        if (countryBinding.fR()) {
            return true;
        }
        // Reached only when dirtyFlags is 0 and all thirty includes answered false.
        return false;
    }

    /**
     * Clears this object's bits first, then calls al on each include in the same order that fR
     * uses.
     */
    @Override
    public final void fg() {
        // Clearing happens before the include calls, so a bit that hv sets while the includes are
        // being processed survives into the next check instead of being lost.
        synchronized (this) {
            dirtyFlags = 0;
        }
        mainBinding.al();
        statusBinding.al();
        genderBinding.al();
        footerBinding.al();
        hintBinding.al();
        totalBinding.al();
        toggleBinding.al();
        listBinding.al();
        bioView.al();
        contactBinding.al();
        extraBinding.al();
        detailBinding.al();
        chatBinding.al();
        contentBinding.al();
        phoneBinding.al();
        frameBinding.al();
        summaryBinding.al();
        birthdayBinding.al();
        mainContentBinding.al();
        avatarBinding.al();
        listItemBinding.al();
        cardBinding.al();
        baseBinding.al();
        headerBinding.al();
        addressBinding.al();
        tailBinding.al();
        sideBinding.al();
        passwordBinding.al();
        sliderBinding.al();
        countryBinding.al();
    }

    /**
     * Routes a change report from include number localFieldId to its bit. Cases 0–28 call
     * markDirtyBitN with N equal to localFieldId, and case 29 sets bit 29 inline; the return value
     * says whether a bit was set.
     */
    @Override
    public final boolean hv(int localFieldId, int flagId, Object object) {
        switch (localFieldId) {
            // Each case casts object to the type held in the matching slot; here that is slot 30.
            // A mismatched object throws ClassCastException before any bit is touched.
            case 0: {
                GroupBindingBase groupBinding30 = (GroupBindingBase) object;
                return markDirtyBit0(flagId);
            }
            case 1: {
                ButtonBindingBase buttonBinding17 = (ButtonBindingBase) object;
                return markDirtyBit1(flagId);
            }
            case 2: {
                ItemBaseBinding itemBaseBinding25 = (ItemBaseBinding) object;
                return markDirtyBit2(flagId);
            }
            case 3: {
                ImageHolderBase imageHolderBinding12 = (ImageHolderBase) object;
                return markDirtyBit3(flagId);
            }
            case 4: {
                TextOnlyBinding textOnlyBinding37 = (TextOnlyBinding) object;
                return markDirtyBit4(flagId);
            }
            case 5: {
                TextViewBindingBase textViewBinding32 = (TextViewBindingBase) object;
                return markDirtyBit5(flagId);
            }
            case 6: {
                SpinnerBindingBase spinnerBinding31 = (SpinnerBindingBase) object;
                return markDirtyBit6(flagId);
            }
            case 7: {
                ViewBindingBaseB viewBindingB20 = (ViewBindingBaseB) object;
                return markDirtyBit7(flagId);
            }
            case 8: {
                ImageBaseBinding2 imageBaseBinding27 = (ImageBaseBinding2) object;
                return markDirtyBit8(flagId);
            }
            case 9: {
                ImageLinearBindingBase imageLinearBinding23 = (ImageLinearBindingBase) object;
                return markDirtyBit9(flagId);
            }
            case 10: {
                WrapperBindingBase wrapperBinding40 = (WrapperBindingBase) object;
                return markDirtyBit10(flagId);
            }
            case 11: {
                ProgressBindingBase progressBinding35 = (ProgressBindingBase) object;
                return markDirtyBit11(flagId);
            }
            case 12: {
                TextLabelBaseBinding textLabelBinding13 = (TextLabelBaseBinding) object;
                return markDirtyBit12(flagId);
            }
            case 13: {
                BaseViewBinding baseViewBinding33 = (BaseViewBinding) object;
                return markDirtyBit13(flagId);
            }
            case 14: {
                ImageRowBinding imageRowBinding19 = (ImageRowBinding) object;
                return markDirtyBit14(flagId);
            }
            case 15: {
                ViewBaseBinding viewBaseBinding21 = (ViewBaseBinding) object;
                return markDirtyBit15(flagId);
            }
            case 16: {
                ImageLinearHolderBase imageLinearHolder22 = (ImageLinearHolderBase) object;
                return markDirtyBit16(flagId);
            }
            case 17: {
                TextBaseBinding2 textBaseBinding38 = (TextBaseBinding2) object;
                return markDirtyBit17(flagId);
            }
            case 18: {
                ImageBinding imageBinding16 = (ImageBinding) object;
                return markDirtyBit18(flagId);
            }
            case 19: {
                ViewHolderBase viewHolderBinding29 = (ViewHolderBase) object;
                return markDirtyBit19(flagId);
            }
            case 20: {
                ViewOnlyBinding2 viewOnlyBinding26 = (ViewOnlyBinding2) object;
                return markDirtyBit20(flagId);
            }
            case 21: {
                LinearImageBindingBase linearImageBinding28 = (LinearImageBindingBase) object;
                return markDirtyBit21(flagId);
            }
            case 22: {
                SingleIncludeBindingBase singleIncludeBinding41 = (SingleIncludeBindingBase) object;
                return markDirtyBit22(flagId);
            }
            case 23: {
                ItemBindingBase itemBinding24 = (ItemBindingBase) object;
                return markDirtyBit23(flagId);
            }
            case 24: {
                ViewBaseHolder viewBaseHolder14 = (ViewBaseHolder) object;
                return markDirtyBit24(flagId);
            }
            case 25: {
                TextBindingBase2 textBindingBase34 = (TextBindingBase2) object;
                return markDirtyBit25(flagId);
            }
            case 26: {
                ImageItemBase imageItemBinding18 = (ImageItemBase) object;
                return markDirtyBit26(flagId);
            }
            case 27: {
                PairBindingBase pairBinding39 = (PairBindingBase) object;
                return markDirtyBit27(flagId);
            }
            case 28: {
                BaseContainerBinding baseContainerBinding15 = (BaseContainerBinding) object;
                return markDirtyBit28(flagId);
            }
            // Case 29 belongs to slot 36 and sets bit 29 (536870912) directly, with the same rule:
            // only flagId 0 marks the bit and returns true.
            case 29: {
                EditTextBindingBase editTextBinding36 = (EditTextBindingBase) object;
                switch (flagId) {
                    case 0:
                        synchronized (this) {
                            dirtyFlags |= 536870912;
                        }
                        return true;
                    default:
                        return false;
                }
            }
        }
        // Reached for any localFieldId outside 0–29, such as a negative or out-of-range id,
        // without changing dirtyFlags.
        return false;
    }

    /**
     * Resets this binding to a request for a full rebind, pushes the same reset to every include,
     * then calls pw.
     */
    @Override
    public final void jY() {
        // Assigns rather than ORs, so any per-include bits are dropped. Example: dirtyFlags 0b101
        // becomes exactly 1073741824 (bit 30 only), and fR then returns true because the value is
        // nonzero.
        synchronized (this) {
            dirtyFlags = 1073741824;
        }
        // The includes are reset in the same order that fR and fg use. The constructor reaches
        // this call only after every include has been linked.
        mainBinding.jY();
        statusBinding.jY();
        genderBinding.jY();
        footerBinding.jY();
        hintBinding.jY();
        totalBinding.jY();
        toggleBinding.jY();
        listBinding.jY();
        bioView.jY();
        contactBinding.jY();
        extraBinding.jY();
        detailBinding.jY();
        chatBinding.jY();
        contentBinding.jY();
        phoneBinding.jY();
        frameBinding.jY();
        summaryBinding.jY();
        birthdayBinding.jY();
        mainContentBinding.jY();
        avatarBinding.jY();
        listItemBinding.jY();
        cardBinding.jY();
        baseBinding.jY();
        headerBinding.jY();
        addressBinding.jY();
        tailBinding.jY();
        sideBinding.jY();
        passwordBinding.jY();
        sliderBinding.jY();
        countryBinding.jY();
        // Runs after every include has been reset, so it sees the whole tree in its reset state.
        pw();
    }

    /**
     * Accepts every variable id without storing the value and always reports true.
     */
    @Override
    public final boolean m3(int variableId, Object variable) {
        return true;
    }

    /**
     * Applies the same LifecycleOwner to this binding and then to each of the thirty includes.
     */
    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The superclass call runs first, so this binding takes the owner before any include does.
        super.nN(lifecycleOwner);
        mainBinding.nN(lifecycleOwner);
        statusBinding.nN(lifecycleOwner);
        genderBinding.nN(lifecycleOwner);
        footerBinding.nN(lifecycleOwner);
        hintBinding.nN(lifecycleOwner);
        totalBinding.nN(lifecycleOwner);
        toggleBinding.nN(lifecycleOwner);
        listBinding.nN(lifecycleOwner);
        bioView.nN(lifecycleOwner);
        contactBinding.nN(lifecycleOwner);
        extraBinding.nN(lifecycleOwner);
        detailBinding.nN(lifecycleOwner);
        chatBinding.nN(lifecycleOwner);
        contentBinding.nN(lifecycleOwner);
        phoneBinding.nN(lifecycleOwner);
        frameBinding.nN(lifecycleOwner);
        summaryBinding.nN(lifecycleOwner);
        birthdayBinding.nN(lifecycleOwner);
        mainContentBinding.nN(lifecycleOwner);
        avatarBinding.nN(lifecycleOwner);
        listItemBinding.nN(lifecycleOwner);
        cardBinding.nN(lifecycleOwner);
        baseBinding.nN(lifecycleOwner);
        headerBinding.nN(lifecycleOwner);
        addressBinding.nN(lifecycleOwner);
        tailBinding.nN(lifecycleOwner);
        sideBinding.nN(lifecycleOwner);
        passwordBinding.nN(lifecycleOwner);
        sliderBinding.nN(lifecycleOwner);
        countryBinding.nN(lifecycleOwner);
    }

    /**
     * Bit 20, value 1048576, for the ViewOnlyBinding2 in slot 26 (hv case 20).
     */
    public final boolean markDirtyBit20(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1048576;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 7, value 128, for the ViewBindingBaseB in slot 20 (hv case 7).
     */
    public final boolean markDirtyBit7(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 128;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 15, value 32768, for the ViewBaseBinding in slot 21 (hv case 15).
     */
    public final boolean markDirtyBit15(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 32768;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 19, value 524288, for the ViewHolderBase in slot 29 (hv case 19).
     */
    public final boolean markDirtyBit19(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 524288;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 24, value 16777216, for the ViewBaseHolder in slot 14 (hv case 24).
     */
    public final boolean markDirtyBit24(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 16777216;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 27, value 134217728, for the PairBindingBase in slot 39 (hv case 27). As with every
     * helper, only argument 0 changes dirtyFlags.
     */
    public final boolean markDirtyBit27(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 134217728;
                }
                return true;
            default:
                return false;
        }
    }
}
