/*
 * Coroutine body that reports an exception for a Session: it logs the exception message under a
 * decoded tag and passes the same message to the session's listener. create copies the captured
 * session and exception into a new instance bound to the given completion, and invoke runs that
 * copy at once; the body never suspends.
 */
package app.activity;

import logging.Logger;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.strings.StringDecoder;
import kotlinx.coroutines.CoroutineScope;

public final class ErrorReportLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Exception exception;
   public final Session session;

   public ErrorReportLambda(Session session, Exception exception, Continuation completion) {
      super(2, completion);
      this.exception = exception;
      this.session = session;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      Exception exception = this.exception;
      return (Continuation<Unit>) (Continuation) new ErrorReportLambda(this.session, exception, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ErrorReportLambda) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      Logger logger = Logger.INSTANCE;
      String tag = StringDecoder.decodeString("Rix{svoTmrk");
      String prefix = StringDecoder.decodeString("srIvvsv qwk>");
      Throwable exception = this.exception;
      Logger.info(tag, prefix + exception.getMessage());
      // The listener is read when the body runs, not when it is created, so a listener attached
      // after launch still gets the message. With no listener the body returns null instead of
      // Unit.
      SessionListener listener = this.session.listener;
      Unit unit;
      if (listener != null) {
         listener.onError(exception.getMessage());
         unit = Unit.INSTANCE;
      } else {
         unit = null;
      }
      return unit;
   }
}
