package app.prefs;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import qAu.g;
import qp5.nN;
import qxy.al_2;

/**
 * Wraps a flow and passes each element through UserInfoCollector.
 */
public final class UserInfoFlow implements Flow<UserInfo> {
   public final Flow $this_toUserInfoFlow;

   public UserInfoFlow(Flow $this_toUserInfoFlow) {
      this.$this_toUserInfoFlow = $this_toUserInfoFlow;
   }

   @Override
   public final Object collect(FlowCollector collector, al_2 $completion) {
      Object result = this.$this_toUserInfoFlow.collect(new UserInfoCollector<>(collector), $completion);
      // The suspension marker must pass through unchanged so the caller suspends. Any other result
      // is replaced by nN.u.
      return result == g.COROUTINE_SUSPENDED ? result : nN.u;
   }
}
