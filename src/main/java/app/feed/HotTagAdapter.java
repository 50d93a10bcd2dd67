/*
 * RecyclerView adapter for a row of hot sub-tags, with one text button per HotAndLiveSubTag. Each
 * bound view carries its position as its tag and gets a throttled TagSelectAction that holds the
 * binding and this adapter. The item at selectedIndex is styled as active through ChatUiUtils.
 * Three maps keyed by tag name hold an index, a loading flag and cached users; markPending resets
 * a name's users and flags it as loading.
 */
package app.feed;

import android.content.Context;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.HotAndLiveSubTag;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import app.account.LongFieldAppender;
import app.activity.ClickUtils;
import app.binding2.TextItemBinding13;
import app.strings.ReviewConfig;
import app.ui2.ChatUiUtils;
import app.ui5.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class HotTagAdapter extends BaseRecyclerAdapter {

    // 标签数据、回调与当前选中位置
    public List<HotAndLiveSubTag> tags;
    /**
     * Callback that receives a tag, its users and three integers; it is supplied as a
     * TagUsersCallback.
     */
    public final kotlin.jvm.functions.Function5<HotAndLiveSubTag, List<? extends UserInfo>, Integer, Integer, Integer, kotlin.Unit> onTagSelected;
    /**
     * Starts at 0, so the first tag is shown as active until the selection changes.
     */
    public int selectedIndex;

    public final HashMap<String, Integer> nameToIndex;
    public final HashMap<String, Integer> loadingFlags;
    public final HashMap<String, ArrayList<UserInfo>> itemsByName;

    public HotTagAdapter(
            Context ctx,
            List<HotAndLiveSubTag> tags,
            TagUsersCallback onTagSelected
    ) {
        super(ctx);
        this.tags = tags;
        this.onTagSelected = onTagSelected;
        this.nameToIndex = new HashMap<>();
        this.loadingFlags = new HashMap<>();
        this.itemsByName = new HashMap<>();
    }

    @Override
    public void setupBinding(androidx.databinding.kg_2 binding) {
        TextItemBinding13 itemBinding = (TextItemBinding13) binding;
        if (itemBinding == null) {
            return;
        }
        // TagSelectAction receives both the binding and the adapter, and ClickUtils wraps it so
        // that repeated taps are throttled.
        TextView container = itemBinding.textView;
        TagSelectAction listener = new TagSelectAction(itemBinding, this);
        ClickUtils.setThrottledClickListener(container, listener);
    }

    @Override
    public void onBindItem(BaseRecyclerAdapter.BindingViewHolder holder, int position) {
        BindingViewHolder vh = holder;
        TextItemBinding13 binding = (TextItemBinding13) vh.getBinding();
        if (binding == null) {
            return;
        }
        // Guards against a position past the end if tags has been replaced with a shorter list.
        if (position >= tags.size()) {
            return;
        }
        Integer tagIndex = position;
        TextView view = binding.textView;
        // The row position is stored on the view so that code holding only the view can recover
        // its row.
        view.setTag(tagIndex);
        List<HotAndLiveSubTag> list = tags;
        HotAndLiveSubTag item = list.get(position);
        String name = item.getName();
        if (name == null) {
            char[] emptyChars = new char[0];
            // A null name is shown as an empty string.
            name = new String(emptyChars);
        }
        view.setText(name);
        // Only the row equal to selectedIndex gets the active style; every other row gets the
        // inactive style.
        boolean active = (selectedIndex == position);
        ChatUiUtils.INSTANCE.applyButtonStyle(view, active);
    }

    @Override
    public int getItemCount() {
        List<HotAndLiveSubTag> list = tags;
        return list.size();
    }

    @Override
    public int getLayoutId() {
        int id = R.layout.pic;
        return id;
    }

    public final void markPending(String tagName) {
        // A null entry marks the users for this name as not yet loaded, and flag 1 records the
        // request as pending. Calling this again for the same name overwrites both maps.
        ArrayList<UserInfo> placeholder = null;
        itemsByName.put(tagName, placeholder);
        Integer pendingState = 1;
        loadingFlags.put(tagName, pendingState);
        LongFieldAppender.logValue("gpiev xek>", tagName, ReviewConfig.decodeString("|lw1Mqeki[eppXefEhetxiv"));
    }
}
