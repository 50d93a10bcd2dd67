/*
 * Fragment that lists payment channels for one order. onViewCreated sets up the title, the
 * RecyclerView and the adapter. onActivityCreated then attaches the BasePayActivity host, creates
 * a PayChannelPresenter, looks up the order by orderId, puts the amount in the title, shows
 * loading, and fills the list. The list comes either from a config that PayManager.queryPayResult
 * returns directly or from an OrderRequest whose OrderLoadCallback handles the reply. onDestroy
 * passes destruction on to the presenter.
 */
package app.pay.checkout;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.host.HostFragment;
import pay.config.PayConfigResponse;
import app.pay.core.PayManager;
import app.pay.request.OrderRequest;
import pay.ui2.BasePayActivity;
import pay.ui.PayChannelAdapter;

import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.util.JsonUtil;
import com.base.paysdk.pay.util.PayLauncher;
import com.syradex.lite.vibe.app.R;

public class PayOrderFragment extends HostFragment implements PayChannelAdapter.ItemClickListener, Presenter<Object> {

    public TextView titleView;
    public RecyclerView recyclerView;
    public PayChannelPresenter presenter;
    public PayChannelAdapter adapter;
    public String orderId;
    /**
     * This is set only when the hosting activity is a BasePayActivity and stays null otherwise, so
     * the loading calls check it first.
     */
    public BasePayActivity listener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ptd, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.titleView = (TextView) view.findViewById(R.id.l0s);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.i7i);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false);
        PayChannelAdapter adapter = new PayChannelAdapter(getContext());
        this.adapter = adapter;
        // Registering the fragment as the adapter's click listener routes channel taps back to
        // this fragment.
        adapter.listener = this;
        this.recyclerView.setAdapter(adapter);
        this.recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This runs before the presenter is built, so the listener is already set when it is
        // passed to the PayChannelPresenter constructor.
        if (this.getActivity() instanceof BasePayActivity) {
            this.listener = (BasePayActivity) this.getActivity();
        }

        this.presenter = new PayChannelPresenter(this.listener, this);
        PayChannelPresenter presenter = this.presenter;
        String orderId = this.orderId;

        // With a null or empty orderId the order is never looked up, so presenter.order keeps
        // whatever the constructor left in it.
        if (!TextUtils.isEmpty(orderId)) {
            PayOrder order = app.pay.PayManager.INSTANCE.getOrder(orderId);
            presenter.order = order;
            if (order != null && presenter.view != null) {
                String amount = order.getPayAmount();
                PayOrderFragment view = (PayOrderFragment) presenter.view;
                // The title string resource is formatted with the order's pay amount as its single
                // argument.
                String title = view.getString(R.string.sz2, amount);
                view.titleView.setText(title);
            }
        }
        presenter = this.presenter;
        // Loading is shown before either of the two paths fetches channels.
        if (presenter.view != null && ((PayOrderFragment) presenter.view).listener != null) {
            ((PayOrderFragment) presenter.view).listener.showLoading();
        }
        PayConfigResponse config = null;
        // If presenter.order is null, getMid throws inside this try. The exception is printed,
        // config stays null, and the request path below is taken.
        try {
            config = PayManager.queryPayResult(presenter.order.getMid(), presenter.order.getCountry(), presenter.order.getChannelId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The rule matches OrderLoadCallback: more than two config entries are needed. The body
        // runs once and returns, so a usable config skips the network request entirely.
        while (config != null && config.getConfigList() != null && config.getConfigList().size() > 2) {
            // decodes the obfuscated log prefix
            char[] chars = new char[12];
            for (int i = 0; i < 12; i++) {
                int c = "pseh gegli> ".charAt(i);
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
            // This reports a shifted-literal prefix plus the config's JSON, then stores the list
            // and rebuilds the presenter's items.
            PayLauncher.notifyResult(presenter.host, presenter.order, new StringBuilder().append(new String(chars)).append(JsonUtil.toJson(config)).toString());
            presenter.items = config.getConfigList();
            presenter.rebuildItems();
            return;
        }

        int flags = OrderRequest.type;
        // Otherwise an OrderRequest is executed with the PayManager debug flag, and its
        // OrderLoadCallback handles both the reply and any error.
        OrderRequest.Builder.create(presenter.host, presenter.order, app.pay.PayManager.INSTANCE.debugEnabled, new OrderLoadCallback(presenter)).execute();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // presenter is still null if the fragment is destroyed before onActivityCreated runs, so
        // the check guards that case.
        if (presenter != null) presenter.onDestroy();
    }
}
