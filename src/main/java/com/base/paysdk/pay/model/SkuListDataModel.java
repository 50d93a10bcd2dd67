/*
 * Parcelable holder for a list of SkuEntry items and a String-to-String extras map. Per entry, the
 * Parcel constructor reads a byte length, that many bytes decoded by SkuInfo.ADAPTER, and a label,
 * and then it reads the key/value pairs. writeToParcel writes the counts and labels and hands each
 * SkuInfo to its own writeToParcel. Creation goes through SkuListCreator, which lets the
 * constructor's IOException escape unwrapped.
 */
package com.base.paysdk.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.DB;

import app.store.Logger;

import com.syradex.lib.pbspay.SkuInfo;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SkuListDataModel implements Parcelable {

    /**
     * Built once in the static block below from text decoded at class load.
     */
    private static final Logger.LogTag TAG;

    static {
        // Shift-decode the tag text
        char[] chars = new char[16];
        // Each char from 33 to 127 goes through DB.hW; a negative result is wrapped into 0..93
        // before 33 is added back, and other chars pass through unchanged.
        for (int i = 0; i < 16; i++) {
            int c = "WoyPmwxHexeQship".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        TAG = new Logger.LogTag(new String(chars));
    }

    private final List<SkuEntry> list;
    private final Map<String, String> ext;

    public static final SkuListCreator CREATOR = new SkuListCreator();

    private static MMKV skuCacheMMkv;

    public SkuListDataModel(Parcel source) throws IOException {
        int size;
        List<SkuEntry> list = new ArrayList<>();
        // A zero or negative count reads no entries.
        for (size = source.readInt(); size > 0; size--) {
            // A negative length read here throws NegativeArraySizeException.
            byte[] bytes = new byte[source.readInt()];
            source.readByteArray(bytes);
            String label = source.readString();
            // SkuInfo.ADAPTER.decode may throw IOException, which the constructor declares.
            list.add(new SkuEntry(
                    SkuInfo.ADAPTER.decode(bytes), label
            ));
        }

        // LinkedHashMap keeps the parcel order, so writeToParcel repeats it. Pairs with a null key
        // or value are dropped, and for a repeated key the last value wins.
        Map<String, String> result = new LinkedHashMap<>();
        int count = source.readInt();
        for (int i = 0; i < count; i++) {
            String key = source.readString();
            String value = source.readString();
            if (key != null && value != null) result.put(key, value);
        }

        this.list = list;
        this.ext = result;
    }

    // Not meant to be called
    public SkuListDataModel() {
        throw new NullPointerException();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is written before the extras, in the same order the constructor reads them.
        dest.writeInt(list.size());
        for (SkuEntry entry : list) {
            entry.sku.writeToParcel(dest, 0);
            dest.writeString(entry.label);
        }

        dest.writeInt(ext.size());
        for (Map.Entry<String, String> kv : ext.entrySet()) {
            dest.writeString(kv.getKey());
            dest.writeString(kv.getValue());
        }
    }

    /**
     * CREATOR is a single shared instance of this class.
     */
    public static final class SkuListCreator implements Parcelable.Creator<SkuListDataModel> {
        @Override
        public SkuListDataModel createFromParcel(Parcel source) {
            // Any Throwable is rethrown as is, including a checked IOException. The throw before
            // sneakyThrow only satisfies the compiler, because sneakyThrow never returns.
            try {
                return new SkuListDataModel(source);
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        @Override
        public SkuListDataModel[] newArray(int size) {
            return new SkuListDataModel[size];
        }

        // Rethrows the checked exception without wrapping it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}
