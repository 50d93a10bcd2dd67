/*
 * Coroutine body that PUTs a local file to the upload URL taken from an earlier check response. It
 * runs on whichever dispatcher starts it. On HTTP 200 it logs, reports an analytics event with the
 * key and timestamp, and passes a ContentData with one attachment to result.i5. A missing file, a
 * null or non-200 response, or an IOException all lead instead to FileUploadTaskReport on the main
 * dispatcher. The label field records whether that switch has already suspended, so a resume does
 * not repeat the upload.
 */
package app.avatar2;

import app.strings.ReviewConfig;
import com.syradex.lite.vibe.app.lib_commons.model.CheckUpload;
import com.syradex.lite.vibe.app.lib_commons.model.ContentAttach;
import com.syradex.lite.vibe.app.lib_commons.model.ContentData;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import analytics.AnalyticsTracker;
import app.game.ListAppender;
import app.fragment.AppUtils;
import logging.Logger;
import app.di.DefaultFlags;
import app.response.ApiResponse;

public final class FileUploadTask extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Starts at 0 and becomes 1 after suspending in withContext for the failure report. Any other
    * value makes invokeSuspend throw IllegalStateException.
    */
   public int label;
   public final ApiResponse<CheckUpload> $result;
   public final String $filePath;
   public final String $key;
   public final long $timestamp;
   public final UploadViewModel this$0;

   public FileUploadTask(UploadViewModel viewModel, ApiResponse<CheckUpload> result, String filePath, String key, long timestamp, Continuation<? super FileUploadTask> completion) {
      super(2, (Continuation) completion);
      this.this$0 = viewModel;
      this.$result = result;
      this.$filePath = filePath;
      this.$key = key;
      this.$timestamp = timestamp;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Builds a new instance with the same captured values and a new completion, so each run
      // starts at label 0.
      return (Continuation<Unit>) (Continuation) new FileUploadTask(this.this$0, this.$result, this.$filePath, this.$key, this.$timestamp, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Creates an instance bound to the given continuation and runs it at once with Unit as the
      // start value.
      return ((FileUploadTask) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      CoroutineSingletons var3 = CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = this.label;
      // A nonzero label means this is a resume after the main-thread report, and label 1 only
      // checks the result for a failure.
      if (label != 0) {
         if (label != 1) {
            // Shifts each printable ASCII character back within the 33..126 range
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
         ResultKt.throwOnFailure(var1);
      } else {
         ResultKt.throwOnFailure(var1);
         // The data is used without a null check. MediaUploadTask creates this task only after
         // isSuccess() returns true.
         CheckUpload var2 = this.$result.getData();
         UploadViewModel viewModel = this.this$0;
         File file = new File(this.$filePath);
         // Every failure path breaks out of this block to the report below, and only the success
         // path returns from inside it.
         uploadFailed: {
            if (file.isFile()) {
               FileRequestBody body = new FileRequestBody(file);
               Request.Builder builder = new Request.Builder();
               String urlPut = var2.getUrlPut();
               // url() takes a non-null string, so a null PUT URL becomes an empty string first.
               if (urlPut == null) {
                  urlPut = "";
               }

               Request request = builder.url(urlPut).put(body).build();
               OkHttpClient client = AppUtils.createHttpClient();
               // try-with-resources closes the response whatever its code. Only status 200 counts
               // as success, so a 201 or 204 still goes to the failure report.
               try (Response response = client.newCall(request).execute()) {
                  if (response == null) {
                     break uploadFailed;
                  }
                  if (response.code() != 200) {
                     break uploadFailed;
                  }
               } catch (IOException e) {
                  // A network IOException is handled like a bad status code and is not rethrown.
                  break uploadFailed;
               }

               Logger.INSTANCE.d(ReviewConfig.decodeString("|lw1psk"), ReviewConfig.decodeString("ytpseh wyggiih"));
               AnalyticsTracker var13 = new AnalyticsTracker(ReviewConfig.decodeString("ytpsehcpsk"));
               // The success event passes "5" to putParam, where both failure reports pass "4".
               // The returned value is the key under which $key is stored.
               var13.put(ListAppender.putParam("5", var13, ReviewConfig.decodeString("wxexyw"), "x}ti"), this.$key);
               var13.put(ReviewConfig.decodeString("wm~i"), String.valueOf(this.$timestamp));
               DefaultFlags.report(var13, false, 3);
               ContentAttach var14 = new ContentAttach();
               // The attachment carries the local path as its image URL and the server-side
               // filename from the check response as its URL.
               var14.setImgUrl(this.$filePath);
               var14.setUrl(this.$result.getData().getFilename());
               ContentData var15 = new ContentData();
               ArrayList<ContentAttach> attachList = new ArrayList<>();
               attachList.add(var14);
               var15.setAttachment(attachList);
               viewModel.result.i5(var15);
               return Unit.INSTANCE;
            }
         }

         Function2 var8 = new FileUploadTaskReport(this.this$0, this.$key, this.$timestamp, null);
         // Set before withContext so that, if it suspends, the resume enters the label 1 branch
         // instead of repeating the upload.
         this.label = 1;
         if (BuildersKt.withContext(Dispatchers.getMain(), var8, this) == var3) {
            return var3;
         }
      }

      return Unit.INSTANCE;
   }
}
