/*
 * Main-thread coroutine body that runs when the temporary-upload request returns a non-success
 * response. It calls jY on busy with FALSE and passes the response's msg to errorMessage.jY, using
 * the string resource ss2 when msg is null. It then sends an analytics event with the object key,
 * the start time and the raw msg. The body never suspends, so it finishes within one invokeSuspend
 * call.
 */
package app.avatar2;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.CheckUpload;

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
import app.response.ApiResponse;

public final class MediaUploadTaskReport extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * The response for which isSuccess() was false. Its data is not read here, only its msg.
    */
   public final ApiResponse<CheckUpload> $it;
   public final String $objectKey;
   public final long $startTime;
   public final UploadViewModel this$0;

   public MediaUploadTaskReport(UploadViewModel viewModel, ApiResponse<CheckUpload> it, String objectKey, long startTime, Continuation<? super MediaUploadTaskReport> completion) {
      super(2, (Continuation) completion);
      this.this$0 = viewModel;
      this.$it = it;
      this.$objectKey = objectKey;
      this.$startTime = startTime;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new MediaUploadTaskReport(this.this$0, this.$it, this.$objectKey, this.$startTime, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((MediaUploadTaskReport) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      ResultKt.throwOnFailure(var1);
      this.this$0.busy.jY(Boolean.FALSE);
      String var4 = this.$it.getMsg();
      // For example, a failed response with no msg shows the ss2 text to the user.
      if (var4 == null) {
         var4 = StringHelper.getStringById(R.string.ss2);
      }

      this.this$0.errorMessage.jY(var4);
      AnalyticsTracker var5 = new AnalyticsTracker(Text1.ReviewConfig.decodeString("ytpsehcpsk"));
      var5.put(ListAppender.putParam("4", var5, Text1.ReviewConfig.decodeString("wxexyw"), "x}ti"), this.$objectKey);
      // The event gets getMsg() again without the fallback, so it can record null where the UI
      // shows ss2.
      var5.put(GlideOptionsFactory.sendLongValue(this.$startTime, var5, Text1.ReviewConfig.decodeString("wm~i"), "qwk"), this.$it.getMsg());
      DefaultFlags.report(var5, false, 3);
      return Unit.INSTANCE;
   }
}
