/*
 * Coroutine that fetches one page of content for contentId and categoryId from CommonApi and
 * routes the outcome into ContentViewModel. A successful response has its list filtered through
 * ContentViewModel.filterApproved and handed to reviewList when page is -1 or to contentList when
 * page is 0; failed responses and exceptions hand -1 to loadState. The network call is the only
 * suspension point, so label is 0 on the first run and 1 on resume.
 */
package app.avatar2;

import logging.Logger;
import app.api3.CommonApi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import logging.ErrorLogger;
import app.net5.GsonFactory;
import kotlin.ResultKt;
import kotlin.Unit;
import app.response.ApiResponse;
import app.strings.ReviewConfig;
import kotlinx.coroutines.CoroutineScope;
import com.syradex.lite.vibe.app.lib_commons.model.ContentDataList;

public final class ContentListFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final String contentId;
    public final int page;
    public final int pageSize;
    public final int categoryId;
    public final ContentViewModel viewModel;
    public final boolean forceRefresh;

    /**
     * All arguments are captured as they are and copied again by create, so every instance made by
     * create issues the same request.
     */
    public ContentListFetcher(String contentId, int page, int pageSize, int categoryId, ContentViewModel viewModel, boolean forceRefresh, Continuation<? super ContentListFetcher> completion) {
        super(2, (Continuation) completion);
        this.contentId = contentId;
        this.page = page;
        this.pageSize = pageSize;
        this.categoryId = categoryId;
        this.viewModel = viewModel;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ContentListFetcher(this.contentId, this.page, this.pageSize, this.categoryId, this.viewModel, this.forceRefresh, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((ContentListFetcher) (Object) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        // Only label 0 or 1 is valid; any other value throws IllegalStateException with a message
        // built from the fixed string by the loop below.
        if (label == 0) {
            ResultKt.throwOnFailure(obj);
        } else if (label != 1) {
            // Resumed in an unknown state
            char[] _tmp = new char[47];
            int _tmp_idx = 0;
            while (_tmp_idx < 47) {
                String _tmp_str = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri";
                int _tmp_ch = _tmp_str.charAt(_tmp_idx);
                if (_tmp_ch <= 127 && _tmp_ch >= 33) {
                    // Printable characters are shifted back four places inside the 94-character
                    // range and wrapped; for code 33 that is (33 - 37) % 94 = -4, plus 94 gives
                    // 90, plus 33 gives 123.
                    int _tmp_mod = (_tmp_ch - 37) % 94;
                    if (_tmp_mod < 0) {
                        _tmp_mod += 94;
                    }
                    _tmp_ch = _tmp_mod + 33;
                }
                _tmp[_tmp_idx] = (char) _tmp_ch;
                _tmp_idx++;
            }
            throw new IllegalStateException(new String(_tmp));
        }
        try {
            switch (label) {
                case 0:
                    CommonApi api = GsonFactory.getInstance(CommonApi.class, true, true);
                    // Set before the call so the resume enters case 1 and does not repeat the
                    // request.
                    this.label = 1;
                    obj = api.getContentList(this.contentId, this.page, this.pageSize, this.categoryId, this);
                    if (obj == suspended) {
                        return suspended;
                    }
                    break;
                case 1:
                    // Inside the try, so a failed request delivered on resume is caught below and
                    // ends as loadState -1.
                    ResultKt.throwOnFailure(obj);
                    break;
            }
            ApiResponse response = (ApiResponse) obj;
            if (response.isSuccess()) {
                // A next value of 0 is handed to loadState in addition to the list update below.
                if (response.getNext() == 0) {
                    this.viewModel.loadState.i5(new Integer(response.getNext()));
                }
                // Only pages -1 and 0 update a list; any other page value leaves both lists
                // untouched after a success.
                switch (this.page) {
                    case -1:
                        this.viewModel.reviewList.i5(ContentViewModel.filterApproved(this.viewModel, ((ContentDataList) response.getData()).getList(), this.forceRefresh));
                        break;
                    case 0:
                        this.viewModel.contentList.i5(ContentViewModel.filterApproved(this.viewModel, ((ContentDataList) response.getData()).getList(), this.forceRefresh));
                        break;
                }
            } else {
                Logger logger = Logger.INSTANCE;
                Logger.error(ReviewConfig.decodeString("YwivGsrxirxQship"), ReviewConfig.decodeString("viuyiwxYwivGsrxirx jempih> ") + response);
                this.viewModel.loadState.i5(new Integer(-1));
            }
            return Unit.INSTANCE;
        } catch (Exception e) {
            // After an Exception the coroutine still completes normally with Unit, so callers see
            // the failure only through loadState -1 and the log.
            this.viewModel.loadState.i5(new Integer(-1));
            Logger logger2 = Logger.INSTANCE;
            String tag = ReviewConfig.decodeString("YwivGsrxirxQship");
            ErrorLogger.log("viuyiwxYwivGsrxirx ivvsv> ", new StringBuilder(), e, tag);
            return Unit.INSTANCE;
        }
    }
}
