/*
 * Coroutine body that counts a CallFlowController's callType field down by one per step,
 * suspending through It.aK between steps. The number of steps is fixed from callType when the job
 * first runs. Before each suspension the index, the count and the controller are saved into
 * fields, so a resumed call can continue the loop where it stopped. Each step passes the new value
 * to TextHelper.appendAndLogDebug, and posts TRUE to the controller's flowEvents once the field
 * reaches zero.
 */
package app.call7;

import logging.Logger;
import app.strings.ReviewConfig;
import app.utils.Cs;
import app.utils.It;
import unnamed.TextHelper;

public final class CountdownJob extends quN.g2 implements qFu.pw_2 {
   /**
    * Loop index saved before a suspension and restored in case 1.
    */
   public int I$0;
   public CallFlowController L$0;
   /**
    * 0 for a fresh run and 1 when resuming after a suspension; any other value reaches the default
    * branch and throws IllegalStateException.
    */
   public int label;
   /**
    * Step count saved across a suspension, so a resumed run keeps the count taken at the start.
    */
   public int I$1;
   public final CallFlowController source;

   public CountdownJob(CallFlowController source, kotlin.coroutines.Continuation<? super CountdownJob> continuation) {
      super(2, (kotlin.coroutines.Continuation) continuation);
      this.source = source;
   }

   @Override
   public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object scope, kotlin.coroutines.Continuation<?> continuation) {
      return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new CountdownJob(this.source, (kotlin.coroutines.Continuation) continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((CountdownJob) (Object) this.create((Cs) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      int index = 0;
      CallFlowController flow;
      int count;
      switch (this.label) {
         case 0:
            qp5.mi.u(result);
            flow = this.source;
            count = flow.callType;
            // A callType of zero or below ends the job at once, without logging or posting
            // anything.
            if (index >= count) {
               return kotlin.Unit.INSTANCE;
            }

            this.L$0 = flow;
            this.I$1 = count;
            this.I$0 = index;
            this.label = 1;
            // If this returns COROUTINE_SUSPENDED, the job returns it too and is resumed later
            // with label 1; otherwise it goes straight into the loop.
            if (It.aK(1000L, this) == suspended) {
               return suspended;
            }
            break;
         case 1:
            index = this.I$0;
            count = this.I$1;
            flow = this.L$0;
            qp5.mi.u(result);
            break;
         default:
            // Restore the message by rotating printable ASCII characters
            char[] chars = new char[47];
            // Codes 33 to 127 are moved back 37 places and wrapped modulo 94 into 33..126; for
            // example 33 gives -4, then 90, then 123. Spaces and other codes outside that range
            // are kept as they are.
            for (int i = 0; i < 47; i++) {
               int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
               if (charAt <= 127 && charAt >= 33) {
                  charAt -= 37;
                  int wrapped = charAt % 94;
                  if (wrapped < 0) {
                     wrapped += 94;
                  }
                  charAt = wrapped + 33;
               }
               chars[i] = (char) charAt;
            }
            String message = new String(chars);
            throw new IllegalStateException(message);
      }

      while(true) {
         // The field is read again on each step, but the number of steps stays at the snapshot.
         // With callType 3 the field goes 2, 1, 0, TRUE is posted on the third step, and index
         // then reaches 3 and ends the loop.
         flow.callType = flow.callType - 1;
         Logger logger = Logger.INSTANCE;
         String tag = ReviewConfig.decodeString("JeoiGeppZmi{Qship");
         TextHelper.appendAndLogDebug(new StringBuilder().append(ReviewConfig.decodeString("wxevxGsyrxHs{r ")), flow.callType, logger, tag);
         // Only an exact zero posts, so the post happens on a single step at most.
         if (flow.callType == 0) {
            Boolean done = Boolean.TRUE;
            flow.flowEvents.postValue(done);
         }

         ++index;
         if (index >= count) {
            break;
         }

         this.L$0 = flow;
         this.I$1 = count;
         this.I$0 = index;
         this.label = 1;
         if (It.aK(1000L, this) == suspended) {
            return suspended;
         }
      }

      return kotlin.Unit.INSTANCE;
   }
}
