/*
 * Presenter for NBModel entries shown in NetBankListActivity. It keeps the all and popular lists,
 * merges their enabled entries under section headers into resultList, and hands that list to a new
 * NbModelAdapter. onStart(1) saves non-empty lists to ListCache and, as JSON, to DiskCache.
 * onStart(2) refills any still-empty list from DiskCache, and onFinish(2) then rebuilds the
 * adapter. Disk keys depend on keyProvider's tag and the PayFlow debug flag, so keyProvider must
 * be set before any caching takes effect.
 */
package app.nativelist;

import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import app.bootstrap3.PayFlow;
import app.bootstrap3.SdkBootstrap;
import app.cache5.DiskCache;
import app.core5.Logger;
import androidx.activity.ComponentActivity;
import app.format.CharLoopHelper;
import app.payment.list.BaseListAdapter;
import app.payment.list.NbModelAdapter;
import app.strings.ReviewConfig;
import app.tran.registry.PaymentCallback;
import app.ui.netbank.NetBankListActivity;
import app.ui9.EmptyListActivity;
import app.ui9.ResultActivity;

import com.syradex.lite.vibe.app.R;
import com.renvero.yapsdk.yap.model.HeaderListData;
import com.renvero.yapsdk.yap.model.NBModel;

import java.util.LinkedList;
import java.util.List;

import pay.apps.BaseAppListPresenter;
import payment2.JsonUtils;
import payment2.ListCache;

public final class NativeListPresenter extends BaseAppListPresenter {
    /**
     * Full list from the last reply or from the disk cache; null and empty both mean no data.
     */
    public List<NBModel> allList;
    public ComponentActivity context;
    public String lastQuery;
    public final Logger.ActivityHelper logTag;
    /**
     * Source of the tag that keys both caches; while null, buildCacheKey returns null and the
     * ListCache stores are skipped because the tag is empty.
     */
    public PaymentCallback keyProvider;
    public List<NBModel> popularList;
    /**
     * Rebuilt on every refreshAdapter call and cleared there without a null check, so it must be
     * assigned first.
     */
    public LinkedList resultList;
    public final NativeListView view;

