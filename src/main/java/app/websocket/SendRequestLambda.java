/*
 * Coroutine body that waits delayMillis and then sends a RequestParam through a
 * RequestDispatcher's WsClient, suspending until a ContinuationCallback completes the request.
 * label drives three states: 0 starts the delay, 1 resumes after it and does the send, and 2
 * resumes with the callback's result and returns it. A first attempt registers a PendingRequest
 * under the request's seq before sending, while a retry only swaps the callback on the existing
 * entry. A refused send is failed at once through the callback.
 */
package app.websocket;

import com.syradex.lite.vibe.app.lib_commons.websocket.data.RequestParam;
import com.syradex.lite.vibe.app.lib_commons.websocket.data.WsErrorCode;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import app.activation.CoroutineHelper;
import app.activity.AppResources;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.utils.CoroutineDelay;
import kotlinx.coroutines.CoroutineScope;

public final class SendRequestLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;
   public final long delayMillis;
   public final RequestDispatcher dispatcher;
   public final RequestParam param;

   public SendRequestLambda(long delayMillis, RequestDispatcher dispatcher, RequestParam param, Continuation<? super SendRequestLambda> completion) {
      super(2, (Continuation) completion);
      this.delayMillis = delayMillis;
      this.dispatcher = dispatcher;
      this.param = param;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new SendRequestLambda(this.delayMillis, this.dispatcher, this.param, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SendRequestLambda) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = this.label;
      if (label != 0) {
         if (label != 1) {
            if (label == 2) {
               ResultKt.throwOnFailure(result);
               return result;
            }
            // unexpected state: build the error text and fail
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
            String message = new String(chars);
            throw new IllegalStateException(message);
         }
         ResultKt.throwOnFailure(result);
      } else {
         ResultKt.throwOnFailure(result);
         // label is set to 1 before the delay, so a suspended delay resumes into the label-1
         // branch, which falls through to the send.
         this.label = 1;
         if (CoroutineDelay.delay(this.delayMillis, this) == suspended) {
            return suspended;
         }
      }
      RequestDispatcher dispatcher = this.dispatcher;
      RequestParam param = this.param;
      // Set to 2 before the continuation is created, so a resumption through the callback returns
      // its result through the label-2 branch.
      this.label = 2;
      // Wraps the underlying continuation in a cancellable one with resume mode 1;
      // ContinuationCallback is given it to complete the request.
      CancellableContinuationImpl continuation = new CancellableContinuationImpl<>(CoroutineHelper.unwrapContinuation(this), 1);
      ContinuationCallback callback = new ContinuationCallback(continuation);
      int retryCount = param.getRetryCount();
      ConcurrentHashMap pendingRequests = dispatcher.pendingRequests;
      WsClient connection = dispatcher.connection;
      if (retryCount > 0) {
         // a retry reuses the pending entry and only swaps its callback
         PendingRequest pendingRequest = (PendingRequest) pendingRequests.get(param.getSeq());
         // If no entry exists for the seq, the retry sends nothing and sets no callback here.
         if (pendingRequest != null) {
            pendingRequest.callback = callback;
            if (!connection.trySend(param)) {
               callback.onFail(WsErrorCode.ClientReject.getCode(), AppResources.getStringById(com.syradex.lite.vibe.app.R.string.ss2));
            }
         }
      } else {
         // The entry is stored before trySend so that a reply arriving during the send can find it
         // by seq. A new request with a seq already in the map replaces the older entry.
         pendingRequests.put(param.getSeq(), new PendingRequest(param, callback));
         if (!connection.trySend(param)) {
            // When trySend returns false, the request fails at once with the ClientReject code and
            // the ss2 string resource, without waiting for a reply.
            callback.onFail(WsErrorCode.ClientReject.getCode(), AppResources.getStringById(com.syradex.lite.vibe.app.R.string.ss2));
         }
      }
      // getResult gives the value directly if the continuation was already resumed during the
      // steps above, and otherwise the suspension marker.
      result = continuation.getResult();
      if (result == suspended) {
         return suspended;
      }
      return result;
   }
}
