package app.call7;

import androidx.appcompat.widget.DB;
import androidx.lifecycle.zM;

import app.api3.ApiService;
import app.net5.GsonFactory;
import app.response.ApiResponse;
import app.response.ServiceLocator;
import app.utils.Cs;

/**
 * Coroutine that fetches once and posts the data to the owner's liveData, but only for a
 * successful response.
 */
public final class FetchLiveDataJob extends quN.g2 implements qFu.pw_2 {
   public int label;
   public final GuideSentenceStore owner;

   public FetchLiveDataJob(GuideSentenceStore owner, qxy.al_2<? super FetchLiveDataJob> continuation) {
      super(2, (qxy.al_2) continuation);
      this.owner = owner;
   }

   @Override
   public final qxy.al_2<qp5.nN> create(Object scope, qxy.al_2<?> continuation) {
      return (qxy.al_2<qp5.nN>) (qxy.al_2) new FetchLiveDataJob(this.owner, (qxy.al_2) continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((FetchLiveDataJob) (Object) this.create((Cs) scope, (qxy.al_2) continuation)).invokeSuspend(qp5.nN.u);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      qAu.g suspended = qAu.g.COROUTINE_SUSPENDED;
      // Label 0 is the first run and label 1 is a resume after the request; any other label
      // throws.
      switch (this.label) {
         case 0:
            qp5.mi.u(result);

            // A failure while building the service or starting the request is printed and ends the
            // job with liveData untouched.
            try {
               ApiService api = (ApiService)GsonFactory.getInstance(ApiService.class, true, true);
               // The label is set before the call so that a suspended request resumes in case 1
               // instead of fetching again.
               this.label = 1;
               result = api.fetch(ServiceLocator.getFormBody(), this);
               if (result == suspended) {
                  return suspended;
               }
               break;
            } catch (Exception e) {
               e.printStackTrace();
               return qp5.nN.u;
            }
         case 1:
            try {
               // A failure delivered on resume is rethrown here and swallowed the same way.
               qp5.mi.u(result);
            } catch (Exception e) {
               e.printStackTrace();
               return qp5.nN.u;
            }
            break;
         default:
            // Restore the message by rotating printable ASCII characters
            char[] chars = new char[47];
            for (int i = 0; i < 47; i++) {
               int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
               if (charAt <= 127 && charAt >= 33) {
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
         // A failed response leaves liveData unchanged. A cast or data error is printed, not
         // thrown.
         ApiResponse response = (ApiResponse)result;
         if (response.isSuccess()) {
            Object data = response.getData();
            ((zM) this.owner.liveData).i5(data);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return qp5.nN.u;
   }
}