    /**
     * The view must be a NetBankListActivity, or the cast at the end throws; the activity gets
     * this presenter through its presenter field.
     */
    public NativeListPresenter(ComponentActivity context, NativeListView nativeListView) {
        // Decode the obfuscated text by rotating printable ASCII characters
        char[] chars = new char[11];
        for (int i = 0; i < 11; i++) {
            int c = "RFTviwirxiv".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        String tagName = new String(chars);
        // One tag per presenter; ListLoadCallback logs through this same field.
        this.logTag = new Logger.ActivityHelper(tagName);
        this.context = context;
        this.view = nativeListView;
        ((NetBankListActivity) nativeListView).presenter = this;
    }

    /**
     * Central test for saving, loading and showing a list: a list counts only when it is non-null
     * and has at least one element.
     */
    public static boolean hasItems(List list) {
        return list != null && !list.isEmpty();
    }

    @Override
    public final void onStart(int i) {
        // After release() clears context, onStart does nothing, so no cache reads or writes follow
        // a release.
        if (this.context != null) {
            String str = CharLoopHelper.appendDecoded("wxevxEw}rgXewo ", new StringBuilder(), i);
            Logger.info(this.logTag, str);
            int index = 0;
            String str2 = null;
            DiskCache instance;
            String toJson;
            // Phase 1 stores each non-empty list twice: a copy in ListCache under the tag and a
            // JSON string on disk under its own key.
            if (i == 1) {
                instance = DiskCache.getInstance(SdkBootstrap.application);
                if (this.keyProvider != null) {
                    str2 = this.keyProvider.getTag();
                }
                if (hasItems(this.allList)) {
                    ListCache.putAllList(str2, this.allList);
                    toJson = JsonUtils.toJson(this.allList);
                    // A JSON result that TextUtils reports as empty is not written to disk.
                    if (!TextUtils.isEmpty(toJson)) {
                        instance.put(buildCacheKey(true), toJson);
                        Logger.info(this.logTag, ReviewConfig.decodeString("wezi epp gegli jmrmwl"));
                    }
                }
                if (hasItems(this.popularList)) {
                    ListCache.putPopularList(str2, this.popularList);
                    toJson = JsonUtils.toJson(this.popularList);
                    if (!TextUtils.isEmpty(toJson)) {
                        instance.put(buildCacheKey(false), toJson);
                        Logger.info(this.logTag, ReviewConfig.decodeString("wezi tstypev gegli jmrmwl"));
                    }
                }
            } else if (i == 2) {
                instance = DiskCache.getInstance(SdkBootstrap.application);
                if (!hasItems(this.allList)) {
                    toJson = instance.get(buildCacheKey(true));
                    if (!TextUtils.isEmpty(toJson)) {
                        try {
                            Logger.info(this.logTag, ReviewConfig.decodeString("pseh epp gegli"));
                            // A parse failure sets the list back to null instead of keeping
                            // partial data, so refreshAdapter skips it.
                            this.allList = JsonUtils.fromJsonArray(NBModel.class, toJson);
                        } catch (Exception e) {
                            this.allList = null;
                            e.printStackTrace();
                        }
                    }
                }
                if (!hasItems(this.popularList)) {
                    String cached = instance.get(buildCacheKey(false));
                    if (!TextUtils.isEmpty(cached)) {
                        try {
                            // Decode the obfuscated text by rotating printable ASCII characters
                            char[] chars = new char[18];
                            for (; index < 18; index++) {
                                int c = "pseh tstypev gegli".charAt(index);
                                if (c <= 127 && c >= 33) {
                                    c -= 37;
                                    int shifted = c % 94;
                                    if (shifted < 0) {
                                        shifted += 94;
                                    }
                                    c = shifted + 33;
                                }
                                chars[index] = (char) c;
                            }
                            Logger.info(this.logTag, new String(chars));
                            this.popularList = JsonUtils.fromJsonArray(NBModel.class, cached);
                        } catch (Exception e2) {
                            this.popularList = null;
                            e2.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onFinish(int i) {
        StringBuilder builder = new StringBuilder();
        // Decode the obfuscated text by rotating printable ASCII characters
        char[] chars = new char[16];
        for (int index = 0; index < 16; index++) {
            int c = "ew}rgXewoJmrmwl ".charAt(index);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        String message = CharLoopHelper.concatInt(chars, builder, i);
        Logger.info(this.logTag, message);
        // Only phase 2 rebuilds the adapter, after onStart(2) may have filled lists from disk.
        if (i == 2) {
            refreshAdapter();
        }
    }

    @Override
    public final void release() {
        super.release();
        // Cleared after the base release, which turns later onStart calls into no-ops.
        this.context = null;
    }

    /**
     * Builds a disk key from the tag, a one-character separator and one of four fixed suffixes
     * chosen by the debug flag and by all versus popular, so each combination gets its own entry;
     * returns null when there is no keyProvider.
     */
    public final String buildCacheKey(boolean all) {
        if (this.keyProvider == null) {
            return null;
        }
        // Read on every call, so a change to the debug flag redirects later reads and writes to
        // other entries.
        boolean debugMode = PayFlow.INSTANCE.debugMode;
        int i = 0;
        String suffix;
        // Each branch decodes an obfuscated key part by rotating printable ASCII characters
        if (debugMode) {
            if (all) {
                char[] chars = new char[23];
                for (int index = 0; index < 23; index++) {
                    int c = "feromrkceppchifykcgegli".charAt(index);
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[index] = (char) c;
                }
                suffix = new String(chars);
            } else {
                char[] chars = new char[27];
                for (int index = 0; index < 27; index++) {
                    int c = "feromrkctstypevchifykcgegli".charAt(index);
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[index] = (char) c;
                }
                suffix = new String(chars);
            }
        } else if (all) {
            char[] chars = new char[17];
            for (int index = 0; index < 17; index++) {
                int c = "feromrkceppcgegli".charAt(index);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[index] = (char) c;
            }
            suffix = new String(chars);
        } else {
            char[] chars = new char[21];
            for (int index = 0; index < 21; index++) {
                int c = "feromrkctstypevcgegli".charAt(index);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[index] = (char) c;
            }
            suffix = new String(chars);
        }
        // The key starts with the tag, so each tag has its own pair of disk entries.
        StringBuilder builder = new StringBuilder().append(this.keyProvider.getTag());
        char[] separator = new char[1];
        for (; i < 1; i++) {
            int c = "c".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            separator[i] = (char) c;
        }
        return CharLoopHelper.concatString(separator, builder, suffix);
    }

    /**
     * Puts the popular section first and the all section second, dropping disabled entries; each
     * section gets a header only if it kept at least one entry. Example: popular has 3 entries
     * with 2 enabled and all has 4 with none enabled, so resultList holds a header and 2 entries,
     * 3 items in all.
     */
    public final void refreshAdapter() {
        this.resultList.clear();
        if (hasItems(this.popularList)) {
            for (NBModel nBModel : this.popularList) {
                if (nBModel.isEnable()) {
                    this.resultList.add(nBModel);
                }
            }
            if (!this.resultList.isEmpty()) {
                // Inserted at index 0 after the loop, so the header sits above the popular
                // entries.
                this.resultList.add(0, new HeaderListData(this.context.getString(R.string.sx1)));
            }
        }
        if (hasItems(this.allList)) {
            // Marks where the all section begins, so its header can be inserted at that index once
            // the loop is done; if nothing was added the size is unchanged and no header is added.
            int size = this.resultList.size();
            for (NBModel nBModel2 : this.allList) {
                if (nBModel2.isEnable()) {
                    this.resultList.add(nBModel2);
                }
            }
            if (this.resultList.size() > size) {
                this.resultList.add(size, new HeaderListData(this.context.getString(R.string.sxy)));
            }
        }
        if (this.view != null) {
            LinkedList linkedList = this.resultList;
            EmptyListActivity netBankListActivity = (NetBankListActivity) this.view;
            // A new adapter is made on every call instead of updating the old one; the activity
            // receives item events as listener.
            BaseListAdapter nbModelAdapter = new NbModelAdapter(linkedList);
            nbModelAdapter.listener = netBankListActivity;
            netBankListActivity.recyclerView.setAdapter(nbModelAdapter);
            ((ResultActivity) this.view).hideProgress();
        }
    }
}
