/*
 * Turns the order's config list into rows for TranListFragment's adapter, then checks whether a
 * payment choice remembered in preferences can be offered again. rebuildItems sorts configList and
 * skips disabled entries. It turns viewType 0 entries and one viewType 5 code into flags rather
 * than rows, and keeps other entries only when the order, installed apps or PaymentRouter support
 * them. It then fills the adapter, may submit a transaction for the flagged code, resolves the
 * remembered choice through an AnchorStatus callback, and finally shows the list and hides
 * progress. release nulls activity and view, and every view step checks view first.
 */
package app.tranlist;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.DB;

import app.account.ExceptionFormatter;
import app.base.BasePresenter;
import app.bootstrap3.PayFlow;
import app.bootstrap3.SdkBootstrap;
import app.core5.Logger;
import app.core5.PrefsStore;
import androidx.activity.ComponentActivity;
import app.http4.CardHelper;
import pay.request.NetBankingListRequest;
import pay.request.PaymentRequest;
import app.payment.list.NativeListAdapter;
import app.sdk.payment.PaymentRouter;
import app.strings.StringCodec;
import app.tran.registry.PaymentCallback;
import app.ui9.ResultActivity;
import payment2.AppHelper;
import payment2.FinishCallback;
import payment2.NativeListAddCallback;
import payment2.MelrivoListCallback;

