/*
 * Screen that lists payment options for one order and drives them through a TranListPresenter. The
 * caller sets tranId before the activity is created. onActivityCreated then looks up the order,
 * shows its amount and the progress indicator, and takes the config list from the disk cache when
 * it holds more than two entries; otherwise it requests the list with ConfigLoadCallback. Both
 * paths end in presenter.rebuildItems, which fills the adapter and hides progress through
 * notifyActivity. onDestroy releases the presenter, so later callbacks find a null view.
 */
package app.tranlist;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.bootstrap3.PayFlow;
import app.bootstrap3.SdkBootstrap;
import app.cache5.DiskCache;
import androidx.activity.ComponentActivity;
import pay.request.ConfigRequest;
import app.payment.list.NativeListAdapter;
import app.sdk.payment.PaymentRouter;
import app.ui9.ResultActivity;
import payment2.JsonUtils;
import payment2.PaymentLauncher;

import com.syradex.lite.vibe.app.R;
import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.network.response.ConfigResponse;

public class TranListFragment extends BaseFragment implements TranListHost {
    public TranListPresenter presenter;
    public RecyclerView recyclerView;
    public NativeListAdapter adapter;
    public ResultActivity host;
    public TextView amountView;
    public String tranId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pu3, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        amountView = view.findViewById(R.id.iwj);
        recyclerView = view.findViewById(R.id.i7i);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false);
        adapter = new NativeListAdapter(getContext());
        adapter.listener = this;
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Activity activity = getActivity();
        if (activity instanceof ResultActivity) {
            host = (ResultActivity) activity;
        }
        // 初始化Presenter
        presenter = new TranListPresenter(host, this);
        // tranId must be set by the caller before this runs; when it is empty, presenter.tranOdr
        // stays null and no amount is shown.
        if (!TextUtils.isEmpty(tranId)) {
            TranOdr tranOdr = PayFlow.INSTANCE.getOdr(tranId);
            presenter.tranOdr = tranOdr;
            if (tranOdr != null) {
                TranListHost view = presenter.view;
                if (view != null) {
                    String tamt = tranOdr.getTranAmt();
                    TranListFragment fragment = (TranListFragment) view;
                    fragment.amountView.setText(fragment.getString(R.string.sxr, tamt));
                }
            }
        }
        // Progress is shown before loading; rebuildItems hides it again through notifyActivity on
        // both the cached path and the network path.
        TranListHost view = presenter.view;
        if (view != null) {
            ResultActivity activity2 = ((TranListFragment) view).host;
            if (activity2 != null) {
                activity2.showProgress();
            }
        }
        ConfigResponse cfgResp = null;
        // Any failure here, such as a null tranOdr while building the key or malformed cached
        // JSON, is caught and leaves cfgResp null, so the network request below runs instead.
        try {
            String key = PaymentRouter.buildKey(presenter.tranOdr.getMid(), presenter.tranOdr.getCountry(), presenter.tranOdr.getChannelId());
            String CACHE_KEY = DiskCache.getInstance(SdkBootstrap.application).get(key);
            if (!TextUtils.isEmpty(CACHE_KEY)) {
                cfgResp = JsonUtils.gson.fromJson(CACHE_KEY, ConfigResponse.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same acceptance rule as ConfigLoadCallback: a cached list with two or fewer entries is
        // ignored and fetched again.
        if (cfgResp != null && cfgResp.getConfigList() != null && cfgResp.getConfigList().size() > 2) {
            ComponentActivity activityRef = presenter.activity;
            TranOdr tranOdr = presenter.tranOdr;
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[12];
            // shift printable ASCII characters back by four
            for (int i = 0; i < 12; i++) {
                int charAt = "pseh gegli> ".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    // Subtracting 37 removes the base of 33 and applies the shift of four, and the
                    // mod-94 step with its negative correction wraps within the 94 printable
                    // codes; for example, code 35 gives -2, then 92, then 125.
                    charAt -= 37;
                    int shifted = charAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                chars[i] = (char) charAt;
            }
            PaymentLauncher.submitOrder(activityRef, tranOdr, builder.append(new String(chars)).append(JsonUtils.toJson(cfgResp)).toString());
            presenter.configList = cfgResp.getConfigList();
            presenter.rebuildItems();
        } else {
            int defaultFlag = ConfigRequest.defaultFlag;
            // The request runs asynchronously; its ConfigLoadCallback caches the fresh response
            // and rebuilds the list when it returns.
            ConfigRequest.builder.build(presenter.activity, presenter.tranOdr, PayFlow.INSTANCE.debugMode, new ConfigLoadCallback(presenter)).execute();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is null if the fragment is destroyed before onActivityCreated; release drops
        // the presenter's activity and view so pending callbacks stop reaching this fragment.
        if (presenter != null) {
            presenter.release();
        }
    }

    /**
     * Counterpart of host.showProgress; does nothing when the activity is not a ResultActivity.
     */
    public void notifyActivity() {
        if (host != null) {
            host.hideProgress();
        }
    }
}
