/*
 * Keeps the call-rebate action config in a static cache and loads it on demand. fetchRebate
 * returns the cached config at once when one is present. Otherwise it asks the remote API for the
 * call-rebate scene, suspending through RebateFetchContinuation, stores a successful result in the
 * cache, and returns whatever the cache then holds. loadTagMap reads a JSON map from the default
 * key-value store and falls back to an empty LinkedHashMap.
 */
package app.bonus2;

import logging.Logger;
import app.config6.DefaultConfig;
import app.device.KeyValueStore;
import app.json3.JsonUtil;
import app.lazy.pkgift.PkGalvoVioLazy;
import app.lazy.pkgift.RemoteApi;
import app.muser.UserActionConfigList;
import app.muser.UserActionSceneList;
import app.muser.UserActionSceneType;
import app.playback.Failure;
import app.playback.Result2;
import app.playback.Success;
import app.strings.StringTable;
import com.syradex.lite.vibe.app.internal.controller.DoubleTimeLocalStorage$getCurrentTagMap$1$typeToken$1;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.utils.aws;

import java.io.Serializable;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CancellationException;

public final class RebateRepository {
   public static final RebateRepository INSTANCE = new RebateRepository();
   public static aws scope;
   /**
    * Written only after a successful fetch and never cleared in this class, so once it is set,
    * every later fetchRebate returns it without a remote call.
    */
   public static UserActionConfigList cachedRebate;

   public static final Serializable fetchRebate(RebateRepository this$0, Continuation continuation) {

      RebateFetchContinuation fetchCont;

      reuse: {
         // A continuation passed back from its own invokeSuspend carries the sign bit, and
         // clearing it restores the real label. Any other continuation, including a
         // RebateFetchContinuation without the bit, gets a new wrapper that starts at label 0.
         if (continuation instanceof RebateFetchContinuation) {
            fetchCont = (RebateFetchContinuation) continuation;
            int label = fetchCont.label;
            // the sign bit marks a continuation that is being resumed
            if ((label & Integer.MIN_VALUE) != 0) {
               fetchCont.label = label - Integer.MIN_VALUE;
               break reuse;
            }
         }

         fetchCont = new RebateFetchContinuation(this$0, continuation);
      }

      // On a first call the result field is still null. On a resume it holds the value the remote
      // call completed with.
      Object suspended = fetchCont.result;
      Serializable restoreTmp = CoroutineSingletons.COROUTINE_SUSPENDED;
      int branchValue = fetchCont.label;
      Object response;
      switch (branchValue) {
         case 0:
            ResultKt.throwOnFailure(suspended);
            UserActionConfigList cached = RebateRepository.cachedRebate;
            if (cached != null) {
               return cached;
            }
            RemoteApi remoteApi = PkGalvoVioLazy.get();
            UserActionSceneList payload = new UserActionSceneList(
                  Collections.singletonList(UserActionSceneType.USER_ACTION_SCENE_CALL_REBATE), 2);
            // label is set before the call, so a resume through the continuation enters case 1
            // with the response as its result.
            fetchCont.label = 1;
            response = remoteApi.fetchDetails(payload, fetchCont);
            if (response == restoreTmp) {
               return restoreTmp;
            }
            break;
         case 1:
            ResultKt.throwOnFailure(suspended);
            response = suspended;
            break;
         default:
            // shift every printable character back to decode the message
            char[] chars = new char[47];
            for (int i = 0; i < 47; i++) {
               int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
               if (c <= 127 && c >= 33) {
                  c -= 37;
                  int shifted = c % 94;
                  if (shifted < 0) {
                     shifted += 94;
                  }
                  c = shifted + 33;
               }
               chars[i] = (char) c;
            }
            throw new IllegalStateException(new String(chars));
      }

      Result2 result = (Result2) response;
      if (result instanceof Success) {
         UserActionConfigList config = (UserActionConfigList) ((Success) result).value;
         String tag = StringTable.decodeString("HsyfpiXmqiPsgepWxsveki");
         String message = StringTable.decodeString("kixYwivEgxmsrGsrjmk wyggiww ");
         Logger.INSTANCE.debug(tag, message + config);
         cachedRebate = config;
      }

      if (result instanceof Failure) {
         Throwable error = ((Failure) result).error;
         if (!(error instanceof CancellationException)) {
            String tag = StringTable.decodeString("HsyfpiXmqiPsgepWxsveki");
            String message = StringTable.decodeString("kixYwivEgxmsrGsrjmk jempyvi ");
            Logger.error(tag, message + error.getMessage());
         }
      }

      // Returns the cache rather than the response. After a failure this is whatever the cache
      // holds now, and it was null when the call began.
      return cachedRebate;
   }

   public static final Map loadTagMap(RebateRepository this$0) {
      KeyValueStore store = DefaultConfig.INSTANCE;
      // shift every printable character back to decode the key
      char[] chars = new char[18];
      for (int i = 0; i < 18; i++) {
         int c = "oi}cxekcviehcgsyrx".charAt(i);
         if (c <= 127 && c >= 33) {
            c -= 37;
            int shifted = c % 94;
            if (shifted < 0) {
               shifted += 94;
            }
            c = shifted + 33;
         }
         chars[i] = (char) c;
      }
      // A missing key yields the null default, which takes the empty-map branch below.
      String json = store.getString(new String(chars), null);
      Map map;
      if (json != null) {
         try {
            // There are three fallbacks to a fresh empty LinkedHashMap: no stored value, a parse
            // that yields null, and a parse that throws. Callers therefore never receive null.
            map = (Map) JsonUtil.fromJsonToken(json, new DoubleTimeLocalStorage$getCurrentTagMap$1$typeToken$1());
            if (map == null) {
               map = new LinkedHashMap<>();
            }
         } catch (Exception e) {
            map = new LinkedHashMap<>();
         }
      } else {
         map = new LinkedHashMap<>();
      }

      return map;
   }
}
