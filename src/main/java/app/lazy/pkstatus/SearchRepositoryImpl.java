/*
 * Implements SearchService over an AudioTemplateService, kept as a FlowSource. search asks
 * publishSourceFlow for a source flow and decodes its first message into TransferResult values
 * through SearchCoroutine. submitSearch converts TransferResult values back into ImMessage values,
 * publishes them through publishTemplateFlow and waits through SearchFirstCoroutine only for
 * acknowledgement. Both calls run on app.utils.Q5.aK_4 with the same reason, CallOptions.MIDDLE
 * and an empty string.
 */
package app.lazy.pkstatus;

import com.syradex.lib.scommon.RPCReason;

import app.audio.template.AudioTemplate;
import app.audio.template.AudioTemplateService;
import app.audio.template.AudioTemplateSource;
import app.audio.template.FlowSource;
import app.audio.template.ImMessage;
import app.model.MediaFile;
import app.net3.CallOptions;
import app.playback.Result2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import transfer.request.TransferRequest;
import transfer.request.TransferResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SearchRepositoryImpl implements SearchService {
    /**
     * Computed once per instance and sent with both calls.
     */
    public final int reason = RPCReason.RPC_REASON_USER_ACTION.getValue();
    public final FlowSource client;

    public SearchRepositoryImpl(AudioTemplateService flowSource) {
        this.client = flowSource;
    }

    @Override
    public final Object submitSearch(String str, ArrayList arrayList, Continuation continuation) {
        // The list is read as TransferResult elements; another element type fails with a
        // ClassCastException before any request is made.
        Iterable<TransferResult> iterable = (Iterable) arrayList;
        Collection arrayList2 = new ArrayList(qs9.nN.Ax(iterable));
        for (TransferResult transferResult : iterable) {
            MediaFile mediaFile;
            String str2 = transferResult.name;
            TransferRequest transferRequest = transferResult.request;
            if (transferRequest != null) {
                // The request's fields are passed positionally, with the constant 32 as the last
                // argument.
                mediaFile = new MediaFile(transferRequest.code, transferRequest.title, transferRequest.message, transferRequest.detail, transferRequest.priority, 32);
            } else {
                mediaFile = null;
            }
            // Each ImMessage takes the name, optional media, version and share type, plus the
            // constant 16; for example, two inputs give a two-element list.
            arrayList2.add(new ImMessage(str2, mediaFile, transferResult.version, transferResult.shareType, 16));
        }
        // The AudioTemplate bundles the constant 4, the search string and the converted messages;
        // a success carries only Unit.
        return BuildersKt.withContext(app.utils.Q5.aK_4, new SearchFirstCoroutine(this.client.publishTemplateFlow(new AudioTemplate(4, str, (List) arrayList2), this.reason, null, null, CallOptions.MIDDLE, ""), null), continuation);
    }

    @Override
    public final Object search(String str, Continuation<? super Result2<? extends List<TransferResult>>> continuation) {
        // The source request pairs the string with the constant 2; the result's list comes from
        // SearchCoroutine.
        return BuildersKt.withContext(app.utils.Q5.aK_4, new SearchCoroutine(this.client.publishSourceFlow(new AudioTemplateSource(str, 2), this.reason, null, null, CallOptions.MIDDLE, ""), null), continuation);
    }
}
