/*
 * Main-thread suspending step that may show a non-cancelable consent dialog with a text input and
 * reports whether it counts as shown. A null ConsentInfo yields false. Otherwise the hint is
 * stored in a static field. A dialog is considered only when shouldShow, keyExists and a live
 * activity on the controller all hold. When DeviceUtils.isSupported is true, no dialog is built
 * but the result is still true. Otherwise the coroutine suspends until the dialog is dismissed,
 * resumes at label 1 and returns true.
 */
package app.dialog3;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.widget.TextView;

import common.DialogFactory;
import app.binding2.InputFieldBinding;
import app.fragment.DeviceUtils;
import app.playback.Result2;
import app.ui3.ClickHandler;
import app.ui5.FullBleedDialog;
import app.widget.DelayedClickListener;
import util.ConsentInfo;
import app.util.strings.EmptyStrings;

import com.syradex.lib.images.LayoutInflaters;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.internal.dialog.GuideDialogController;

import java.util.Arrays;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ConsentDialogShower extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;
   public final Result2<ConsentInfo> resp;
   public final boolean keyExists;
   public final GuideDialogController dialog;

   public ConsentDialogShower(Result2<ConsentInfo> resp, boolean keyExists, GuideDialogController dialog,
         Continuation<? super ConsentDialogShower> completion) {
      super(2, (Continuation) completion);
      this.resp = resp;
      this.keyExists = keyExists;
      this.dialog = dialog;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      boolean keyExists = this.keyExists;
      GuideDialogController dialog = this.dialog;
      return (Continuation<Unit>) (Continuation) new ConsentDialogShower(this.resp, keyExists, dialog, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((ConsentDialogShower) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = this.label;
      // The false default covers a null ConsentInfo, which returns without touching the label.
      boolean shown = false;
      if (label == 0) {
         ResultKt.throwOnFailure(result);
         ConsentInfo info = this.resp.getValue();
         if (info != null) {
            String hint = info.hint;
            // The hint is written to the shared static field before the show checks, so it is
            // updated even when no dialog appears.
            EmptyStrings.EMPTY = hint;
            androidx.fragment.app.FragmentActivity activity;
            if (info.shouldShow && this.keyExists && (activity = this.dialog.activity) != null) {
               // The label is set before the possible suspension, so a resume after dismissal
               // takes the label 1 branch and reports true.
               this.label = 1;
               Object dismissed;
               if (DeviceUtils.isSupported(activity)) {
                  // Boolean.FALSE is not the suspension marker, so this path falls straight
                  // through to shown = true without building a dialog.
                  dismissed = Boolean.FALSE;
               } else {
                  LayoutInflater inflater = LayoutInflaters.from(activity);
                  InputFieldBinding binding = (InputFieldBinding) androidx.databinding.kg_2.hW(inflater,
                        R.layout.opq, null, false, null);
                  FullBleedDialog consentDialog = DialogFactory.showCenterDialog(activity, binding.root, false, false, false, false, false, false, 0.0F, 508);
                  // Outside taps and the back key cannot close the dialog, so the coroutine stays
                  // suspended until code dismisses it.
                  consentDialog.setCanceledOnTouchOutside(false);
                  consentDialog.setCancelable(false);
                  String highlight = activity.getString(R.string.njs);
                  String message = String.format(activity.getString(R.string.s33),
                        Arrays.copyOf(new Object[]{highlight}, 1));
                  // The message is highlighted only when the returned index is greater than 0. A
                  // result of 0 or a negative one leaves the text unstyled.
                  int index = qOg.m3_2.a88(message, highlight, 0, false, 6);
                  TextView messageView = binding.buttonView;
                  if (index > 0) {
                     SpannableStringBuilder builder = new SpannableStringBuilder(message);
                     // Shift-decodes the highlight color
                     char[] colorChars = new char[7];
                     for (int i = 0; i < 7; i++) {
                        int c = "'JJF:44".charAt(i);
                        if (c <= 127 && c >= 33) {
                           c -= 37;
                           int shifted = c % 94;
                           if (shifted < 0) {
                              shifted += 94;
                           }
                           c = shifted + 33;
                        }
                        colorChars[i] = (char) c;
                     }
                     int color = Color.parseColor(new String(colorChars));
                     // The span runs from index to index + length + 1. For example, index 10 with
                     // a 4-character highlight colours positions 10 to 15. Flag 18 is
                     // SPAN_INCLUSIVE_INCLUSIVE.
                     builder.setSpan(new ForegroundColorSpan(color), index, highlight.length() + (index + 1), 18);
                     messageView.setText(builder);
                  } else {
                     messageView.setText(message);
                  }
                  ClickHandler clickHandler = new ClickHandler(binding, 1);
                  binding.rootLayout.setOnClickListener(clickHandler);
                  int length = hint.length();
                  TextView inputField = binding.inputField;
                  // An empty hint keeps whatever hint the layout already defines for the input
                  // field.
                  if (length > 0) {
                     inputField.setHint(hint);
                  }
                  // Shift-decodes the helper text
                  char[] helperChars = new char[5];
                  for (int i = 0; i < 5; i++) {
                     int c = "43644".charAt(i);
                     if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                           shifted += 94;
                        }
                        c = shifted + 33;
                     }
                     helperChars[i] = (char) c;
                  }
                  binding.helperView.setText(new String(helperChars));
                  inputField.addTextChangedListener(new InputTextWatcher(binding));
                  SubmitAction submitAction = new SubmitAction(binding, activity, consentDialog);
                  TextView confirmView = binding.hintView;
                  if (confirmView != null) {
                     confirmView.setOnClickListener(new DelayedClickListener(0, submitAction, confirmView));
                  }
                  // The confirm view starts disabled. Its click is wrapped in a
                  // DelayedClickListener that runs SubmitAction with the binding, activity and
                  // dialog.
                  confirmView.setEnabled(false);
                  // Suspends until the dialog is dismissed
                  qOz.kg_2 continuation = new qOz.kg_2(1, eQd.cD.aK(this));
                  continuation.pw();
                  consentDialog.setOnDismissListener(new DismissResumeListener(continuation));
                  consentDialog.show();
                  dismissed = continuation.getResult();
               }
               // While getResult reports suspension, control returns to the dispatcher, and the
               // later resume re-enters at label 1.
               if (dismissed == coroutineSuspended) {
                  return coroutineSuspended;
               }
               shown = true;
            } else {
               shown = false;
            }
         }
      } else {
         // Label 1 means the dialog was dismissed; any other non-zero label throws.
         if (label != 1) {
            // Shift-decodes the obfuscated message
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
         ResultKt.throwOnFailure(result);
         shown = true;
      }
      return shown;
   }
}
