/*
 * Binds the bonus list view to the user's call-rebate status, as a coroutine body with one
 * suspension point. It fetches details from the profile's RemoteService and hides the list on
 * failure. On success it shows the list only when a rebate exists and has info, and in that case
 * records a show event. It attaches a CrushBonusClickListener whenever info is present, then
 * starts the host's countdown with the info's expiry seconds.
 */
package app.bonus2;

import android.view.View;

import analytics.AnalyticsTracker;
import app.di.FlagHelpers;
import app.details.ProfileHolder;
import app.details.RemoteService;
import app.playback.Failure;
import app.playback.Result2;
import app.playback.Success;
import app.publish.CallRebateStatus;
import app.publish.PriceRebateInfo;
import app.strings.StringTable;

import com.syradex.lite.vibe.app.internal.widget.imagewall.CrushBonusListView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CrushBonusViewBinder extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;
   public final BonusCountdown host;

   public CrushBonusViewBinder(BonusCountdown host, Continuation<? super CrushBonusViewBinder> $completion) {
      super(2, (Continuation) $completion);
      this.host = host;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new CrushBonusViewBinder(this.host, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((CrushBonusViewBinder) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // visible starts false, so any status that lacks an existing rebate or its info leaves the
      // list hidden.
      boolean visible = false;

      Result2 it;
      switch (this.label) {
         case 0:
            ResultKt.throwOnFailure(value);
            RemoteService remoteService = (RemoteService) ProfileHolder.profile.getValue();
            // label is set before fetchDetails, so a resume enters case 1 with the fetched result
            // in value.
            this.label = 1;
            value = remoteService.fetchDetails(this);
            if (value == suspended) {
               return suspended;
            }
            break;
         case 1:
            ResultKt.throwOnFailure(value);
            break;
         default:
            // shift every printable character back to decode the message
            char[] chars = new char[47];
            for (int i = 0; i < 47; i++) {
               int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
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
            throw new IllegalStateException(new String(chars));
      }

      it = (Result2) value;
      View listView;
      if (it instanceof Failure) {
         listView = BonusCountdown.getListView(this.host);
         if (listView != null) {
            // 8 is View.GONE and 0 is View.VISIBLE, as used again below.
            listView.setVisibility(8);
         }
      } else if (it instanceof Success) {
         CallRebateStatus status = (CallRebateStatus) ((Success) it).value;
         // Both conditions must hold. For example, existRebate true with null info still leaves
         // visible false, and the list is set to GONE.
         if (status.getExistRebate() && status.getRebateInfo() != null) {
            visible = true;
         }

         if (visible) {
            // shift every printable character back to decode the action
            char[] chars = new char[4];
            for (int i = 0; i < 4; i++) {
               int c = "wls{".charAt(i);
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
            String v = new String(chars);
            String e = StringTable.decodeString("gvywlchmwgsyrxcferriv");
            AnalyticsTracker record = new AnalyticsTracker(e);
            record.putParam(StringTable.decodeString("izirxcegxmsr"), v);
            FlagHelpers.Companion.record(record, false, 3);
         }

         listView = BonusCountdown.getListView(this.host);
         if (listView != null) {
            listView.setVisibility(visible ? 0 : 8);
         }

         // The listener depends only on the info being present, not on existRebate, so it can be
         // attached while the list is hidden.
         if (status.getRebateInfo() != null) {
            CrushBonusListView bonusListView = (CrushBonusListView) this.host.listViewLazy.getValue();
            if (bonusListView != null) {
               // The listener captures this status, so a later tap sends this status's interest
               // tag to the image-choose activity.
               bonusListView.setOnClickListener(new CrushBonusClickListener(bonusListView, this.host, status));
            }
         }

         PriceRebateInfo rebateInfo = status.getRebateInfo();
         int expireSeconds;
         if (rebateInfo != null) {
            expireSeconds = rebateInfo.getExpireSeconds();
         } else {
            // A status without info starts the countdown with 0.
            expireSeconds = 0;
         }

         this.host.startCountdown(expireSeconds);
      }

      return Unit.INSTANCE;
   }
}
