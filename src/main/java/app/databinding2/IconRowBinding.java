/*
 * Binds a row with an icon, a content holder and a nested chat bubble binding to two variables: an
 * ExtraUserItem under id 10 and a PrivateRoomAdapter under id 1. Each setter marks its own dirty
 * bit, and fg turns the bits into work. It parses the item's name as a user id, asks the adapter
 * for an icon resource, sets that resource on the image view and forwards both variables to the
 * nested binding. Bit 1 comes from hv, bit 2 from the item, bit 4 from the adapter and bit 8 from
 * jY.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syradex.lite.vibe.app.R;

import app.binding2.ListItemBinding5;
import app.databinding.BindingAdapters;
import app.feed.items.ExtraUserItem;
import app.live.spans.PrivateRoomAdapter;
import text.LongParser;

public final class IconRowBinding extends ListItemBinding5 {
    public static final androidx.databinding.kg_2.cD sIncludes;
    public long mDirtyFlags;

    static {
        sIncludes = new androidx.databinding.kg_2.cD(3);
        String[] strArr = new String[1];
        // Shifts each printable ASCII character back by 37 within the 94-character printable range.
        char[] chars = new char[53];
        for(int i = 0; i < 53; i++) {
            int c = "i|xvegxcmrgpyhicmxiqctvmzexicvssqckmjxcqwkc59<74:=;65".charAt(i);
            // Only codes 33 to 127 are shifted, and all others are copied as they are. The sign
            // check is needed because Java's % keeps the sign. A code of 40 becomes 3, 3 % 94 is
            // 3, and the result is 36. A code of 34 becomes -3, % 94 leaves it at -3, so 94 is
            // added to give 91 and then 124.
            if(c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if(shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        strArr[0] = new String(chars);
        sIncludes.u(0, new int[]{2}, new int[]{R.layout.jsi}, strArr);
    }

    public IconRowBinding(View root, androidx.databinding.eI bindingComponent) {
        // No views are looked up by id, so only the include table is passed. Slot 2 is the
        // include, and slots 0 and 1 are cast below to the LinearLayout and the ImageView.
        this(root, bindingComponent, androidx.databinding.kg_2.kg(bindingComponent, root, 3, sIncludes, null));
    }

    private IconRowBinding(View root, androidx.databinding.eI bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (LinearLayout) bindings[0], (ChatBubbleBaseBinding) bindings[2]);
        this.mDirtyFlags = -1L;
        ((ImageView) this.layoutRoot).setTag(null);
        ((LinearLayout) this.contentHolder).setTag(null);
        androidx.databinding.kg_2 actionBinding = (ChatBubbleBaseBinding) this.actionButton;
        if(actionBinding != null) {
            actionBinding.sK = this;
        }
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if(((ChatBubbleBaseBinding) this.actionButton).fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ExtraUserItem chatInfo = (ExtraUserItem) this.leadingView;
        PrivateRoomAdapter presenter = (PrivateRoomAdapter) this.footerView;
        int oldbindOfficialIcon0 = 0;
        // 0xe covers bits 2, 4 and 8, so the icon is recomputed when the item, the adapter or a
        // full rebind is pending; bit 1 alone skips it. For example, after m3(10, item) only bit 2
        // is set. 0xe and 0xa then match, so the icon and the chat info are updated, but 0xc does
        // not match, so the presenter is not pushed.
        if((0xeL & dirtyFlags) != 0L) {
            long userId = 0L;
            // A null item, a null name or a name that LongParser cannot parse leaves userId at 0.
            // A null presenter leaves the resource at 0, and that 0 is still passed to
            // setImageResource.
            if(chatInfo != null && chatInfo.name != null) {
                Long oldbindUserIdFromString0 = LongParser.toLongOrNull(chatInfo.name);
                if(oldbindUserIdFromString0 != null) {
                    userId = oldbindUserIdFromString0;
                }
            }
            if(presenter != null) {
                oldbindOfficialIcon0 = presenter.iconForUser(userId);
            }
        }
        if((0xeL & dirtyFlags) != 0L) {
            BindingAdapters.setImageResource((ImageView) this.layoutRoot, oldbindOfficialIcon0);
        }
        if((0xcL & dirtyFlags) != 0L) {
            ((ChatBubbleBaseBinding) this.actionButton).setPresenter(presenter);
        }
        if((0xaL & dirtyFlags) != 0L) {
            ((ChatBubbleBaseBinding) this.actionButton).setChatInfo(chatInfo);
        }
        ((ChatBubbleBaseBinding) this.actionButton).al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        switch(localFieldId) {
            case 0:
                if(fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 1L;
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
            this.mDirtyFlags = 0x8L;
        }
        ((ChatBubbleBaseBinding) this.actionButton).jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 1:
                this.setItemCallback((PrivateRoomAdapter) variable);
                break;
            case 10:
                this.leadingView = (ExtraUserItem) variable;
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                }
                notifyPropertyChanged(10);
                pw();
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        ((ChatBubbleBaseBinding) this.actionButton).nN(lifecycleOwner);
    }

    public final void setItemCallback(PrivateRoomAdapter itemCallback) {
        this.footerView = itemCallback;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(1);
        super.pw();
    }
}
