/*
 * Sets the owner's current page to tabIndex in a single coroutine step. invoke builds a fresh
 * instance through create and runs invokeSuspend, which never suspends. TabUpdateScheduler
 * launches it after its 50 ms delay.
 */
package app.anim;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class TabUpdateTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MainTabsController owner;
   public final int tabIndex;
   
   public TabUpdateTask(MainTabsController tabs, int index, Continuation<? super TabUpdateTask> continuation) {
      super(2, (Continuation) continuation);
      owner = tabs;
      tabIndex = index;
   }
   
   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((TabUpdateTask) (Object) create((CoroutineScope) p1, (Continuation) p2))
         .invokeSuspend(Unit.INSTANCE);
   }
   
   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new TabUpdateTask(owner, tabIndex, (Continuation) continuation);
   }
   
   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      
      // A failed result is rethrown before the page changes, so setCurrentPage is skipped in that
      // case.
      ResultKt.throwOnFailure(result);
      
      // The index is passed as given, with no bounds check in this class.
      owner.setCurrentPage(tabIndex);
      
      return Unit.INSTANCE;
   }
}
