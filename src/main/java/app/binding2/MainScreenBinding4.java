/*
 * Builds a screen binding from a root view whose layout holds fourteen included child layouts,
 * points each non-null child's sK at this parent and tags the root with this instance. All of its
 * own dirty state sits in one long: jY marks a full pass and cascades to every child, hv turns a
 * change in include field n into bit 1L<<n, fR is true if this binding or any child is dirty, and
 * fg clears the bits and then calls al on each child. m3 accepts every variable id, and nN hands
 * the lifecycle owner to the same fourteen children.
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
import com.syradex.lite.vibe.app.lib_commons.widget.AvatarImageView;

public final class MainScreenBinding4 extends AbstractProfileBinding {

    /**
     * Include table filled in the static block: slot 0 hosts the includes in slots 1 to 14, each
     * paired with a tag string and a layout resource.
     */
    public static final kg_2.cD sIncludes;
    /**
     * Maps the plain view ids to slots 15 to 27; with slot 0 and the include slots 1 to 14 this
     * covers all 28 slots.
     */
    public static final SparseIntArray sViewIds;

    static {
        // Fourteen tags in the same order as the slot and layout arrays below, so entry i belongs
        // to slot i + 1.
        String[] tags = {
                LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cywivcxstcjerwc59<946954"),
                LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cywivcxstcjerwc=49:==:46"),
                LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cywivcxstcjerwc:<:=4<8;7"),
                LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cywivcxstcjerwc5::86;=7=9"),
                LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cywivcxstcjerwc5849;7:<=8"),
                LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cywivcxstcjerwc5;5<56<6="),
                LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cywivcxstcjerwc56;97884;9"),
                LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cywivcxstcjerwc787949;"),
                LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cywivcxstcjerwc;<58==66:"),
                LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cywivcxstcjerwc568<<69788"),
                LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cywivcxstcjerwc:6=6;7=95"),
                LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cywivcxstcjerwc65855<=<98"),
                LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cywivcxstcjerwc5=76;:<77:"),
                LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cywivcxstcjerwc8757;6:4;")
        };
        // 28 is the total slot count, indexes 0 to 27, and matches the size passed to kg in the
        // public constructor.
        sIncludes = new kg_2.cD(28);
        // The leading 0 names the slot whose view holds these includes; the slot, layout and tag
        // arrays must keep the same length, 14, and the same order.
        sIncludes.u(0,
                new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12,
                        13, 14},
                new int[] {R.layout.ou8, R.layout.ouj, R.layout.oug, R.layout.ou9,
                        R.layout.oua, R.layout.oue, R.layout.ou5, R.layout.ouc,
                        R.layout.oum, R.layout.ou4, R.layout.oul, R.layout.ouh,
                        R.layout.oub, R.layout.ouf},
                tags);
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.le4, 15);
        sViewIds.put(R.id.le_, 16);
        sViewIds.put(R.id.ik8, 17);
        sViewIds.put(R.id.l9p, 18);
        sViewIds.put(R.id.lck, 19);
        sViewIds.put(R.id.l9k, 20);
        sViewIds.put(R.id.ik0, 21);
        sViewIds.put(R.id.lcq, 22);
        sViewIds.put(R.id.lbi, 23);
        sViewIds.put(R.id.ik9, 24);
        sViewIds.put(R.id.ikw, 25);
        sViewIds.put(R.id.lb_, 26);
        sViewIds.put(R.id.ijn, 27);
    }

    // One bit per observed include (0x1..0x2000), 0x4000 marks a full invalidation.
    public long dirtyFlags = -1L;

    /**
     * kg fills a 28-entry array from the root using the include and id tables, and the private
     * constructor then casts each slot to the type the base expects.
     */
    public MainScreenBinding4(View root, eI component) {
        this(root, component, kg_2.kg(component, root, 28, sIncludes, sViewIds));
    }

    /**
     * Each cast depends on the slot layout, for example bindings[12] must be a SubtitleBinding3
     * and bindings[1] a ProfileAvatarBinding; reordering the include table without these casts
     * throws ClassCastException.
     */
    private MainScreenBinding4(View root, eI component, Object[] bindings) {
        super(component, root, (ConstraintLayout) bindings[0], (AvatarImageView) bindings[18],
                (AvatarImageView) bindings[20], (SubtitleBinding3) bindings[12], (ProfileAvatarBinding) bindings[1], (ImageView) bindings[15],
                (ImageView) bindings[16], (AbstractIconBinding) bindings[5], (AbstractAvatarBinding) bindings[10], (ImageView) bindings[26],
                (TitleBarBinding) bindings[2], (AbstractImageBinding2) bindings[7], (ImageView) bindings[23], (ImageView) bindings[19],
                (ImageView) bindings[22], (ProgressBinding) bindings[14], (DescriptionBinding2) bindings[6], (ActionBarBinding) bindings[11],
                (TextView) bindings[27], (TextView) bindings[17], (ButtonBinding2) bindings[8], (TextView) bindings[24],
                (CounterBinding2) bindings[3], (TextView) bindings[21], (TextView) bindings[25], (RatingBinding) bindings[4],
                (FooterBinding6) bindings[9], (ListBinding4) bindings[13]);
        // Clears the tag on the layout from slot 0 before the outer root view is tagged with this
        // binding under R.id.fxh.
        rootLayout.setTag(null);
        // Each included binding is checked for null before its sK is pointed at this parent; the
        // checks cover all fourteen include fields.
        if (statusPanel != null) {
            statusPanel.sK = this;
        }
        if (headerPanel != null) {
            headerPanel.sK = this;
        }
        if (iconButton != null) {
            iconButton.sK = this;
        }
        if (thumbnailView != null) {
            thumbnailView.sK = this;
        }
        if (titleRow != null) {
            titleRow.sK = this;
        }
        if (actionPanel != null) {
            actionPanel.sK = this;
        }
        if (detailsRow != null) {
            detailsRow.sK = this;
        }
        if (footerRow != null) {
            footerRow.sK = this;
        }
        if (bodyRow != null) {
            bodyRow.sK = this;
        }
        if (metaRow != null) {
            metaRow.sK = this;
        }
        if (statsRow != null) {
            statsRow.sK = this;
        }
        if (menuRow != null) {
            menuRow.sK = this;
        }
        if (progressRow != null) {
            progressRow.sK = this;
        }
        if (bottomRow != null) {
            bottomRow.sK = this;
        }
        root.setTag(R.id.fxh, this);
        // Runs last, after every child's sK has been set, so the first pass starts from 0x4000
        // with every child invalidated too.
        jY();
    }

    /**
     * Own flags are read under the lock; the children are then asked outside it, in a fixed order,
     * and the first dirty one ends the search with true.
     */
    @Override
    public final boolean fR() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerPanel.fR()) {
            return true;
        }
        if (titleRow.fR()) {
            return true;
        }
        if (statsRow.fR()) {
            return true;
        }
        if (menuRow.fR()) {
            return true;
        }
        if (iconButton.fR()) {
            return true;
        }
        if (footerRow.fR()) {
            return true;
        }
        if (actionPanel.fR()) {
            return true;
        }
        if (metaRow.fR()) {
            return true;
        }
        if (progressRow.fR()) {
            return true;
        }
        if (thumbnailView.fR()) {
            return true;
        }
        if (bodyRow.fR()) {
            return true;
        }
        if (statusPanel.fR()) {
            return true;
        }
        if (bottomRow.fR()) {
            return true;
        }
        if (detailsRow.fR()) {
            return true;
        }
        return false;
    }

    /**
     * Clears every own bit, 0x4000 included, under the lock, then calls al on the fourteen
     * children in the same order fR uses; no view of this binding is written from the flags.
     */
    @Override
    public final void fg() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        headerPanel.al();
        titleRow.al();
        statsRow.al();
        menuRow.al();
        iconButton.al();
        footerRow.al();
        actionPanel.al();
        metaRow.al();
        progressRow.al();
        thumbnailView.al();
        bodyRow.al();
        statusPanel.al();
        bottomRow.al();
        detailsRow.al();
    }

    /**
     * Accepts any variable id and stores nothing, so setting a variable never marks a bit here.
     */
    @Override
    public final boolean m3(int variableId, Object variable) {
        return true;
    }

    /**
     * super runs first, then the same owner is handed to each child in the order fR and fg use.
     */
    @Override
    public final void nN(LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        headerPanel.nN(lifecycleOwner);
        titleRow.nN(lifecycleOwner);
        statsRow.nN(lifecycleOwner);
        menuRow.nN(lifecycleOwner);
        iconButton.nN(lifecycleOwner);
        footerRow.nN(lifecycleOwner);
        actionPanel.nN(lifecycleOwner);
        metaRow.nN(lifecycleOwner);
        progressRow.nN(lifecycleOwner);
        thumbnailView.nN(lifecycleOwner);
        bodyRow.nN(lifecycleOwner);
        statusPanel.nN(lifecycleOwner);
        bottomRow.nN(lifecycleOwner);
        detailsRow.nN(lifecycleOwner);
    }

    /**
     * Assigns rather than ORs, so per-include bits set before are replaced by the single 0x4000
     * bit; each child's jY runs before this binding's pw.
     */
    @Override
    public final void jY() {
        synchronized (this) {
            dirtyFlags = 0x4000L;
        }
        headerPanel.jY();
        titleRow.jY();
        statsRow.jY();
        menuRow.jY();
        iconButton.jY();
        footerRow.jY();
        actionPanel.jY();
        metaRow.jY();
        progressRow.jY();
        thumbnailView.jY();
        bodyRow.jY();
        statusPanel.jY();
        bottomRow.jY();
        detailsRow.jY();
        pw();
    }

    /**
     * Routes a change from include field n, 0 to 13, to bit 1L<<n and counts only index 0.
     * Example: field 4 with index 0 goes to setDescriptionDirty and ORs 0x10, field 4 with index 1
     * returns false and sets nothing. Unknown fields return false, and each cast throws if the
     * component has another type.
     */
    @Override
    public final boolean hv(int localFieldId, int index, Object component) {
        switch (localFieldId) {
            case 0:
                CounterBinding2 counterBinding = (CounterBinding2) component;
                return setHeaderDirty(index);
            case 1:
                ButtonBinding2 buttonBinding = (ButtonBinding2) component;
                return setFooterDirty(index);
            case 2:
                DescriptionBinding2 descriptionBinding = (DescriptionBinding2) component;
                return setSubtitleDirty(index);
            case 3:
                AbstractAvatarBinding avatarBinding = (AbstractAvatarBinding) component;
                return setThumbnailDirty(index);
            case 4:
                SubtitleBinding3 subtitleBinding = (SubtitleBinding3) component;
                return setDescriptionDirty(index);
            case 5:
                AbstractImageBinding2 imageBinding = (AbstractImageBinding2) component;
                return setTitleDirty(index);
            case 6:
                ProgressBinding progressBinding = (ProgressBinding) component;
                return setProgressDirty(index);
            case 7:
                FooterBinding6 footerBinding = (FooterBinding6) component;
                return setPlaylistDirty(index);
            case 8:
                ProfileAvatarBinding profileAvatarBinding = (ProfileAvatarBinding) component;
                return setRatingDirty(index);
            case 9:
                ActionBarBinding actionBarBinding = (ActionBarBinding) component;
                return setListDirty(index);
            case 10:
                AbstractIconBinding iconBinding = (AbstractIconBinding) component;
                return setActionDirty(index);
            case 11:
                TitleBarBinding titleBarBinding = (TitleBarBinding) component;
                return setButtonDirty(index);
            case 12:
                RatingBinding ratingBinding = (RatingBinding) component;
                return setCounterDirty(index);
            case 13:
                ListBinding4 listBinding = (ListBinding4) component;
                // Field 13 has no helper but follows the same rule inline: index 0 ORs 0x2000, any
                // other index returns false.
                if (index != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 0x2000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Handles include field 5: for index 0 it ORs 0x20 under the lock and returns true; any other
     * index returns false and leaves the flags as they were.
     */
    public final boolean setTitleDirty(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Handles include field 2 with bit 0x4, under the same index 0 rule.
     */
    public final boolean setSubtitleDirty(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Handles include field 0 with bit 0x1, under the same index 0 rule.
     */
    public final boolean setHeaderDirty(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Handles include field 1 with bit 0x2, under the same index 0 rule.
     */
    public final boolean setFooterDirty(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Handles include field 9 with bit 0x200, under the same index 0 rule.
     */
    public final boolean setListDirty(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        return true;
    }

    /**
     * Handles include field 12 with bit 0x1000, under the same index 0 rule.
     */
    public final boolean setCounterDirty(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        return true;
    }

    /**
     * Handles include field 7 with bit 0x80, under the same index 0 rule.
     */
    public final boolean setPlaylistDirty(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        return true;
    }

    /**
     * Handles include field 4 with bit 0x10, under the same index 0 rule.
     */
    public final boolean setDescriptionDirty(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Handles include field 6 with bit 0x40, under the same index 0 rule.
     */
    public final boolean setProgressDirty(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        return true;
    }

    /**
     * Handles include field 8 with bit 0x100, under the same index 0 rule.
     */
    public final boolean setRatingDirty(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        return true;
    }

    /**
     * Handles include field 3 with bit 0x8, under the same index 0 rule.
     */
    public final boolean setThumbnailDirty(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Handles include field 11 with bit 0x800, under the same index 0 rule.
     */
    public final boolean setButtonDirty(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        return true;
    }

    /**
     * Handles include field 10 with bit 0x400, under the same index 0 rule.
     */
    public final boolean setActionDirty(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        return true;
    }
}
