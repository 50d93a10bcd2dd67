/*
 * Paging source that loads pages from the repository's sendScene call. Each load sends a
 * MediaTrack built from the stored offset and the fixed values 20 and 25. On success it saves the
 * offset reported in the response, passes the response's count to onPageLoaded and returns the
 * items, with key pageKey + 1 only while the response's source is enabled. The load is a
 * suspend-style state machine that keeps the page key and owner across a suspension. The page key
 * does not shape the request; the shared offset does, so requests follow the order in which loads
 * complete.
 */
package app.contacts.vm;

import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import app.intimacy.IntimacyRepository;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import paging.PagingSource;
import paging.ToggleAction;
import playback.Failure;
import app.playback.MediaTrack;
import playback.Result2;
import app.playback.Success;
import app.sync5.TaskBatch;
import sync.TaskType;
import utils.ResultUtils;
import kotlin.Unit;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

/**
 * Paging source backed by the repository; the offset returned with each response
 * is kept for the next request.
 */
public final class PageDataSource extends PagingSource {

    public final IntimacyRepository repository;
    public final String query;
    /**
     * Starts at 0 for the first request. After each successful load it becomes the response
     * source's position, or 0 when the response carries no source, which makes the next request
     * start over.
     */
    public long offset = 0L;

    public PageDataSource(IntimacyRepository repository, String query, Function1<? super Integer, Unit> onPageLoaded) {
        this.repository = repository;
        this.query = query;
        this.onPageLoaded = (Function1<Integer, Unit>) onPageLoaded;
    }

    /**
     * Receives the response batch's timestamp narrowed to int after every successful load.
     */
    public final Function1<Integer, Unit> onPageLoaded;

    /**
     * Key to reload around the anchor: the anchor page's prevKey plus one, else its nextKey minus
     * one. It is null when there is no anchor, no page at it, or neither key. Example: prevKey 2
     * gives 3; prevKey null with nextKey 2 gives 1.
     */
    @Override
    public final Object getRefreshKey(ToggleAction state) {
        Number anchorPosition = state.anchorPosition;
        Integer value = null;
        if (anchorPosition != null) {
            PagingSource.LoadResult.Page page = state.pageFor(anchorPosition.intValue());
            Integer prevKey;
            int key;
            if (page != null && (prevKey = (Integer) page.prevKey) != null) {
                key = prevKey.intValue() + 1;
            } else {
                if (page == null) {
                    return value;
                }
                Integer nextKey = (Integer) page.nextKey;
                if (nextKey == null) {
                    return value;
                }
                key = nextKey.intValue() - 1;
            }
            value = key;
        }
        return value;
    }

    /**
     * Two states. State 0 reads the key and calls sendScene. If that suspends, the continuation
     * later re-enters with label 1 and the result. Both paths then convert the Result2 into a
     * LoadResult.
     */
    @Override
    public final Object load(PagingSource.LoadParams params, Continuation completion) {
        // State of the suspended load call
        final class LoadContinuation extends ContinuationImpl {
            public int label;
            public int page;
            public Object result;
            public PageDataSource owner;

            public LoadContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Setting the sign bit marks a resumption, so load reuses this continuation
                // instead of wrapping it again; params may be null because the resumed state never
                // reads it.
                label |= 0x80000000;
                return PageDataSource.this.load(null, this);
            }
        }
        LoadContinuation continuation;
        resolve: {
            // A LoadContinuation with the sign bit set is a resumption: the bit is cleared to
            // recover the stored label. Anything else gets a fresh continuation wrapping the
            // caller's.
            if (completion instanceof LoadContinuation) {
                continuation = (LoadContinuation) completion;
                int label = continuation.label;
                if ((label & 0x80000000) != 0) {
                    continuation.label = label - Integer.MIN_VALUE;
                    break resolve;
                }
            }
            continuation = new LoadContinuation(completion);
        }
        Object result = continuation.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = continuation.label;
        int pageKey;
        PageDataSource self;
        if (state != 0) {
            // A label other than 0 or 1 means the continuation was resumed out of order, which
            // throws IllegalStateException.
            if (state != 1) {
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
                String message = new String(chars);
                throw new IllegalStateException(message);
            }
            pageKey = continuation.page;
            self = continuation.owner;
            // Rethrows if the resumed result carries a failure from sendScene.
            ResultUtils.throwOnFailure(result);
        } else {
            ResultUtils.throwOnFailure(result);
            Integer key = (Integer) params.getKey();
            if (key != null) {
                pageKey = key;
            } else {
                // A null key means the initial load, which is treated as page 1.
                pageKey = 1;
            }
            long offset = this.offset;
            MediaTrack request = new MediaTrack(offset, 20L, 25);
            TaskType type = TaskType.TAB;
            // Owner, page key and label are stored before the call, because sendScene may suspend
            // and later resume load through this continuation.
            continuation.owner = this;
            continuation.page = pageKey;
            continuation.label = 1;
            result = repository.sendScene(request, query, type, continuation);
            // On suspension COROUTINE_SUSPENDED goes back to the pager, which resumes the call
            // later.
            if (result == suspended) {
                return suspended;
            }
            self = this;
        }

        Result2 response = (Result2) result;
        PagingSource.LoadResult loadResult;
        if (response instanceof Failure) {
            Throwable error = ((Failure) response).error;
            loadResult = new PagingSource.LoadResult.Error<>(error);
        } else {
            if (!(response instanceof Success)) {
                // Result2 is handled only as Failure or Success; any other subtype throws
                // NoWhenBranchMatchedException.
                throw new NoWhenBranchMatchedException();
            }
            Success success = (Success) response;
            TaskBatch batch = (TaskBatch) success.value;
            MediaTrack source = batch.source;
            self.offset = source != null ? source.position : 0L;
            // Narrowing wraps values above Integer.MAX_VALUE: a timestamp of 2147483648 arrives as
            // -2147483648.
            int loaded = (int) batch.timestamp;
            self.onPageLoaded.invoke(Integer.valueOf(loaded));
            TaskBatch page = (TaskBatch) success.value;
            List items = page.items;
            MediaTrack nextSource = page.source;
            // Null items become an empty list. The key is pageKey + 1 only when the response's
            // source is present and enabled, otherwise null. Example: page 1 with an enabled
            // source gives key 2.
            loadResult = new PagingSource.LoadResult.Page<>(items == null ? EmptyList.INSTANCE : items,
                    nextSource != null && nextSource.enabled ? Integer.valueOf(pageKey + 1) : null);
        }

        return loadResult;
    }
}
