/*
 * Coroutine body that deletes one Row, the listener, through the DAO of the owner's billing
 * database and then finishes with Unit. If the database or its DAO is null it does nothing and
 * still returns Unit. The body never suspends.
 */
package app.billing4;

import com.syradex.pay3.old.googleplay.billing.db.BillingDatabase;

import app.storage3.Dao;
import app.storage3.Row;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BillingSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PurchaseManager owner;
    public final Row listener;

    public BillingSyncJob(PurchaseManager owner, Row listener, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BillingSyncJob(owner, listener, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh instance bound to the given continuation and runs its body at once with
        // Unit as the resume value.
        return ((BillingSyncJob) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed Result, so the deletion runs only on a
        // normal start.
        ResultKt.throwOnFailure(obj);
        BillingDatabase billingDatabase = owner.billingDatabase;
        // Two null checks in a row: a missing database or a null DAO skips the delete without
        // throwing.
        if (billingDatabase != null) {
            Dao dao = billingDatabase.getDao();
            if (dao != null) dao.delete(listener);
        }
        return Unit.INSTANCE;
    }
}
