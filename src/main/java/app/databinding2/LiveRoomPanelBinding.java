/*
 * Binds a live-room profile panel made of eleven included bindings and nine more views found by
 * id; m3 stores no variable. The static INCLUDES and VIEW_IDS tables describe slots 0 to 22 for
 * kg_2.kg. The private constructor casts those slots, sets sK on each non-null include, tags the
 * root and calls jY. Change reports arrive through hv, which sends each local field id to one
 * handler that ORs a single bit into dirtyFlags under this object's monitor. fR, fg, jY and nN
 * walk the eleven includes in one fixed order: top, side, avatar, coins, bottom, extra, stats,
 * badge, actions, rank, middle.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.strings.StringTable;
import com.syradex.lite.vibe.app.R;

public final class LiveRoomPanelBinding extends ProfileBindingBase {
    public static final androidx.databinding.kg_2.cD INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    // One dirty bit per included binding, plus 0x800 for a full rebind
    public long dirtyFlags = -1L;
    static {
        // 23 is the slot count. Each u call lines up its slots, layouts and strings position by
        // position. Its first argument is 0, 1 or 2: the same slots the constructor casts to the
        // root ConstraintLayout, the LinearLayout and the ConstraintLayout passed first to the
        // base. Slots 3 to 13 are all cast to included bindings.
        INCLUDES = new androidx.databinding.kg_2.cD(23);
        INCLUDES.u(0, new int[]{3, 4, 5, 6, 13}, new int[]{R.layout.jhs, R.layout.jhr, R.layout.jhx, R.layout.jhz, R.layout.jhy}, new String[]{StringTable.decodeString("i|xvegxcmrgpyhicjvekqirxctevx}cvssqctvsjmpivc58=;6795=;"), StringTable.decodeString("i|xvegxcmrgpyhicjvekqirxctevx}cvssqctvsjmpivc5559<;:;6"), StringTable.decodeString("i|xvegxcmrgpyhicjvekqirxctevx}cvssqctvsjmpivc57644;65:9"), StringTable.decodeString("i|xvegxcmrgpyhicjvekqirxctevx}cvssqctvsjmpivc696598<65"), StringTable.decodeString("i|xvegxcmrgpyhicjvekqirxctevx}cvssqctvsjmpivc5:969=7558")});
        INCLUDES.u(1, new int[]{7}, new int[]{R.layout.jh1}, new String[]{StringTable.decodeString("i|xvegxcmrgpyhicjvekqirxctevx}cvssqctvsjmpivc5=;<=69==6")});
        INCLUDES.u(2, new int[]{8, 9, 10, 11, 12}, new int[]{R.layout.jhw, R.layout.jh0, R.layout.jhu, R.layout.jhv, R.layout.jc2}, new String[]{StringTable.decodeString("i|xvegxcmrgpyhicjvekqirxctevx}cvssqctvsjmpivc<<<<;:<78"), StringTable.decodeString("i|xvegxcmrgpyhicjvekqirxctevx}cvssqctvsjmpivc;6798<85:"), StringTable.decodeString("i|xvegxcmrgpyhicjvekqirxctevx}cvssqctvsjmpivc5489=78::7"), StringTable.decodeString("i|xvegxcmrgpyhicjvekqirxctevx}cvssqctvsjmpivc5<95656588"), StringTable.decodeString("i|xvegxcmrgpyhicjvekqirxctevx}cvssqctvsjmpivc=76<;==9")});
        // Slots 14 to 22 come after the included slots and are plain TextView or ImageView casts.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.o6q, 14);
        VIEW_IDS.put(R.id.lpe, 15);
        VIEW_IDS.put(R.id.iwp, 16);
        VIEW_IDS.put(R.id.irs, 17);
        VIEW_IDS.put(R.id.iub, 18);
        VIEW_IDS.put(R.id.iue, 19);
        VIEW_IDS.put(R.id.i07, 20);
        VIEW_IDS.put(R.id.i03, 21);
        VIEW_IDS.put(R.id.i0w, 22);
    }

    public LiveRoomPanelBinding(View root, androidx.databinding.eI bindings) {
        // Passes 23 and both tables. The private constructor receives the resulting slot array.
        this(root, bindings, androidx.databinding.kg_2.kg(bindings, root, 23, INCLUDES, VIEW_IDS));
    }

    private LiveRoomPanelBinding(View root, androidx.databinding.eI bindings, Object[] objects) {
        // The argument order follows ProfileBindingBase's constructor parameters, not slot order.
        // Each cast throws ClassCastException if its slot holds a different type.
        super(bindings, root, (ConstraintLayout) objects[2], (ProfileTopBinding) objects[3], (ProfileMiddleBinding) objects[13], (ProfileBottomBinding) objects[7], (ProfileSideBinding) objects[4], (ProfileExtraBinding) objects[8], (TextView) objects[19], (TextView) objects[14], (TextView) objects[17], (ProfileStatsBinding) objects[9], (ProfileActionsBinding) objects[11], (ProfileBadgeBinding) objects[10], (ProfileAvatarBinding) objects[5], (ProfileCoinsBinding) objects[6], (TextView) objects[21], (ProfileRankBinding) objects[12]);
        ConstraintLayout giftTabBinding = (ConstraintLayout) objects[2];
        ProfileTopBinding tagsView = (ProfileTopBinding) objects[3];
        ImageView rankView = (ImageView) objects[15];
        ProfileMiddleBinding rankTitleBinding = (ProfileMiddleBinding) objects[13];
        TextView rankGapView = (TextView) objects[16];
        ProfileBottomBinding prizeNameBinding = (ProfileBottomBinding) objects[7];
        ProfileSideBinding giftTabLayout = (ProfileSideBinding) objects[4];
        ProfileExtraBinding actionBinding = (ProfileExtraBinding) objects[8];
        TextView subtitleView = (TextView) objects[19];
        TextView titleView = (TextView) objects[18];
        TextView progressView = (TextView) objects[14];
        TextView countView = (TextView) objects[17];
        ProfileStatsBinding sendSceneBinding = (ProfileStatsBinding) objects[9];
        ProfileActionsBinding headerBinding = (ProfileActionsBinding) objects[11];
        ProfileBadgeBinding prizesBinding = (ProfileBadgeBinding) objects[10];
        ProfileAvatarBinding bottomBinding = (ProfileAvatarBinding) objects[5];
        ProfileCoinsBinding pagerBinding = (ProfileCoinsBinding) objects[6];
        TextView contentView = (TextView) objects[20];
        TextView nameView = (TextView) objects[21];
        ProfileRankBinding commonBinding = (ProfileRankBinding) objects[12];
        TextView shareView = (TextView) objects[22];
        // this.rootLayout is the inherited field, read after super has run. The local rootLayout
        // declared further down hides it for unqualified use from that point on.
        this.rootLayout.setTag(null);
        // Each included binding that is non-null gets sK pointed at this panel, and a null one is
        // skipped. fR, fg, jY and nN call all eleven without checks, so they rely on none being
        // null.
        if (this.includedTop != null) {
            this.includedTop.sK = this;
        }

        if (this.includedMiddle != null) {
            this.includedMiddle.sK = this;
        }

        ConstraintLayout rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        LinearLayout contentLayout = (LinearLayout) objects[1];
        contentLayout.setTag(null);
        if (this.includedBottom != null) {
            this.includedBottom.sK = this;
        }

        if (this.includedSide != null) {
            this.includedSide.sK = this;
        }

        if (this.includedExtra != null) {
            this.includedExtra.sK = this;
        }

        if (this.includedStats != null) {
            this.includedStats.sK = this;
        }

        if (this.includedActions != null) {
            this.includedActions.sK = this;
        }

        if (this.includedBadge != null) {
            this.includedBadge.sK = this;
        }

        if (this.includedAvatar != null) {
            this.includedAvatar.sK = this;
        }

        if (this.includedCoins != null) {
            this.includedCoins.sK = this;
        }

        if (this.includedRank != null) {
            this.includedRank.sK = this;
        }

        // Tags the root with this binding under R.id.fxh. jY is called only after every include is
        // linked, because it calls jY on each of them.
        root.setTag(R.id.fxh, this);
        this.jY();
    }

    /**
     * Returns true at the first source with pending work: this panel's own bits, then each
     * include's fR in the fixed order. It returns false only when all twelve report nothing.
     */
    @Override
    public final boolean fR() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedTop.fR()) {
            return true;
        } else if (this.includedSide.fR()) {
            return true;
        } else if (this.includedAvatar.fR()) {
            return true;
        } else if (this.includedCoins.fR()) {
            return true;
        } else if (this.includedBottom.fR()) {
            return true;
        } else if (this.includedExtra.fR()) {
            return true;
        } else if (this.includedStats.fR()) {
            return true;
        } else if (this.includedBadge.fR()) {
            return true;
        } else if (this.includedActions.fR()) {
            return true;
        } else if (this.includedRank.fR()) {
            return true;
        } else if (this.includedMiddle.fR()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Clears every bit without reading it first. No bit decides which includes run; all eleven get
     * al on each pass.
     */
    @Override
    public final void fg() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

        this.includedTop.al();
        this.includedSide.al();
        this.includedAvatar.al();
        this.includedCoins.al();
        this.includedBottom.al();
        this.includedExtra.al();
        this.includedStats.al();
        this.includedBadge.al();
        this.includedActions.al();
        this.includedRank.al();
        this.includedMiddle.al();
    }

    /**
     * Reached from local field 9 (stats). Change id 0 sets bit 512; any other id is ignored.
     */
    public final boolean onChangeTimerView(int index) {
        if (index != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        }
    }

    /**
     * Reached from local field 8 (badge). Change id 0 sets bit 256.
     */
    public final boolean onChangeCoinView(int index) {
        if (index != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }

            return true;
        }
    }

    /**
     * Reached from local field 7 (rank). Change id 0 sets bit 128.
     */
    public final boolean onChangeShareView(int index) {
        if (index != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }

            return true;
        }
    }

    /**
     * Reached from local field 5 (avatar). Change id 0 sets bit 32.
     */
    public final boolean onChangeTitleView(int index) {
        if (index != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }

            return true;
        }
    }

    /**
     * Handlers are chosen by local field id alone, and field n sets bit 1 << n. For example, field
     * 4 (the top binding) goes to onChangeBadgeView and sets 16, while field 10 (the coins
     * binding) is handled inline and sets 1024. Each cast throws ClassCastException if the object
     * has a different type.
     */
    @Override
    public final boolean hv(int localFieldId, int index, Object object) {
        switch (localFieldId) {
            case 0:
                {
                    ProfileActionsBinding actions = (ProfileActionsBinding) object;
                    return this.onChangeHeaderView(index);
                }
            case 1:
                {
                    ProfileBottomBinding bottom = (ProfileBottomBinding) object;
                    return this.onChangeListView(index);
                }
            case 2:
                {
                    ProfileSideBinding side = (ProfileSideBinding) object;
                    return this.onChangeNameView(index);
                }
            case 3:
                {
                    ProfileMiddleBinding middle = (ProfileMiddleBinding) object;
                    return this.onChangeAvatarView(index);
                }
            case 4:
                {
                    ProfileTopBinding top = (ProfileTopBinding) object;
                    return this.onChangeBadgeView(index);
                }
            case 5:
                {
                    ProfileAvatarBinding avatar = (ProfileAvatarBinding) object;
                    return this.onChangeTitleView(index);
                }
            case 6:
                {
                    ProfileExtraBinding extra = (ProfileExtraBinding) object;
                    return this.onChangeProgressView(index);
                }
            case 7:
                {
                    ProfileRankBinding rank = (ProfileRankBinding) object;
                    return this.onChangeShareView(index);
                }
            case 8:
                {
                    ProfileBadgeBinding badge = (ProfileBadgeBinding) object;
                    return this.onChangeCoinView(index);
                }
            case 9:
                {
                    ProfileStatsBinding stats = (ProfileStatsBinding) object;
                    return this.onChangeTimerView(index);
                }
            case 10:
                {
                    ProfileCoinsBinding coins = (ProfileCoinsBinding) object;
                    boolean changed = false;
                    // Same rule as the named handlers: only change id 0 sets the bit and returns
                    // true.
                    if (index == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 1024;
                            changed = true;
                        }
                    }
                    return changed;
                }
            default:
                // Local field ids above 10 are not handled.
                return false;
        }
    }

    /**
     * Assigns 2048, which drops any pending per-include bits. It then calls jY on each include in
     * the fixed order before pw.
     */
    @Override
    public final void jY() {
        synchronized (this) {
            this.dirtyFlags = 2048;
        }
        this.includedTop.jY();
        this.includedSide.jY();
        this.includedAvatar.jY();
        this.includedCoins.jY();
        this.includedBottom.jY();
        this.includedExtra.jY();
        this.includedStats.jY();
        this.includedBadge.jY();
        this.includedActions.jY();
        this.includedRank.jY();
        this.includedMiddle.jY();
        this.pw();
    }

    /**
     * Accepts any variable id as handled and stores nothing.
     */
    @Override
    public final boolean m3(int variableId, Object object) {
        boolean isBound = true;
        return isBound;
    }

    /**
     * super runs first, so this panel receives the owner before its includes, which then follow
     * the fixed order.
     */
    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner owner) {
        super.nN(owner);
        this.includedTop.nN(owner);
        this.includedSide.nN(owner);
        this.includedAvatar.nN(owner);
        this.includedCoins.nN(owner);
        this.includedBottom.nN(owner);
        this.includedExtra.nN(owner);
        this.includedStats.nN(owner);
        this.includedBadge.nN(owner);
        this.includedActions.nN(owner);
        this.includedRank.nN(owner);
        this.includedMiddle.nN(owner);
    }

    /**
     * Reached from local field 4 (top). Change id 0 sets bit 16.
     */
    public final boolean onChangeBadgeView(int index) {
        if (index != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }

            return true;
        }
    }

    /**
     * Reached from local field 0 (actions). Change id 0 sets bit 1.
     */
    public final boolean onChangeHeaderView(int index) {
        if (index != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }

            return true;
        }
    }

    /**
     * Reached from local field 3 (middle). Change id 0 sets bit 8.
     */
    public final boolean onChangeAvatarView(int index) {
        if (index != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }

            return true;
        }
    }

    /**
     * Reached from local field 2 (side). Change id 0 sets bit 4.
     */
    public final boolean onChangeNameView(int index) {
        if (index != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }

            return true;
        }
    }

    /**
     * Reached from local field 6 (extra). Change id 0 sets bit 64.
     */
    public final boolean onChangeProgressView(int index) {
        if (index != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }

            return true;
        }
    }

    /**
     * Reached from local field 1 (bottom). Change id 0 sets bit 2.
     */
    public final boolean onChangeListView(int index) {
        if (index != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }

            return true;
        }
    }
}
