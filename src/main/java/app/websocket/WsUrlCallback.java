/*
 * OkHttp callback that resumes a waiting coroutine with a websocket URL read from the JSON body of
 * the response. Transport failures, statuses other than 200, a missing URL and any parse error all
 * resume with the decoded fallback string instead of throwing, so the waiting caller has to check
 * the value.
 */
package app.websocket;

import app.device.JsonUtil;
import logging.Logger;
import app.strings.StringDecoder;

import com.syradex.lite.vibe.app.lib_commons.websocket.data.WsBody;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.coroutines.Continuation;

public final class WsUrlCallback implements Callback {
   public final Continuation<String> continuation;

   public WsUrlCallback(CancellableContinuationImpl continuation) {
      this.continuation = continuation;
   }

   @Override
   public final void onFailure(Call call, IOException e) {
      Logger.logIfDebug(StringDecoder.decodeString("{w viuyiwx yvp ") + e.getMessage());
      String empty = StringDecoder.decodeString("");
      this.continuation.resumeWith(empty);
   }

   @Override
   public final void onResponse(Call call, Response response) {
      Continuation<String> continuation = this.continuation;
      Logger.logIfDebug(StringDecoder.decodeString("{w viuyiwx yvp ") + response.code());

      try {
         // Only exactly 200 counts as success; 204 or any other code, including a redirect that
         // reaches this callback, takes the else branch.
         if (response.code() == 200) {
            ResponseBody body = response.body();
            String text;
            if (body == null || (text = body.string()) == null) {
               text = StringDecoder.decodeString("");
            }
            // A body with no data throws on getData and is caught below, which leads to the same
            // fallback.
            String wsUrl = JsonUtil.gson.fromJson(text, WsBody.class).getData().getWsUrl();
            continuation.resumeWith(wsUrl == null ? StringDecoder.decodeString("") : wsUrl);
         } else {
            Logger.logIfDebug(StringDecoder.decodeString("{w viuyiwx jemp ") + response.code());
            continuation.resumeWith(StringDecoder.decodeString(""));
         }
      } catch (Exception e) {
         Logger.logIfDebug(StringDecoder.decodeString("{w viuyiwx jemp ") + response.code());
         continuation.resumeWith(StringDecoder.decodeString(""));
      }
   }
}
