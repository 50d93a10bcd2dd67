/*
 * Fetches an item batch for a RankPopup's pop id and then writes one debug line with the popup id
 * and one of two outcome words. invokeSuspend follows label states. State 0 calls
 * ItemRepository.fetchBatch with a one-element array, and state 1 resumes with the delivered
 * value. The type of the final result decides which word is logged.
 */
package app.banner2;

import kotlin.coroutines.Continuation;
import qp5.kg_2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.account.ExtractorLogHelper;
import app.live.model2.RankPopup;
import strings.StringTable;
import app.user.ItemRepository;
import logging.Logger;

public final class TitleLogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * Popup whose id is both the fetch key and part of the logged line.
     */
    public final RankPopup popup;

    public TitleLogCoroutine(RankPopup rankPopup,
                             Continuation<? super TitleLogCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.popup = rankPopup;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TitleLogCoroutine(this.popup,
                (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TitleLogCoroutine) (Object) create((CoroutineScope) obj,
                (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        CoroutineSingletons coroutineSingletons =
                CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                ItemRepository itemRepository = ItemRepository.INSTANCE;
                String popId = this.popup.getPopId();
                // A null pop id is replaced by an empty string, so the array always holds a
                // non-null id. The log line still concatenates the raw getPopId value, which
                // prints as "null" in that case.
                String str = popId != null
                        ? popId
                        : new String(new char[0]);
                // label is set before the call, so a suspended fetch resumes in case 1.
                this.label = 1;
                result = itemRepository.fetchBatch(
                        new String[]{str}, this);
                // When fetchBatch finishes without suspending, its return value goes straight to
                // the log step.
                if (result == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                result = ((kg_2) obj).aK();
                break;
            default:
                // Shift-decodes the message characters
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    chars[i] = (char) charAt;
                }
                throw new IllegalStateException(new String(chars));
        }
        String tag = StringTable.decodeString("PmziKvsytJvekqirx");
        Logger logger = Logger.INSTANCE;
        // The logged word depends only on whether result is an instance of kg_2.aK: the first
        // string when it is not, the second when it is.
        ExtractorLogHelper.logDebugLine(
                new StringBuilder().append(StringTable.decodeString("viqszi hmepsk ")
                        + this.popup.getPopId()).append(' '),
                StringTable.decodeString(
                        !(result instanceof kg_2.aK)
                                ? "wyggiih" : "jempih"),
                logger,
                tag);
        return Unit.INSTANCE;
    }
}
