/*
 * Coroutine body that turns one websocket binary frame into a ResponseInfo and routes it. It reads
 * the bytes as UTF-8, passes the text to Logger.logIfDebug, parses it with Gson and picks a branch
 * by message type. Only the branch that hands the parsed object to
 * RequestDispatcher.dispatchResponse has an effect. Exceptions from parsing and routing are
 * swallowed, and the body returns Unit without suspending.
 */
package app.websocket;

import app.device.JsonUtil;
import logging.Logger;
import app.strings.StringDecoder;

import com.syradex.lite.vibe.app.lib_commons.websocket.data.ResponseInfo;

import okio.ByteString;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class MessageParseLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final RequestDispatcher dispatcher;
   public final ByteString bytes;

   public MessageParseLambda(RequestDispatcher dispatcher, ByteString bytes, Continuation<? super MessageParseLambda> completion) {
      super(2, (Continuation) completion);
      this.dispatcher = dispatcher;
      this.bytes = bytes;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new MessageParseLambda(this.dispatcher, this.bytes, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((MessageParseLambda) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      RequestDispatcher dispatcher = this.dispatcher;
      String text = this.bytes.utf8();
      Logger.logIfDebug(StringDecoder.decodeString("viwtsrwi hexe  ") + text);
      try {
         // Malformed JSON throws into the catch below. Text that Gson turns into null fails on
         // getMt and ends up there too.
         ResponseInfo responseInfo = JsonUtil.gson.fromJson(text, ResponseInfo.class);
         String mt = responseInfo.getMt();
         if (mt != null) {
            // The integer comparisons narrow the type by its hashCode, and equals then confirms
            // the match, because different strings can share a hash. A null type skips routing.
            int hashCode = mt.hashCode();
            if (hashCode != 81022) {
               if (hashCode != 2467610) {
                  if (hashCode == 2511824 && mt.equals(StringDecoder.decodeString("VIWT"))) {
                     dispatcher.dispatchResponse(responseInfo);
                  }
               } else {
                  mt.equals(StringDecoder.decodeString("TYWL"));
               }
            } else if (mt.equals(StringDecoder.decodeString("VIU"))) {
               responseInfo.getSeq();
            }
         }
      } catch (Exception e) {
      }
      return Unit.INSTANCE;
   }
}
