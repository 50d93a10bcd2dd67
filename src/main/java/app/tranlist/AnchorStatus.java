package app.tranlist;

import android.os.Handler;
import android.os.Looper;

import app.core5.Logger;
import app.payment.list.NativeListAdapter;

import com.renvero.yapsdk.yap.model.NativeListData;

/**
 * The header lookup of {@link TranListPresenter}: the list entry of the pay option used last is
 * shown on top of the list when it is found; when it is not, the list stays as it is.
 */
public final class AnchorStatus implements TranListListener {
    public final TranListPresenter presenter;

    public AnchorStatus(TranListPresenter presenter) {
        this.presenter = presenter;
    }

    /** No entry for the last used option: the list keeps its items. */
    public static void onNotFound() {
        Logger.log(TranListPresenter.helper, "no last used option");
    }

    @Override
    public void onMatched(NativeListData item) {
        new Handler(Looper.getMainLooper()).post(() -> {
            TranListHost view = presenter.view;
            if (view == null || ((TranListFragment) view).adapter == null) {
                return;
            }
            NativeListAdapter adapter = ((TranListFragment) view).adapter;
            if (presenter.viewPriority >= 0) {
                item.priority = presenter.viewPriority;
            }
            adapter.items.add(0, item);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onMissing() {
        onNotFound();
    }
}
