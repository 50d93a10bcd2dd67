/*
 * Shows a list of net-banking entries and starts a payment when one is tapped. onCreate builds a
 * NativeListPresenter and reads a query key from the intent into the presenter's lastQuery. That
 * key gives the header title and the order, the order's net-banking transaction type selects a
 * TranTypeImpl, and that TranTypeImpl supplies the cache key and the request path. Entries come
 * from a copy of ListCache or a pinned list; when both are empty, a loading view is shown and
 * either NetBankingListRequest fetches the list or the presenter shows state 2. Page enter and
 * exit are reported to PaymentLauncher, and the presenter is destroyed with the activity.
 */
package app.ui.netbank;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.renvero.yapsdk.yap.model.HeaderListData;
import com.renvero.yapsdk.yap.model.NBModel;
import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import app.core5.Logger;

import app.ui9.EmptyListActivity;
import app.ui9.ResultActivity;

import app.nativelist.NativeListView;
import app.nativelist.NativeListPresenter;
import app.nativelist.ViewLifecycle;
import app.nativelist.ListLoadCallback;

import app.payment.list.BaseListAdapter;
import app.bootstrap3.PayFlow;
import app.intent.IntentExtras;
import app.tran.registry.TranTypeRegistry;
import app.trantype.TranTypeImpl;
import pay.request.NetBankingListRequest;
import pay.apps.BaseAppListPresenter;
import payment2.ListCache;
import payment2.PaymentLauncher;
import app.tran.TransactionFlow;

public class NetBankListActivity extends EmptyListActivity implements NativeListView, BaseListAdapter.OnItemClickListener2<NBModel> {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Created only in onCreate and always a NativeListPresenter, which every method casts it to.
     * Its fields lastQuery, view, activityRef, tranTypeImpl and the lists carry state between the
     * steps below.
     */
    public BaseAppListPresenter presenter;

    @Override
    public final int getEmptyMessage() {
        // String resource returned for the empty-list state.
        return com.syradex.lite.vibe.app.R.string.sxv;
    }

