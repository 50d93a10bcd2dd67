/*
 * Holds a list of Melrivo entries, filters it into the adapter shown by the view, and keeps it in
 * a disk cache between runs. MelrivoListCallback supplies a fresh list by setting melrivoList and
 * calling rebuildList. When no list is loaded, onStart(2) may restore one from the disk cache, and
 * onStart(1) writes a non-empty list to ListCache and the disk cache. onFinish(2) rebuilds the
 * visible list. Filtering looks up the pending transaction PayFlow holds for sessionKey, so
 * sessionKey must be set before a list is rebuilt.
 */
package melrivo;

import strings.StringDecoder;

import format.CharLoopHelper;

import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import app.pay.wallet.MelrivoActivity;

import com.syradex.lite.vibe.app.R;
import com.renvero.yapsdk.yap.model.HeaderListData;
import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;
import com.renvero.yapsdk.yap.model.Melrivo;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import java.util.List;

import app.payment.list.MelrivoAdapter;

import app.core5.Logger;

import payment2.ListCache;

import payment2.JsonUtils;

import app.ui9.ResultActivity;

import app.bootstrap3.PayFlow;

import app.cache5.DiskCache;

import app.sdk.payment.PaymentRouter;

import pay.apps.BaseAppListPresenter;

/**
 * Keeps the loaded list, the filtered list shown in the adapter, and the view. The constructor
 * registers itself on the view, so the view must be a MelrivoActivity or the cast fails.
 */
public final class MelrivoListPresenter extends BaseAppListPresenter {
    /**
     * Full list as loaded from a response or from the disk cache. It is null until one of them
     * supplies it.
     */
    public List<Melrivo> melrivoList;
    /**
     * Key for PayFlow's pending transactions. With no entry for it, no transaction type is found
     * and rebuildList stops at the first entry.
     */
    public String sessionKey;
    /**
     * Raw list because it mixes Melrivo entries with a HeaderListData at index 0. rebuildList
     * clears it, so it must be assigned before a non-empty list is rebuilt.
     */
    public ArrayList visibleMelrivo;
    public final Logger.ActivityHelper logTag;
    public ComponentActivity context;
    public final MelrivoView view;

