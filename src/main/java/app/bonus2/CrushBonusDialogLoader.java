/*
 * Decides whether to show the bonus dialog, as a resumable coroutine body. It first runs
 * RebateSceneChecker on the Q5.fg context to get a scene and a rebate list, and stops if the scene
 * is RebateScneNone. Otherwise it asks the profile's RemoteService to fetch a record for that
 * scene and list. On success with a receivable rebate, it shows CrushBonusDialog on the host's
 * fragment manager. label records which suspension point to resume at, and the rebates and
 * rebateType fields carry the scene data across the second suspension.
 */
package app.bonus2;

import androidx.fragment.app.FragmentManager;

import logging.Logger;
import app.details.ProfileHolder;
import app.details.RemoteService;
import app.playback.Failure;
import app.playback.Result2;
import app.playback.Success;
import app.publish.PriceRebateInfo;
import app.publish.RebateScene;
import app.publish.RebateSettings;
import app.publish.RebateStatus;
import app.strings.StringTable;

import com.syradex.lite.vibe.app.internal.dialog.CrushBonusDialog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import app.utils.Q5;
import kotlin.Pair;

import java.util.List;
import java.util.concurrent.CancellationException;

public final class CrushBonusDialogLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public List rebates;
   public RebateScene rebateType;
   /**
    * 0 means not started, 1 means resumed after the scene check, and 2 means resumed after the
    * record fetch; any other value is rejected below.
    */
   public int label;
   public final BonusCountdown host;

   public CrushBonusDialogLoader(BonusCountdown host, Continuation<? super CrushBonusDialogLoader> $completion) {
      super(2, (Continuation) $completion);
      this.host = host;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Each launch gets a fresh instance bound to the same host, so label and the saved fields
      // start empty.
      return (Continuation<Unit>) (Continuation) new CrushBonusDialogLoader(this.host, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((CrushBonusDialogLoader) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      // The body is re-entered on each resume. value then holds the result of the call that
      // suspended, and throwOnFailure rethrows it if that call failed.
      CoroutineSingletons restoreTmp = CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = this.label;
      RebateScene rebateType;
      Object response;
      List rebates;
      fetch: {
         Object sceneResult;
         if (label != 0) {
            if (label != 1) {
               // On a resume after fetchRecord, locals from the earlier pass are gone, so the
               // scene and the rebate list are restored from the fields saved before that call.
               if (label == 2) {
                  rebates = this.rebates;
                  rebateType = this.rebateType;
                  ResultKt.throwOnFailure(value);
                  response = value;
                  break fetch;
               }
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
            ResultKt.throwOnFailure(value);
            sceneResult = value;
         } else {
            ResultKt.throwOnFailure(value);
            // label is set before the call, so if withContext suspends, the next entry takes the
            // label 1 path with the Pair as value.
            this.label = 1;
            sceneResult = BuildersKt.withContext(Q5.fg, new RebateSceneChecker(2, null), this);
            if (sceneResult == restoreTmp) {
               return restoreTmp;
            }
         }

         // Both the direct path and the resumed path arrive here with sceneResult holding a Pair
         // of scene and rebate list.
         Pair pair = (Pair) sceneResult;
         rebateType = (RebateScene) pair.getFirst();
         rebates = (List) pair.getSecond();
         if (rebateType == RebateScene.RebateScneNone) {
            return Unit.INSTANCE;
         }

         RemoteService remoteService = (RemoteService) ProfileHolder.profile.getValue();
         RebateSettings param = new RebateSettings(rebates, rebateType, false, 8);
         // The fields are saved before fetchRecord because a suspension returns from this method
         // and drops the locals.
         this.rebateType = rebateType;
         this.rebates = rebates;
         this.label = 2;
         response = remoteService.fetchRecord(param, this);
         if (response == restoreTmp) {
            return restoreTmp;
         }
      }

      // This point is reached either directly or through the label 2 branch. A result that is
      // neither Success nor Failure matches neither check, and the method just returns Unit.
      Result2 result = (Result2) response;
      if (result instanceof Success) {
         RebateStatus status = (RebateStatus) ((Success) result).value;
         String tag = StringTable.decodeString("HsyfpiXmqiPskmgGsrxvsppiv");
         String message = StringTable.decodeString("gpemqVifexi wyggiww ");
         Logger.INSTANCE.debug(tag, message + status);
         if (status.getCanReceiveRebate()) {
            FragmentManager fragmentManager = this.host.lifecycleOwner.getSupportFragmentManager();
            PriceRebateInfo rebateInfo = status.getRebateInfo();
            // Each price field falls back to 0 when the rebate info is null; getRebateInfo is read
            // once for each field.
            int originPrice = rebateInfo != null ? rebateInfo.getOriginPrice() : 0;
            rebateInfo = status.getRebateInfo();
            int rebatePrice = rebateInfo != null ? rebateInfo.getRebatePrice() : 0;
            rebateInfo = status.getRebateInfo();
            int rebateMinute = rebateInfo != null ? rebateInfo.getRebateMinute() : 0;
            int sceneValue = rebateType.getValue();
            CrushBonusDialog.Params params = new CrushBonusDialog.Params(originPrice, rebatePrice, rebateMinute, rebates, sceneValue);
            // shift every printable character back to decode the fragment tag
            char[] chars = new char[16];
            for (int i = 0; i < 16; i++) {
               int c = "GvywlFsrywHmepsk".charAt(i);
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
            String dialogTag = new String(chars);
            // The tag lookup stops a second dialog from being added while one with the same tag is
            // already attached, for example if this body runs twice in quick succession.
            if (fragmentManager.findFragmentByTag(dialogTag) == null) {
               CrushBonusDialog dialog = new CrushBonusDialog();
               KProperty<?> property = CrushBonusDialog.delegatedProperties[0];
               // The params reach the dialog through its first delegated property, not through a
               // constructor argument.
               dialog.paramsDelegate.setValue(dialog, property, params);
               dialog.show(fragmentManager, dialogTag);
            }
         }
      }

      if (result instanceof Failure) {
         Throwable e = ((Failure) result).error;
         // Cancellation failures are not logged, so a cancelled scope does not produce an error
         // entry.
         if (!(e instanceof CancellationException)) {
            String tag = StringTable.decodeString("HsyfpiXmqiPskmgGsrxvsppiv");
            String message = StringTable.decodeString("gpemqVifexi ivvsv ");
            Logger.error(tag, message + e.getMessage());
         }
      }

      return Unit.INSTANCE;
   }
}
