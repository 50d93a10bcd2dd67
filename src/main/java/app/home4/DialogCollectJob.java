/*
 * Shows a promotion dialog for each Promotion emitted on GiftEventBus.events while the owner
 * PhotoWallFragment is visible to the user. invokeSuspend is a resume state machine: state 0
 * starts collecting, state 1 is the resume after collect, and any other label throws. Per-item
 * work is done by DialogCollector. It dismisses any dialog held in the fragment's loadingDialog
 * field, creates and shows a new one through PromotionDialogs, and clears GiftEventBus.lastGift.
 */
package app.home4;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.widget.DB;

import app.call.model.GiftEventBus;
import app.game.notify.Promotion;
import app.ui.dialog2.PromotionDialogs;

import kotlin.KotlinNothingValueException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DialogCollectJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume state: 0 before the first run, 1 once collect has been entered.
     */
    public int label;
    public final PhotoWallFragment owner;

    public DialogCollectJob(PhotoWallFragment owner, Continuation<? super DialogCollectJob> completion) {
        super(2, (Continuation) completion);
        this.owner = owner;
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        // Each create returns a fresh instance bound to the same fragment, so every launch starts
        // at label 0.
        return (Continuation<Unit>) (Continuation) new DialogCollectJob(this.owner, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DialogCollectJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                // Reached only when label is neither 0 nor 1. The method throws
                // IllegalStateException with a message built character by character from the
                // literal.
                char[] chars = new char[47];
                for (int index = 0; index < 47; index++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                    if (charAt <= 127 && charAt >= 33) {
                        int shifted = DB.hW(charAt, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    chars[index] = (char) charAt;
                }
                throw new IllegalStateException(new String(chars));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            Promotion promotion = GiftEventBus.lastGift;
            DialogCollector dialogCollector = new DialogCollector(this.owner);
            this.label = 1;
            // The code after this call treats collect as never returning normally. If it suspends,
            // COROUTINE_SUSPENDED goes back to the caller; otherwise control falls through to
            // KotlinNothingValueException.
            if (GiftEventBus.events.collect(dialogCollector, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        // Reached after a resume in state 1, or if collect returned without suspending. A failed
        // resume has already thrown above.
        throw new KotlinNothingValueException();
    }

    public static final class DialogCollector<T> implements FlowCollector {
        public final PhotoWallFragment owner;

        public DialogCollector(PhotoWallFragment owner) {
            this.owner = owner;
        }

        @Nullable
        @Override
        public final Object emit(@NotNull Object value, @NotNull Continuation continuation) {
            Promotion promotion = (Promotion) value;
            // When the fragment is not visible, the emission is dropped and lastGift keeps its
            // value.
            if (owner.userVisible) {
                // The previous dialog is dismissed before being replaced, so the fragment field
                // never holds a dialog that is still showing and unreachable.
                Dialog dialog = owner.loadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                PhotoWallFragment photoWallFragment = owner;
                Activity requireActivity = photoWallFragment.requireActivity();
                (photoWallFragment.loadingDialog = PromotionDialogs.create(requireActivity, promotion, new InputFragment(owner))).show();
                // lastGift is cleared only after a dialog was actually shown.
                GiftEventBus.lastGift = null;
            }
            return Unit.INSTANCE;
        }
    }
}
