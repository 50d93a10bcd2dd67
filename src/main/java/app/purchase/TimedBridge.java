/*
 * BaseBridge subclass that keeps a timestamp given at construction and computes its channel name
 * once with a character shift. onStart5 and onRequest post tasks to the WebView. onMessage wraps
 * the string in a one-entry map, serialises it with Gson and posts it as a script. onResult builds
 * a JSON object from the code and a parsed params string, and posts it only when building
 * succeeded.
 */
package app.purchase;

import app.callbacks4.RequestTask;

import app.dispatch2.ScriptTask;

import app.strings.StringDecoder;

import com.google.gson.Gson;

import com.syradex.lite.vibe.app.lib_commons.base.BaseWebView;

import java.util.HashMap;

import org.json.JSONObject;

import tasks.CacheTrimTask;

public final class TimedBridge extends BaseBridge {
    public final String channelName;
    public final long timestamp;

    public TimedBridge(BaseWebView baseWebView, long j) {
        super(baseWebView);
        this.timestamp = j;
        // Decodes the name by shifting each printable ASCII character
        char[] chars = new char[6];
        for (int i = 0; i < 6; i++) {
            int code = "FWKEQI".charAt(i);
            if (code <= 127 && code >= 33) {
                code -= 37;
                int shifted = code % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        this.channelName = new String(chars);
    }

    @Override
    public final void onStart5() {
        this.webView.post(new CacheTrimTask(this, 6));
    }

    @Override
    public final void onMessage(String str) {
        HashMap hashMap = new HashMap();
        hashMap.put(StringDecoder.decodeString("ywivMh"), str);
        // Gson escapes str within the JSON text, so quotes in it stay inside the string literal of
        // the posted script.
        this.webView.post(new ScriptTask(5, this, StringDecoder.decodeString("nezewgvmtx>{eppixYthexi,") + new Gson().toJson(hashMap) + ")"));
    }

    @Override
    public final void onRequest(GemType gemType) {
        this.webView.post(new RequestTask(5, this, gemType));
    }

    @Override
    public final void onResult(int i, String str) {
        Object result;
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decodeString("x}ti"), i);
            // new JSONObject(str) throws when str is not a JSON object, for example an empty
            // string or "[1]". The catch below then records the throwable instead of a string.
            jSONObject.put(StringDecoder.decodeString("teveqw"), new JSONObject(str));
            result = jSONObject.toString();
        } catch (Throwable th) {
            result = new qp5.kg_2.aK(th);
        }
        // A failed build leaves result as a qp5.kg_2.aK, which becomes null here, so nothing is
        // posted to the WebView.
        String str2 = (String) (!(result instanceof qp5.kg_2.aK) ? result : null);
        if (str2 != null) {
            this.webView.post(new com.google.common.cache.jY(4, this, str2));
        }
    }

    @Override
    public final String getChannelName() {
        return this.channelName;
    }
}
