/*
 * A one-shot suspend block reads the first CachedMessage from a Flow and converts its
 * AudioTemplateResponse payload into a list of TransferResult. SearchRepositoryImpl.search runs it
 * through withContext, and the state field records whether invokeSuspend is on its first entry (0)
 * or resuming after first suspended (1). Records from the payload are used when present; otherwise
 * its config list of text templates is used. The list is returned in a Success with the message's
 * expiresAt and headers, and any Exception goes to StringHelper.logInfoAndWrap, whose return value
 * becomes the result.
 */
package app.lazy.pkstatus;

import app.audio.template.AudioTemplateResponse;
import app.audio.template.ImMessage;
import app.audio.template.TextTemplate;
import app.model.MediaFile;
import app.model5.CachedMessage;
import app.playback.Success;
import app.strings.ReviewConfig;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import transfer.request.TransferRequest;
import transfer.request.TransferResult;
import unnamed.StringHelper;

import java.util.ArrayList;
import java.util.Collection;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class SearchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Flow flow;
    public int state;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each invocation gets a new instance at state 0 over the same flow.
        return (Continuation<Unit>) (Continuation) new SearchCoroutine(this.flow, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public SearchCoroutine(Flow flow, Continuation continuation) {
        super(2, continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object collect;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        // Only 0 and 1 are valid resume points; any other value throws an IllegalStateException
        // built from the rotated text below.
        if (state != 0 && state != 1) {
            // decodes the message by rotating printable ASCII characters
            char[] chars = new char[47];
            for (int i = 0; i < 47; i++) {
                int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int rotated = charAt % 94;
                    if (rotated < 0) {
                        rotated += 94;
                    }
                    charAt = rotated + 33;
                }
                chars[i] = (char) charAt;
            }
            throw new IllegalStateException(new String(chars));
        }
        if (state == 0) {
            // Outside the try, so a failed incoming result on the first entry propagates rather
            // than being wrapped.
            ResultKt.throwOnFailure(obj);
        }
        try {
            switch (state) {
                case 0:
                    Flow flow = this.flow;
                    // Set before first so that resuming after a suspension takes the default
                    // branch.
                    this.state = 1;
                    collect = FlowKt.first(flow, this);
                    if (collect == coroutineSingletons) {
                        // first suspended, so the marker goes back to the caller and invokeSuspend
                        // is called again later with the element.
                        return coroutineSingletons;
                    }
                    break;
                default:
                    // On resume, a failure delivered in obj is thrown here and caught by the
                    // handler below.
                    ResultKt.throwOnFailure(obj);
                    collect = obj;
                    break;
            }
            CachedMessage cachedMessage = (CachedMessage) collect;
            Iterable iterable;
            Collection arrayList;
            // A null or empty record collection both fall back to the config list; for example, an
            // empty record with two config templates gives two TransferResults.
            if (((AudioTemplateResponse) cachedMessage.payload).getRecord() == null || ((Collection) ((AudioTemplateResponse) cachedMessage.payload).getRecord()).isEmpty()) {
                iterable = (Iterable) ((AudioTemplateResponse) cachedMessage.payload).getConfigList();
                arrayList = new ArrayList(qs9.nN.Ax(iterable));
                for (TextTemplate textTemplate : (Iterable<TextTemplate>) iterable) {
                    // Text templates carry no audio, so this constructor gets only the type, the
                    // text and the constant 10.
                    arrayList.add(new TransferResult(textTemplate.getType(), textTemplate.getText(), 10));
                }
            } else {
                iterable = (Iterable) ((AudioTemplateResponse) cachedMessage.payload).getRecord();
                arrayList = new ArrayList(qs9.nN.Ax(iterable));
                for (ImMessage imMessage : (Iterable<ImMessage>) iterable) {
                    TransferRequest transferRequest;
                    String type = imMessage.getType();
                    MediaFile audio = imMessage.getAudio();
                    // A message without audio yields a null request, and the TransferResult is
                    // still added.
                    if (audio != null) {
                        // The audio's duration, md5, size, url and extension are passed
                        // positionally into the request.
                        transferRequest = new TransferRequest(audio.getDur(), audio.getMd5(), audio.getSize(), audio.getUrl(), audio.getExt());
                    } else {
                        transferRequest = null;
                    }
                    String text = imMessage.getText();
                    arrayList.add(new TransferResult(type, transferRequest, text, imMessage.getStatus()));
                }
            }
            // The list keeps the source order, one entry per record or per config template.
            return new Success(arrayList, cachedMessage.expiresAt, cachedMessage.headers);
        } catch (Exception e) {
            String message = ReviewConfig.decode("~}p1wywtirh");
            return StringHelper.logInfoAndWrap("ivvsvA", new StringBuilder(), e, message, e);
        }
    }
}
