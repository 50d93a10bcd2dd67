/*
 * Coroutine that fetches one page of items for a VideoDetailActivity and appends it to goodCases.
 * invokeSuspend branches on label: 0 issues fetchList and may suspend, 1 resumes with its result,
 * and any other value throws. Errors at every stage are logged at debug level under the activity's
 * log tag, and the coroutine then ends with Unit.
 */
package app.account;

import app.account.view.VideoDetailActivity;
import app.api3.ListApi;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.net5.GsonFactory;
import kotlin.ResultKt;
import kotlin.Unit;
import app.response.ApiResponse;
import logging.Logger;

import java.util.Collection;
import java.util.List;

public final class LoadListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point. It is set to 1 before fetchList, so a resumption after suspension takes the
     * branch that unwraps the result.
     */
    public int label;
    public final VideoDetailActivity viewModel;

    public LoadListCoroutine(VideoDetailActivity videoDetailActivity, Continuation<? super LoadListCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = videoDetailActivity;
    }

    /**
     * Builds a new instance bound to the same activity; invoke chains create with invokeSuspend.
     */
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadListCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadListCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                // Decode the obfuscated message character by character
                char[] chars = new char[47];
                for (int i2 = 0; i2 < 47; i2++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i2);
                    // Only characters from 33 to 127 go through DB.hW with 33, 4 and 94. A
                    // negative result is wrapped by adding 94, then shifted up by 33, and other
                    // characters pass unchanged.
                    if (charAt <= 127 && charAt >= 33) {
                        int shifted = androidx.appcompat.widget.DB.hW(charAt, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    chars[i2] = (char) charAt;
                }
                String str = new String(chars);
                throw new IllegalStateException(str);
            }
            try {
                // Rethrows a failure carried in the resumed result into the catch below, which
                // logs it and stops.
                ResultKt.throwOnFailure(obj);
            } catch (Exception e) {
                Logger.INSTANCE.debug(this.viewModel.logTag, e.getMessage());
                return Unit.INSTANCE;
            }
        } else {
            ResultKt.throwOnFailure(obj);
            try {
                ListApi listApi = GsonFactory.getInstance(ListApi.class, true, true);
                String str2 = this.viewModel.mediaType;
                int i3 = this.viewModel.loadRequests;
                this.label = 1;
                obj = listApi.fetchList(str2, i3, this);
                // When fetchList suspends it returns the marker, and the result arrives later
                // through label 1.
                if (obj == suspended) {
                    return suspended;
                }
            } catch (Exception e) {
                Logger.INSTANCE.debug(this.viewModel.logTag, e.getMessage());
                return Unit.INSTANCE;
            }
        }
        try {
            ApiResponse apiResponse = (ApiResponse) obj;
            if (apiResponse.isSuccess()) {
                // An empty page marks loading finished.
                if (((List) apiResponse.getData()).isEmpty()) {
                    this.viewModel.loadingFinished = true;
                }
                this.viewModel.goodCases.addAll((Collection) apiResponse.getData());
                // Only the first request binds the next case at once; later pages just extend the
                // list.
                if (this.viewModel.loadRequests == 1) {
                    VideoDetailActivity.bindNextCase(this.viewModel);
                }
            }
        } catch (Exception e) {
            Logger.INSTANCE.debug(this.viewModel.logTag, e.getMessage());
        }
        return Unit.INSTANCE;
    }
}
