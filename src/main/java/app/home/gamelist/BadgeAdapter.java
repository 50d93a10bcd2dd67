/*
 * Binds a list of GameRoundInfo rounds into rows of layout ph9, each showing the round's finish
 * time, its gift icon and up to three avatar images. Callers fill the public items list, and
 * getItemCount reads its size directly, so callers must notify the adapter after changing it.
 * onBindItem stores the row position as a tag on rootLayout. setupBinding attaches a
 * DebounceClickListener that reads that tag back, picks the clicked round and passes it to
 * onItemClick.
 */
package app.home.gamelist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.R;

import java.util.ArrayList;
import java.util.Iterator;

import app.collections.IndexedValue;
import app.collections.IterableGuard;
import app.collections.ListJoiner;
import app.databinding2.AbstractPanelBinding2;
import app.fragment.AppUtils;
import kotlin.jvm.functions.Function1;
import app.image3.ImageLoader;
import kotlin.Lazy;
import kotlin.Unit;
import app.live.gift.LiveRoomStateHandler;
import app.live.model2.GameRoundInfo;
import app.ui5.BaseRecyclerAdapter;
import app.util.CollectionChecks;

public final class BadgeAdapter extends BaseRecyclerAdapter {
    public final Context context;
    /**
     * Filled by callers and only read here; the position tag set in onBindItem indexes into it.
     */
    public final ArrayList<GameRoundInfo> items = new ArrayList<>();
    /**
     * Receives the GameRoundInfo of a tapped row; DebounceClickListener is the caller.
     */
    public final Function1<GameRoundInfo, Unit> onItemClick;

    public BadgeAdapter(Context context, LiveRoomStateHandler onItemClick) {
        super(context);
        this.context = context;
        this.onItemClick = onItemClick;
    }

    @Override // app.ui5.BaseRecyclerAdapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // app.ui5.BaseRecyclerAdapter
    public int getLayoutId() {
        return R.layout.ph9;
    }

    @Override // app.ui5.BaseRecyclerAdapter
    public void onBindItem(BaseRecyclerAdapter.BindingViewHolder bindingViewHolder, int i) {
        AbstractPanelBinding2 abstractPanelBinding2 = (AbstractPanelBinding2) bindingViewHolder.getBinding();
        if (abstractPanelBinding2 != null) {
            // The tag is how DebounceClickListener finds its item, because that listener is
            // created once per binding in setupBinding, not once per position.
            Integer num = i;
            View view = abstractPanelBinding2.rootLayout;
            view.setTag(num);
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Only the first row gets a 16 dp top gap. Every other row is reset to 0, because a
            // recycled view may still carry the margin from an earlier bind at position 0.
            if (i == 0) {
                layoutParams.topMargin = (int) AppUtils.dipScale(16);
            } else {
                layoutParams.topMargin = 0;
            }
            view.setLayoutParams(layoutParams);
            GameRoundInfo gameRoundInfo = this.items.get(i);
            String finishTime = gameRoundInfo.getFinishTime();
            TextView textView = abstractPanelBinding2.captionView;
            textView.setText(finishTime);
            Lazy lazy = ImageLoader.serviceLazy;
            ImageLoader.loadWithFallbackDefaults(this.context, abstractPanelBinding2.leftIcon, gameRoundInfo.getGiftIconUrl(), null, null, null, null, 120);
            // All three avatar slots are hidden first (4 is INVISIBLE, which keeps their space),
            // so a recycled row never shows avatars left over from another round. The loop below
            // reveals one slot per avatar entry.
            ImageView imageView = abstractPanelBinding2.leftImage;
            imageView.setVisibility(4);
            ImageView imageView2 = abstractPanelBinding2.rightImage;
            imageView2.setVisibility(4);
            ImageView imageView3 = abstractPanelBinding2.centerIcon;
            imageView3.setVisibility(4);
            Iterable iterable = (Iterable) gameRoundInfo.getAvatarUrls();
            new IterableGuard(iterable);
            Iterator iterator = iterable.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                int nextIndex = index + 1;
                // Guards against the counter wrapping past Integer.MAX_VALUE. throwIndexOverflow
                // is expected to throw, and the throw null makes that exit explicit to the
                // compiler.
                if (index < 0) {
                    CollectionChecks.throwIndexOverflow();
                    throw null;
                }
                int i2 = new IndexedValue<>(index, iterator.next()).index;
                // Only indices 0, 1 and 2 have a slot and later avatars are skipped, so a round
                // with five avatars fills three slots and a round with one avatar shows only
                // leftImage.
                if (i2 == 0) {
                    imageView.setVisibility(0);
                    Lazy lazy2 = ImageLoader.serviceLazy;
                    Context context = this.context;
                    String str = ListJoiner.firstOrNull(gameRoundInfo.getAvatarUrls());
                    // A null first URL is replaced by an empty string before loading.
                    if (str == null) {
                        str = new String(new char[0]);
                    }
                    ImageLoader.loadUrlWithDefaults(context, imageView, str, 0.0f, R.mipmap.px5, 40);
                } else if (i2 == 1) {
                    imageView2.setVisibility(0);
                    Lazy lazy3 = ImageLoader.serviceLazy;
                    ImageLoader.loadUrlWithDefaults(this.context, imageView2, (String) ListJoiner.takeItems(2, gameRoundInfo.getAvatarUrls()).get(0), 0.0f, R.mipmap.px5, 40);
                } else if (i2 == 2) {
                    imageView3.setVisibility(0);
                    Lazy lazy4 = ImageLoader.serviceLazy;
                    ImageLoader.loadUrlWithDefaults(this.context, imageView3, (String) ListJoiner.takeItems(3, gameRoundInfo.getAvatarUrls()).get(0), 0.0f, R.mipmap.px5, 40);
                }
                index = nextIndex;
            }
        }
    }

    @Override // app.ui5.BaseRecyclerAdapter
    public void setupBinding(ViewDataBinding binding) {
        AbstractPanelBinding2 abstractPanelBinding2 = (AbstractPanelBinding2) binding;
        if (abstractPanelBinding2 != null) {
            abstractPanelBinding2.rootLayout.setOnClickListener(new DebounceClickListener(abstractPanelBinding2.rootLayout, this, abstractPanelBinding2));
        }
    }

    // Not meant to be used; always throws.
    public BadgeAdapter() {
        super(null);
        throw null;
    }
}
