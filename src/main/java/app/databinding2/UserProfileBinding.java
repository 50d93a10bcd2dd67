/*
 * Binds a user profile screen from 17 view slots: three include groups cover slots 6 to 12 and
 * viewIds covers slots 13 to 16. The constructor hands eleven slots to ItemDetailBindingBase,
 * clears several tags, links seven nested sections back through sK, and calls jY. Each change
 * source ORs its own bit into dirtyFlags: 0x1 for the info live data, 0x2 to 0x80 for nested
 * bindings, 0x100 for setViewModel, 0x200 for setStateListener and 0x400 for jY. fg reads and
 * clears the bits, then decides which views and sections to refresh.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import app.textadapters.TextAdapters;
import app.avatar.ImageLoaderKt;
import app.guess.PrivateRoomViewModel;
import app.live.ui3.UserModel;
import app.livedata.SafeLiveData;
import app.strings.StringTable;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties;

public final class UserProfileBinding extends ItemDetailBindingBase {
    /**
     * Holds all 17 slots, indexes 0 to 16.
     */
    public static final kg_2.cD includes = new kg_2.cD(17);
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        String[] firstIncludeTags = {StringTable.decode("i|xvegxcmrgpyhichmepskcqshmj}ctvmzexicvssqcreqic:74989<;"),
                StringTable.decode("i|xvegxcmrgpyhichmepskcqshmj}ctvmzexicvssqcreqic56994;8685"),
                StringTable.decode("i|xvegxcmrgpyhichmepskcqshmj}ctvmzexicvssqcreqic;7<7:==<<")};
        // The first group registers slots 6, 7 and 12 with layouts j34, j61 and j35. The second
        // and third groups below register slot 8 and slots 9 to 11.
        includes.u(1, new int[]{6, 7, 12}, new int[]{R.layout.j34, R.layout.j61, R.layout.j35}, firstIncludeTags);
        String[] secondIncludeTags = {StringTable.decode("i|xvegxcmrgpyhichmepskcqshmj}ctvmzexicvssqcreqic596<547:<;")};
        includes.u(2, new int[]{8}, new int[]{R.layout.j6z}, secondIncludeTags);
        String[] thirdIncludeTags = {StringTable.decode("i|xvegxcmrgpyhichmepskcqshmj}ctvmzexicvssqcreqic9<4<=<8="),
                StringTable.decode("i|xvegxcmrgpyhichmepskcqshmj}ctvmzexicvssqcreqic::5<465"),
                StringTable.decode("i|xvegxcmrgpyhichmepskcqshmj}ctvmzexicvssqcreqic64776===:7")};
        includes.u(3, new int[]{9, 10, 11}, new int[]{R.layout.j37, R.layout.j3_, R.layout.j36}, thirdIncludeTags);
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iiz, 13);
        viewIds.put(R.id.fep, 14);
        viewIds.put(R.id.ill, 15);
        viewIds.put(R.id.l9f, 16);
    }

    public UserProfileBinding(View rootView, eI component) {
        // kg_2.kg collects all 17 views first so the private constructor can cast each one.
        this(rootView, component, kg_2.kg(component, rootView, 17, includes, viewIds));
    }

    private UserProfileBinding(View rootView, eI component, Object[] bindings) {
        // Slot mapping in argument order: 14, 2, 8, 4, 10, 7, 6, 11, 9, 12, 5. A type mismatch in
        // any slot throws ClassCastException.
        super(
                component,
                rootView,
                (TextView) bindings[14],
                (ConstraintLayout) bindings[2],
                (ContentBinding) bindings[8],
                (ImageView) bindings[4],
                (FlagImageBinding) bindings[10],
                (InfoBinding) bindings[7],
                (MainListBinding) bindings[6],
                (TextBinding) bindings[11],
                (UserTextBinding) bindings[9],
                (LabelBinding) bindings[12],
                (TextView) bindings[5]
        );
        rootLayout.setTag(null);
        if (contentSection != null) {
            contentSection.sK = this;
        }
        // Slots 0, 1 and 3 have their tags cleared directly below but are not passed to the
        // superclass.
        avatarView.setTag(null);
        if (infoSection != null) {
            infoSection.sK = this;
        }
        ((FrameLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        ((ConstraintLayout) bindings[3]).setTag(null);
        if (footerSection != null) {
            footerSection.sK = this;
        }
        if (actionSection != null) {
            actionSection.sK = this;
        }
        if (toolbarSection != null) {
            toolbarSection.sK = this;
        }
        if (statusSection != null) {
            statusSection.sK = this;
        }
        if (hintSection != null) {
            hintSection.sK = this;
        }
        subtitleView.setTag(null);
        rootView.setTag(R.id.fxh, this);
        // Runs last so the first fg sees 0x400, which triggers the user, model and listener paths
        // together.
        jY();
    }

    public final boolean onChangeInfo(int fieldId) {
        // Only fieldId 0 sets flag 0x2 and returns true; any other fieldId returns false with the
        // flags unchanged. The other onChange methods follow the same rule with their own bits.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeUserText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Own flags are tested first; the nested sections are then checked in a fixed order until
        // one reports pending changes.
        if (actionSection.fR()) {
            return true;
        }
        if (footerSection.fR()) {
            return true;
        }
        if (contentSection.fR()) {
            return true;
        }
        if (statusSection.fR()) {
            return true;
        }
        if (infoSection.fR()) {
            return true;
        }
        if (toolbarSection.fR()) {
            return true;
        }
        if (hintSection.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        long flags;
        synchronized (this) {
            // Reads and clears the flags inside one lock, so a change arriving during the rest of
            // fg sets fresh bits for the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        UserModel model = viewModel;
        PrivateRoomViewModel listener = stateListener;
        // The user info live data or the view model changed.
        long userDirty = 0x501L & flags;
        String avatarUrl = null;
        String nickName;
        // The 0x501 mask covers flag 1 from the live data, 0x100 from setViewModel and 0x400 from
        // jY. For example, flags equal to 0x200 skip this block.
        if (userDirty != 0L) {
            SafeLiveData<UserInfo> infoState;
            if (model != null) {
                infoState = model._infoState;
            } else {
                infoState = null;
            }
            // Always passes local field id 0 to sc, even when infoState is null; hv routes that id
            // to onChangeInfoState.
            sc(0, infoState);
            UserProperties properties;
            if (infoState != null) {
                properties = infoState.getValue();
            } else {
                properties = null;
            }
            // If the model, its live data or the current value is null, both strings stay null and
            // the null values are still passed to the views below.
            if (properties != null) {
                nickName = properties.getNickName();
                avatarUrl = properties.getAvatarUrl();
            } else {
                nickName = null;
            }
        } else {
            nickName = null;
        }
        // Mask 0x600 combines the listener bit 0x200 and the jY bit 0x400.
        long listenerDirty = 0x600L & flags;
        // Mask 0x500: the model reaches all seven sections after setViewModel or jY, but not on a
        // live-data change alone. For example, flags equal to 1 refresh the avatar and nickname
        // without calling setUser.
        if ((flags & 0x500L) != 0L) {
            contentSection.setUser(model);
            infoSection.setUser(model);
            footerSection.setUser(model);
            actionSection.setUser(model);
            toolbarSection.setUser(model);
            statusSection.setUser(model);
            hintSection.setUser(model);
        }
        if (listenerDirty != 0L) {
            contentSection.setProfile(listener);
            infoSection.setProfile(listener);
            footerSection.setProfile(listener);
            actionSection.setProfile(listener);
            toolbarSection.setProfile(listener);
            statusSection.setProfile(listener);
            hintSection.setProfile(listener);
        }
        // Same condition as the block above, so the avatar and subtitle are only redrawn when user
        // data could have changed.
        if (userDirty != 0L) {
            ImageLoaderKt.loadImage(avatarView, avatarUrl);
            TextAdapters.setText(subtitleView, nickName);
        }
        // These al calls do not depend on the flags; they run on every fg, including when the
        // changes came only from nested bits 0x2 to 0x80.
        actionSection.al();
        footerSection.al();
        contentSection.al();
        statusSection.al();
        infoSection.al();
        toolbarSection.al();
        hintSection.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Each local field id from 0 to 7 maps to one bit, 1 up to 0x80; ids above 7 return false.
        switch (localFieldId) {
            case 0:
                {
                    SafeLiveData<?> infoState = (SafeLiveData<?>) object;
                    return onChangeInfoState(fieldId);
                }
            case 1:
                {
                    InfoBinding binding = (InfoBinding) object;
                    return onChangeInfo(fieldId);
                }
            case 2:
                {
                    MainListBinding binding = (MainListBinding) object;
                    return onChangeMainList(fieldId);
                }
            case 3:
                {
                    TextBinding binding = (TextBinding) object;
                    return onChangeText(fieldId);
                }
            case 4:
                {
                    FlagImageBinding binding = (FlagImageBinding) object;
                    return onChangeFlagImage(fieldId);
                }
            case 5:
                {
                    UserTextBinding binding = (UserTextBinding) object;
                    return onChangeUserText(fieldId);
                }
            case 6:
                {
                    ContentBinding binding = (ContentBinding) object;
                    return onChangeContent(fieldId);
                }
            case 7:
                {
                    LabelBinding binding = (LabelBinding) object;
                    // The LabelBinding cast runs before fieldId is checked, and only fieldId 0
                    // sets flag 0x80.
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 0x80L;
                            changed = true;
                        }
                    }
                    return changed;
                }
            default:
                return false;
        }
    }

    @Override
    public final void jY() {
        synchronized (this) {
            // Replaces all pending bits with 0x400, then resets each section before pw.
            dirtyFlags = 1024L;
        }
        actionSection.jY();
        footerSection.jY();
        contentSection.jY();
        statusSection.jY();
        infoSection.jY();
        toolbarSection.jY();
        hintSection.jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        // Id 4 matches the notifyPropertyChanged id in setViewModel, and id 35 the one in
        // setStateListener; any other id returns false.
        if (4 == variableId) {
            setViewModel((UserModel) variable);
        } else {
            if (35 != variableId) {
                return false;
            }
            setStateListener((PrivateRoomViewModel) variable);
        }
        return true;
    }

    @Override
    public final void nN(LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        // Sections receive the owner in the same order that fR checks them.
        actionSection.nN(lifecycleOwner);
        footerSection.nN(lifecycleOwner);
        contentSection.nN(lifecycleOwner);
        statusSection.nN(lifecycleOwner);
        infoSection.nN(lifecycleOwner);
        toolbarSection.nN(lifecycleOwner);
        hintSection.nN(lifecycleOwner);
    }

    @Override
    public final void setViewModel(UserModel model) {
        // The field is stored before flag 0x100 is set and before notifyPropertyChanged and pw
        // run, so fg reads the new model.
        viewModel = model;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(4);
        pw();
    }

    public final boolean onChangeMainList(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setStateListener(PrivateRoomViewModel listener) {
        // Flag 0x200 only triggers the setProfile fan-out in fg; the avatar and nickname are not
        // refreshed by this call.
        stateListener = listener;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(35);
        pw();
    }

    public final boolean onChangeContent(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFlagImage(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeInfoState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
