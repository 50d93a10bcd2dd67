/*
 * Runs an action on every item of a list concurrently and suspends until all of them finish. When
 * invoked with a scope, it first starts one ItemCoroutine per item through
 * CoroutineLauncher.async. Only then does it await the returned handles, in list order. Between
 * suspensions the iterator over the handles lives in savedState and label records the resume
 * point. A resume therefore continues with the next handle instead of launching new children.
 */
package app.async;

import app.utils.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.utils.OnlineCountState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


import qFu.pw_2;



import kotlin.ResultKt;


import qs9.nN;

import quN.g2;

import kotlin.coroutines.Continuation;

public final class AsyncMapCoroutine extends g2 implements pw_2 {
    /**
     * Holds the CoroutineScope stored by create until the first run, then the iterator over the
     * pending handles once a suspension happens.
     */
    private Object savedState;
    /**
     * Resume point: 0 means launch the children, 1 means continue awaiting from the saved
     * iterator, and anything else throws.
     */
    public int label;
    public final kotlin.jvm.functions.Function1<Object, kotlin.Unit> action;
    public final List<Object> items;

    public AsyncMapCoroutine(List<Object> list, kotlin.jvm.functions.Function1<Object, kotlin.Unit> function1, Continuation<? super AsyncMapCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.items = list;
        this.action = function1;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Iterator it;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            // Rethrows if the coroutine was started with a failure result.
            ResultKt.throwOnFailure(obj);
            CoroutineScope coroutineScope = (CoroutineScope) this.savedState;
            Iterable<Object> iterable = this.items;
            List arrayList = new ArrayList(nN.Ax(iterable));
            for (Object obj2 : iterable) {
                // Every child is launched in this loop before the first await, so they can all run
                // at the same time. An empty list launches nothing, the while loop below is
                // skipped and Unit is returned at once.
                arrayList.add(CoroutineLauncher.async(coroutineScope, null, new ItemCoroutine(this.action, obj2, null), 3));
            }
            it = arrayList.iterator();
        } else if (i == 1) {
            it = (Iterator) this.savedState;
            // Restores the iterator saved before suspending; a resume with a failure rethrows
            // here.
            ResultKt.throwOnFailure(obj);
        } else {
            // Decode the shifted error message
            char[] chars = new char[47];
            // Shifts each character in 33..127 down by 37, modulo 94, back into the printable
            // range, and passes other characters through. Reached only when label is neither 0 nor
            // 1.
            for (int j = 0; j < 47; j++) {
                int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(j);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[j] = (char) c;
            }
            throw new IllegalStateException(new String(chars));
        }
        while (it.hasNext()) {
            OnlineCountState onlineCountState = (OnlineCountState) it.next();
            // The iterator and label are saved before await so that, if await suspends, the next
            // resume enters the label 1 branch and continues after this handle. The values
            // returned by await are discarded.
            this.savedState = it;
            this.label = 1;
            if (onlineCountState.await(this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object obj, Continuation<?> continuation2) {
        // Copies items and action into a fresh instance whose label is 0, and stores the scope
        // there for the first run.
        AsyncMapCoroutine asyncMapCoroutine = new AsyncMapCoroutine(this.items, this.action, (Continuation) continuation2);
        asyncMapCoroutine.savedState = obj;
        return (Continuation<kotlin.Unit>) (Continuation) asyncMapCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AsyncMapCoroutine) (Object) create((CoroutineScope) obj, (Continuation<?>) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
