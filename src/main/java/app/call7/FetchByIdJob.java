/*
 * Coroutine body that requests one item by id from ApiService, and on a successful response hands
 * its data to the owning VideoChatContentBox's liveData through zM.i5. Case 0 makes the request;
 * if it suspends, the job returns and later resumes in case 1 with the response as result. Both
 * cases then continue to the shared handling after the switch. An exception from building the
 * service, the request, the resumed result or the response handling is printed and ends the job
 * with Unit, so none reach the caller.
 */
package app.call7;

import androidx.appcompat.widget.DB;
import androidx.lifecycle.zM;

import app.api3.ApiService;
import app.net5.GsonFactory;
import app.response.ApiResponse;
import app.utils.Cs;

public final class FetchByIdJob extends quN.g2 implements qFu.pw_2 {
   /**
    * Id passed unchanged to fetchById; create copies it into each new instance.
    */
   public final String $id;
   public int label;
   /**
    * Box whose liveData receives the fetched data.
    */
   public final VideoChatContentBox owner;

   public FetchByIdJob(String id, VideoChatContentBox owner, kotlin.coroutines.Continuation<? super FetchByIdJob> continuation) {
      super(2, (kotlin.coroutines.Continuation) continuation);
      this.$id = id;
      this.owner = owner;
   }

   @Override
   public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object scope, kotlin.coroutines.Continuation<?> continuation) {
      return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FetchByIdJob(this.$id, this.owner, (kotlin.coroutines.Continuation) continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((FetchByIdJob) (Object) this.create((Cs) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      switch (this.label) {
         case 0:
            qp5.mi.u(result);

            try {
               ApiService api = (ApiService)GsonFactory.getInstance(ApiService.class, true, true);
               String id = this.$id;
               // label is set before the call, so a suspended request resumes in case 1 instead of
               // sending the request again.
               this.label = 1;
               result = api.fetchById(id, this);
               if (result == suspended) {
                  return suspended;
               }
               break;
            } catch (Exception e) {
               e.printStackTrace();
               return kotlin.Unit.INSTANCE;
            }
         case 1:
            try {
               qp5.mi.u(result);
            } catch (Exception e) {
               e.printStackTrace();
               return kotlin.Unit.INSTANCE;
            }
            break;
         default:
            // Restore the message by rotating printable ASCII characters
            char[] chars = new char[47];
            for (int i = 0; i < 47; i++) {
               int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
               if (charAt <= 127 && charAt >= 33) {
                  // The value from DB.hW is made non-negative and added back to 33; codes outside
                  // 33..127 are kept unchanged.
                  int shifted = DB.hW(charAt, 33, 4, 94);
                  if (shifted < 0) {
                     shifted += 94;
                  }
                  charAt = shifted + 33;
               }
               chars[i] = (char) charAt;
            }
            String message = new String(chars);
            throw new IllegalStateException(message);
      }

      try {
         // A cast failure here is caught below, like any other exception.
         ApiResponse response = (ApiResponse)result;
         // A response that is not successful leaves liveData untouched, and the job still ends
         // with Unit.
         if (response.isSuccess()) {
            Object data = response.getData();
            ((zM) this.owner.liveData).i5(data);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return kotlin.Unit.INSTANCE;
   }
}
