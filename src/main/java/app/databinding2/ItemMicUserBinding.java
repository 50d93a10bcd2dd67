/*
 * Binds one mic-list row: the constructor finds the three views, wires the row button to the
 * adapter and requests a full first bind. setVariable stores the adapter or user and marks its
 * dirty bit. executeBindings takes and clears the bits under the lock, then updates only the views
 * those bits cover.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.kg_2;

import app.databinding.BindingAdapters;
import app.live.binding.ChatUserHolder;
import app.live.model2.UserInviteInfo;

import com.syradex.lite.vibe.app.R;

/**
 * The binding of layout item_mic_user, a row of ChatUserHolder's mic list: variable 1 is the
 * adapter (the row button's label and click), variable 10 the user shown (avatar and name).
 */
public final class ItemMicUserBinding extends kg_2 {
    public final ImageView avatarView;
    public final TextView nameView;
    public final TextView actionView;
    public ChatUserHolder adapter;
    public UserInviteInfo item;
    /** 0x1 the adapter, 0x2 the item, 0x4 a full invalidate. */
    public long dirtyFlags = -1L;

    public ItemMicUserBinding(Object component, View root) {
        super(root, 0, component);
        avatarView = root.findViewById(R.id.item_mic_user_avatar);
        nameView = root.findViewById(R.id.item_mic_user_name);
        actionView = root.findViewById(R.id.item_mic_user_action);
        // The listener reads adapter and item at click time, so later setVariable calls take
        // effect; with no adapter the click is ignored, while a null item is still passed on.
        actionView.setOnClickListener(v -> {
            ChatUserHolder holder = adapter;
            if (holder != null) {
                holder.onAction(item);
            }
        });
        root.setTag(null);
        root.setTag(R.id.fxh, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, is enough here: 0x4 falls in both masks that executeBindings
            // tests.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 1) {
            adapter = (ChatUserHolder) value;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
        } else if (variableId == 10) {
            item = (UserInviteInfo) value;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
        } else {
            // Unknown ids return false and request no rebind.
            return false;
        }
        requestRebind();
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirty;
        // Taking and clearing the bits under the lock means a setVariable made during binding sets
        // fresh bits for the next pass.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        // 0x5 means the adapter bit or the full bit, so dirty 0x2 skips the label; with a null
        // adapter the label keeps its old text.
        if ((dirty & 0x5L) != 0 && adapter != null) {
            actionView.setText(adapter.label);
        }
        if ((dirty & 0x6L) != 0) {
            BindingAdapters.loadImage(avatarView, item == null ? null : item.getAvatarUrl(), R.mipmap.px5);
            nameView.setText(item == null ? null : item.getNickname());
        }
    }
}
