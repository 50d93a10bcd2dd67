package app.anim;

import app.continuation.Continuation2;
import app.coroutine.SuspendLambda;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.optionals.ResultUtils;
import app.optionals.Unit;
import app.utils.CoroutineScope;

/**
 * Switches the controller to the page index fixed at construction. It has no suspension points, so
 * it runs in a single step.
 */
public final class TabUpdateTask extends SuspendLambda implements Function2 {
   public final MainTabsController owner;
   public final int tabIndex;
   
   public TabUpdateTask(MainTabsController tabs, int index, Continuation2<? super TabUpdateTask> continuation) {
      super(2, (Continuation2) continuation);
      owner = tabs;
      tabIndex = index;
   }
   
   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((TabUpdateTask) (Object) create((CoroutineScope) p1, (Continuation2) p2))
         .invokeSuspend(Unit.INSTANCE);
   }
   
   @Override
   public final Continuation2<Unit> create(Object value, Continuation2<?> continuation) {
      return (Continuation2<Unit>) (Continuation2) new TabUpdateTask(owner, tabIndex, (Continuation2) continuation);
   }
   
   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      
      // A failed result rethrows before the page changes.
      ResultUtils.throwOnFailure(result);
      
      // The index is passed through unchecked.
      owner.setCurrentPage(tabIndex);
      
      return Unit.INSTANCE;
   }
}
