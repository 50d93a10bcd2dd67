/*
 * Main-thread step run once for each group member. It increments the shared sentCount, records the
 * member's uid and updates the progress text in GiftSendController's dialog when that view exists.
 * When the count reaches the member list size, it sends an analytics event carrying all collected
 * uids and dismisses the dialog.
 */
package app.dialog3;

import android.app.Dialog;
import android.widget.TextView;

import app.activity.AppResources;
import app.strings.StringCodec;
import app.di.DefaultFlags;
import analytics.AnalyticsTracker;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SendProgress extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ArrayList<String> userIds;
   public final UserInfo user;
   public final List<UserInfo> users;

   public SendProgress(ArrayList<String> userIds, UserInfo user, List<? extends UserInfo> users, Continuation<? super SendProgress> completion) {
      super(2, (Continuation) completion);
      this.userIds = userIds;
      this.user = user;
      this.users = (List<UserInfo>) users;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      UserInfo user = this.user;
      List<UserInfo> users = this.users;
      return (Continuation<Unit>) (Continuation) new SendProgress(this.userIds, user, users, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((SendProgress) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // The counter is static and shared with GroupMemberSender, which resets it to 0 before each
      // run.
      GiftSendController.sentCount++;
      String uid = this.user.getUid();
      ArrayList<String> ids = this.userIds;
      // The uid is added even when it is null, so the list always has one entry per processed
      // member.
      ids.add(uid);
      Dialog dialog = GiftSendController.dialog;
      TextView progressView;
      if (dialog != null) {
         progressView = (TextView) dialog.findViewById(R.id.o3y);
      } else {
         progressView = null;
      }
      List users = this.users;
      if (progressView != null) {
         // For the third of five members the text ends with "3/5", after the looked-up label
         // string and a space.
         progressView.setText(AppResources.getStringById(R.string.no6) + " " + GiftSendController.sentCount + "/" + users.size());
      }
      // The check is for equality, so the event and the dismissal happen on the step that
      // processes the final member.
      if (GiftSendController.sentCount == users.size()) {
         AnalyticsTracker tracker = new AnalyticsTracker(StringCodec.decode("kvsytcwirhcywiw"));
         tracker.putParam(StringCodec.decode("GSRXIRX"), ids.toString());
         DefaultFlags.applyFlag$default(tracker, false, 3);
         Dialog current = GiftSendController.dialog;
         if (current != null) {
            current.dismiss();
         }
      }
      return Unit.INSTANCE;
   }
}
