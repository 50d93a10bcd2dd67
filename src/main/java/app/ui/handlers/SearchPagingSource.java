/*
 * Pages search results for one query through SearchRepository's LiveApi service, fifteen items per
 * page. aK picks the page key to reload from around the current anchor position. fg is a
 * hand-written coroutine state machine that requests a page and turns failures and unsuccessful
 * responses into an error result. On success it reports the total count through the supplied
 * IntValue and returns the items with the next page key, or with none once the last page is
 * reached.
 */
package app.ui.handlers;

import bKm.alL;
import bKm.aqU;

import java.util.List;

import app.live.model2.ItemList2;

import app.livedata.IntValue;

import app.response.ApiResponse;

import app.search2.SearchRepository;

import kotlin.collections.EmptyList;

import qp5.kg_2;
import qp5.mi;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

public final class SearchPagingSource extends alL {

    public final SearchRepository repository = SearchRepository.INSTANCE;
    public final String query;
    /**
     * Receives the total result count from each successful page load.
     */
    public final IntValue errorHandler;

    public SearchPagingSource(String query, IntValue intValue) {
        this.query = query;
        this.errorHandler = intValue;
    }

    /**
     * Starting from the anchor, the result is the found page's aK key plus one. Failing that it is
     * the page's fg key minus one, and otherwise null. For example, a page with aK null and fg 4
     * gives 3.
     */
    @Override
    public final Object aK(aqU pagingState) {
        Number anchorPosition = pagingState.aK;
        Integer num = null;
        if (anchorPosition != null) {
            alL.aK.aK_2 closestPage = pagingState.u(anchorPosition.intValue());
            if (closestPage != null) {
                Integer prevKey = (Integer) closestPage.aK;
                if (prevKey != null) {
                    return prevKey.intValue() + 1;
                }
            }
            if (closestPage != null) {
                Integer nextKey = (Integer) closestPage.fg;
                if (nextKey != null) {
                    num = nextKey.intValue() - 1;
                }
            }
        }
        return num;
    }

    @Override
    public final Object fg(alL.g params, Continuation completion) {
        final class LoadContinuation extends quN.bD {

            public int label;
            public Object result;
            public int page;
            public SearchPagingSource outer;

            public LoadContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // The high bit marks this call as a resume, so fg reuses this continuation instead
                // of wrapping a new one. params is passed as null because only the first step
                // reads it.
                this.label |= Integer.MIN_VALUE;
                return SearchPagingSource.this.fg(null, this);
            }
        }

        Object result;
        LoadContinuation continuation;
        Object data;
        SearchPagingSource outer;
        int currentPage;
        if ((Object) completion instanceof LoadContinuation) {
            continuation = (LoadContinuation) (Object) completion;
            int label = continuation.label;
            // Clearing the flag restores the real step number before the switch below.
            if ((label & Integer.MIN_VALUE) != 0) {
                continuation.label = label - Integer.MIN_VALUE;
            } else {
                continuation = new LoadContinuation(completion);
            }
        } else {
            continuation = new LoadContinuation(completion);
        }

        result = continuation.result;
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        switch (continuation.label) {
            case 0:
                mi.u(result);
                Integer requestedPage = (Integer) params.u();
                // A null key, as on the first load, means page 1.
                currentPage = requestedPage != null ? requestedPage : 1;
                outer = this;
                try {
                    // Page and owner are saved in the continuation because locals are lost if the
                    // request suspends; case 1 reads them back.
                    continuation.outer = this;
                    continuation.page = currentPage;
                    continuation.label = 1;

                    Object result2 = SearchRepository.getApiService().getRoomMembers(query, currentPage, 15, continuation);
                    if (result2 == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                    data = (ApiResponse) result2;
                } catch (Throwable e) {
                    // Exceptions thrown by the call are wrapped rather than rethrown, so they end
                    // up in the error result below.
                    data = new kg_2.aK(e);
                }
                break;
            case 1:
                currentPage = continuation.page;
                outer = continuation.outer;
                try {
                    mi.u(result);
                    data = (ApiResponse) result;
                } catch (Throwable e2) {
                    data = new kg_2.aK(e2);
                }
                break;
            default:
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int code = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (code <= 127 && code >= 33) {
                        code -= 37;
                        int shifted = code % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    chars[i] = (char) code;
                }
                throw new IllegalStateException(new String(chars));
        }

        ApiResponse apiResponse = !(data instanceof kg_2.aK) ? (ApiResponse) data : null;
        // Wrapped failures and responses not marked successful both return an error result. It
        // carries the server message, or an empty message when there is none.
        if (apiResponse == null || !apiResponse.isSuccess()) {
            String msg = apiResponse != null ? apiResponse.getMsg() : null;
            return new alL.aK.g<>(new Exception(msg != null ? msg : ""));
        }

        outer.errorHandler.i5(((ItemList2) apiResponse.getData()).getTotal());
        
        // This is the ceiling of total / 15 and matches the page size of the request. For example,
        // total 31 gives 2 + 1 = 3 pages, and total 0 gives 0.
        int totalPages = (((ItemList2) apiResponse.getData()).getTotal() / 15) + 
                         ((((ItemList2) apiResponse.getData()).getTotal() % 15) > 0 ? 1 : 0);

        int nextPage = currentPage + 1;

        List items = ((ItemList2) apiResponse.getData()).getList();
        if (items == null) {
            items = EmptyList.INSTANCE;
        }

        // The next key is dropped once it passes the last page. With 3 pages, loading page 3 gives
        // next 4, so null ends paging; with total 0, page 1 also gets null.
        return new alL.aK.aK_2<>(items, nextPage <= totalPages ? Integer.valueOf(nextPage) : null);
    }
}
