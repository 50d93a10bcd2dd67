/*
 * Coroutine body for the two-step media upload. It first asks FeedbackApi for a temporary upload
 * target, using an object key built fresh from the file. A success response goes to FileUploadTask
 * on the IO dispatcher, and any other response goes to MediaUploadTaskReport on the main
 * dispatcher. Exceptions from the request, from reading the response, or from starting or resuming
 * either nested step go to MediaUploadTaskFailure on the main dispatcher. The label records the
 * resume point: 1 is the API call, 2 the IO upload, 3 the report and 4 the failure handler.
 */
package app.avatar2;

import app.strings.ReviewConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import app.api3.FeedbackApi;
import logging.Logger;
import app.net5.GsonFactory;
import app.response.ApiResponse;

public final class MediaUploadTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;
   public final long $startTime;
   public final LocalMedia $picture;
   public final String $path;
   public final String $objectKey;
   public final UploadViewModel this$0;

   public MediaUploadTask(UploadViewModel viewModel, String path, LocalMedia picture, String objectKey, long startTime, Continuation<? super MediaUploadTask> completion) {
      super(2, (Continuation) completion);
      this.this$0 = viewModel;
      this.$path = path;
      this.$picture = picture;
      this.$objectKey = objectKey;
      this.$startTime = startTime;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new MediaUploadTask(this.this$0, this.$path, this.$picture, this.$objectKey, this.$startTime, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((MediaUploadTask) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      CoroutineSingletons var3 = CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = this.label;
      UploadViewModel viewModel = this.this$0;
      // Breaking out of done returns Unit. Breaking out of failed runs the failure handler with
      // error set.
      done: {
         Exception error;
         failed: {
            Object uploadResult;
            if (label != 0) {
               if (label != 1) {
                  // Labels 2 and 3 both resume after a nested withContext, and their result
                  // matters only if it carries an exception.
                  if (label != 2 && label != 3) {
                     // Once the failure handler has run there is nothing left to do. A failure
                     // from the handler itself is rethrown, not caught again.
                     if (label == 4) {
                        ResultKt.throwOnFailure(var1);
                        break done;
                     }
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
                  try {
                     ResultKt.throwOnFailure(var1);
                     break done;
                  } catch (Exception e) {
                     error = e;
                     break failed;
                  }
               }
               // At label 1, var1 holds what the API call resumed with. A failed result is caught
               // as error and goes to the failure handler.
               try {
                  ResultKt.throwOnFailure(var1);
                  uploadResult = var1;
               } catch (Exception e) {
                  error = e;
                  break failed;
               }
            } else {
               // This check sits outside the try, so a failure at the first run propagates instead
               // of reaching the failure handler.
               ResultKt.throwOnFailure(var1);
               try {
                  // This locally built key goes only to the API call. The $objectKey field is a
                  // separate value passed to the reports and to FileUploadTask.
                  String objectKey = UploadViewModel.access$buildObjectKey(viewModel, new File(this.$path));
                  FeedbackApi api = (FeedbackApi) GsonFactory.getInstance(FeedbackApi.class, true, true);
                  // Set before the call so that a suspension resumes at label 1 with the API's
                  // result.
                  this.label = 1;
                  uploadResult = api.uploadTempMedia(objectKey, this);
                  if (uploadResult == var3) {
                     return var3;
                  }
               } catch (Exception e) {
                  error = e;
                  break failed;
               }
            }

            try {
               ApiResponse response = (ApiResponse) uploadResult;
               Logger.INSTANCE.d(ReviewConfig.decodeString("|lw1psk"), ReviewConfig.decodeString("etm viwypx ") + response);
               // Only a success response moves on to the PUT. Any other response is reported with
               // its own message.
               if (true == response.isSuccess()) {
                  this.label = 2;
                  Function2 uploadBlock = new FileUploadTask(viewModel, response, this.$path, this.$objectKey, this.$startTime, null);
                  if (BuildersKt.withContext(Dispatchers.getIO(), uploadBlock, this) == var3) {
                     return var3;
                  }
                  break done;
               }
               Function2 reportBlock = new MediaUploadTaskReport(viewModel, response, this.$objectKey, this.$startTime, null);
               this.label = 3;
               if (BuildersKt.withContext(Dispatchers.getMain(), reportBlock, this) == var3) {
                  return var3;
               }
               break done;
            } catch (Exception e) {
               // Reached when a nested step throws while starting, or when the result is not an
               // ApiResponse and the cast fails.
               error = e;
            }
         }

         // Reached from every break out of failed and from the catch above, so error is always
         // assigned here.
         Function2 failureBlock = new MediaUploadTaskFailure(viewModel, error, this.$objectKey, this.$startTime, null);
         // Label 4 makes a resume skip straight to the end after the handler.
         this.label = 4;
         if (BuildersKt.withContext(Dispatchers.getMain(), failureBlock, this) == var3) {
            return var3;
         }
      }

      return Unit.INSTANCE;
   }
}
