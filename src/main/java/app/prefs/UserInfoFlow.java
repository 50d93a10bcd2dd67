/*
 * Wraps a flow of JSON strings so collectors receive UserInfo objects, or null for empty strings,
 * parsed per element by UserInfoCollector.
 */
package app.prefs;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UserInfoFlow implements Flow<UserInfo> {
   public final Flow $this_toUserInfoFlow;

   public UserInfoFlow(Flow $this_toUserInfoFlow) {
      this.$this_toUserInfoFlow = $this_toUserInfoFlow;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation $completion) {
      Object result = this.$this_toUserInfoFlow.collect(new UserInfoCollector<>(collector), $completion);
      // Passes the suspension marker through unchanged; any other return from the upstream collect
      // becomes Unit.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}
