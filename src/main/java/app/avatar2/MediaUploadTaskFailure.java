/*
 * Main-thread coroutine body that runs when the media upload throws. It calls jY on busy with
 * FALSE, then passes the exception's message to errorMessage.jY, using the string resource ss2
 * when the message is null. It then reports an analytics event with the object key, the start time
 * and the exception message. The body does not suspend, so one invokeSuspend call runs it to the
 * end.
 */
package app.avatar2;

import com.syradex.lite.vibe.app.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import analytics.AnalyticsTracker;
import unnamed.GlideOptionsFactory;
import app.game.ListAppender;
import app.di.DefaultFlags;
import app.res.StringHelper;

public final class MediaUploadTaskFailure extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * The exception caught by MediaUploadTask, which can come from the API call, the response cast
    * or a nested step.
    */
   public final Exception $e;
   public final String $objectKey;
   public final long $startTime;
   public final UploadViewModel this$0;

   public MediaUploadTaskFailure(UploadViewModel viewModel, Exception e, String objectKey, long startTime, Continuation<? super MediaUploadTaskFailure> completion) {
      super(2, (Continuation) completion);
      this.this$0 = viewModel;
      this.$e = e;
      this.$objectKey = objectKey;
      this.$startTime = startTime;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new MediaUploadTaskFailure(this.this$0, this.$e, this.$objectKey, this.$startTime, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((MediaUploadTaskFailure) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      ResultKt.throwOnFailure(var1);
      this.this$0.busy.jY(Boolean.FALSE);
      String var4 = this.$e.getMessage();
      // For example, an exception created without a message shows the ss2 text instead of null.
      if (var4 == null) {
         var4 = StringHelper.getStringById(R.string.ss2);
      }

      this.this$0.errorMessage.jY(var4);
      AnalyticsTracker var5 = new AnalyticsTracker(Text1.ReviewConfig.decodeString("ytpsehcpsk"));
      var5.put(ListAppender.putParam("4", var5, Text1.ReviewConfig.decodeString("wxexyw"), "x}ti"), this.$objectKey);
      // The event receives getMessage() unfiltered, so it can carry null while the user sees the
      // fallback text.
      var5.put(GlideOptionsFactory.sendLongValue(this.$startTime, var5, Text1.ReviewConfig.decodeString("wm~i"), "qwk"), this.$e.getMessage());
      DefaultFlags.report(var5, false, 3);
      return Unit.INSTANCE;
   }
}
