/*
 * Fetches the first page of a content list for a keyword and content type through ContentApi, then
 * hands the approved entries to the holder's recommendList. create copies the captured keyword,
 * type and holder into a fresh instance, and invoke starts that copy. invokeSuspend is a resumable
 * state machine keyed on label: state 0 sends the request and may suspend, and state 1 resumes
 * with the response. A non-success response is logged with its message. Exceptions from the
 * request or from handling the response are logged under a fixed tag and do not reach the caller.
 */
package app.avatar2;

import unnamed.LogHelper;
import logging.Logger;
import app.api3.ContentApi;
import app.net5.GsonFactory;
import app.response.ApiResponse;
import app.strings.ReviewConfig;
import com.syradex.lite.vibe.app.lib_commons.model.ContentDataList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ContentListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Resume point: 0 before the request and 1 after getContentList suspended. Any other value is
    * rejected in invokeSuspend.
    */
   public int label;
   public final String keyword;
   public final String contentType;
   public final ContentViewModel holder;

   public ContentListLoader(String keyword, String contentType, ContentViewModel holder, Continuation<? super ContentListLoader> continuation) {
      super(2, (Continuation) continuation);
      this.keyword = keyword;
      this.contentType = contentType;
      this.holder = holder;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      String contentType = this.contentType;
      ContentViewModel holder = this.holder;
      // Each launch gets a new instance, so label starts at 0 even when this lambda object is
      // reused.
      return (Continuation<Unit>) (Continuation) new ContentListLoader(keyword, contentType, holder, (Continuation) continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // The scope argument is only cast. Anything that is not a CoroutineScope fails with
      // ClassCastException before the body runs.
      return ((ContentListLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = this.label;
      done: {
         Exception error;
         failed: {
            if (label != 0) {
               if (label != 1) {
                  // A resume in a state other than 0 or 1 throws IllegalStateException, whose
                  // message is rebuilt character by character from the fixed string.
                  char[] cs = new char[47];
                  for (int i = 0; i < 47; i++) {
                     int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                     // Characters from 33 to 127 are rotated: subtract 37, take the remainder mod
                     // 94, lift a negative remainder by 94, then add 33. Other characters, such as
                     // space, are copied unchanged. Example: '!' (33) gives -4, which becomes 90
                     // and then 123.
                     if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                           shifted += 94;
                        }
                        charAt = shifted + 33;
                     }
                     cs[i] = (char) charAt;
                  }
                  String message = new String(cs);
                  throw new IllegalStateException(message);
               }
               try {
                  // On resume, a failed result is rethrown here and is logged through the failure
                  // path instead of crashing the coroutine.
                  ResultKt.throwOnFailure(result);
               } catch (Exception e) {
                  error = e;
                  break failed;
               }
            } else {
               // This check sits outside the try, so a failure passed in at the start propagates
               // to the caller instead of being logged.
               ResultKt.throwOnFailure(result);
               try {
                  ContentApi api = GsonFactory.getInstance(ContentApi.class, true, true);
                  String keyword = this.keyword;
                  String contentType = this.contentType;
                  // label is set before the call, so a later resume goes to state 1.
                  this.label = 1;
                  result = api.getContentList(keyword, 1, -1, contentType, this);
                  // When the call suspends, returning the marker ends this invocation. The
                  // response arrives later through invokeSuspend with label 1.
                  if (result == suspended) {
                     return suspended;
                  }
               } catch (Exception e) {
                  error = e;
                  break failed;
               }
            }
            try {
               // A result that is not an ApiResponse, or a null getData, throws inside this try
               // and ends up in the logged failure path.
               ApiResponse response = (ApiResponse) result;
               if (response.isSuccess()) {
                  ContentViewModel holder = this.holder;
                  // Only the list filtered by filterApproved with true reaches recommendList.
                  holder.recommendList.i5(ContentViewModel.filterApproved(holder, ((ContentDataList) response.getData()).getList(), true));
                  break done;
               }
               Logger logger = Logger.INSTANCE;
               // On a non-success response, recommendList is left unchanged and the server message
               // is appended to the logged text.
               Logger.error(ReviewConfig.decodeString("YwivGsrxirxQship"), ReviewConfig.decodeString("viuyiwxYwivGsrxirx ivvsv> ") + response.getMsg());
               break done;
            } catch (Exception e) {
               error = e;
            }
         }
         // This is reached only through break failed, that is, when an exception came from the
         // request or from response handling.
         Logger logger = Logger.INSTANCE;
         String tag = ReviewConfig.decodeString("YwivGsrxirxQship");
         LogHelper.appendAndLog("viuyiwxYwivGsrxirx ivvsv> ", new StringBuilder(), error, tag);
      }
      // Every completed path returns Unit, so the caller never sees a result value.
      return Unit.INSTANCE;
   }
}
