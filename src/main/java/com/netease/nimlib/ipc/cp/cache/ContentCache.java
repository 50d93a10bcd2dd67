package com.netease.nimlib.ipc.cp.cache;

import app.strings.ReviewConfig;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.ipc.cp.uri.ProviderUris;

import java.util.HashMap;
import java.util.Map;

/**
 * 通过 ContentProvider 按缓存区名称存取键-值对的封装。
 */
public final class ContentCache {

    /**
     * 实例列表
     */
    private static Map<String, ContentCache> instances = new HashMap<>();

    /**
     * This Context comes from the first getInstance() call for a cache name and is kept for every
     * later call with that name.
     */
    private Context context;
    private String cacheName;

    /**
     * 根据 Context 和 缓存区名构造
     *
     * @param context {@link Context}对象
     * @param cacheName 缓存区名称,将用于{@link ProviderUris#buildUri(Context, String, String, int)}初始化uri
     */
    private ContentCache(Context context, String cacheName) {
        this.context = context;
        this.cacheName = cacheName;
    }

    /**
     * 根据 Context 和 缓存区名 获取 ContentCache 的缓存实例
     *
     * @param context {@link Context}对象
     * @param cacheName 缓存区名称，将用于 {@link ProviderUris#buildUri(Context, String, String, int)} 初始化uri
     *
     */
    public synchronized static ContentCache getInstance(Context context, String cacheName) {
        // Instances are keyed by cacheName only, so a later call with another Context gets the
        // existing instance. The static synchronized lock keeps two threads from creating separate
        // instances for one name.
        if (!instances.containsKey(cacheName)) {
            ContentCache wrapper = new ContentCache(context, cacheName);
            instances.put(cacheName, wrapper);
        }

        return instances.get(cacheName);
    }

    /**
     * 更新某个key的value值
     *
     * @param key 需要赋值的key
     * @param value 需要更新的value
     *
     * @return ContentResolver 返回的更新行数
     *
     * @see #getValue(String, String)
     * @see #saveValue(String, String)
     */
    public int updateValue(String key, String value) {
        // construct the uri
        Uri uri = ProviderUris.buildUri(context, cacheName, key, 1);

        // construct the value
        ContentValues values = new ContentValues();
        values.put(ReviewConfig.decode("oi}"), key);
        values.put(ReviewConfig.decode("zepyi"), value);

        // Returns the row count reported by the provider. saveValue() sends the same key and value
        // under a different URI code and discards the count.
        return context.getContentResolver().update(uri, values, null, null);
    }

    /**
     * 保存 value 到 key 位置
     *
     * @param key 需要赋值的key
     * @param value 需要更新的value
     *
     * @see #getValue(String, String)
     * @see #updateValue(String, String)
     */
    public void saveValue(String key, String value) {
        // construct the uri
        Uri uri = ProviderUris.buildUri(context, cacheName, key, 6);

        // construct the value
        ContentValues values = new ContentValues();
        values.put(ReviewConfig.decode("oi}"), key);
        values.put(ReviewConfig.decode("zepyi"), value);

        context.getContentResolver().update(uri, values, null, null);
    }

    /**
     * 获取某个key的value值
     *
     * @param key 需要获取的 key
     * @param defValue value 的默认值
     *
     * @return 相关联的value;无关联时,返回默认值
     *
     * @throws Exception 获取的缓存过程中可能发生的异常会被抛出
     */
    public String getValue(String key, String defValue) throws Exception {

        // construct the uri
        Uri uri = ProviderUris.buildUri(context, cacheName, key, 1);

        // query() may return null. That case, like an empty cursor, skips the lookup and returns
        // defValue unchanged.
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);

        // get the value of key
        if (cursor != null && cursor.moveToFirst()) {
            // 解码列名
            char[] chars = new char[5];
            for (int i = 0; i < 5; i++) {
                int ch = "zepyi".charAt(i);
                // Only characters in the range 33 to 127 are changed; all others pass through as
                // they are. A negative result is raised by 94 so the final character falls within
                // the 94 values starting at 33.
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            defValue = cursor.getString(cursor.getColumnIndex(new String(chars)));
        }

        // Runs on every path, including a null cursor, which closeCursor() ignores.
        closeCursor(cursor);

        return defValue;
    }

    /**
     * 关闭 {@link Cursor} 对象
     *
     * @param cursor
     */
    private static void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }
}
