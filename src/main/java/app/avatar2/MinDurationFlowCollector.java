/*
 * FlowCollector that turns each list of UserProfile from the source into a single Long and
 * forwards it downstream. A profile contributes its lastSeen when its relation is an
 * ActiveRelation and the value is above zero, and Long.MAX_VALUE otherwise. The smallest
 * contribution is the one forwarded. emit is a resumable state machine: EmitContinuation keeps the
 * label and the resumed result, so a suspension in the downstream emit continues from the same
 * point.
 */
package app.avatar2;

import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

import app.relation.RelationState;
import app.relation.UserProfile;

public final class MinDurationFlowCollector<T> implements FlowCollector {
   public final FlowCollector downstream;
   public final CacheLoader this$0;

   public MinDurationFlowCollector(FlowCollector downstream, CacheLoader loader) {
      this.downstream = downstream;
      this.this$0 = loader;
   }

   @Override
   public final Object emit(Object value, Continuation completion) {
      // When resumed, invokeSuspend stores the result, sets the sign bit on label to mark the call
      // as a resume, and calls emit again with a null value. The resume branch never reads that
      // value.
      final class EmitContinuation extends ContinuationImpl {
         public int label;
         public Object result;

         public EmitContinuation(Continuation completion) {
            super(completion);
         }

         @Override
         public final Object invokeSuspend(Object it) {
            this.result = it;
            this.label |= Integer.MIN_VALUE;
            return MinDurationFlowCollector.this.emit(null, this);
         }
      }
      EmitContinuation emission;
      label30: {
         // A continuation is reused only if it is an EmitContinuation with the resume bit set. For
         // example, a label of 1 | MIN_VALUE becomes 1 again after the subtraction. Any other
         // completion gets a fresh EmitContinuation wrapped around it.
         if (EmitContinuation.class.isInstance(completion)) {
            emission = (EmitContinuation) (Object) completion;
            int resumeLabel = emission.label;
            if ((resumeLabel & Integer.MIN_VALUE) != 0) {
               emission.label = resumeLabel - Integer.MIN_VALUE;
               break label30;
            }
         }
         emission = new EmitContinuation(completion);
      }

      Object $result = emission.result;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = emission.label;
      if (label != 0) {
         if (label != 1) {
            // Shifts each printable ASCII character back within the 33..126 range
            char[] chars = new char[47];
            for (int i = 0; i < 47; i++) {
               int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
               if (c <= 127 && c >= 33) {
                  int shifted = androidx.appcompat.widget.DB.hW(c, 33, 4, 94);
                  if (shifted < 0) {
                     shifted += 94;
                  }
                  c = shifted + 33;
               }
               chars[i] = (char) c;
            }
            throw new IllegalStateException(new String(chars));
         }
         ResultKt.throwOnFailure($result);
      } else {
         ResultKt.throwOnFailure($result);
         // The value is cast to List, and each element is cast to UserProfile, so any other
         // element type throws ClassCastException.
         List list = (List) value;
         // Smallest positive last-seen value among active relations, Long.MAX_VALUE when there is none
         Iterator iterator = list.iterator();
         Long min = null;
         if (iterator.hasNext()) {
            RelationState relation = ((UserProfile) iterator.next()).relation;
            RelationState.ActiveRelation active = relation instanceof RelationState.ActiveRelation ? (RelationState.ActiveRelation) relation : null;
            Long it = active != null ? active.lastSeen : null;
            // For example, lastSeen values 0, 120, null and 45 map to MAX_VALUE, 120, MAX_VALUE
            // and 45, so 45 is emitted. A list with no active relations emits MAX_VALUE.
            min = it != null && it.longValue() > 0L ? it : Long.MAX_VALUE;
            while (iterator.hasNext()) {
               RelationState nextRelation = ((UserProfile) iterator.next()).relation;
               RelationState.ActiveRelation nextActive = nextRelation instanceof RelationState.ActiveRelation ? (RelationState.ActiveRelation) nextRelation : null;
               Long nextIt = nextActive != null ? nextActive.lastSeen : null;
               Long duration = nextIt != null && nextIt.longValue() > 0L ? nextIt : Long.MAX_VALUE;
               if (min.compareTo(duration) > 0) {
                  min = duration;
               }
            }
         }

         // An empty list leaves min null, which also becomes MAX_VALUE.
         long minDuration = min != null ? min.longValue() : Long.MAX_VALUE;
         // Set before forwarding so that a suspending downstream resumes in the label 1 branch.
         emission.label = 1;
         if (this.downstream.emit(Long.valueOf(minDuration), emission) == suspended) {
            return suspended;
         }
      }

      return Unit.INSTANCE;
   }
}
