/*
 * Parses a response whose outer JSON holds a data string and a status, reading an ItemListResponse
 * from a fixed key inside a nested object. A non-empty data string is run through
 * CommonUtils.decrypt, and the result is parsed as the body; when that gives null, the outer
 * object is searched instead.
 */
package app.pay.request;

import app.strings.ReviewConfig;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import app.store.Logger;

import app.network.ApiRequest;
import app.network.Request2;

import org.json.JSONObject;

import app.utils.CommonUtils;

import pay.config.ItemListResponse;

public final class TokenResultParser extends ApiRequest{
    public static final Logger.LogTag key;

    // Decode the log tag by shifting each printable ASCII character
    static {
        char[] chars = new char[18];
        for (int i = 0; i < 18; i++) {
            int ch = "[eppixwPmwxViuyiwx".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        String tag = new String(chars);
        key = new Logger.LogTag(tag);
    }

    public TokenResultParser(Context context, Request2 request2, String method) {
        super(context, request2, method);
    }

    @Override
    public final Object parseJson(String responseJson) {
        ItemListResponse entity = null;
        try{
            JSONObject jsonObject = new JSONObject(responseJson);
            // getString and getInt throw when a key is missing, which reaches the outer catch and
            // returns null.
            String data = jsonObject.getString(ReviewConfig.decodeString("hexe"));
            int status = jsonObject.getInt(ReviewConfig.decodeString("wxexyw"));
            String original = null;
            if (!TextUtils.isEmpty(data)) {
                try {
                    // A failed decrypt is only logged, leaving original null so the outer object
                    // is used.
                    original = CommonUtils.decrypt(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            JSONObject bodyObject = original != null ? new JSONObject(original) : jsonObject;
            // Unlike ResultParser, the member key here is fixed rather than supplied by the
            // caller.
            String result = bodyObject.getJSONObject(ReviewConfig.decodeString("pe~}cpseh")).getString(ReviewConfig.decodeString("{eppixwcz6"));
            // A null result from Gson makes setStatus throw, which the outer catch turns into a
            // null return.
            entity = gson.fromJson(result, (Class<ItemListResponse>) getEntityClass());
            // The outer status is copied as is, and status 1 is then set once more explicitly.
            entity.setStatus(status);
            if (status == 1) {
                entity.setStatus(1);
            }
        } catch (Exception err){
            err.printStackTrace();
        }
        return entity;
    }
}
