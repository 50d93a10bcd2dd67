/*
 * Recycler adapter for a row of live-theme sub-tabs. Each tab is drawn either as an icon or as a
 * text button, depending on whether its tag name is empty. The tab at selectedIndex is
 * highlighted. The constructor seeds transParams from the tab list, and buildKey and resolveTag
 * turn those parameters into a string key. Clicks on each row go through a SubTabClickListener
 * that is built once per binding with this adapter.
 */
package app.feed;

import android.content.Context;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.LiveThemeSubTab;
import com.syradex.lite.vibe.app.lib_commons.model.TelsaRenItemInfo;
import com.syradex.lite.vibe.app.lib_commons.model.TransParams;

import app.activity.LambdaClickListener;
import app.binding2.ItemCardBinding2;
import app.image3.ImageLoader;
import app.ui2.ChatUiUtils;
import app.ui5.BaseRecyclerAdapter;
import app.ui6.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class LiveThemeTabAdapter extends BaseRecyclerAdapter {
    /**
     * Highlighted position. An icon tab here is drawn at alpha 1.0 and the others at 0.4; a text
     * tab here gets the selected button style.
     */
    public int selectedIndex;
    public final Context context;
    public final List<LiveThemeSubTab> tabs;

    /**
     * Callback taking a tab, its item list, a flag, two integers and a string. The constructor
     * casts the supplied handler to this type.
     */
    public final qFu.m3_2<LiveThemeSubTab, List<TelsaRenItemInfo>, Boolean, Integer, String, Integer, kotlin.Unit> selectionCallback;

    public final HashMap<String, Integer> tabIndexMap;
    public final HashMap<String, Integer> tagIndexMap;

    public TransParams transParams;
    public final HashMap<String, ArrayList<TelsaRenItemInfo>> itemsByTab;

    public LiveThemeTabAdapter(Context context, ArrayList tabs2, TabSelectionHandler callback) {
        super(context);
        this.context = context;
        this.tabs = tabs2;
        this.selectionCallback = (qFu.m3_2<LiveThemeSubTab, List<TelsaRenItemInfo>, Boolean, Integer, String, Integer, kotlin.Unit>) (qFu.m3_2) callback;
        tabIndexMap = new HashMap<String, Integer>();
        tagIndexMap = new HashMap<String, Integer>();
        itemsByTab = new HashMap<String, ArrayList<TelsaRenItemInfo>>();
        // transParams comes from the tab list through a helper. When the helper returns null,
        // transParams stays null and the key methods fall back to empty strings.
        final LiveThemeSubTab tab = (LiveThemeSubTab) qs9.ue.RZ(tabs);
        transParams = tab != null ? tab.getTransParams() : null;
    }

    @Override
    public void onBindItem(BaseRecyclerAdapter.BindingViewHolder holder, int position) {
        ItemCardBinding2 binding = (ItemCardBinding2) holder.getBinding();
        if (binding != null) {
            // The position tag is set before the bounds check, so even a position past the list
            // end leaves the root tagged.
            binding.root.setTag(position);
            if (position >= tabs.size()) return;
            final LiveThemeSubTab tab = tabs.get(position);
            // An empty tag name means an icon tab, and the title is hidden. Any other name shows
            // the title text, and the image is hidden.
            if (tab.getTagName().length() == 0) {
                ViewUtils.setVisible(binding.imageView);
                ViewUtils.setGone(binding.titleView);
                kotlin.Lazy imageLoaderLazy = ImageLoader.serviceLazy;
                ImageLoader.loadWithFallbackDefaults(context, binding.imageView, tab.getIconUrl(), null, null, null, null, 120);
                // The alpha is set on every bind, so a recycled view never keeps the highlight of
                // its old position.
                binding.imageView.setAlpha(selectedIndex == position ? 1.0f : 0.4f);
                return;
            }
            ViewUtils.setGone(binding.imageView);
            ViewUtils.setVisible(binding.titleView);
            binding.titleView.setText(tab.getTagName());
            ChatUiUtils.INSTANCE.applyButtonStyle(binding.titleView, selectedIndex == position);
        }
    }

    /**
     * The key is the tag from this adapter's transParams plus a game id. The game id comes from
     * params, or from transParams when params is null. For example, tag "a" with game id "7" gives
     * "a7", and with nothing set the key is "".
     */
    public String buildKey(TransParams params) {
        String tag = resolveTag();
        TransParams resolved = params == null ? transParams : params;
        String gameId = resolved == null ? null : resolved.getGameId();
        if (gameId == null) {
            gameId = "";
        }

        return tag + gameId;
    }

    /**
     * Never returns null: a missing transParams or a missing tag yields "".
     */
    public String resolveTag() {
        TransParams params = transParams;
        String tag = null;
        if (params != null) {
            tag = params.getTag();
        }
        if (tag == null) {
            tag = "";
        }

        return tag;
    }

    @Override
    public void setupBinding(androidx.databinding.ViewDataBinding binding) {
        ItemCardBinding2 itemBinding = (ItemCardBinding2) binding;
        if (itemBinding != null) {
            // The listener is built once per created binding and holds this adapter, so it sees
            // the current tabs and selection whenever it fires.
            final SubTabClickListener listener = new SubTabClickListener(itemBinding, this);
            if (itemBinding.root != null) {
                itemBinding.root.setOnClickListener(new LambdaClickListener(50, listener));
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count is the tab list's size, so a change to that list shows only after the adapter
        // is notified.
        return this.tabs.size();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pfu;
    }
}
