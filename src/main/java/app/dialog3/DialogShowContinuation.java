/*
 * Continuation object for GuideDialogController.showTransferBeansDialog. It keeps the resumed
 * result, a state word and the owner and fragmentManager fields that hold that method's values
 * across suspension points.
 */
package app.dialog3;

import androidx.fragment.app.FragmentManager;

import com.syradex.lite.vibe.app.internal.dialog.GuideDialogController;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DialogShowContinuation extends ContinuationImpl {
   public Object result;
   public GuideDialogController owner;
   public FragmentManager fragmentManager;
   public int state;
   public final GuideDialogController dialog;

   public DialogShowContinuation(GuideDialogController dialog, Continuation<? super DialogShowContinuation> continuation) {
      super((Continuation) continuation);
      this.dialog = dialog;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of state is set before re-entering showTransferBeansDialog with this same
      // object, so the call carries the updated result and state.
      this.state |= Integer.MIN_VALUE;
      return GuideDialogController.showTransferBeansDialog(this.dialog, this);
   }
}
