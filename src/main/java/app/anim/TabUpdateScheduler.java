/*
 * Waits 50 ms in a coroutine, then launches a TabUpdateTask that switches the owner to tabIndex.
 * It is a two-state suspend body: state 0 records state 1 and then starts the delay, so a
 * suspended delay resumes in the state-1 branch. State 1 rechecks the result and goes straight to
 * the launch. The launched task runs in the scope returned by CoroutineScopeKt.getScope, not
 * inside this coroutine.
 */
package app.anim;

import app.context.CoroutineContextRef;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import app.utils.CoroutineDelay;
import app.utils.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.utils.CoroutineScopeKt;

public final class TabUpdateScheduler extends SuspendLambda implements Function2<Object, Object, Object> {
   public int state;
   
   public final MainTabsController owner;
   /**
    * Target page index, copied into every new instance and into the launched task.
    */
   public final int tabIndex;

   public TabUpdateScheduler(MainTabsController tabs, int t, Continuation<? super TabUpdateScheduler> continuation) {
      super(2, (Continuation) continuation);
      owner = tabs;
      tabIndex = t;
   }
   
   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((TabUpdateScheduler) (Object) create((CoroutineScope) p1, (Continuation) p2))
         .invokeSuspend(Unit.INSTANCE);
   }
   
   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new TabUpdateScheduler(owner, tabIndex, (Continuation) continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // The state is read once into a local; assignments below go to the field.
      int state = this.state;
      if (state != 0) {
         if (state != 1) {
            // Any state other than 0 or 1 is rejected with an IllegalStateException.
            char[] chars = new char[47];
            for (int i = 0; i < 47; i++) {
               int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
               // Printable ASCII characters are shifted back by four within the 33..126 range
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
            String message = new String(chars);
            throw new IllegalStateException(message);
         }
         // On resume a failed delay is rethrown here, so no page switch is launched.
         ResultKt.throwOnFailure(result);
      } else {
         ResultKt.throwOnFailure(result);
         // State 1 is set before the delay, so resumption skips the delay; if the delay completes
         // without suspending, control falls through to the launch in the same call.
         this.state = 1;
         if (CoroutineDelay.delay(50L, this) == suspended) {
            return suspended;
         }
      }
      CoroutineContextRef scope = CoroutineScopeKt.getScope();
      int tabIndex = this.tabIndex;
      MainTabsController tabs = this.owner;
      // The fields are copied into locals and handed to a new TabUpdateTask with a null
      // continuation, since launching builds the running instance through the task's own create.
      CoroutineLauncher.launch(scope, null, null, new TabUpdateTask(tabs, tabIndex, null), 3);
      return Unit.INSTANCE;
   }
}