    @Override
    public final void onItemClick(HeaderListData data) {
        NBModel model = (NBModel) data;
        BaseAppListPresenter presenter = this.presenter;
        if (presenter != null) {
            NativeListPresenter listPresenter = (NativeListPresenter) presenter;
            if (!TextUtils.isEmpty(listPresenter.lastQuery)) {
                String name = model.getName();
                String code = model.getCode();
                String icon = model.getIcon();
                TranOption option = TranOption.NB;
                PaymentLauncher.Options.PayRoute route = PaymentLauncher.Options.PayRoute.TWO;
                new TransactionFlow(name, code, option, route, icon)
                        .start(listPresenter.lastQuery, new ViewLifecycle(listPresenter), listPresenter.activityRef);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Default back handling runs first, then the exit report, which is sent only when the
        // presenter still holds an activity.
        super.onBackPressed();
        BaseAppListPresenter presenter = this.presenter;
        if (presenter != null) {
            NativeListPresenter listPresenter = (NativeListPresenter) presenter;
            ComponentActivity activityRef = listPresenter.activityRef;
            if (activityRef != null) {
                PaymentLauncher.reportPageExit(activityRef, listPresenter.lastQuery, PaymentLauncher.Page.NET_BANKING);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An existing presenter is kept, so onCreate creates one only when the field is null.
        if (presenter == null) {
            presenter = new NativeListPresenter(this, this);
        }
        BaseAppListPresenter initPresenter = this.presenter;
        Intent intent = getIntent();
        NativeListPresenter listPresenter = (NativeListPresenter) initPresenter;
        // The intent key is built with the same shift-by-37 loop over 5 characters, and its extra
        // becomes lastQuery.
        if (intent != null) {
            // Shift each printable character back by 37 within the 94-character range
            char[] key = new char[5];
            for (int i = 0; i < 5; i++) {
                int c = "shvMh".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                key[i] = (char) c;
            }
            listPresenter.lastQuery = IntentExtras.getString(key, intent);
        }
        // finish only schedules closing, so onCreate carries on with the rest of setup even after
        // this branch runs.
        if (listPresenter.lastQuery == null) {
            Logger.ActivityHelper logTag = listPresenter.logTag;
            char[] chars = new char[19];
            for (int i = 0; i < 19; i++) {
                int c = "qshvMh ger rsx rypp".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            Logger.error(logTag, new String(chars));
            NativeListView missingView = listPresenter.view;
            if (missingView != null) {
                ((NetBankListActivity) missingView).finish();
            }
        }
        NativeListView titleView = listPresenter.view;
        if (titleView != null) {
            String title = PayFlow.INSTANCE.getTitle(listPresenter.lastQuery);
            ((EmptyListActivity) titleView).setHeaderTitle(title);
        }
        // Each create starts the presenter with a new, empty queue.
        listPresenter.itemQueue = new LinkedList<>();
        TranOdr odr = PayFlow.INSTANCE.getOdr(listPresenter.lastQuery);
        ArrayList<NBModel> list = null;
        // Each of the three failure branches below finishes the activity through the presenter's
        // view and logs a message built by the same shifting loop.
        if (odr == null) {
            char[] chars = new char[37];
            for (int i = 0; i < 37; i++) {
                int c = "mrmx xverShv mw rypp0 jmrmwl Egxmzmx}".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            String message = new String(chars);
            NativeListView errorView = listPresenter.view;
            if (errorView != null) {
                ((NetBankListActivity) errorView).finish();
            }
            Logger.error(listPresenter.logTag, message);
        } else {
            // The transaction type is looked up for TranOption.NB with a null second argument; an
            // empty result counts as a failure.
            String tranType = odr.getTranType(TranOption.NB, null);
            if (TextUtils.isEmpty(tranType)) {
                char[] chars = new char[38];
                for (int i = 0; i < 38; i++) {
                    int c = "mrmx xverX}ti mw rypp0 jmrmwl Egxmzmx}".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                String message = new String(chars);
                NativeListView errorView = listPresenter.view;
                if (errorView != null) {
                    ((NetBankListActivity) errorView).finish();
                }
                Logger.error(listPresenter.logTag, message);
            } else if ((listPresenter.tranTypeImpl = TranTypeRegistry.find(tranType)) == null) {
                char[] chars = new char[43];
                for (int i = 0; i < 43; i++) {
                    int c = "mrmx qXverX}tiMqtp mw rypp0 jmrmwl Egxmzmx}".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                String message = new String(chars);
                NativeListView errorView = listPresenter.view;
                if (errorView != null) {
                    ((NetBankListActivity) errorView).finish();
                }
                Logger.error(listPresenter.logTag, message);
            }
        }

        BaseAppListPresenter loadPresenter = this.presenter;
        if (loadPresenter != null) {
            NativeListPresenter loader = (NativeListPresenter) loadPresenter;
            // Loading happens only while the presenter holds an activity; without one, nothing is
            // shown or requested.
            if (loader.activityRef != null) {
                TranTypeImpl keyType = loader.tranTypeImpl;
                String cacheKey;
                if (keyType != null) {
                    cacheKey = keyType.getCacheKey();
                } else {
                    cacheKey = null;
                }
                TranTypeImpl pathType = loader.tranTypeImpl;
                String listPath;
                if (pathType != null) {
                    listPath = pathType.getListPath();
                } else {
                    listPath = null;
                }
                loader.pinnedList = ListCache.getPinned(cacheKey);
                if (!TextUtils.isEmpty(cacheKey)) {
                    HashMap cache = ListCache.cache;
                    // Locking the shared map keeps the read and the copy from overlapping with
                    // other code that also synchronizes on it.
                    synchronized (cache) {
                        // Copy the cached banks so the list can be changed safely
                        ArrayList<NBModel> copy = new ArrayList<>();
                        List<NBModel> cached = (List<NBModel>) cache.get(cacheKey);
                        if (cached != null) {
                            for (NBModel model : cached) {
                                // Each cached entry is rebuilt with NBModel's copy-style
                                // constructor. If nothing is cached under the key, list stays
                                // null.
                                copy.add(new NBModel(model));
                            }
                            list = copy;
                        }
                    }
                }
                loader.bankList = list;
                // For example, with a cache miss and no pinned items, a loading view appears and
                // then the request runs, or state 2 is shown if there is no list path. If either
                // list has items, showList runs at once.
                if (!NativeListPresenter.hasItems(loader.pinnedList) && !NativeListPresenter.hasItems(loader.bankList)) {
                    NativeListView loadingView = loader.view;
                    if (loadingView != null) {
                        ((ResultActivity) loadingView).showLoading();
                    }
                    if (TextUtils.isEmpty(listPath)) {
                        loader.showState(2, true);
                    } else {
                        PayFlow flow = PayFlow.INSTANCE;
                        TranOdr currentOdr = flow.getOdr(loader.lastQuery);
                        // The callback wraps the presenter so the loaded entries are delivered
                        // back to it, and the debug flag comes from PayFlow.
                        NetBankingListRequest.create(loader.activityRef, currentOdr, listPath, flow.debugMode, new ListLoadCallback(loader)).execute();
                    }
                } else {
                    loader.showList();
                }
            }
        }

        BaseAppListPresenter reportPresenter = this.presenter;
        if (reportPresenter != null) {
            NativeListPresenter reporter = (NativeListPresenter) reportPresenter;
            ComponentActivity activityRef = reporter.activityRef;
            if (activityRef != null) {
                // The enter report runs after loading starts, and only when an activity reference
                // exists.
                PaymentLauncher.reportPageEnter(activityRef, reporter.lastQuery, PaymentLauncher.Page.NET_BANKING);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // The presenter is released after the superclass teardown, and only if one was
            // created.
            presenter.onDestroy();
        }
    }
}
