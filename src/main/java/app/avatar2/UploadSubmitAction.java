/*
 * Coroutine body that submits the current upload items of a ContentUploadViewModel and records the
 * outcome in its submitAccepted flag. State 0 reads uploadItems and keeps the entries that have a
 * file. It passes them, with the view model's business code, to a SearchService obtained from
 * PkStatusLazy. State 1 resumes with the Result2 from that call. A missing or empty selection sets
 * FALSE without making any request.
 */
package app.avatar2;

import com.syradex.lib.wire.publish.NetException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import logging.Logger;
import app.lazy.pkstatus.PkStatusLazy;
import app.lazy.pkstatus.SearchService;
import app.playback.Failure;
import app.playback.Result2;
import app.playback.Success;
import text.StringDecoder;
import transfer.request.TransferResult;

import java.util.ArrayList;
import java.util.List;

public final class UploadSubmitAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final ContentUploadViewModel this$0;

    public UploadSubmitAction(ContentUploadViewModel contentUploadViewModel, Continuation<? super UploadSubmitAction> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = contentUploadViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UploadSubmitAction(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UploadSubmitAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        ContentUploadViewModel contentUploadViewModel = this.this$0;
        if (i != 0) {
            // Invalid states throw IllegalStateException. The message is rebuilt from a fixed
            // string using the four-place shift within the 94-character window.
            if (i != 1) {
                char[] chars = new char[47];
                for (int index = 0; index < 47; index++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    chars[index] = (char) charAt;
                }
                String message = new String(chars);
                throw new IllegalStateException(message);
            }
            // Resumed with the submit result. A failed result is rethrown here and is not caught
            // inside this coroutine.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            Logger logger = Logger.INSTANCE;
            Logger.info(StringDecoder.decode("ErglsvVigsvhZQ"), StringDecoder.decode("fikmr wyfqmxEyhms"));
            // A null list produces a null selection, which is handled the same way as an empty one
            // below.
            List<TransferResult> list = contentUploadViewModel.uploadItems.getValue();
            ArrayList arrayList;
            if (list != null) {
                Iterable<TransferResult> iterable = list;
                arrayList = new ArrayList<>();
                // Keep only the items that carry a file
                for (Object obj2 : iterable) {
                    if (((TransferResult) obj2).file != null) {
                        arrayList.add(obj2);
                    }
                }
            } else {
                arrayList = null;
            }
            // A missing list and a list where no item has a file both end here with FALSE, so
            // observers still receive an answer.
            if (arrayList == null || arrayList.isEmpty()) {
                Boolean bool = Boolean.FALSE;
                contentUploadViewModel.submitAccepted.setValue(bool);
                Logger logger2 = Logger.INSTANCE;
                Logger.info(StringDecoder.decode("ErglsvVigsvhZQ"), StringDecoder.decode("wyfqmxEyhms ytpsehPmwx mw rypp "));
                return Unit.INSTANCE;
            }
            Logger.INSTANCE.debug(StringDecoder.decode("ErglsvVigsvhZQ"),
                    StringDecoder.decode("wyfqmxEyhms wm~iA") + arrayList.size() + StringDecoder.decode(" ytpsehPmwxA") + arrayList);
            // The service is taken from a lazily created shared instance on each run.
            SearchService searchService = (SearchService) PkStatusLazy.lazyInstance.getValue();
            String bizCode = contentUploadViewModel.getBizCode();
            // Label 1 is set before the call so a suspended submit resumes at the result handling.
            this.label = 1;
            obj = searchService.submitSearch(bizCode, arrayList, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        Result2 result = (Result2) obj;
        // Success sets TRUE. A Failure sets FALSE only when its error is a NetException, so other
        // failure types leave submitAccepted at its previous value.
        if (result instanceof Success) {
            ((Success) result).getClass();
            Logger logger3 = Logger.INSTANCE;
            Logger.info(StringDecoder.decode("ErglsvVigsvhZQ"), StringDecoder.decode("wyfqmxEyhms wyggiww"));
            contentUploadViewModel.submitAccepted.setValue(Boolean.TRUE);
        }
        if (result instanceof Failure) {
            Throwable error = ((Failure) result).error;
            if (error instanceof NetException) {
                NetException netException = (NetException) error;
                Logger logger4 = Logger.INSTANCE;
                Logger.error(StringDecoder.decode("ErglsvVigsvhZQ"), StringDecoder.decode("wyfqmxEyhms ivvsv> ") + netException);
                contentUploadViewModel.submitAccepted.setValue(Boolean.FALSE);
            }
        }
        return Unit.INSTANCE;
    }
}
