/*
 * Serves as the suspension frame for LiveRoomViewModel.preloadAssets. It stores the resumed
 * result, a label and a GiftCatalog slot. On resume it calls preloadAssets again with itself so
 * the function continues from its saved label.
 */
package app.avatar2;

import app.gift3.GiftCatalog;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoContinuation extends ContinuationImpl {
    public Object result;
    public final LiveRoomViewModel repo;
    public int label;
    public GiftCatalog callback;

    public RepoContinuation(final LiveRoomViewModel repo, final Continuation<? super RepoContinuation> continuation) {
        super((Continuation) continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit tells preloadAssets that this call is a resume. The null second
        // argument is passed only for re-entry.
        this.label |= Integer.MIN_VALUE;
        return LiveRoomViewModel.preloadAssets(this.repo, null, this);
    }
}
