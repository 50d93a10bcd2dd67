/*
 * Lists the apps that can handle a payment and launches the one the user picks. onCreate reads the
 * pay result from the launch intent into an AppListPresenter, sets the header title from it,
 * resets the client list, loads clients and records a page show. Picking a client logs its name
 * and, when a pay result is present, starts an AppLauncher request for that package in APP mode.
 * Text keys are rebuilt at runtime by shifting printable characters.
 */
package app.ui.client;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.syradex.lite.vibe.app.R;
import com.renvero.yapsdk.yap.model.IpuClient;

import app.payment.list.BaseListAdapter;

import pay.apps.AppListHost;
import pay.apps.AppListPresenter;
import pay.apps.BaseAppListPresenter;
import apps.LaunchCallback;

import app.ui9.EmptyListActivity;

import extras.IntentExtras;

import launcher.AppLauncher;

import app.core5.Logger;

import order.OrderTitles;

import page.TrackedPage;

import tracking.Tracker;

import java.util.ArrayList;

public class ClientPickerActivity extends EmptyListActivity implements AppListHost, BaseListAdapter.OnItemClickListener2<IpuClient> {

    /**
     * Declared with the base type, but every use casts it to AppListPresenter, so any other
     * subclass stored here would cause a ClassCastException.
     */
    public BaseAppListPresenter presenter;
    @Override
    public final int getEmptyMessage() {
        return R.string.sgm;
    }

    @Override
    public final void initViews() {
        super.initViews();
    }

    @Override
    public final void onItemClick(IpuClient client) {
        if (presenter != null) {
            AppListPresenter listPresenter = (AppListPresenter) presenter;
            // shift the printable characters to decode the text
            char[] cs = new char[10];
            for (int i = 0; i < 10; i++) {
                int charAt = "mxiqGpmgo>".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cs[i] = (char) charAt;
            }
            // The decoded prefix followed by the client's name is logged under the presenter's
            // tag.
            String s = new StringBuilder().append(new String(cs)).append(client.getName()).toString();
            Logger.info(listPresenter.tag, s);
            // Without a pay result the tap is only logged and nothing is launched.
            if (!TextUtils.isEmpty(listPresenter.payResult)) {
                String packageName = client.getPackageName();
                Tracker.Payment.Mode mode = Tracker.Payment.Mode.APP;
                // The LaunchCallback wraps the same presenter, so launch outcomes go back to it
                // along with the page used for tracking.
                new AppLauncher.Request(packageName, mode).start(listPresenter.payResult, new LaunchCallback(listPresenter), listPresenter.page);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (presenter != null) {
            AppListPresenter listPresenter = (AppListPresenter) presenter;
            TrackedPage page = listPresenter.page;
            if (page != null) {
                Tracker.trackBack(page, listPresenter.payResult, Tracker.Scene.APP_LIST);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter == null) {
            presenter = new AppListPresenter(this,this);
        }
        AppListPresenter listPresenter = (AppListPresenter) presenter;
        // With no intent, payResult keeps whatever the presenter already holds.
        Intent intent = getIntent();
        if (intent != null) {
            // shift the printable characters to decode the extra key
            char[] cs = new char[5];
            for (int i = 0; i < 5; i++) {
                int charAt = "shvMh".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cs[i] = (char) charAt;
            }
            // The extra key is handed over as the decoded char array, not as a String.
            listPresenter.payResult = IntentExtras.getString(cs, intent);
        }
        String payResult = listPresenter.payResult;
        AppListHost view = listPresenter.view;
        // A missing pay result logs an error and finishes the host. finish only schedules the
        // close, so the title, client loading and show tracking below still run.
        if (payResult == null) {
            char[] cs = new char[19];
            for (int i = 0; i < 19; i++) {
                int charAt = "qShvMh ger rsx rypp".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cs[i] = (char) charAt;
            }
            String s = new String(cs);
            Logger.error(listPresenter.tag, s);
            if (view != null) {
                ((ClientPickerActivity) view).finish();
            }
        }
        if (view != null) {
            // The header title is derived from the pay result, which may still be null at this
            // point.
            String s = OrderTitles.INSTANCE.getTitle(listPresenter.payResult);
            ((EmptyListActivity) view).setHeaderTitle(s);
        }
        // The client list is replaced with an empty one before loadClients(1, true) fills it.
        listPresenter.clients = new ArrayList<>();
        if (presenter != null) {
            ((AppListPresenter) presenter).loadClients(1, true);
        }
        if (presenter != null) {
            AppListPresenter current = (AppListPresenter) presenter;
            TrackedPage page = current.page;
            // Show and back events are recorded only when the presenter has a page.
            if (page != null) {
                Tracker.trackShow(page, current.payResult, Tracker.Scene.APP_LIST);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // The presenter is released with destroy, after the base class has done its own
            // teardown.
            presenter.destroy();
        }
    }

    public static final int DEFAULT_VALUE = 0;
}
