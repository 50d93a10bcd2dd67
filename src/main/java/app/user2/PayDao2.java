/*
 * Implements PayDao for PayInfo records on a Room database. insertPayInfo wraps a single insert in
 * a PayInsertCallable transaction. findPayInfo binds one tag and passes the statement, with this
 * dao, to PayQueryCallback, which produces the String result. Both results come from AppHelper
 * helpers given the caller's continuation.
 */
package app.user2;

import android.os.CancellationSignal;

import kotlin.Unit;
import app.fields.AppHelper;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.room.query.JsonStringWriter;

import com.syradex.lite.vibe.app.lib_commons.model.pay.PayInfo;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PayDao2 implements PayDao {
    public final RoomDatabase database;

    public final PayInsertAdapter insertAdapter;

    public PayDao2(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new PayInsertAdapter(database, 1);
    }

    @Override
    public Object insertPayInfo(final PayInfo payInfo, final kotlin.coroutines.Continuation<? super Unit> $completion) {
        // PayInsertCallable reads the database and insertAdapter fields of this dao directly,
        // which is why they are public.
        final Callable<Unit> _callable = new PayInsertCallable(this, payInfo);
        return AppHelper.runInTransactionSuspend(database, _callable, $completion);
    }

    @Override
    public Object findPayInfo(final String payTag,
            final kotlin.coroutines.Continuation<? super String> $completion) {
        final String _sql = "wipigx te}cnwsr jvsq te}cmrjs {livi te}cxekAC pmqmx 5";
        // The last argument, 1, matches the one tag argument bound below.
        final RoomSQLiteQuery _statement = JsonStringWriter.acquire(_sql, _sql, 1);
        int _argIndex = 1;
        // A null tag is bound as SQL NULL rather than passed to bindString.
        if (payTag == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, payTag);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The statement goes to PayQueryCallback, and this method does not release it itself.
        return AppHelper.runInTransaction(database, _cancellationSignal, new PayQueryCallback(this, _statement), $completion);
    }
}
