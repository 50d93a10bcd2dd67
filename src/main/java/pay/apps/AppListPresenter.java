/*
 * Lists the installed apps that can handle an order's transaction and shows them in the host's
 * RecyclerView, in two task steps. onStart(1) asks CardHelper for package names matching the
 * order's IPU transaction type, loads each app's label and icon, and appends IpuClient entries to
 * appClients. onFinish(1) then prepends a header or logs a warning, and installs an
 * IpuClientAdapter whose listener is the host. appClients is shared by both steps, so it must
 * already be a list and onStart must run first; release clears context, after which onStart does
 * nothing.
 */
package pay.apps;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import app.bootstrap3.PayFlow;
import app.core5.Logger;
import androidx.activity.ComponentActivity;
import app.http4.CardHelper;
import app.payment.list.BaseListAdapter;
import app.payment.list.IpuClientAdapter;
import app.ui.client.ClientPickerActivity;
import app.ui9.EmptyListActivity;

import com.syradex.lite.vibe.app.R;
import com.renvero.yapsdk.yap.model.HeaderListData;
import com.renvero.yapsdk.yap.model.IpuClient;
import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;

import java.util.ArrayList;

public final class AppListPresenter
        extends BaseAppListPresenter
{
    public final AppListHost host;
    public ArrayList appClients;
    public ComponentActivity context;
    public String orderId;
    /**
     * Logger helper passed to Logger.warn when no app is found; its text is built by the loop in
     * the constructor.
     */
    public final Logger.ActivityHelper cipherKey;

    public AppListPresenter(final ComponentActivity context, final AppListHost host) {
        // obfuscated tag, shifted back into the printable range
        final char[] chars = new char[12];
        // Each character in 33..127 goes through DB.hW with 33, 4 and 94; a negative result is
        // wrapped by adding 94, then 33 is added to land back in the printable band, while other
        // characters are copied unchanged.
        for (int i = 0; i < 12; i++) {
            int charAt = "MtyTviwirxiv".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[i] = (char) charAt;
        }
        this.cipherKey = new Logger.ActivityHelper(new String(chars));
        this.context = context;
        // The next line registers this presenter on the host through a ClientPickerActivity cast,
        // so any other host type throws ClassCastException in the constructor.
        this.host = host;
        ((ClientPickerActivity)host).presenter = this;
    }


    @Override
    public final void onStart(final int n) {
        // Only task id 1 loads the list; any other id is ignored, and a released presenter with a
        // null context does nothing.
        if (n != 1) {
            return;
        }
        if (this.context == null) {
            return;
        }
        try {
            final PackageManager packageManager = this.context.getApplicationContext().getPackageManager();
            final PayFlow instance = PayFlow.INSTANCE;
            final String orderId = this.orderId;
            final TranOdr tranOdr;
            String tranType;
            // If PayFlow knows no order for this id, tranType stays null and is passed to
            // CardHelper as is.
            if ((tranOdr = instance.getOdr(orderId)) != null) {
                tranType = tranOdr.getTranType(TranOption.IPU, null);
            }
            else {
                tranType = null;
            }
            for (final String s : CardHelper.getPackageNames(this.context, tranType)) {
                // The catch below wraps the whole loop, so a NameNotFoundException for one package
                // ends the scan and keeps only the clients added before it.
                final PackageInfo packageInfo = packageManager.getPackageInfo(s, 256);
                if (packageInfo != null) {
                    final String string = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                    final Drawable loadIcon = packageInfo.applicationInfo.loadIcon(packageManager);
                    // Apps with an empty package name, an empty label or no icon are left out of
                    // the list.
                    if (TextUtils.isEmpty((CharSequence)s) || TextUtils.isEmpty((CharSequence)string) || loadIcon == null) {
                        continue;
                    }
                    this.appClients.add(new IpuClient(s, string, loadIcon));
                }
            }
        }
        catch (final PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onFinish(final int n) {
        if (n == 1) {
            // With no clients the warning is logged and the adapter is still installed, over the
            // empty list.
            if (this.appClients.size() == 0) {
                final char[] chars = new char[13];
                for (int i = 0; i < 13; i++) {
                    int charAt = "mty pmwx rypp".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    chars[i] = (char) charAt;
                }
                Logger.warn(this.cipherKey, new String(chars));
            }
            else {
                // The header goes at index 0, so the adapter's first row is the uppercased
                // R.string.sxt title and the clients follow it.
                this.appClients.add(0, new HeaderListData(this.context.getString(R.string.sxt).toUpperCase()));
            }
            if (this.host != null) {
                final AppListHost host = this.host;
                final ArrayList appClients = this.appClients;
                final EmptyListActivity clientPickerActivity = (ClientPickerActivity)host;
                final BaseListAdapter mAdapter = new IpuClientAdapter(appClients);
                // Setting the host as listener routes row selections back to the activity.
                mAdapter.listener = clientPickerActivity;
                clientPickerActivity.recyclerView.setAdapter(mAdapter);
            }
        }
    }

    @Override
    public final void release() {
        // Dropping context makes any later onStart call return early.
        super.release();
        this.context = null;
    }
}
