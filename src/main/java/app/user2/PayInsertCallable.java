/*
 * Writes one PayInfo inside a single transaction on the owning PayDao2's database;
 * PayDao2.insertPayInfo hands it to AppHelper.
 */
package app.user2;

import kotlin.Unit;
import androidx.room.RoomDatabase;

import com.syradex.lite.vibe.app.lib_commons.model.pay.PayInfo;

import java.util.concurrent.Callable;

public final class PayInsertCallable implements Callable<Unit> {
    public final PayDao2 dao;
    public final PayInfo payInfo;

    public PayInsertCallable(PayDao2 payDao, PayInfo pay) {
        this.dao = payDao;
        this.payInfo = pay;
    }
    @Override
    public Unit call() throws Exception {
        final RoomDatabase _db = dao.database;
        _db.beginTransaction();
        try {
            dao.insertAdapter.insert(payInfo);
            // Success is marked only if insert returns. If it throws, endTransaction in finally
            // ends the transaction unmarked, and nothing is committed.
            _db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            _db.endTransaction();
        }
    }
}