    public MelrivoListPresenter(ComponentActivity activityRef, MelrivoView melrivoView) {
        char[] chars = new char[14];
        // Rotates each printable ASCII character within the 94-character printable range
        for (int i = 0; i < 14; i++) {
            int c = "[epxwTviwirxiv".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        this.logTag = new Logger.ActivityHelper(new String(chars));
        this.context = activityRef;
        this.view = melrivoView;
        MelrivoActivity melrivoActivity = (MelrivoActivity) melrivoView;
        melrivoActivity.presenter = this;
    }

    @Override
    public final void onFinish(int i) {
        StringBuilder sb = new StringBuilder();
        char[] chars = new char[16];
        for (int j = 0; j < 16; j++) {
            int c = "ew}rgXewoJmrmwl ".charAt(j);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[j] = (char) c;
        }
        String message = CharLoopHelper.formatChars(chars, sb, i);
        Logger.logDebug(this.logTag, message);
        // Only finish code 2 rebuilds the list; other codes are just logged.
        if (i == 2) {
            rebuildList();
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Clearing the context after super.onDetach makes later onStart calls return early, and
        // the presenter stops holding the activity.
        this.context = null;
    }

    @Override
    public final void onStart(int i) {
        Logger.ActivityHelper activityHelper = this.logTag;
        Logger.logDebug(activityHelper, CharLoopHelper.formatMessage("wxevxEw}rgXewo ", new StringBuilder(), i));
        // Without a context neither disk cache access can run, so only the log above happens.
        if (this.context == null) {
            return;
        }
        // Code 1 saves the list and code 2 restores it; any other code does nothing more.
        if (i != 1) {
            if (i != 2) {
                return;
            }
            List<Melrivo> list = this.melrivoList;
            // A list already in memory wins, so the disk cache is read only when nothing is
            // loaded.
            if (list != null && list.size() != 0) {
                return;
            }
            // The cache key depends on PayFlow's debugMode, so debug and non-debug runs keep
            // separate cached lists.
            String str = DiskCache.getInstance(this.context.getApplicationContext()).get(PayFlow.INSTANCE.debugMode ? StringDecoder.decode("{epxwchifykcgegli") : StringDecoder.decode("{epxwcgegli"));
            // A missing or empty cache entry leaves melrivoList as it was.
            if (!TextUtils.isEmpty(str)) {
                try {
                    Logger.logDebug(activityHelper, StringDecoder.decode("pseh gegli"));
                    // If parsing fails, the error is only printed, melrivoList stays unchanged, and
                    // the caller sees no error.
                    this.melrivoList = JsonUtils.fromJsonArray(Melrivo.class, str);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            return;
        }
        List<Melrivo> list2 = this.melrivoList;
        if (list2 != null && list2.size() != 0) {
            // ListCache receives the list even when serialization yields an empty string; only the
            // disk write is skipped then.
            ListCache.putMelrivoList(this.melrivoList);
            String json = JsonUtils.toJson(this.melrivoList);
            if (TextUtils.isEmpty(json) || this.context == null) {
                return;
            }
            DiskCache.getInstance(this.context.getApplicationContext()).put(PayFlow.INSTANCE.debugMode ? StringDecoder.decode("{epxwchifykcgegli") : StringDecoder.decode("{epxwcgegli"), json);
            Logger.logDebug(activityHelper, StringDecoder.decode("wezi gegli jmrmwl"));
        }
    }

    public final void rebuildList() {
        List<Melrivo> list = this.melrivoList;
        // With no loaded list, visibleMelrivo is left as it is, but the adapter is still rebuilt
        // from it.
        if (list != null && !list.isEmpty()) {
            this.visibleMelrivo.clear();
            for (Melrivo melrivo : this.melrivoList) {
                PayFlow payFlow = PayFlow.INSTANCE;
                String sessionKey = this.sessionKey;
                TranOption tranOption = TranOption.MELRIVO;
                String code = melrivo.getCode();
                PayFlow.PendingTran pendingTran;
                // The pending map is read while holding PayFlow.INSTANCE's monitor, the same lock
                // any other code synchronizing on that instance uses.
                synchronized (payFlow) {
                    pendingTran = payFlow.pending.get(sessionKey);
                }
                String tranType;
                TranOdr odr;
                // tranType stays null when the session has no pending transaction or that
                // transaction has no order.
                if (pendingTran != null && (odr = pendingTran.odr) != null) {
                    tranType = odr.getTranType(tranOption, code);
                } else {
                    tranType = null;
                }
                if (TextUtils.isEmpty(tranType)) {
                    // This returns from rebuildList itself. Later entries are not checked, no
                    // header is added, and the adapter is not replaced.
                    return;
                }
                // The && stops early, so a disabled entry is dropped without PaymentRouter being
                // asked.
                if (melrivo.isEnable() && PaymentRouter.supportsOption(tranType, tranOption, melrivo.getCode())) {
                    this.visibleMelrivo.add(melrivo);
                }
            }
            // The header goes in at index 0 only when at least one entry passed, so an empty
            // result shows no header.
            if (!this.visibleMelrivo.isEmpty()) {
                this.visibleMelrivo.add(0, new HeaderListData(this.context.getString(R.string.sxx).toUpperCase()));
            }
        }
        // A new adapter is built on every call with the activity as its listener, and the progress
        // indicator is hidden once it is set.
        MelrivoView melrivoView = this.view;
        if (melrivoView != null) {
            ArrayList arrayList = this.visibleMelrivo;
            MelrivoActivity melrivoActivity = (MelrivoActivity) melrivoView;
            MelrivoAdapter melrivoAdapter = new MelrivoAdapter(arrayList);
            melrivoAdapter.listener = melrivoActivity;
            melrivoActivity.recyclerView.setAdapter(melrivoAdapter);
            ((ResultActivity) this.view).hideProgress();
        }
    }
}
