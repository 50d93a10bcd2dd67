/*
 * Continuation object that lets LiveUserData.handleIntent suspend and later resume. Its public
 * fields hold the intent, notification parameters, channel info and panel options that the suspend
 * function keeps across a suspension, along with the resume result and the label.
 */
package app.call8;

import android.content.Intent;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.model8.PanelOptions;
import app.notify5.CallNotifyParams;
import app.push.channel.PushChannelInfo;

public final class LiveUserDataContinuation extends ContinuationImpl {
   public CallNotifyParams notifyParams;
   public PushChannelInfo channelInfo;
   public int label;
   public Intent intent;
   public CallNotifyParams savedParams;
   public Object result;
   public PanelOptions panelOptions;
   /**
    * The LiveUserData instance passed back into handleIntent on resume.
    */
   public final LiveUserData owner;

   public LiveUserDataContinuation(LiveUserData owner, Continuation<? super LiveUserDataContinuation> completion) {
      super((Continuation) completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit is set while the lower bits are kept, then handleIntent is re-entered with
      // null arguments, so the needed state comes from this object's fields.
      this.label |= Integer.MIN_VALUE;
      return LiveUserData.handleIntent(this.owner, null, null, null, this);
   }
}
