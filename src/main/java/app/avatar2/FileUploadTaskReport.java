/*
 * Main-thread coroutine body that runs when the PUT upload fails. It logs, calls jY on busy with
 * FALSE, and passes a fixed error message to errorMessage.jY. It then sends an analytics event
 * with the key, the timestamp and that same message. The body never suspends, so one invokeSuspend
 * call runs it to the end.
 */
package app.avatar2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import analytics.AnalyticsTracker;
import unnamed.GlideOptionsFactory;
import app.game.ListAppender;
import logging.Logger;
import app.di.DefaultFlags;

public final class FileUploadTaskReport extends SuspendLambda implements Function2<Object, Object, Object> {
   public final UploadViewModel this$0;
   public final String $key;
   public final long $timestamp;

   public FileUploadTaskReport(UploadViewModel viewModel, String key, long timestamp, Continuation<? super FileUploadTaskReport> completion) {
      super(2, (Continuation) completion);
      this.this$0 = viewModel;
      this.$key = key;
      this.$timestamp = timestamp;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new FileUploadTaskReport(this.this$0, this.$key, this.$timestamp, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((FileUploadTaskReport) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      // invoke always passes Unit as the start value, so this rethrows only when a failed result
      // is handed in directly.
      ResultKt.throwOnFailure(var1);
      Logger.INSTANCE.d(Text1.ReviewConfig.decodeString("|lw1psk"), Text1.ReviewConfig.decodeString("ytpseh jemp"));
      this.this$0.busy.jY(Boolean.FALSE);
      this.this$0.errorMessage.jY(Text1.ReviewConfig.decodeString("ytpseh gpsyh jemp"));
      AnalyticsTracker var2 = new AnalyticsTracker(Text1.ReviewConfig.decodeString("ytpsehcpsk"));
      // The failure reports pass "4" here, where the success event in FileUploadTask passes "5".
      var2.put(ListAppender.putParam("4", var2, Text1.ReviewConfig.decodeString("wxexyw"), "x}ti"), this.$key);
      // sendLongValue receives the timestamp, the tracker, a field name and a fixed argument. Its
      // return value is the key for the error text, so the same message goes both to the UI field
      // and to the event.
      var2.put(GlideOptionsFactory.sendLongValue(this.$timestamp, var2, Text1.ReviewConfig.decodeString("wm~i"), "qwk"), Text1.ReviewConfig.decodeString("ytpseh gpsyh jemp"));
      DefaultFlags.report(var2, false, 3);
      return Unit.INSTANCE;
   }
}
