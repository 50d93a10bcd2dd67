/*
 * Binds a user info row made of a CustomImgAndTextView, a TextView and two included child
 * bindings. It is fed a NewUserInfo under variable id 10 and a NewUserItem under id 1, both set
 * through m3. Setting either one stores it, ORs in a dirty bit (4 for the info, 8 for the item)
 * and calls notifyPropertyChanged and pw. fg then copies and clears the bits and pushes into the
 * views and children only the data whose bits are set. Child changes set bits 1 and 2, jY sets 16,
 * and mDirtyFlags is changed only while holding the lock on this.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.internal.widget.textview.CustomImgAndTextView;
import com.syradex.lite.vibe.app.lib_commons.model.search.NewUserInfo;
import app.newuser.NewUserItem;

public final class UserInfoItemBinding extends UserInfoBindingBase {

    public static final androidx.databinding.kg_2.cD sIncludes;

    public long mDirtyFlags;

    static {
        // One string for each include, in the same order as positions 3 and 4 below.
        String[] stringTable = new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqcwievglcviwypxcpmwxc5::89<<5:7"),
                StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqcwievglcviwypxcpmwxc59567768;")};

        sIncludes = new androidx.databinding.kg_2.cD(5);
        // Positions 3 and 4 take layouts jyh and jyb, cast below to AvatarHolderBinding and
        // UserDetailHolderBinding.
        sIncludes.u(0, new int[]{3, 4}, new int[]{R.layout.jyh, R.layout.jyb}, stringTable);
    }

    public UserInfoItemBinding(View view, androidx.databinding.eI param) {
        // Size 5 and no id map, so only positions registered in the include table or in the tree
        // itself are filled.
        this(view, param, androidx.databinding.kg_2.kg(param, view, 5, sIncludes, null));
    }

    private UserInfoItemBinding(View view, androidx.databinding.eI param, Object[] bindings) {
        // Later casts read boundView as CustomImgAndTextView, headerBinding as
        // UserDetailHolderBinding, footerBinding as AvatarHolderBinding and divider as TextView,
        // so this argument order must match them.
        super(param, view, (CustomImgAndTextView) bindings[1],
                (UserDetailHolderBinding) bindings[4],
                (AvatarHolderBinding) bindings[3],
                (TextView) bindings[2]);
        // Replaced with 16 by the jY call at the end of this constructor.
        mDirtyFlags = -1;
        ((CustomImgAndTextView) boundView).setTag(null);
        androidx.databinding.kg_2 header = (UserDetailHolderBinding) headerBinding;
        if (header != null) {
            header.sK = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        androidx.databinding.kg_2 footer = (AvatarHolderBinding) footerBinding;
        if (footer != null) {
            footer.sK = this;
        }
        ((TextView) divider).setTag(null);
        view.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final void jY() {
        synchronized (this) {
            // fg tests masks 20 (16|4) and 24 (16|8), so after jY both update branches run even if
            // no data has been set.
            mDirtyFlags = 16;
        }
        ((AvatarHolderBinding) footerBinding).jY();
        ((UserDetailHolderBinding) headerBinding).jY();
        pw();
    }

    @Override
    public final boolean fR() {

        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are asked footer first, then header, matching the order used in jY.
        if (((AvatarHolderBinding) footerBinding).fR()) {
            return true;
        }
        if (((UserDetailHolderBinding) headerBinding).fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean hv(int index, int localFieldId, Object obj) {

        // 0 is the header child (bit 1) and 1 the footer child (bit 2); only field id 0 of a child
        // sets a bit.
        switch (index) {
            case 0: {
                UserDetailHolderBinding header = (UserDetailHolderBinding) obj;
                return onChangeHeaderBinding(localFieldId);
            }
            case 1:
                return onChangeFooterBinding((AvatarHolderBinding) obj, localFieldId);
        }
        return false;
    }

    public final boolean onChangeHeaderBinding(int index) {
        switch (index) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags = mDirtyFlags | 1;
                }
                return true;
            }
        }

        return false;
    }

    private boolean onChangeFooterBinding(AvatarHolderBinding footer, int index) {
        switch (index) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags = mDirtyFlags | 2;
                }
                return true;
            }
        }

        return false;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner Owner) {

        super.nN(Owner);
        ((AvatarHolderBinding) footerBinding).nN(Owner);
        ((UserDetailHolderBinding) headerBinding).nN(Owner);
    }

    @Override
    public final boolean m3(int index, Object obj) {
        boolean value;

        value = true;
        // For example m3(10, info) stores the info, ORs 4 in and returns true, and m3(1, item)
        // goes through setState and ORs 8 in. Any other id returns false and changes nothing.
        if (10 == index) {
            this.dataSource = (NewUserInfo) obj;
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 4;
            }

            // Runs after the lock is released, so listeners are not called while holding this
            // binding's lock.
            notifyPropertyChanged(10);
            pw();
        } else if (1 == index) {
            setState((NewUserItem) obj);
        } else {
            value = false;
        }

        return value;
    }

    /**
     * Same steps as the info branch of m3, using bit 8 and property id 1.
     */
    public final void setState(NewUserItem Item) {

        this.dataItem = Item;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 8;
        }

        notifyPropertyChanged(1);
        pw();
    }

    @Override
    public final void fg() {
        long localDirtyFlags;
        int status = 0;
        int NewStatus = 0;

        synchronized (this) {
            // Copies the bits and clears them under one lock, so a setter running during the rest
            // of fg sets fresh bits for the next pass instead of losing them.
            localDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewUserInfo data = (NewUserInfo) this.dataSource;
        String name = null;

        NewUserItem Item = (NewUserItem) this.dataItem;

        // With data null, status and NewStatus stay 0 and name stays null, so the view falls to
        // the last branch and both children receive null.
        if ((localDirtyFlags & 20) != 0 && data != null) {

            status = data.isOnline();
            NewStatus = data.getStatus();
            name = data.getNickname();
        }
        if ((localDirtyFlags & 20) != 0) {

            CustomImgAndTextView textViewInstance = (CustomImgAndTextView) this.boundView;
            // NewStatus takes precedence over the online value: 1 or 3 gives the image animation
            // and 2 the icon animation; only otherwise does status 1 choose drawable m7_, and
            // anything else m74. For example NewStatus 2 with status 1 still takes the icon
            // branch.
            if (NewStatus == 1 || NewStatus == 3)
            {
                final char[] cArray = new char[0];
                textViewInstance.setContent(null, new String(cArray));
                textViewInstance.showImageAnimation();
            }
            else if (NewStatus == 2)
            {
                final char[] cArray = new char[0];
                textViewInstance.setContent(null, new String(cArray));
                textViewInstance.showIconAnimation();
            }
            else if (status == 1)
            {
                Drawable drawable = ResourceHolder.ChatTextStyler.getDrawableById(R.mipmap.m7_);

                // A null drawable leaves the view as it was.
                if (drawable != null)
                {
                    final char[] cArray = new char[0];
                    textViewInstance.setContent(drawable, new String(cArray));
                }
            }
            else
            {
                Drawable drawable = ResourceHolder.ChatTextStyler.getDrawableById(R.mipmap.m74);

                if (drawable != null)
                {
                    final char[] cArray = new char[0];
                    textViewInstance.setContent(drawable, new String(cArray));
                }
            }

            ((UserDetailHolderBinding) this.headerBinding).setUserInfo(data);
            ((AvatarHolderBinding) footerBinding).setUserInfo(data);
            AdaptersNameAdapter.setNickname((TextView) this.divider, name);
        }

        // Mask 24 (16|8) is set after jY or after a new NewUserItem.
        if ((localDirtyFlags & 24) != 0)

        {
            ((UserDetailHolderBinding) this.headerBinding).setUserItem(Item);
            ((AvatarHolderBinding) footerBinding).setUserItem(Item);
        }

        ((AvatarHolderBinding) footerBinding).al();
        ((UserDetailHolderBinding) headerBinding).al();
    }
}
