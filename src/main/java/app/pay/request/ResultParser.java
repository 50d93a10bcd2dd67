/*
 * Parses a response whose outer JSON holds a data string and a status. A non-empty data string is
 * run through CommonUtils.decrypt; the result, or the outer object when that gives null, is
 * searched for a nested object whose member named by resultKey holds the JSON for a
 * BankListResponse. The constructor passes paramBrand to the base class and keeps resultKey for
 * parseJson.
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

import pay.config.BankListResponse;

public final class ResultParser extends ApiRequest{

    public static final Logger.LogTag key;
    public final String resultKey;

    // Decode the log tag by shifting each printable ASCII character
    static {
        char[] chars = new char[21];
        for (int i = 0; i < 21; i++) {
            int ch = "RixFeromrkPmwxViuyiwx".charAt(i);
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

    public ResultParser(Context context, Request2 request2, String resultKey) {
        // The base class always gets paramBrand as its third argument; the caller's string is only
        // stored as resultKey.
        super(context, request2, paramBrand);
        this.resultKey = resultKey;
    }

    @Override
    public final Object parseJson(String responseJson) {
        BankListResponse entity = null;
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
                    // itself is searched.
                    original = CommonUtils.decrypt(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            JSONObject bodyObject = original != null ? new JSONObject(original) : jsonObject;
            String result = bodyObject.getJSONObject(ReviewConfig.decodeString("pe~}cpseh")).getString(resultKey);
            // Gson builds the entity from the inner string using getEntityClass; a null result
            // makes setStatus throw, which is caught below and ends in a null return.
            entity = gson.fromJson(result, (Class<BankListResponse>) getEntityClass());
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