import com.renvero.yapsdk.yap.model.NativeListData;
import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;
import com.renvero.yapsdk.yap.model.TranOptionInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TranListPresenter extends BasePresenter<TranListHost> {
    /**
     * Logger tag built once at class load from a shifted string; ListKeyInitializer also logs
     * through this helper.
     */
    public static final Logger.ActivityHelper helper;
    public final Context appContext;
    public ComponentActivity activity;
    public TranListHost view;
    /**
     * Set from a config response by the fragment or by ConfigLoadCallback, and sorted in place by
     * rebuildItems.
     */
    public List<NativeListData> configList;
    /**
     * Holds the accepted entries from the last rebuild with a non-empty configList; a null or
     * empty configList leaves it untouched, so the earlier rows are shown again.
     */
    public final ArrayList<NativeListData> items = new ArrayList<>();
    /**
     * Priority and enable flag of the viewType 5 entry matched by the first code check; -1 means
     * no match. rebuildItems never resets these, so a value found in an earlier rebuild stays.
     */
    public int matchPriority = -1;
    public boolean enabled = false;
    /**
     * Priority and enable flag of the viewType 0 entry; headerEnabled gates the remembered-choice
     * lookup, and neither value is reset between rebuilds.
     */
    public int viewPriority = -1;
    public boolean headerEnabled = false;

    public TranOdr tranOdr;

    static {
        char[] chars = new char[10];
        // shift printable ASCII characters back by four
        for (int i = 0; i < 10; i++) {
            int charAt = "RexmziQemr".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[i] = (char) charAt;
        }
        String tag = new String(chars);
        helper = new Logger.ActivityHelper(tag);
    }

    public TranListPresenter(ResultActivity activity, TranListHost view) {
        super(view);
        this.activity = activity;
        this.view = view;
        // activity must be non-null here; appContext is taken from it once and remains set after
        // release.
        this.appContext = activity.getApplicationContext();
    }

    public void rebuildItems() {
        List<NativeListData> configList = this.configList;
        ArrayList<NativeListData> items = this.items;
        if (configList != null && configList.size() != 0) {
            items.clear();
            // Sorts by NativeListData's natural order and changes configList itself, which is the
            // list taken from the config response.
            Collections.sort(configList);
            for (NativeListData data : configList) {
                // Disabled entries never become rows and never set any flag.
                if (!data.isEnable()) {
                    continue;
                }
                int viewType = data.viewType;
                // viewType 0 is a marker entry: it only sets the header flags and is never listed.
                if (viewType == 0) {
                    this.viewPriority = data.priority;
                    this.headerEnabled = data.isEnable();
                    continue;
                }
                // A viewType 3 entry is listed only when data.code appears among CardHelper's
                // saved values for the order's IPU tran type and names an installed package with a
                // non-empty label and an icon; that label and icon are then written into the
                // entry. None of the later checks list viewType 3.
                if (viewType == 3) {
                    TranOdr tranOdr = this.tranOdr;
                    String tranType = tranOdr != null ? tranOdr.getTranType(TranOption.IPU, null) : null;
                    String[] savedApps = CardHelper.getSavedValues(this.activity, tranType);
                    for (String pkg : savedApps) {
                        if (TextUtils.equals(pkg, data.code)) {
                            PackageManager pm = this.activity.getApplicationContext().getPackageManager();
                            try {
                                PackageInfo packageInfo = pm.getPackageInfo(data.code, 256);
                                if (packageInfo != null) {
                                    String appName = packageInfo.applicationInfo.loadLabel(pm).toString();
                                    Drawable icon = packageInfo.applicationInfo.loadIcon(pm);
                                    if (!(TextUtils.isEmpty(data.code) || TextUtils.isEmpty(appName))) {
                                        if (icon != null) {
                                            data.data = appName;
                                            data.iconDrawable = icon;
                                            items.add(data);
                                        }
                                    }
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                            // Only the first saved value equal to the code is examined; a missing
                            // package only skips the entry.
                            break;
                        }
                    }
                }
                else if (viewType == 5) {
                    String code = data.code;
                    char[] chars = new char[4];
                    // shift printable ASCII characters back by four
                    for (int i = 0; i < 4; i++) {
                        int charAt = "544=".charAt(i);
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
                    if (ExceptionFormatter.matches(chars, code)) {
                        this.matchPriority = data.priority;
                        this.enabled = data.isEnable();
                        continue;
                    }
                }
                // A match on this second constant bypasses the installed-app check in the general
                // viewType 5 rule below.
                if (data.viewType == 5) {
                    String code = data.code;
                    char[] chars = new char[4];
                    // shift printable ASCII characters back by four
                    for (int i = 0; i < 4; i++) {
                        int charAt = "544:".charAt(i);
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
                    // This code is listed only when an order exists and supports MELRIVO for it.
                    if (ExceptionFormatter.matches(chars, code)) {
                        if (this.tranOdr == null) {
                            continue;
                        }
                        TranOption wft = TranOption.MELRIVO;
                        if (PaymentRouter.supportsOption(this.tranOdr.getTranType(wft, data.code), wft, data.code)) {
                            items.add(data);
                        }
                        continue;
                    }
                }
                int viewType3 = data.viewType;
                // The remaining viewType 5 entries need a supported MELRIVO tran type. Such an
                // entry is left out when any installed package among the saved values for that
                // type has a label equal, ignoring case, to data.data, or forms the fixed pair of
                // labels tested in the second condition.
                if (viewType3 == 5) {
                    if (this.tranOdr == null) {
                        continue;
                    }
                    TranOption wft2 = TranOption.MELRIVO;
                    String tranType2 = this.tranOdr.getTranType(wft2, data.code);
                    if (PaymentRouter.supportsOption(tranType2, wft2, data.code)) {
                        String[] wpList = CardHelper.getSavedValues(this.activity, tranType2);
                        Context context = SdkBootstrap.application.getApplicationContext();
                        PackageManager pm2 = context.getPackageManager();
                        boolean flag = false;
                        for (String pkgName2 : wpList) {
                            try {
                                PackageInfo pkgInfo2 = pm2.getPackageInfo(pkgName2, 256);
                                if (pkgInfo2 != null) {
                                    String currAppName = pkgInfo2.applicationInfo.loadLabel(pm2).toString();
                                    if (currAppName.equalsIgnoreCase(data.data) || (currAppName.equalsIgnoreCase(StringCodec.decode("Emvxip")) && data.data.equalsIgnoreCase(StringCodec.decode("Emvxip qsri}")))) {
                                        flag = true;
                                    }
                                }
                            } catch (PackageManager.NameNotFoundException nne2) {
                                nne2.printStackTrace();
                            }
                        }
                        if (!flag) {
                            items.add(data);
                        }
                    }
                } else if (viewType3 == 7) {
                    if (this.tranOdr == null) {
                        continue;
                    }
                    String nbssr = this.tranOdr.getExtTranType(new TranOptionInfo(TranOption.NB, data.code));
                    if (!TextUtils.isEmpty(nbssr)) {
                        items.add(data);
                    }
                }
                else if (viewType3 == 1 || viewType3 == 9 || viewType3 == 4 || viewType3 == 6 || viewType3 == 8) {
                    items.add(data);
                }
                else if (viewType3 == 10) {
                    if (this.tranOdr == null) {
                        continue;
                    }
                    TranOption defTranOption = TranOption.SimpleTran;
                    if (PaymentRouter.supportsOption(this.tranOdr.getTranType(defTranOption, data.code), defTranOption, data.code)) {
                        items.add(data);
                    }
                }
            }
        }
        // The label lets the IPU branch skip the rest of the lookup once it reports a match; the
        // final block after this one still runs.
        updateList:
        if (this.view != null) {
            // Only enabled items are passed to the adapter, each as the result of
            // NativeListData.copy.
            ArrayList<NativeListData> showItems = new ArrayList<>();
            for (NativeListData data2 : items) {
                if (!data2.isEnable()) {
                    continue;
                }
                showItems.add(NativeListData.copy(data2));
            }
            // The adapter's own list is cleared and refilled before notifyDataSetChanged, so it
            // shows only this rebuild's rows.
            NativeListAdapter adapter = ((TranListFragment) this.view).adapter;
            if (adapter != null) {
                ArrayList<NativeListData> items2 = adapter.items;
                items2.clear();
                items2.addAll(showItems);
                adapter.notifyDataSetChanged();
            }
            // Submits only if a flagged viewType 5 entry was seen in this or an earlier rebuild
            // and was enabled; ListKeyInitializer, the callback, only logs a warning.
            if (this.appContext != null && matchPriority != -1 && this.tranOdr != null && this.enabled) {
                TranOption wft3 = TranOption.MELRIVO;
                CardHelper.submitTransaction(this.appContext, this.tranOdr.getTranType(wft3, StringCodec.decode("544=")), wft3, StringCodec.decode("544="), new ListKeyInitializer());
            }

            // Reads the remembered choice from preferences: an option name that defaults to
            // TranOption.NULL, its tran type, and, depending on the option, a name, code, icon or
            // package. Each path ends in AnchorStatus.onNotFound unless it starts a request or
            // calls onMatched.
            if (headerEnabled && this.tranOdr != null) {
                final boolean authStatus = this.enabled;
                final AnchorStatus callback = new AnchorStatus(this);
                Logger.ActivityHelper log = AppHelper.logTag;
                Application application = SdkBootstrap.application;
                String name2 = TranOption.NULL.getName();
                TranOption option = TranOption.get(PrefsStore.getPref(application, StringCodec.decode("lmwxsv}XverStxmsr"), name2));
                String tranType2 = PrefsStore.getPref(application, StringCodec.decode("lmwxsv}XverX}ti"), null);
                if (TranOption.isMelrivo(option) || TranOption.isNB(option)) {
                    String melrivoName = PrefsStore.getPref(application, StringCodec.decode("lmwxsv}Reqi"), null);
                    String melrivoCode = PrefsStore.getPref(application, StringCodec.decode("lmwxsv}Gshi"), null);
                    String melrivoIcon = PrefsStore.getPref(application, StringCodec.decode("lmwxsv}Mgsr"), null);
                    String tranType3 = this.tranOdr.getTranType(option, melrivoCode);
                    // The stored name and icon must be present, and the order must still produce a
                    // tran type for the stored option and code; that tran type must also equal the
                    // stored one, otherwise the choice counts as not found.
                    if (TextUtils.isEmpty(melrivoName) || TextUtils.isEmpty(melrivoIcon) || TextUtils.isEmpty(tranType3)) {
                        AnchorStatus.onNotFound();
                    } else if (TextUtils.equals(tranType2, tranType3)) {
                        // A remembered NB option becomes a viewType 7 entry and a MELRIVO option a
                        // viewType 5 entry, matching the types used in the list itself.
                        final NativeListData data = new NativeListData.Builder(option == TranOption.NB ? 7 : 5, melrivoName)
                                .code(melrivoCode).enable(1).icon(melrivoIcon).build();
                        if (TranOption.isMelrivo(option)) {
                            if (data == null) {
                                AnchorStatus.onNotFound();
                            } else {
                                Logger.log(log, StringCodec.decode("gligo[epxw gshi>") + data.code);
                                String code = data.code;
                                // The flagged code with enabled set is submitted directly through
                                // CardHelper; any other code is resolved with a PaymentRequest
                                // whose MelrivoListCallback reports to the callback.
                                if ((StringCodec.decode("544=")).equals(code) && authStatus) {
                                    CardHelper.submitTransaction(application.getApplicationContext(), tranType2, TranOption.MELRIVO, StringCodec.decode("544="), new FinishCallback(application, callback));
                                } else {
                                    PaymentRequest.newRequest(application.getApplicationContext(), this.tranOdr, PayFlow.INSTANCE.debugMode, new MelrivoListCallback(application, data, tranType2, callback)).execute();
                                }
                            }
                        } else if (TranOption.isNB(option)) {
                            if (data != null && !TextUtils.isEmpty(tranType2)) {
                                // The handler registered for the stored tran type supplies the
                                // description that the list request needs; no handler or an empty
                                // description ends as not found.
                                PaymentCallback wallHandler = PaymentRouter.findHandler(tranType2);
                                String description = null;
                                if (wallHandler != null) {
                                    description = wallHandler.getDescription();
                                }
                                if (TextUtils.isEmpty(description)) {
                                    AnchorStatus.onNotFound();
                                } else {
                                    Logger.log(log, StringCodec.decode("gligoRF gshi>") + data.code);
                                    NetBankingListRequest.create(application.getApplicationContext(), this.tranOdr, description, PayFlow.INSTANCE.debugMode, new NativeListAddCallback(application, data, tranType2, callback)).execute();
                                }
                            } else {
                                AnchorStatus.onNotFound();
                            }
                        } else {
                            AnchorStatus.onNotFound();
                        }
                    } else {
                        AnchorStatus.onNotFound();
                    }
                } else if (option == TranOption.IPU) {
                    String ipuPackage = PrefsStore.getPref(application, StringCodec.decode("lmwxsv}Gpmirx"), null);
                    String desc = this.tranOdr.getTranType(TranOption.IPU, null);
                    // The stored package must exist, and the order's IPU tran type must equal the
                    // stored tran type.
                    if (TextUtils.isEmpty(ipuPackage) || TextUtils.isEmpty(desc) || !TextUtils.equals(desc, tranType2)) {
                        AnchorStatus.onNotFound();
                    } else {
                        try {
                            for (String upiSupportedApp : CardHelper.getSavedValues(application, tranType2)) {
                                if (TextUtils.equals(upiSupportedApp, ipuPackage)) {
                                    // The first saved value that equals the stored package and
                                    // that AppHelper turns into list data is reported as matched.
                                    // If none qualifies, or the lookup throws
                                    // NameNotFoundException, onNotFound runs after the loop.
                                    NativeListData item = AppHelper.createListData(application, upiSupportedApp);
                                    if (item != null) {
                                        callback.onMatched(item);
                                        break updateList;
                                    }
                                }
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        AnchorStatus.onNotFound();
                    }
                } else {
                    AnchorStatus.onNotFound();
                }
            }
        }
        // Runs after every rebuild, including after the labeled break, to make the list visible
        // and hide the progress the fragment showed.
        if (this.view != null) {
            View recordview = ((TranListFragment) this.view).recyclerView;
            if (recordview != null) {
                recordview.setVisibility(View.VISIBLE);
            }
            ((TranListFragment) this.view).notifyActivity();
        }
    }

    @Override
    public void release() {
        // Drops only the activity and view references; items, flags and appContext stay, and later
        // rebuilds skip every view step.
        this.activity = null;
        this.view = null;
    }
}
